package lucas.gooky;

import android.util.Log;
import android.view.ViewTreeObserver;

class LayoutReadyListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	final result owner;
	/**
	 * Global layout callbacks fire repeatedly; this flag limits the work below to the first one.
	 */
	boolean firstPass = true;
	LayoutReadyListener(result ref) {
		owner = ref;
		}

	public void onGlobalLayout() {
			/* only the first layout pass records positions and starts the slide animations */

	         if (firstPass) {
	                 // Cleared before the work, so a later layout pass skips it even if this pass
	                 // throws.
	                 firstPass = false;

	           // getLeft() values are only meaningful after layout, which is why they are captured
	           // here.
	           owner.spareQ = owner.toukeIcon.getLeft();
	           owner.spareW = owner.toukeLabel.getLeft();
	           owner.spareR = owner.erkeIcon.getLeft();
	           owner.spareX = owner.erkeLabel.getLeft();
	           owner.spareS = owner.sankeIcon.getLeft();
	           owner.spareY = owner.sankeLabel.getLeft();
	           owner.spareT = owner.sikeIcon.getLeft();
	           owner.spareZ = owner.sikeLabel.getLeft();
	           owner.spareU = owner.xiaolaIcon.getLeft();
	           owner.spareCapitalA = owner.xiaolaLabel.getLeft();
	           owner.spareV = owner.dalaIcon.getLeft();
	           owner.spareCapitalB = owner.dalaLabel.getLeft();


	           Log.i("ongolobllayout", "t_touke_x=" + owner.spareW);
	           Log.i("ongolobllayout", "i_touke_x=" + owner.spareQ);

	           // slideTo runs right before each startAnimation because every label then receives
	           // slideAnimation; arguments are the label's left, then the icon's left.
	           owner.slideTo(owner.spareW, owner.spareQ);
	           owner.toukeLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.spareX, owner.spareR);
	           owner.erkeLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.spareY, owner.spareS);
	           owner.sankeLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.spareZ, owner.spareT);
	           owner.sikeLabel.startAnimation(owner.slideAnimation);


	           owner.slideTo(owner.spareCapitalA, owner.spareU);
	           owner.xiaolaLabel.startAnimation(owner.slideAnimation);

	           owner.slideTo(owner.spareCapitalB, owner.spareV);
	           owner.dalaLabel.startAnimation(owner.slideAnimation);
	           }
	   }
}
