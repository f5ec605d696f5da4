/*
 * Runnable whose run just shows a dialog built beforehand by its creator.
 */
package lucas.gooky;

import android.app.Dialog;

class ShowDialogTask2 implements Runnable {
	final AdManager owner;
	final Dialog dialog;
	ShowDialogTask2(AdManager ref, Dialog dlg) {
		owner = ref;
		dialog = dlg;
		}
	public void run() {
		dialog.show();
	}
}
