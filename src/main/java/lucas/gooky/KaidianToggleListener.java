/*
 * Writes each change of the box straight into host's kaidianOwned field and keeps no state of its
 * own, so kaidianActivated alone decides whether a toggle counts.
 */
package lucas.gooky;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox into kaidianOwned.
 */
class KaidianToggleListener implements CompoundButton.OnCheckedChangeListener {
   final set host;
   KaidianToggleListener(set s) { host = s; }
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Changes made while kaidianActivated is false are not recorded.
      if (host.kaidianActivated) {
         host.kaidianOwned = isChecked;
      }
   }
}
