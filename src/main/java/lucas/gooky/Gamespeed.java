/*
 * RadioResultListener handles each check and FinishClickListener is attached to the OK button;
 * Gooky_main maps results 100 to 102 to turn delays of 1500, 1000 and 500 ms and ignores any other
 * code.
 */
package lucas.gooky;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

/**
 * Speed choice: the checked button sets the result 100, 101 or 102.
 */
public class Gamespeed extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamespeed);

		((RadioGroup) findViewById(R.id.speed_group)).setOnCheckedChangeListener(new RadioResultListener(this));
		findViewById(R.id.speed_ok).setOnClickListener(new FinishClickListener(this));
	}
}
