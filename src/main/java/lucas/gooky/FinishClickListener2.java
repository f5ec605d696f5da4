/*
 * Click handler that closes the pause activity by calling its finish method.
 */
package lucas.gooky;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final pause owner;
	FinishClickListener2(pause ref) {
		owner = ref;
		}

	public void onClick(View v) {
		owner.finish();
                }
}
