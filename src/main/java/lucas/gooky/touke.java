/*
 * ok goes through ToukeSpendClickListener and cancel through ToukeResultClickListener;
 * onActivityResult finishes this screen only for request code 1 with result 111, so the unlock
 * reaches this screen's caller.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

/**
 * Offer after taking 头科; passes a result of 111 from spend back to its own caller, like erke.
 */
public class touke extends Activity {
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other code or result, such as spend closed without a successful spend, leaves this
		// screen open.
		if (requestCode == 1 && resultCode == 111) {
			setResult(111);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touke);

		Button ok = (Button) findViewById(R.id.t_ok);
		Button cancel = (Button) findViewById(R.id.t_cancel);
		ok.setOnClickListener(new ToukeSpendClickListener(this));
		cancel.setOnClickListener(new ToukeResultClickListener(this));
	}
}
