/*
 * Click handler that asks the shared AdManager to show its offers from the host screen.
 */
package lucas.gooky;

import android.view.View;

class SpendAwardClickListener implements View.OnClickListener {
   final spend host;
   SpendAwardClickListener(spend s) { host = s; }
   @Override
   public void onClick(View v) {
      AdManager.getInstance(host).showOffers(host);
   }
}
