package lucas.gooky;

import android.content.Context;
import android.view.View;

/**
 * Opens the offer list of the AdManager singleton.
 */
class SpendAwardClickListener implements View.OnClickListener {
   final spend host;
   SpendAwardClickListener(spend s) { host = s; }
   @Override
   public void onClick(View v) {
      // spend is an Activity, so the cast to Context holds.
      AdManager.getInstance((Context) host).showOffers(host);
   }
}
