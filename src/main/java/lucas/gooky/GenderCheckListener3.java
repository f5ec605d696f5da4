/*
 * The xiaofeixiaBox counterpart of GenderCheckListener; with the other two it leaves sex at 0, 1
 * or 2 for whichever box was checked last.
 */
package lucas.gooky;

import android.view.View;

class GenderCheckListener3 implements View.OnClickListener {
	final set owner;
	GenderCheckListener3 (set ref){
			owner = ref;
							}
	public void onClick(View v) {
		if (owner.xiaofeixiaBox.isChecked()){
			// 2 marks xiaofeixiaBox; clicking it off turns it straight back on.
			owner.sex=2;
			owner.shaoxiaBox.setChecked(false);
			owner.nvxiaBox.setChecked(false);
						                 }
		else owner.xiaofeixiaBox.setChecked(true);
		}
}
