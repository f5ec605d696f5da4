/*
 * Switch listener that writes the checked state to the "yinxiao" preference and commits at once,
 * so each toggle is saved synchronously.
 */
package lucas.gooky;

import android.widget.CompoundButton;

class EffectToggleListener implements CompoundButton.OnCheckedChangeListener {
		final set owner;
		EffectToggleListener(set ref) {
			owner = ref;
			}

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) owner.preferencesEditor.putBoolean("yinxiao", true);
			else owner.preferencesEditor.putBoolean("yinxiao", false);
			owner.preferencesEditor.commit();
		}
}
