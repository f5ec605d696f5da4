/*
 * Runnable that creates a fresh dialog from a DialogInfo with DialogFactory, using the context
 * passed in rather than AdManager's, and shows it.
 */
package lucas.gooky;

import android.app.Dialog;
import android.content.Context;

class ShowDialogTask4 implements Runnable {
	final AdManager owner;
	final Context actionContext;
	final DialogInfo task;

	ShowDialogTask4(AdManager ref, Context ctx, DialogInfo t) {
		owner = ref;
		actionContext = ctx;
		task = t;
		}

	public void run() {
		DialogFactory b = new DialogFactory();
		Dialog dlg = b.create(actionContext, task);
		dlg.show();
        	}
}
