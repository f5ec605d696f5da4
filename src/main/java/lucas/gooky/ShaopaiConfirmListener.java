package lucas.gooky;

import android.view.View;

/**
 * Confirms the shaopai screen.
 */
class ShaopaiConfirmListener implements View.OnClickListener {
   final shaopai host;
   ShaopaiConfirmListener(shaopai s) { host = s; }
   @Override
   public void onClick(View v) {
      // Sends the same -1 (RESULT_OK) as ShaopaiCloseListener, so the caller cannot tell the two
      // buttons apart.
      host.setResult(-1);
      host.finish();
   }
}
