/*
 * Click handler that rejects an empty nickname with a toast, otherwise writes the four owned
 * flags, the nickname as "mingzi" and sex to preferences, commits them and finishes.
 */
package lucas.gooky;

import android.view.View;
import android.widget.Toast;

class SaveSettingsClickListener implements View.OnClickListener {
	final set owner;
	SaveSettingsClickListener(set ref) {
		owner = ref;
		}
	public void onClick(View v) {
		if (owner.nicknameInput.getText().toString().length() == 0){
			Toast.makeText(owner, "大侠，高姓大名？", Toast.LENGTH_SHORT).show();
			}
		else {
	        owner.preferencesEditor.putBoolean("chigong", owner.chigongOwned);
	        owner.preferencesEditor.putBoolean("shaopai", owner.shaopaiOwned);
	        owner.preferencesEditor.putBoolean("kaidian", owner.kaidianOwned);
	        owner.preferencesEditor.putBoolean("mensan", owner.mensanOwned);
	        owner.preferencesEditor.putString("mingzi", owner.nicknameInput.getText().toString());
	        owner.preferencesEditor.putInt("sex", owner.sex);
	        // commit runs before finish so the values are written synchronously before the
	        // activity closes.
	        owner.preferencesEditor.commit();
			owner.finish();
			}
		}
}
