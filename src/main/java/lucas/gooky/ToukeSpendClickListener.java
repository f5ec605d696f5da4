/*
 * Click handler that opens the spend screen with the fixed extras value 90 and sign 1. It uses
 * request code 1, so the result comes back to the host.
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;

class ToukeSpendClickListener implements View.OnClickListener {
   final touke host;
   ToukeSpendClickListener(touke t) { host = t; }
   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      intent.setClass(host, spend.class);
      intent.putExtra("value", 90);
      intent.putExtra("sign", 1);
      host.startActivityForResult(intent, 1);
   }
}
