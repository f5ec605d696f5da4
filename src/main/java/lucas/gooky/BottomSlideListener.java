/*
 * One-shot layout listener for two image views. On the first layout pass it gives each view the
 * host's fly-in animation, built from the gap between the two bottom edges.
 */
package lucas.gooky;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

class BottomSlideListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final Gooky_main host;
        private final ImageView firstView;
        private final ImageView secondView;
        boolean pending;
        BottomSlideListener(Gooky_main g, ImageView view1, ImageView view2) {
        host = g;
        firstView = view1;
        secondView = view2;
        pending = true;
        }
        @Override
        public void onGlobalLayout() {
        // pending limits the work to the first layout pass; later passes do nothing.
        if (pending) {
        pending = false;
        Log.i("firstpai", "i_mai.getbottom=" + firstView.getBottom());
        // For example, with bottoms of 300 and 500, the first view gets a vertical offset of 200
        // and the second gets -200.
        host.slideFlyIn(0.0f, secondView.getBottom() - firstView.getBottom());
        firstView.startAnimation(host.flyInAnimation);  
        host.slideFlyIn(0.0f, firstView.getBottom() - secondView.getBottom());
        secondView.startAnimation(host.flyInAnimation);
        }
        }
}
