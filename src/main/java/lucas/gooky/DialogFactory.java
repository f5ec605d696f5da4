/*
 * Builds an AlertDialog from a DialogInfo, with one positive 关闭 button wired to its closeListener.
 */
package lucas.gooky;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

class DialogFactory {
	Dialog create(Context context, DialogInfo info) {
		return new AlertDialog.Builder(context).setTitle(info.title).setMessage(info.message)
				.setView(info.view).setPositiveButton("关闭", info.closeListener).create();
	}
}
