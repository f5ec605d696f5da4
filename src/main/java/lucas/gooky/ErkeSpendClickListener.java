/*
 * Sends spend the same extras that ChigongSpendClickListener sends from set, but starts it for a
 * result, unlike that listener.
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;

class ErkeSpendClickListener implements View.OnClickListener {
	final erke owner;
	ErkeSpendClickListener(erke ref) {
		owner = ref;
		}

	public void onClick(View v) {
		// Opens spend with value 90 and sign 1; request code 1 identifies the result back in the
		// owner.
		Intent intent = new Intent();
                intent.setClass(owner, spend.class);
                intent.putExtra("value",90);
                intent.putExtra("sign", 1);
                owner.startActivityForResult(intent, 1);
                                }
}
