/*
 * Shows a confirmation screen without a title bar, whose ok and no buttons each get a listener
 * that receives this activity.
 */
package lucas.gooky;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

public class shaopai extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shaopai);
		Button ok = (Button) findViewById(R.id.ok);
		Button no = (Button) findViewById(R.id.no);
		ok.setOnClickListener(new ShaopaiConfirmListener(this));
		no.setOnClickListener(new ShaopaiCloseListener(this));

	}

}
