/*
 * Each time a sample loads, plays sound ID 1 if leftTotal is positive, 2 if zero and 3 if
 * negative, at owner's volumes, without looping and at normal rate.
 */
package lucas.gooky;

import android.media.SoundPool;

class SoundLoadListener2 implements
		SoundPool.OnLoadCompleteListener {
	final result_c owner;
	SoundLoadListener2(result_c ref) {
		owner = ref;
		}

	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			if (owner.leftTotal > 0) {

				soundPool.play(1,owner.leftVolume, owner.rightVolume, 1, 0, 1);
			}
			else if (owner.leftTotal == 0) {
				    soundPool.play(2,owner.leftVolume, owner.rightVolume, 2, 0, 1);
			       }
			else {
				    soundPool.play(3,owner.leftVolume, owner.rightVolume, 3, 0, 1);
				}
	}
}
