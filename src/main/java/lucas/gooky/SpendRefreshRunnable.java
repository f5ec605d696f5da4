package lucas.gooky;

import android.graphics.Color;
import android.view.View;

/**
 * Posted task that refreshes spend after an update: clears spendPending, shows the table and shows
 * message in green.
 */
class SpendRefreshRunnable implements Runnable {
   final spend host;
   SpendRefreshRunnable(spend s) { host = s; }
   @Override
   public void run() {
      if (host.pointsHeld == 0) {
            host.spendText.setText(host.message);
       }
   
     if (host.spendPending) {
      host.spendPending = false;
     }
   
     host.table.setVisibility(View.VISIBLE);
     // message is written here whatever pointsHeld is.
     host.spendText.setText(host.message);
     host.spendText.setTextColor(Color.GREEN);    
   }
}
