/*
 * Click handler that asks the shared AdManager to spend the host's spendAmount on behalf of the
 * host.
 */
package lucas.gooky;

import android.view.View;

class SpendSubmitClickListener implements View.OnClickListener {
   final spend host;
   SpendSubmitClickListener(spend s) { host = s; }
   @Override
   public void onClick(View v) {
      AdManager.getInstance(host).spendPoints(host.spendAmount, host);
   }
}
