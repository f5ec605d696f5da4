/*
 * onCreate fills six labels from the "result" extra, shows the score, loads three sounds and
 * registers LayoutReadyListener, since icon and label positions exist only after layout; slideTo
 * turns one label-icon pair into a horizontal move. The SoundPool lives from onCreate to
 * onDestroy.
 */
package lucas.gooky;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Round ranking: a rank icon per title with the name of whoever took it sliding in beside it, the
 * player's score and a sound by its sign.
 */
public class result extends Activity {
	ImageView toukeIcon, erkeIcon, sankeIcon, sikeIcon, xiaolaIcon, dalaIcon;
	TextView toukeLabel, erkeLabel, sankeLabel, sikeLabel, xiaolaLabel, dalaLabel;
	/** Left edges of the icons and labels, taken by LayoutReadyListener after layout. */
	int toukeIconLeft, erkeIconLeft, sankeIconLeft, sikeIconLeft, xiaolaIconLeft, dalaIconLeft,
			toukeLabelLeft, erkeLabelLeft, sankeLabelLeft, sikeLabelLeft, xiaolaLabelLeft, dalaLabelLeft;
	Animation slideAnimation;
	int score;
	/** Both are 1 when the sound-effect preference is on and 0 when it is off. */
	int leftVolume, rightVolume;
	private SoundPool soundPool;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		toukeIcon = (ImageView) findViewById(R.id.i_touke);
		erkeIcon = (ImageView) findViewById(R.id.i_erke);
		sankeIcon = (ImageView) findViewById(R.id.i_sanke);
		sikeIcon = (ImageView) findViewById(R.id.i_sike);
		xiaolaIcon = (ImageView) findViewById(R.id.i_xiaola);
		dalaIcon = (ImageView) findViewById(R.id.i_dala);
		toukeLabel = (TextView) findViewById(R.id.t_touke);
		erkeLabel = (TextView) findViewById(R.id.t_erke);
		sankeLabel = (TextView) findViewById(R.id.t_sanke);
		sikeLabel = (TextView) findViewById(R.id.t_sike);
		xiaolaLabel = (TextView) findViewById(R.id.t_xiaola);
		dalaLabel = (TextView) findViewById(R.id.t_dala);

		// "result" holds the six names in rank order, 头科 first.
		String[] ranking = getIntent().getStringArrayExtra("result");
		TextView[] labels = {toukeLabel, erkeLabel, sankeLabel, sikeLabel, xiaolaLabel, dalaLabel};
		// The extra needs at least six entries: a shorter array throws
		// ArrayIndexOutOfBoundsException and a missing one a NullPointerException.
		for (int i = 0; i < 6; i++) labels[i].setText(ranking[i]);
		score = getIntent().getIntExtra("score", 0);
		((TextView) findViewById(R.id.r_score)).setText("得分：" + score);

		// yinxiao defaults to true, so a player who never set it hears the sounds.
		if (getSharedPreferences("pres", MODE_PRIVATE).getBoolean("yinxiao", true)) {
			leftVolume = 1;
			rightVolume = 1;
		}
		// At most two of the sounds can play at the same time, on the music stream.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		// The listener is set before any load starts, so no load-complete callback is missed.
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		soundPool.load(this, R.raw.hecai, 1);
		soundPool.load(this, R.raw.guzhang, 2);
		soundPool.load(this, R.raw.xusheng, 3);

		findViewById(R.id.r_close).setOnClickListener(new FinishClickListener3(this));
		// Views report getLeft 0 until laid out, so positions are read from the first global
		// layout of toukeLabel's tree.
		toukeLabel.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
	}

	@Override
	protected void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}

	/** The label slides from its own left to the icon's left. */
	void slideTo(int labelLeft, int iconLeft) {
		// Example: labelLeft 400 and iconLeft 120 give a shift of -280, so the label moves 280 px
		// left over 1000 ms; nothing here starts it, it is only stored in slideAnimation.
		slideAnimation = new TranslateAnimation(0, iconLeft - labelLeft, 0, 0);
		slideAnimation.setDuration(1000);
	}
}
