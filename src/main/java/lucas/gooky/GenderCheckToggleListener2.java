/*
 * Radio-style rule for nvxiaBox: when checked it clears shaoxiaBox and xiaofeiBox, and a click
 * that unchecks it re-checks it.
 */
package lucas.gooky;

import android.view.View;

class GenderCheckToggleListener2 implements View.OnClickListener {
	final qiming owner;
	GenderCheckToggleListener2 (qiming ref){
		owner = ref;
	}

	public void onClick(View v) {
		if (owner.nvxiaBox.isChecked()){
			owner.shaoxiaBox.setChecked(false);
			owner.xiaofeiBox.setChecked(false);
		}
		else owner.nvxiaBox.setChecked(true);
	}
}
