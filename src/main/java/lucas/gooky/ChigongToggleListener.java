/*
 * Copies the checked state of a set checkbox into chigongOwned, gated by chigongActivated, so a
 * toggle before activation leaves chigongOwned unchanged while the box shows the new state.
 */
package lucas.gooky;

import android.widget.CompoundButton;

class ChigongToggleListener implements CompoundButton.OnCheckedChangeListener {
			final set owner;
			ChigongToggleListener(set ref) {
				owner = ref;
				}
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Toggling changes chigongOwned only while chigongActivated is true; otherwise it
				// is ignored.
				if (owner.chigongActivated)  owner.chigongOwned = isChecked;

			}
}
