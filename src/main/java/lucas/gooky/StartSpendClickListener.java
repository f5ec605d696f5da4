package lucas.gooky;

import android.content.Intent;
import android.view.View;

class StartSpendClickListener implements View.OnClickListener {
	final erke owner;
	StartSpendClickListener(erke ref) {
		owner = ref;
		}

	public void onClick(View v) {
		// Opens spend with value 90 and sign 1; request code 1 identifies the result back in the
		// owner.
		Intent adIntent = new Intent();
                adIntent.setClass(owner, spend.class);
                adIntent.putExtra("value",90);
                adIntent.putExtra("sign", 1);
                owner.startActivityForResult(adIntent, 1);
                                }
}
