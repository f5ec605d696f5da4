/*
 * Click handler that opens the pay screen. It passes the host's signType as "sign" and its
 * spendAmount as "value".
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;

class PayStartListener implements View.OnClickListener {
   final spend host;
   PayStartListener(spend s) { host = s; }
   @Override
   public void onClick(View v) {
						Intent intent = new Intent(host, pay.class); 
						intent.putExtra("sign", host.signType);
						intent.putExtra("value", host.spendAmount);
						host.startActivity(intent);
}
}
