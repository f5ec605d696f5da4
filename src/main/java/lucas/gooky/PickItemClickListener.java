/*
 * Dialog button handler that passes the stored ItemInfo's name to AdManager.selectItem along with
 * the manager's own context, ignoring which button was clicked.
 */
package lucas.gooky;

import android.content.DialogInterface;

class PickItemClickListener implements
		DialogInterface.OnClickListener {

        final AdManager owner;
        final ItemInfo choice;
        PickItemClickListener(AdManager ref, ItemInfo item) {
		owner = ref;
		choice = item;
		}

		
		public void onClick(DialogInterface dialog, int id) {
            owner.selectItem(owner.context, choice.getName());

            }
}
