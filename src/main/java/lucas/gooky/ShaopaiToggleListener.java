/*
 * Writes each change of the box straight into host's shaopaiOwned field and keeps no state of its
 * own, so shaopaiActivated alone decides whether a toggle counts.
 */
package lucas.gooky;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox into shaopaiOwned.
 */
class ShaopaiToggleListener implements CompoundButton.OnCheckedChangeListener {
   final set host;
   ShaopaiToggleListener(set s) { host = s; }
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // While shaopaiActivated is false, checkbox changes are ignored.
      if (host.shaopaiActivated) {
         host.shaopaiOwned = isChecked;
      }
   }
}
