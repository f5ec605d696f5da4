/*
 * Show listener that sets the "pref_offers_shown" flag in AdManager's shared preferences and
 * commits it each time the dialog appears.
 */
package lucas.gooky;

import android.content.DialogInterface;
import android.content.SharedPreferences;

//record offers shown

class OffersShownListener implements
		DialogInterface.OnShowListener {
	final AdManager owner;
	OffersShownListener(AdManager ref) {
		owner = ref;
	}
	public void onShow(DialogInterface dialog) {
        SharedPreferences.Editor e = AdManager.prefs.edit();
        e.putBoolean ("pref_offers_shown",true);
        e.commit();
            }
  
}
