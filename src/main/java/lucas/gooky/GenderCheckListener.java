/*
 * Together with GenderCheckListener2 and 3, keeps exactly one of set's three boxes checked;
 * checking shaoxiaBox sets sex to 0 and clears the other two.
 */
package lucas.gooky;

import android.view.View;

class GenderCheckListener implements View.OnClickListener {
	final set owner;
	GenderCheckListener(set ref){
			owner = ref;
			}
	public void onClick(View v) {
		// Radio-like: clicking the checked box re-checks it without changing sex.
		if (owner.shaoxiaBox.isChecked()){
			owner.sex=0;
			owner.nvxiaBox.setChecked(false);
			owner.xiaofeixiaBox.setChecked(false);
			}
		else owner.shaoxiaBox.setChecked(true);
}
	}
