/*
 * Title-less pause screen that prepares and shows an ad through the shared AdManager as soon as it
 * is created. Its single resume button is handled by FinishClickListener2.
 */
package lucas.gooky;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

public class pause extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.pause);	
		
		AdManager.getInstance(this).prepareAd(this);
		AdManager.getInstance(this).showAd(this);
				
		Button r = (Button)findViewById(R.id.b_resume);
		r.setOnClickListener(new FinishClickListener2(this));
    }
}
