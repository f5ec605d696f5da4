/*
 * One-shot layout listener for two image views. On the first layout pass it gives each view the
 * host's fly-in animation, built from the left-edge and bottom-edge gaps to the other view.
 */
package lucas.gooky;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

class LeftBottomSlideListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final Gooky_main host;
        private final ImageView firstView;
        private final ImageView secondView;
        boolean pending;
        LeftBottomSlideListener(Gooky_main g, ImageView view1, ImageView view2) {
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
        // For example, with the first view at left 100, bottom 300 and the second at left 400,
        // bottom 500, the first gets (300, 200) and the second gets (-300, -200).
        host.slideFlyIn(secondView.getLeft() - firstView.getLeft(), secondView.getBottom() - firstView.getBottom());
        firstView.startAnimation(host.flyInAnimation);  
        host.slideFlyIn(firstView.getLeft() - secondView.getLeft(), firstView.getBottom() - secondView.getBottom());
        secondView.startAnimation(host.flyInAnimation);
        }
        }
}
