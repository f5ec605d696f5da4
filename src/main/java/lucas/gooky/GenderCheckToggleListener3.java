/*
 * Radio-style rule for xiaofeiBox: checking it clears the other two boxes, and a click that
 * unchecks it re-checks it so one stays selected.
 */
package lucas.gooky;

import android.view.View;

class GenderCheckToggleListener3 implements View.OnClickListener {
	final qiming owner;
	GenderCheckToggleListener3 (qiming ref){
		owner = ref;
	}

	public void onClick(View v) {
		if (owner.xiaofeiBox.isChecked()){
			owner.shaoxiaBox.setChecked(false);
			owner.nvxiaBox.setChecked(false);
		}
		else owner.xiaofeiBox.setChecked(true);
	}
}
