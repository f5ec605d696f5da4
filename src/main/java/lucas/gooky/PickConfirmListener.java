/*
 * Dialog button listener for AdManager: a click sends itemId as a pick through a fresh ItemAction,
 * which does its work on its own thread, so onClick returns at once.
 */
package lucas.gooky;

import android.content.DialogInterface;

class PickConfirmListener implements
		DialogInterface.OnClickListener {

        final AdManager owner;
        final String itemId;
        PickConfirmListener(AdManager ref, String str) {
		owner = ref;
		itemId = str;
		}
		
        public void onClick(DialogInterface dialog, int id) {
        	ItemAction action = new ItemAction();
        	// The network type is read at click time and sent along with the item id.
        	action.execute(owner.context, itemId, new NetworkStatus(owner.context).getNetworkType());
        	// Resets the owner's open-dialog flag, whichever button id was pressed.
        	owner.dialogOpen = false;
            }
 }
