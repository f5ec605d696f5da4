/*
 * The nvxiaBox counterpart of GenderCheckListener: a click that leaves this box unchecked checks
 * it again, so it can only be turned off by checking another box.
 */
package lucas.gooky;

import android.view.View;

class GenderCheckListener2 implements View.OnClickListener {
	final set owner;
	GenderCheckListener2 (set ref){
		owner = ref;
	}
	public void onClick(View v) {
		if (owner.nvxiaBox.isChecked()){
			// 1 marks nvxiaBox; the other two boxes are cleared.
			owner.sex=1;
			owner.shaoxiaBox.setChecked(false);
			owner.xiaofeixiaBox.setChecked(false);
		}
		else owner.nvxiaBox.setChecked(true);
	}
}
