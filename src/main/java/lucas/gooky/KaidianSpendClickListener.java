/*
 * Each click starts spend through startActivity, so set gets no result back; if
 * KaidianToggleListener watches kaidianBox and kaidianActivated is true, unticking a ticked box
 * also clears kaidianOwned.
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;

/**
 * Opens spend for an amount of 50 with sign 3, so spend can tell it apart from sign 2.
 */
class KaidianSpendClickListener implements View.OnClickListener {
   final set host;
   KaidianSpendClickListener(set s) { host = s; }
   @Override
   public void onClick(View v) {
      // Clears kaidianBox before spend opens.
      host.kaidianBox.setChecked(false);
      Intent intent = new Intent();
      intent.setClass(host, spend.class);
      intent.putExtra("value", 50);
      intent.putExtra("sign", 3);
      host.startActivity(intent);
   }
}
