/*
 * Posted task that runs the host's calculation on its current scoreValue and then turns scoreText
 * green.
 */
package lucas.gooky;

import android.graphics.Color;

class HighlightRunnable implements Runnable {
   final Gooky_main host;
   HighlightRunnable(Gooky_main g) { host = g; }
   @Override
   public void run() {
      host.doCalculation(host.scoreValue);
      host.scoreText.setTextColor(Color.GREEN);
   }
}
