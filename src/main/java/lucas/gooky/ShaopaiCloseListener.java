package lucas.gooky;

import android.app.Activity;
import android.view.View;

/**
 * Closes the shaopai screen.
 */
class ShaopaiCloseListener implements View.OnClickListener {
   final shaopai host;
   ShaopaiCloseListener(shaopai s) { host = s; }
   @Override
   public void onClick(View v) {
      // Sends the same RESULT_OK as ShaopaiConfirmListener, so the caller cannot tell the two
      // buttons apart.
      host.setResult(Activity.RESULT_OK);
      host.finish();
   }
}
