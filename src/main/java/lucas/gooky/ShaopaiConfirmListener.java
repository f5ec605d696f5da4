/*
 * Click handler that closes the host screen and returns RESULT_OK to its caller.
 */
package lucas.gooky;

import android.app.Activity;
import android.view.View;

class ShaopaiConfirmListener implements View.OnClickListener {
   final shaopai host;
   ShaopaiConfirmListener(shaopai s) { host = s; }
   @Override
   public void onClick(View v) {
      host.setResult(Activity.RESULT_OK);
      host.finish();
   }
}
