package lucas.gooky;

import android.content.Intent;
import android.view.View;

/**
 * Opens spend for an amount of 50 with sign 3, so spend can tell it apart from sign 2.
 */
class Spend50ThreeClickListener implements View.OnClickListener {
   final set host;
   Spend50ThreeClickListener(set s) { host = s; }
   @Override
   public void onClick(View v) {
      // Clears kaidianBox before spend opens.
      host.kaidianBox.setChecked(false);
      Intent ijk = new Intent();
      ijk.setClass(host, spend.class);
      ijk.putExtra("value", 50);
      ijk.putExtra("sign", 3);
      host.startActivity(ijk);
   }
}
