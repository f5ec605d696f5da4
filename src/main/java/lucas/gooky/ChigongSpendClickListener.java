/*
 * Unchecks chigongBox on set and starts spend with startActivity, not for a result, so set gets no
 * answer from spend through this call.
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;

/**
 * Button handler on set that opens spend for an amount of 90, tagged with sign 1.
 */
class ChigongSpendClickListener implements View.OnClickListener {
   final set host;
   ChigongSpendClickListener(set s) { host = s; }
   @Override
   public void onClick(View v) {
      // Clears chigongBox before spend opens.
      host.chigongBox.setChecked(false);
      Intent intent = new Intent();
      intent.setClass(host, spend.class);
      // spend receives the amount under "value" and the tag under "sign"; pay reads the same keys.
      intent.putExtra("value", 90);
      intent.putExtra("sign", 1);
      host.startActivity(intent);
   }
}
