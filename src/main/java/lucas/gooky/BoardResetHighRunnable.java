package lucas.gooky;

/**
 * Resets the round and removes the rows with ids 3001 to 3006.
 */
class BoardResetHighRunnable implements Runnable {
   final Gooky_main host;
   BoardResetHighRunnable(Gooky_main g) { host = g; }
   @Override
   public void run() {
      host.roundState = new int[4];
      
      host.tableLayout.removeView(host.findViewById(3001));
      host.tableLayout.removeView(host.findViewById(3002));
      host.tableLayout.removeView(host.findViewById(3003));
      host.tableLayout.removeView(host.findViewById(3004));
      host.tableLayout.removeView(host.findViewById(3005));
      host.tableLayout.removeView(host.findViewById(3006));
      
      host.updateTable();
         
      // The second argument is true here, unlike BoardResetLowRunnable.
      host.setLevel(true, true); 
   }
}
