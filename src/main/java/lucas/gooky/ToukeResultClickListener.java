/*
 * Click handler that closes the host screen and returns the custom result code 222 to its caller.
 */
package lucas.gooky;

import android.util.Log;
import android.view.View;

class ToukeResultClickListener implements View.OnClickListener {
   final touke host;
   ToukeResultClickListener(touke t) { host = t; }
   @Override
   public void onClick(View v) {
      Log.v("touke", "setresult is run");
      host.setResult(222);
      host.finish();
   }
}
