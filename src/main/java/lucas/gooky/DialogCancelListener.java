/*
 * Dialog button handler whose only effect is setting the AdManager's dialogOpen flag back to
 * false.
 */
package lucas.gooky;

import android.content.DialogInterface;

class DialogCancelListener implements
		DialogInterface.OnClickListener {
	final AdManager owner;
	DialogCancelListener(AdManager ref) {
		owner = ref;
	}
	public void onClick(DialogInterface dialog, int id) {
        	owner.dialogOpen = false;

            }
}
