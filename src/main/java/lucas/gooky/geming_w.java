/*
 * Title-less screen that shows the "op" extra followed by a fixed suffix and stores the "mensan"
 * and "sum_3" extras in fields. Its ok and cancel buttons are handled by ConfirmClickListener and
 * StartGameClickListener.
 */
package lucas.gooky;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class geming_w extends Activity
{

	boolean mensan = false;
	int sum3 = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.geming);
		
		Button ok = (Button)findViewById(R.id.geming_ok);
		Button cancel = (Button)findViewById(R.id.geming_cancel);
		
		TextView title = (TextView)findViewById(R.id.geming_tv);
		
		String playerName = getIntent().getStringExtra("op");
		mensan = getIntent().getBooleanExtra("mensan", false);
		// If the starting intent lacks these extras, mensan defaults to false and sum3 defaults to
		// 2.
		sum3 = getIntent().getIntExtra("sum_3", 2);
		title.setText(playerName + "革命了！");
		
		ok.setOnClickListener(new ConfirmClickListener(this));
		cancel.setOnClickListener(new StartGameClickListener(this));
   }
}
