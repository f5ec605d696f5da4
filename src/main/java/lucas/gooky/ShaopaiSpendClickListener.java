/*
 * Each click starts spend through startActivity, so set gets no result back; if
 * ShaopaiToggleListener watches shaopaiBox and shaopaiActivated is true, unticking a ticked box
 * also clears shaopaiOwned.
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;

/**
 * Opens spend for an amount of 50, tagged with sign 2.
 */
class ShaopaiSpendClickListener implements View.OnClickListener {
   final set host;
   ShaopaiSpendClickListener(set s) { host = s; }
   @Override
   public void onClick(View v) {
      // Clears shaopaiBox before spend opens.
      host.shaopaiBox.setChecked(false);
      Intent intent = new Intent();
      intent.setClass(host, spend.class);
      intent.putExtra("value", 50);
      intent.putExtra("sign", 2);
      host.startActivity(intent);
   }
}
