/*
 * Dialog button handler that cancels the dialog, so a registered cancel listener runs as well as
 * the dismissal.
 */
package lucas.gooky;

import android.content.DialogInterface;

class DialogDismissCancelListener implements
		DialogInterface.OnClickListener {
	final AdManager owner;
	DialogDismissCancelListener(AdManager ref) {
		owner = ref;
		}

        public void onClick(DialogInterface dialog, int id) {
                 dialog.cancel();
            }
            }
