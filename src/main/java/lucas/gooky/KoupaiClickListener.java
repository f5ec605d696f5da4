/*
 * Works only on fields and views of its Gooky_main host and hands control back by posting
 * turnRunnable on host.handler, so the next turn never runs inside the click itself.
 */
package lucas.gooky;

import android.util.Log;
import android.view.View;

/**
 * Handles the koupai button: locks the buttons, clears the selection, resets the round counters
 * and schedules the next turn.
 */
class KoupaiClickListener implements View.OnClickListener{
   final Gooky_main host;
   KoupaiClickListener(Gooky_main g) { host = g; }
   @Override
   public void onClick(View v) {
      Log.v("koupai", "koupai is clicked!");
     host.koupaiPanel.setVisibility(View.GONE);
     // Both action buttons stay disabled after this click; of the three buttons touched here, only
     // readyButton is re-enabled further down.
     host.koupaiButton.setEnabled(false);
      host.playButton.setEnabled(false);
      
      // Checks 40 card views with ids cardIdBase to cardIdBase+39. Each selected one is deselected
      // and animated back.
      for (int q=0;q<40;q++) {
         // Every id from cardIdBase to cardIdBase+39 must resolve to a view, or isSelected throws
         // a NullPointerException.
         if (host.findViewById(host.cardIdBase+q).isSelected() == true) {
            Log.v("rangpai_onclick","findviewbyid(o_id+q)");
            host.findViewById(host.cardIdBase+q).setSelected(false);
            host.findViewById(host.cardIdBase+q).startAnimation(host.deselectAnimation);
         }
      }  
              
      // The tip appears at most once, and only when tips are on and playerOrder[8] is
      // koupaiPlayer.
      if (host.showTips && (!host.tipsShown[0]) && (host.playerOrder[8] == host.koupaiPlayer)) {
         host.koupaiTip.setVisibility(View.VISIBLE);
         host.tipsShown[0] = true;                     
      }
			
      // A pending pass at index 0 is consumed here and also takes away passAllowed.
      if (host.passPending[0]) {
         host.passAllowed = false;
         host.passPending[0] = false;
      }
            
      // Set before the check below, so handlePasses always receives 4.
      host.passCounter = 4;
         
      // Passes are handled automatically only when passTotal and koupaiCount are both 4 and
      // autoPlay is on.
      if ((host.passTotal == 4 & host.koupaiCount ==4) & host.autoPlay == true) {
         host.handlePasses(host.passCounter);
      }
      
      // selectedRanks gets a new zeroed array of four rather than being cleared in place.
      host.selectedCount = 0;
      host.koupaiCount = 0;
      host.selectedRanks = new int[4];
      
      host.readyButton.setEnabled(true);
      host.hasPlayed = false;
      host.handRows = new int[2];
      host.selectedCards.clear();
      
      // Both piles start at 2.
      for (int u =0; u<2; u++){
         host.handRows[u] = 2;
      }
      // Only the indicator for the current layout is shown; the other keeps whatever visibility it
      // had.
      if (host.altLayout) {         
         host.altTurnIndicator.setVisibility(View.VISIBLE);
      } else {
         host.turnIndicator.setVisibility(View.VISIBLE);
      }  
      // The refreshes come after every field is reset, so the views show the new round state.
      host.refreshCards();  
      host.refreshStatus();
      host.refreshPlayers();   
      // The next turn runs turnDelay milliseconds after the refresh.
      host.handler.postDelayed(host.turnRunnable, host.turnDelay);      
         
   }
}
