/*
 * Posted task that starts the host game's next round.
 */
package lucas.gooky;

class NextRoundRunnable implements Runnable {
   final Gooky_main host;
   NextRoundRunnable(Gooky_main g) { host = g; }
   @Override
   public void run() {
      host.nextRound();
   }
}
