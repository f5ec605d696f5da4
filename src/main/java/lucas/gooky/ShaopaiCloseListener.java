package lucas.gooky;

import android.view.View;

/**
 * Closes the shaopai screen.
 */
class ShaopaiCloseListener implements View.OnClickListener {
   final shaopai host;
   ShaopaiCloseListener(shaopai s) { host = s; }
   @Override
   public void onClick(View v) {
      // -1 equals Activity.RESULT_OK, so closing still reports success.
      host.setResult(-1);
      host.finish();
   }
}
