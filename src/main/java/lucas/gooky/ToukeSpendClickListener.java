package lucas.gooky;

import android.content.Intent;
import android.view.View;

/**
 * Opens spend for 90 with sign 1 and waits for its result.
 */
class ToukeSpendClickListener implements View.OnClickListener {
   final touke host;
   ToukeSpendClickListener(touke t) { host = t; }
   @Override
   public void onClick(View v) {
      Intent ijk = new Intent();
      ijk.setClass(host, spend.class);
      ijk.putExtra("value", 90);
      ijk.putExtra("sign", 1);
      // Request code 1 lets touke match the result that spend returns.
      host.startActivityForResult(ijk, 1);
   }
}
