/*
 * Unticks the set screen's mensanBox and opens spend for the mensan item.
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;

class MensanSpendClickListener implements
		View.OnClickListener{
	
	/**
	 * The owner set screen both holds the box and serves as the Context that starts spend.
	 */
	final set owner;
	MensanSpendClickListener(set ref) {
		owner = ref;
		}
	public void onClick(View v) {
		// Unchecked first. Value 50 and sign 4 are sent; startActivity is used, so no result comes
		// back.
		owner.mensanBox.setChecked(false);
		Intent intent = new Intent();
		intent.setClass(owner, spend.class);
		intent.putExtra("value",50);
		intent.putExtra("sign", 4);
		owner.startActivity(intent);
		}
	}
