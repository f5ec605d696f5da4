/*
 * Click handler that, for a non-empty name, saves it as "mingzi" with the chosen checkbox index as
 * "sex", then opens Gooky_main passing adSource as the "ad" extra and closes this screen.
 */
package lucas.gooky;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class NameSubmitClickListener implements
		View.OnClickListener {
	final qiming owner;
	NameSubmitClickListener(qiming ref) {
		owner = ref;
		}

	public void onClick(View v) {
		if (owner.nameInput.getText().toString().length() == 0){
			Toast.makeText(owner, "大侠请输入名字！", Toast.LENGTH_SHORT).show();
			}
		else  {
				// Index 0, 1 or 2 by checkbox; with none checked it falls to 2.
				if (owner.shaoxiaBox.isChecked()) owner.selectedIndex = 0;
				else if (owner.nvxiaBox.isChecked()) owner.selectedIndex = 1;
				     else owner.selectedIndex = 2;
				owner.playerName= owner.nameInput.getText().toString();
				owner.prefsEditor.putString("mingzi", owner.playerName);
				owner.prefsEditor.putInt("sex", owner.selectedIndex);
				owner.prefsEditor.commit();
				Intent intent = new Intent();
				intent.setClass(owner, Gooky_main.class);
				intent.putExtra("ad", owner.adSource);
				owner.startActivity(intent);
				owner.finish();
			}
		}
}
