/*
 * Runnable that shows the dialog passed to its constructor and does nothing else.
 */
package lucas.gooky;

import android.app.Dialog;

class ShowDialogTask3 implements Runnable {
	final AdManager owner;
	final Dialog dialog;
	ShowDialogTask3(AdManager ref, Dialog dlg) {
		owner = ref;
		dialog = dlg;
		}

	public void run() {
		dialog.show();
	}
}
