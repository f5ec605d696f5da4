/*
 * Each time a sample finishes loading, plays sound 1, 2 or 3 at owner's volumes depending on
 * whether score is positive, zero or negative, once and at normal rate.
 */
package lucas.gooky;

import android.media.SoundPool;

class SoundLoadListener implements
		SoundPool.OnLoadCompleteListener {
	final result owner;
	SoundLoadListener(result ref) {
		owner = ref;
		}

	public void onLoadComplete(SoundPool soundPool, int soundID, int status) {
			if (owner.score > 0) {

				soundPool.play(1,owner.leftVolume, owner.rightVolume, 1, 0, 1);
			}
			else if (owner.score == 0) {

				soundPool.play(2,owner.leftVolume, owner.rightVolume, 2, 0, 1);
			}
			else {

				soundPool.play(3,owner.leftVolume, owner.rightVolume, 3, 0, 1);
			}
	}
}
