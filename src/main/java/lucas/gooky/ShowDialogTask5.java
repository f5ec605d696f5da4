/*
 * Runnable that, each time it runs, builds a new dialog for the stored DialogInfo on the supplied
 * context through DialogFactory and shows it.
 */
package lucas.gooky;

import android.app.Dialog;
import android.content.Context;

class ShowDialogTask5 implements Runnable {
	final AdManager owner;
	final Context actionContext;
	final DialogInfo task;

	ShowDialogTask5(AdManager ref, Context ctx, DialogInfo t) {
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
