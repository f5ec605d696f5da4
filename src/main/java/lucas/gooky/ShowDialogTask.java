/*
 * Runnable that builds a dialog from a DialogInfo with DialogFactory on the request's context and
 * shows it.
 */
package lucas.gooky;

import android.app.Dialog;

class ShowDialogTask implements Runnable {
	final RemoteRequest owner;
	final DialogInfo task;
	ShowDialogTask(RemoteRequest ref, DialogInfo t) {
		owner = ref;
		task = t;
		}

	public void run() {
		DialogFactory b = new DialogFactory();
		Dialog dlg = b.create(owner.context, task);
		dlg.show();
		}
}
