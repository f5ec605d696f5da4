/*
 * Click handler that finishes the Gamespeed activity, returning any result set earlier by
 * RadioResultListener.
 */
package lucas.gooky;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final Gamespeed owner;
	FinishClickListener(Gamespeed ref) {
		owner = ref;
		}

	public void onClick(View v) {
		owner.finish();
                }
}
