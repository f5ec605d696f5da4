/*
 * Screen whose ok and cancel buttons are handled by ErkeSpendClickListener and
 * ErkeResultClickListener. When the activity it started under request code 1 returns 111, it sets
 * 111 as its own result and closes, forwarding that code to its own caller.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

public class erke extends Activity{
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	       super.onActivityResult(requestCode, resultCode, data);
	       switch(requestCode) {
	       case 1:
	    	   if (resultCode == 111) {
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
	    
	      Button ok = (Button)findViewById(R.id.e_ok);
	      Button cancel = (Button)findViewById(R.id.e_cancel);
	      
	      ok.setOnClickListener (new ErkeSpendClickListener(this));
	      cancel.setOnClickListener (new ErkeResultClickListener(this));
	   }
}
