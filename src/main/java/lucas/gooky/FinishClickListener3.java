/*
 * Click handler that closes the result activity by calling finish on it.
 */
package lucas.gooky;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
	final result owner;
	FinishClickListener3(result ref) {
		owner = ref;
		}

	public void onClick(View v) {
		owner.finish();
                }
}
