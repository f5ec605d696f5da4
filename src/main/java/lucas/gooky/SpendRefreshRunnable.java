package lucas.gooky;

import android.graphics.Color;
import android.view.View;

/**
 * Posted task that refreshes spend after an update: clears activated, shows the table and shows
 * message in green.
 */
class SpendRefreshRunnable implements Runnable {
   final spend host;
   SpendRefreshRunnable(spend s) { host = s; }
   @Override
   public void run() {
      if (host.currentLevel == 0) {
            host.spendText.setText(host.message);
       }
   
     if (host.activated) {
      host.activated = false;
     }
   
     host.table.setVisibility(View.VISIBLE);
     // message is written here whatever currentLevel is.
     host.spendText.setText(host.message);
     host.spendText.setTextColor(Color.GREEN);    
   }
}
