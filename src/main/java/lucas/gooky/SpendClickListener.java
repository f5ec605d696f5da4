package lucas.gooky;

import android.content.Intent;
import android.view.View;

class SpendClickListener implements
		View.OnClickListener{
	
	final set owner;
	SpendClickListener(set ref) {
		owner = ref;
		}
	public void onClick(View v) {
		// Unchecked first. Value 50 and sign 4 are sent; startActivity is used, so no result comes
		// back.
		owner.mensanBox.setChecked(false);
		Intent adIntent = new Intent();
		adIntent.setClass(owner, spend.class);
		adIntent.putExtra("value",50);
		adIntent.putExtra("sign", 4);
		owner.startActivity(adIntent);
		}
	}
