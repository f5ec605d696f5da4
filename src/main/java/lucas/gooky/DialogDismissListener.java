/*
 * Dialog button handler that dismisses the dialog, closing it without firing a cancel listener.
 */
package lucas.gooky;

import android.content.DialogInterface;

class DialogDismissListener implements
		DialogInterface.OnClickListener {
	final TextUtil owner;
	DialogDismissListener(TextUtil ref) {
		owner = ref;
	}

	public void onClick(DialogInterface dialog, int id) {
                 dialog.dismiss();
            }
            }
