/*
 * Builds the settings screen from the "pres" preferences: the saved name and gender, the music and
 * sound-effect switches, and an owned flag and an activated flag for each of the items chigong,
 * shaopai, kaidian and mensan. Items that are not activated blink and get click listeners.
 * Activated ones show their owned state and get checked-change listeners. Every listener is a
 * separate class that receives this activity, and the preferences editor opened here stays in a
 * field.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ToggleButton;

public class set extends Activity {

	Handler handler;
	EditText nicknameInput;
	CheckBox shaoxiaBox, nvxiaBox, xiaofeixiaBox, chigongBox, shaopaiBox,
			mensanBox, kaidianBox;
	ToggleButton musicToggle, soundToggle;
	/**
	 * Starts at -1 but is always replaced in onCreate by the stored "sex" value, which defaults to
	 * 0.
	 */
	int sex = -1;
	String nickname;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	/**
	 * Boxed Booleans filled by auto-boxing from getBoolean, so they are never null after onCreate.
	 */
	Boolean chigongOwned, musicOn, soundEffectOn;
	boolean shaopaiOwned, kaidianOwned, mensanOwned,
			chigongActivated, shaopaiActivated, kaidianActivated,
			mensanActivated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.set);

		handler = new Handler();
		nicknameInput = (EditText) findViewById(R.id.set_renming);
		shaoxiaBox = (CheckBox) findViewById(R.id.set_shaoxia);
		//-------------------------------------------
		musicToggle = (ToggleButton) findViewById(R.id.s_music_back);
    	// The listener is attached before the setChecked calls below, so restoring a stored state
    	// that differs from the toggle's current state fires it.
    	musicToggle.setOnCheckedChangeListener(new MusicToggleListener(this));
    	//-------------------------------------------
    	soundToggle = (ToggleButton) findViewById(R.id.s_music_sound);
    	soundToggle.setOnCheckedChangeListener(new EffectToggleListener(this));
		//-------------------------------------------
		chigongBox = (CheckBox) findViewById(R.id.chigong);
		shaopaiBox = (CheckBox) findViewById(R.id.shaopai);
		mensanBox = (CheckBox) findViewById(R.id.mensan);
		kaidianBox = (CheckBox) findViewById(R.id.kaidian);
		nvxiaBox = (CheckBox) findViewById(R.id.set_nvxia);
		xiaofeixiaBox = (CheckBox) findViewById(R.id.set_xiaofeixia);
		// **********************************

		preferences = getSharedPreferences("pres", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		// null when no name has been saved; in that case the name hint and gender box are left
		// unset below.
		nickname = preferences.getString("mingzi", null);
		chigongOwned = preferences.getBoolean("chigong", false);
		shaopaiOwned = preferences.getBoolean("shaopai", false);
		kaidianOwned = preferences.getBoolean("kaidian", false);
		mensanOwned = preferences.getBoolean("mensan", false);
		chigongActivated = preferences.getBoolean("jihuochigong", false);
		shaopaiActivated = preferences.getBoolean("jihuoshaopai", false);
		kaidianActivated = preferences.getBoolean("jihuokaidian", false);
		mensanActivated = preferences.getBoolean("jihuomensan", false);
		//-------------------------------------------
		musicOn = preferences.getBoolean("yinyue", true);
		soundEffectOn = preferences.getBoolean("yinxiao", true);
		//-------------------------------------------
		if(musicOn){
			musicToggle.setChecked(true);
		}else{
			musicToggle.setChecked(false);
		}
		if(soundEffectOn){
			soundToggle.setChecked(true);
		}else{
			soundToggle.setChecked(false);
		}
		//-------------------------------------------
		Animation anim = new AlphaAnimation(0.1f, 0.5f);
		anim.setDuration(300);
		anim.setRepeatCount(Animation.INFINITE);
		

		if (!chigongActivated) {
    		// 启动动画效果
    		chigongBox.startAnimation(anim); 		
    	}
		
	
		// An activated box is enabled and checked to match its owned flag, and an inactive one is
		// forced unchecked. These setChecked calls come before any checked-change listener is
		// attached, so they fire none.
		if (chigongActivated) {
			chigongBox.setEnabled(true);
			if (chigongOwned) {
				chigongBox.setChecked(true);				
			} else {
				chigongBox.setChecked(false);
			}

		} else {
			chigongBox.setChecked(false);
		}

		if (shaopaiActivated) {
			shaopaiBox.setEnabled(true);
			if (shaopaiOwned) {
				shaopaiBox.setChecked(true);
			} else {
				shaopaiBox.setChecked(false);
			}

		} else {
			shaopaiBox.startAnimation(anim);
			shaopaiBox.setChecked(false);
		}
		if (mensanActivated) {
			mensanBox.setEnabled(true);
			if (mensanOwned) {
				mensanBox.setChecked(true);
			} else {
				mensanBox.setChecked(false);
			}

		} else {
			mensanBox.startAnimation(anim);
			mensanBox.setChecked(false);
		}
		if (kaidianActivated) {
			kaidianBox.setEnabled(true);
			if (kaidianOwned) {
				kaidianBox.setChecked(true);
			} else {
				kaidianBox.setChecked(false);
			}

		} else {
			kaidianBox.startAnimation(anim);
			kaidianBox.setChecked(false);
		}

		System.out.println("set_mingzi=" + nickname);
		// Read even when no name is stored but applied only when one is; values other than 0, 1
		// and 2 check no gender box.
		sex = preferences.getInt("sex", 0);
		Button saveButton = (Button) findViewById(R.id.set_ok);
		if (nickname == null) {
			System.out.println("mingzi is empty!");
		} else {
			// The saved name becomes only the hint, so the field's own text stays empty.
			nicknameInput.setHint(nickname);
			switch (sex) {
			case 0:
				shaoxiaBox.setChecked(true);
				break;
			case 1:
				nvxiaBox.setChecked(true);
				break;
			case 2:
				xiaofeixiaBox.setChecked(true);
				break;
			}
		}

		// The activation flags are read once in onCreate, so each item box keeps the listener kind
		// chosen here for the life of this activity instance.
		if (chigongActivated) {
			chigongBox.setOnCheckedChangeListener(new ChigongToggleListener(this));
		} else {
			chigongBox.setOnClickListener(new ChigongSpendClickListener(this));
		}

		if (shaopaiActivated) {
			shaopaiBox.setOnCheckedChangeListener(new ShaopaiToggleListener(this));
		} else {
			shaopaiBox.setOnClickListener(new ShaopaiSpendClickListener(this));
		}

		if (kaidianActivated) {
			kaidianBox.setOnCheckedChangeListener(new KaidianToggleListener(this));
		} else {
			kaidianBox.setOnClickListener(new KaidianSpendClickListener(this));
		}

		if (mensanActivated) {
			mensanBox.setOnCheckedChangeListener(new MensanToggleListener(this));
		} else {
			mensanBox.setOnClickListener(new MensanSpendClickListener(this));
		}

		shaoxiaBox.setOnClickListener(new GenderCheckListener(this));
		nvxiaBox.setOnClickListener(new GenderCheckListener2(this));
		xiaofeixiaBox.setOnClickListener(new GenderCheckListener3(this));

		saveButton.setOnClickListener(new SaveSettingsClickListener(this));
	}

}
