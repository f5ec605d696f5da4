/*
 * Global layout listener for the result screen that, on its first callback, copies the left edges
 * of six icon and six label views into fields on result, then animates each label using its own
 * and its icon's positions. View positions hold real values only after layout has run, which is
 * why they are read here instead of earlier.
 */
package lucas.gooky;

import android.util.Log;
import android.view.ViewTreeObserver;

class LayoutReadyListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	final result owner;
	/**
	 * Starts true and is cleared on the first callback; later layout passes, which fire on any
	 * relayout, do nothing.
	 */
	boolean firstPass = true;
	LayoutReadyListener(result ref) {
		owner = ref;
		}

	public void onGlobalLayout() {
			/* only the first layout pass records positions and starts the slide animations */

	         if (firstPass) {
	                 firstPass = false;

	           owner.toukeIconLeft = owner.toukeIcon.getLeft();
	           owner.toukeLabelLeft = owner.toukeLabel.getLeft();
	           owner.erkeIconLeft = owner.erkeIcon.getLeft();
	           owner.erkeLabelLeft = owner.erkeLabel.getLeft();
	           owner.sankeIconLeft = owner.sankeIcon.getLeft();
	           owner.sankeLabelLeft = owner.sankeLabel.getLeft();
	           owner.sikeIconLeft = owner.sikeIcon.getLeft();
	           owner.sikeLabelLeft = owner.sikeLabel.getLeft();
	           owner.xiaolaIconLeft = owner.xiaolaIcon.getLeft();
	           owner.xiaolaLabelLeft = owner.xiaolaLabel.getLeft();
	           owner.dalaIconLeft = owner.dalaIcon.getLeft();
	           owner.dalaLabelLeft = owner.dalaLabel.getLeft();


	           Log.i("ongolobllayout", "t_touke_x=" + owner.toukeLabelLeft);
	           Log.i("ongolobllayout", "i_touke_x=" + owner.toukeIconLeft);

	           // Each slideTo call comes right before the matching startAnimation, so each label
	           // is started with owner.slideAnimation as it stands after its own slideTo call.
	           owner.slideTo(owner.toukeLabelLeft, owner.toukeIconLeft);
	           owner.toukeLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.erkeLabelLeft, owner.erkeIconLeft);
	           owner.erkeLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.sankeLabelLeft, owner.sankeIconLeft);
	           owner.sankeLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.sikeLabelLeft, owner.sikeIconLeft);
	           owner.sikeLabel.startAnimation(owner.slideAnimation);


	           owner.slideTo(owner.xiaolaLabelLeft, owner.xiaolaIconLeft);
	           owner.xiaolaLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.dalaLabelLeft, owner.dalaIconLeft);
	           owner.dalaLabel.startAnimation(owner.slideAnimation);
	           }
	   }
}
