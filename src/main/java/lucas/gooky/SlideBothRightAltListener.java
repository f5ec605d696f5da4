/*
 * One-shot layout listener for two image views. On the first layout pass it gives each view the
 * host's fly-in animation, built from the right-edge and bottom-edge gaps to the other view.
 */
package lucas.gooky;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

class SlideBothRightAltListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final Gooky_main host;
        private final ImageView firstView;
        private final ImageView secondView;
        boolean pending;
        SlideBothRightAltListener(Gooky_main g, ImageView view1, ImageView view2) {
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
        // For example, with the first view at right 200, bottom 300 and the second at right 600,
        // bottom 500, the first gets (400, 200) and the second gets (-400, -200).
        host.slideFlyIn(secondView.getRight() - firstView.getRight(), secondView.getBottom() - firstView.getBottom());
        firstView.startAnimation(host.flyInAnimation);  
        host.slideFlyIn(firstView.getRight() - secondView.getRight(), firstView.getBottom() - secondView.getBottom());
        secondView.startAnimation(host.flyInAnimation);
        }
        }
}
