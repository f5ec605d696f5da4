/*
 * Saves the switch state of the set screen as the boolean yinyue through owner's shared
 * preferencesEditor.
 */
package lucas.gooky;

import android.widget.CompoundButton;

class MusicToggleListener implements CompoundButton.OnCheckedChangeListener{
		final set owner;
		MusicToggleListener(set ref) {
			owner = ref;
			}
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Mirrors the switch into yinyue and commits at once, so every toggle writes storage.
			if (isChecked) owner.preferencesEditor.putBoolean("yinyue", true);
			else owner.preferencesEditor.putBoolean("yinyue", false);
			// commit writes synchronously and also saves any other edits still pending on that
			// same editor.
			owner.preferencesEditor.commit();
}
}
