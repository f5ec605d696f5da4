package lucas.gooky;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * Two-button screen built from layout exit_w.
 */
public class exit_w extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.exit_w);
		
		Button ok = (Button)findViewById(R.id.ok);
		// The variable quit holds the button with id R.id.cancel.
		Button quit = (Button)findViewById(R.id.cancel);
		
		ok.setOnClickListener(new ResultCancelClickListener(this));
		quit.setOnClickListener(new ResultNoneClickListener(this));
		
   }
}
