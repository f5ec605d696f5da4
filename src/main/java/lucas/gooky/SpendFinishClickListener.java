/*
 * Click handler that closes the host spend screen without setting a result.
 */
package lucas.gooky;

import android.view.View;

class SpendFinishClickListener implements View.OnClickListener {
   final spend host;
   SpendFinishClickListener(spend s) { host = s; }
   @Override
   public void onClick(View v) {
      host.finish();
   }
}
