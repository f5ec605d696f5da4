package lucas.gooky;

import android.content.Intent;
import android.view.View;

/**
 * Opens spend for an amount of 50, tagged with sign 2.
 */
class Spend50ClickListener implements View.OnClickListener {
   final set host;
   Spend50ClickListener(set s) { host = s; }
   @Override
   public void onClick(View v) {
      // Clears shaopaiBox before spend opens.
      host.shaopaiBox.setChecked(false);
      Intent ijk = new Intent();
      ijk.setClass(host, spend.class);
      ijk.putExtra("value", 50);
      ijk.putExtra("sign", 2);
      host.startActivity(ijk);
   }
}
