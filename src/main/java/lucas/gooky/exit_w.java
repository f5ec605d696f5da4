/*
 * Screen built from the exit_w layout, with ok and cancel buttons handled by ExitOkClickListener
 * and ExitCancelClickListener.
 */
package lucas.gooky;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class exit_w extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.exit_w);
		
		Button ok = (Button)findViewById(R.id.ok);
		Button cancel = (Button)findViewById(R.id.cancel);
		
		ok.setOnClickListener(new ExitOkClickListener(this));
		cancel.setOnClickListener(new ExitCancelClickListener(this));
		
   }
}
