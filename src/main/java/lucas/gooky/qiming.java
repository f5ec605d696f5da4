/*
 * onCreate binds the name field and three checkboxes, then gives each box its own listener and the
 * ok button a NameSubmitClickListener, all built with this Activity so they can reach its fields.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Launcher screen: the player enters a name and picks one of three boxes, then the game opens.
 */
public class qiming extends Activity {

	EditText nameInput;
	CheckBox shaoxiaBox, nvxiaBox, xiaofeiBox;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Stays 0 until some listener sets it.
	 */
	int selectedIndex;
	String playerName;
	/** Handed to Gooky_main as the extra "ad": the screen the game was opened from. */
	String adSource = "qiming";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiming);

		nameInput = (EditText) findViewById(R.id.name_input);
		shaoxiaBox = (CheckBox) findViewById(R.id.shaoxia);
		nvxiaBox = (CheckBox) findViewById(R.id.nvxia);
		xiaofeiBox = (CheckBox) findViewById(R.id.xiaofei);
		// One editor is kept for the screen's lifetime, so edits made through it pile up until a
		// commit or apply writes them.
		prefsEditor = getSharedPreferences("pres", Context.MODE_PRIVATE).edit();

		shaoxiaBox.setOnClickListener(new GenderCheckToggleListener(this));
		nvxiaBox.setOnClickListener(new GenderCheckToggleListener2(this));
		xiaofeiBox.setOnClickListener(new GenderCheckToggleListener3(this));
		findViewById(R.id.qiming_ok).setOnClickListener(new NameSubmitClickListener(this));
	}
}
