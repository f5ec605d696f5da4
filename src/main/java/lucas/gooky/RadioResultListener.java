/*
 * Maps the Gamespeed radio selection to an activity result: ra1 gives 100, ra2 gives 101, and any
 * other id, including -1 when cleared, gives 102.
 */
package lucas.gooky;

import android.widget.RadioGroup;

class RadioResultListener implements
		RadioGroup.OnCheckedChangeListener {


	final Gamespeed owner;
	RadioResultListener(Gamespeed ref){
			owner = ref;
			}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.ra1) owner.setResult(100);
		else if  (checkedId == R.id.ra2) owner.setResult(101);
		else owner.setResult(102);
	}
}
