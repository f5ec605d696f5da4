/*
 * Click handler making the three qiming checkboxes act like radio buttons: checking shaoxiaBox
 * clears the other two, and unchecking it is undone.
 */
package lucas.gooky;

import android.view.View;

class GenderCheckToggleListener implements View.OnClickListener {
	final qiming owner;
	GenderCheckToggleListener (qiming ref){
			owner = ref;
			}

	public void onClick(View v) {
		if (owner.shaoxiaBox.isChecked()){
			owner.nvxiaBox.setChecked(false);
			owner.xiaofeiBox.setChecked(false);
			                 }
		else owner.shaoxiaBox.setChecked(true);
	        }
}
