/*
 * Run by nextRound when altLayout is false, where updateTable numbers the rows from 3001; removing
 * them first keeps one row a seat, and deal(true, true) starts the next round with the wide slide
 * listeners.
 */
package lucas.gooky;

/**
 * Resets the round and removes the rows with ids 3001 to 3006.
 */
class BoardResetRunnable implements Runnable {
   final Gooky_main host;
   BoardResetRunnable(Gooky_main g) { host = g; }
   @Override
   public void run() {
      host.selectedRanks = new int[4];
      
      host.tableLayout.removeView(host.findViewById(3001));
      host.tableLayout.removeView(host.findViewById(3002));
      host.tableLayout.removeView(host.findViewById(3003));
      host.tableLayout.removeView(host.findViewById(3004));
      host.tableLayout.removeView(host.findViewById(3005));
      host.tableLayout.removeView(host.findViewById(3006));
      
      host.updateTable();
         
      // The second argument is true here, unlike BoardResetAltRunnable.
      host.deal(true, true); 
   }
}
