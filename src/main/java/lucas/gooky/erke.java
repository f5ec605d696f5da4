package lucas.gooky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

/**
 * Screen that passes a result of 111 from the screen it started back to its own caller.
 */
public class erke extends Activity{
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
	       super.onActivityResult(_requestCode, _resultCode, _data);
	       switch(_requestCode) {
	       case 1:
	    	   // Only result 111 on request code 1 closes this screen as well, so one 111 can
	    	   // close a whole chain of screens.
	    	   if (_resultCode == 111) {
	    		   setResult (111);
	    		   finish();
	    	   }
	    	    break;
	       } 	   
}
	@Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.erke);
	    
	      Button resultOk = (Button)findViewById(R.id.e_ok);
	      Button resultCancel = (Button)findViewById(R.id.e_cancel);
	      
	      // The ok button is wired to StartSpendClickListener and the cancel button to
	      // ResultOkClickListener.
	      resultOk.setOnClickListener (new StartSpendClickListener(this));
	      resultCancel.setOnClickListener (new ResultOkClickListener(this));
	   }
}
