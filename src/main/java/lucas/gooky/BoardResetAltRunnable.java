/*
 * Run by nextRound when altLayout is set, it removes the score rows before updateTable adds a
 * fresh set, so each round rebuilds the table instead of adding to it; deal(true, false) then lets
 * the last 头科 lead and picks the alternative slide listeners.
 */
package lucas.gooky;

/**
 * Resets the round and removes the rows with ids 5001 to 5006.
 */
class BoardResetAltRunnable implements Runnable {
   final Gooky_main host;
   BoardResetAltRunnable(Gooky_main g) { host = g; }
   @Override
   public void run() {
      
      // Four zeroed entries.
      host.selectedRanks = new int[4];
      
      // The rows are removed before updateTable and deal run.
      host.tableLayout.removeView(host.findViewById(5001));
      host.tableLayout.removeView(host.findViewById(5002));
      host.tableLayout.removeView(host.findViewById(5003));
      host.tableLayout.removeView(host.findViewById(5004));
      host.tableLayout.removeView(host.findViewById(5005));
      host.tableLayout.removeView(host.findViewById(5006));
      
      host.updateTable();
         
      // The second argument is false here. BoardResetRunnable passes true.
      host.deal(true, false); 
   }
}
