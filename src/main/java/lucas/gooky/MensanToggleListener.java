/*
 * Writes each change of the box straight into host's mensanOwned field and keeps no state of its
 * own, so mensanActivated alone decides whether a toggle counts.
 */
package lucas.gooky;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox into mensanOwned.
 */
class MensanToggleListener implements CompoundButton.OnCheckedChangeListener {
   final set host;
   MensanToggleListener(set s) { host = s; }
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Changes made while mensanActivated is false are ignored.
      if (host.mensanActivated) {
         host.mensanOwned = isChecked;
      }
   }
}
