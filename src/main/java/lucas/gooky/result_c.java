/*
 * Shows the outcome of one round between two teams of three. It reads a six-name finishing order
 * and both rosters from the launching intent, then fills a left (ally) or right (opponent) row
 * with each player's rank title, name and score. It then parses those score texts back into team
 * totals. A total of 6 becomes 12 when the team also holds third place, and the closing message
 * depends only on the left total. It also loads three sounds into a SoundPool, turns the "yinxiao"
 * preference into a 0 or 1 volume, and releases the pool in onDestroy.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;

public class result_c extends Activity {
	// ---------------------------------------------
	TextView leftTitle1, leftTitle2, leftTitle3; // 同盟一方的名次
	TextView rightTitle1, rightTitle2, rightTitle3; // 对手一方的名次
	TextView leftName1, leftName2, leftName3;
	TextView rightName1, rightName2, rightName3;
	TextView leftScore1, leftScore2, leftScore3;
	TextView rightScore1, rightScore2, rightScore3;
	TextView resultText;
	/**
	 * Playback volume for the left channel, set to 1 when sound effects are on and 0 when they are
	 * off; rightVolume below always gets the same value.
	 */
	int leftVolume;
	int rightVolume;
	/**
	 * Sum of the three left score texts, possibly raised to 12; it alone decides the text and
	 * colour of resultText.
	 */
	int leftTotal;
	private int rightTotal;
	/**
	 * Created in onCreate and released in onDestroy; it holds the three result sounds loaded
	 * below.
	 */
	private SoundPool soundPool;
	// ---------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_c);

		// ############控件赋值######
		leftTitle1 = (TextView) findViewById(R.id.t_l_1);
		leftTitle2 = (TextView) findViewById(R.id.t_l_2);
		leftTitle3 = (TextView) findViewById(R.id.t_l_3);
		rightTitle1 = (TextView) findViewById(R.id.t_d_1);
		rightTitle2 = (TextView) findViewById(R.id.t_d_2);
		rightTitle3 = (TextView) findViewById(R.id.t_d_3);

		leftName1 = (TextView) findViewById(R.id.t_l_op1);
		leftName2 = (TextView) findViewById(R.id.t_l_op2);
		leftName3 = (TextView) findViewById(R.id.t_l_op3);
		rightName1 = (TextView) findViewById(R.id.t_d_op1);
		rightName2 = (TextView) findViewById(R.id.t_d_op2);
		rightName3 = (TextView) findViewById(R.id.t_d_op3);

		leftScore1 = (TextView) findViewById(R.id.t_l_s1);
		leftScore2 = (TextView) findViewById(R.id.t_l_s2);
		leftScore3 = (TextView) findViewById(R.id.t_l_s3);

		rightScore1 = (TextView) findViewById(R.id.t_d_s1);
		rightScore2 = (TextView) findViewById(R.id.t_d_s2);
		rightScore3 = (TextView) findViewById(R.id.t_d_s3);

		resultText = (TextView) findViewById(R.id.t_l);
		// #########################
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		// Keys 1 to 3 map to the IDs that load returns, and the pool plays at most two streams at
		// once. load returns at once, but a sound can only be played after the load-complete
		// listener, registered before the loads so that none is missed, has fired.
		// 准备音效
		soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this));
		HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
		soundPoolMap.put(1, soundPool.load(this, R.raw.hecai, 1));
		soundPoolMap.put(2, soundPool.load(this, R.raw.guzhang, 2));
		soundPoolMap.put(3, soundPool.load(this, R.raw.xusheng, 3));
		// 读取音效开关
		SharedPreferences settings = getSharedPreferences("pres",
				Context.MODE_PRIVATE);
		// Defaults to true, so sound effects stay on until false is stored under the same key in
		// the "pres" preferences, which the settings screen also reads.
		boolean soundEffectOn = settings.getBoolean("yinxiao", true);
		Log.v("result", "soundEffectOn=" + soundEffectOn);
		if (soundEffectOn) {
			// 1 and 0 are the two ends of SoundPool's 0.0 to 1.0 volume range, so the switch means
			// full volume or silence.
			rightVolume = 1;
			leftVolume = 1;
		} else {
			rightVolume = 0;
			leftVolume = 0;
		}

		// 分别获取同盟与对手的名单
		String[] ranking = getIntent().getStringArrayExtra("result");// 存储本次各名次对应的人
		String[] allies = getIntent().getStringArrayExtra("tongmeng");
		String[] opponents = getIntent().getStringArrayExtra("duishou");
		// 逐个名次判断属于同盟还是对手,并填写对应的名次与得分
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 3; j++) {
				// Allies are tested before opponents at each j, so a name listed on both sides at
				// the same index goes to the left; a name on neither roster fills no row.
				if (ranking[i].equals(allies[j])) {
					// The switch on i fixes title, score and colour, and the switch on j fixes the
					// row. Scores run 4, 2, 0, 0, -2, -4 for ranks 0 to 5. Ranks 0 and 1 use
					// magenta rgb(234, 73, 221), 2 and 3 yellow, and 4 and 5 green, applied alike
					// to title, name and score.
					switch (i) {
					case 0: // 头科
						switch (j) {
						case 0:
							leftTitle1.setText("头科");
							leftTitle1.setTextColor(Color.rgb(234, 73, 221));
							leftName1.setText(allies[j]);
							leftName1.setTextColor(Color.rgb(234, 73, 221));
							leftScore1.setText("4");
							leftScore1.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 1:
							leftTitle2.setText("头科");
							leftTitle2.setTextColor(Color.rgb(234, 73, 221));
							leftName2.setText(allies[j]);
							leftName2.setTextColor(Color.rgb(234, 73, 221));
							leftScore2.setText("4");
							leftScore2.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 2:
							leftTitle3.setText("头科");
							leftTitle3.setTextColor(Color.rgb(234, 73, 221));
							leftName3.setText(allies[j]);
							leftName3.setTextColor(Color.rgb(234, 73, 221));
							leftScore3.setText("4");
							leftScore3.setTextColor(Color.rgb(234, 73, 221));
							break;
						default:
							break;
						}
						break;
					case 1: // 二科
						switch (j) {
						case 0:
							leftTitle1.setText("二科");
							leftTitle1.setTextColor(Color.rgb(234, 73, 221));
							leftName1.setText(allies[j]);
							leftName1.setTextColor(Color.rgb(234, 73, 221));
							leftScore1.setText("2");
							leftScore1.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 1:
							leftTitle2.setText("二科");
							leftTitle2.setTextColor(Color.rgb(234, 73, 221));
							leftName2.setText(allies[j]);
							leftName2.setTextColor(Color.rgb(234, 73, 221));
							leftScore2.setText("2");
							leftScore2.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 2:
							leftTitle3.setText("二科");
							leftTitle3.setTextColor(Color.rgb(234, 73, 221));
							leftName3.setText(allies[j]);
							leftName3.setTextColor(Color.rgb(234, 73, 221));
							leftScore3.setText("2");
							leftScore3.setTextColor(Color.rgb(234, 73, 221));
							break;
						default:
							break;
						}
						break;
					// Third and fourth place both score 0, so they add nothing to the sum; only
					// third place matters for the 12-point rule below.
					case 2: // 三科
						switch (j) {
						case 0:
							leftTitle1.setText("三科");
							leftTitle1.setTextColor(Color.YELLOW);
							leftName1.setText(allies[j]);
							leftName1.setTextColor(Color.YELLOW);
							leftScore1.setText("0");
							leftScore1.setTextColor(Color.YELLOW);
							break;
						case 1:
							leftTitle2.setText("三科");
							leftTitle2.setTextColor(Color.YELLOW);
							leftName2.setText(allies[j]);
							leftName2.setTextColor(Color.YELLOW);
							leftScore2.setText("0");
							leftScore2.setTextColor(Color.YELLOW);
							break;
						case 2:
							leftTitle3.setText("三科");
							leftTitle3.setTextColor(Color.YELLOW);
							leftName3.setText(allies[j]);
							leftName3.setTextColor(Color.YELLOW);
							leftScore3.setText("0");
							leftScore3.setTextColor(Color.YELLOW);
							break;
						default:
							break;
						}
						break;
					case 3: // 四科
						switch (j) {
						case 0:
							leftTitle1.setText("四科");
							leftTitle1.setTextColor(Color.YELLOW);
							leftName1.setText(allies[j]);
							leftName1.setTextColor(Color.YELLOW);
							leftScore1.setText("0");
							leftScore1.setTextColor(Color.YELLOW);
							break;
						case 1:
							leftTitle2.setText("四科");
							leftTitle2.setTextColor(Color.YELLOW);
							leftName2.setText(allies[j]);
							leftName2.setTextColor(Color.YELLOW);
							leftScore2.setText("0");
							leftScore2.setTextColor(Color.YELLOW);
							break;
						case 2:
							leftTitle3.setText("四科");
							leftTitle3.setTextColor(Color.YELLOW);
							leftName3.setText(allies[j]);
							leftName3.setTextColor(Color.YELLOW);
							leftScore3.setText("0");
							leftScore3.setTextColor(Color.YELLOW);
							break;
						default:
							break;
						}
						break;
					// The losing ranks carry negative scores written as text, which
					// Integer.valueOf later parses back with their sign.
					case 4: // 小落
						switch (j) {
						case 0:
							leftTitle1.setText("小落");
							leftTitle1.setTextColor(Color.GREEN);
							leftName1.setText(allies[j]);
							leftName1.setTextColor(Color.GREEN);
							leftScore1.setText("-2");
							leftScore1.setTextColor(Color.GREEN);
							break;
						case 1:
							leftTitle2.setText("小落");
							leftTitle2.setTextColor(Color.GREEN);
							leftName2.setText(allies[j]);
							leftName2.setTextColor(Color.GREEN);
							leftScore2.setText("-2");
							leftScore2.setTextColor(Color.GREEN);
							break;
						case 2:
							leftTitle3.setText("小落");
							leftTitle3.setTextColor(Color.GREEN);
							leftName3.setText(allies[j]);
							leftName3.setTextColor(Color.GREEN);
							leftScore3.setText("-2");
							leftScore3.setTextColor(Color.GREEN);
							break;
						default:
							break;
						}
						break;
					case 5: // 大落
						switch (j) {
						case 0:
							leftTitle1.setText("大落");
							leftTitle1.setTextColor(Color.GREEN);
							leftName1.setText(allies[j]);
							leftName1.setTextColor(Color.GREEN);
							leftScore1.setText("-4");
							leftScore1.setTextColor(Color.GREEN);
							break;
						case 1:
							leftTitle2.setText("大落");
							leftTitle2.setTextColor(Color.GREEN);
							leftName2.setText(allies[j]);
							leftName2.setTextColor(Color.GREEN);
							leftScore2.setText("-4");
							leftScore2.setTextColor(Color.GREEN);
							break;
						case 2:
							leftTitle3.setText("大落");
							leftTitle3.setTextColor(Color.GREEN);
							leftName3.setText(allies[j]);
							leftName3.setTextColor(Color.GREEN);
							leftScore3.setText("-4");
							leftScore3.setTextColor(Color.GREEN);
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
					// This break sits after the switch, not inside it, so it leaves the j loop
					// once the rank has been placed and moves on to the next rank.
					break;
					// 判断对手
				} else if (ranking[i].equals(opponents[j])) {
					// Mirrors the ally branch with the same titles, scores and colours per rank,
					// written to the right-hand views.
					switch (i) {
					case 0: // 头科
						switch (j) {
						case 0:
							rightTitle1.setText("头科");
							rightTitle1.setTextColor(Color.rgb(234, 73, 221));
							rightName1.setText(opponents[j]);
							rightName1.setTextColor(Color.rgb(234, 73, 221));
							rightScore1.setText("4");
							rightScore1.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 1:
							rightTitle2.setText("头科");
							rightTitle2.setTextColor(Color.rgb(234, 73, 221));
							rightName2.setText(opponents[j]);
							rightName2.setTextColor(Color.rgb(234, 73, 221));
							rightScore2.setText("4");
							rightScore2.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 2:
							rightTitle3.setText("头科");
							rightTitle3.setTextColor(Color.rgb(234, 73, 221));
							rightName3.setText(opponents[j]);
							rightName3.setTextColor(Color.rgb(234, 73, 221));
							rightScore3.setText("4");
							rightScore3.setTextColor(Color.rgb(234, 73, 221));
							break;
						default:
							break;
						}
						break;
					case 1: // 二科
						switch (j) {
						case 0:
							rightTitle1.setText("二科");
							rightTitle1.setTextColor(Color.rgb(234, 73, 221));
							rightName1.setText(opponents[j]);
							rightName1.setTextColor(Color.rgb(234, 73, 221));
							rightScore1.setText("2");
							rightScore1.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 1:
							rightTitle2.setText("二科");
							rightTitle2.setTextColor(Color.rgb(234, 73, 221));
							rightName2.setText(opponents[j]);
							rightName2.setTextColor(Color.rgb(234, 73, 221));
							rightScore2.setText("2");
							rightScore2.setTextColor(Color.rgb(234, 73, 221));
							break;
						case 2:
							rightTitle3.setText("二科");
							rightTitle3.setTextColor(Color.rgb(234, 73, 221));
							rightName3.setText(opponents[j]);
							rightName3.setTextColor(Color.rgb(234, 73, 221));
							rightScore3.setText("2");
							rightScore3.setTextColor(Color.rgb(234, 73, 221));
							break;
						default:
							break;
						}
						break;
					case 2: // 三科
						switch (j) {
						case 0:
							rightTitle1.setText("三科");
							rightTitle1.setTextColor(Color.YELLOW);
							rightName1.setText(opponents[j]);
							rightName1.setTextColor(Color.YELLOW);
							rightScore1.setText("0");
							rightScore1.setTextColor(Color.YELLOW);
							break;
						case 1:
							rightTitle2.setText("三科");
							rightTitle2.setTextColor(Color.YELLOW);
							rightName2.setText(opponents[j]);
							rightName2.setTextColor(Color.YELLOW);
							rightScore2.setText("0");
							rightScore2.setTextColor(Color.YELLOW);
							break;
						case 2:
							rightTitle3.setText("三科");
							rightTitle3.setTextColor(Color.YELLOW);
							rightName3.setText(opponents[j]);
							rightName3.setTextColor(Color.YELLOW);
							rightScore3.setText("0");
							rightScore3.setTextColor(Color.YELLOW);
							break;
						default:
							break;
						}
						break;
					case 3: // 四科
						switch (j) {
						case 0:
							rightTitle1.setText("四科");
							rightTitle1.setTextColor(Color.YELLOW);
							rightName1.setText(opponents[j]);
							rightName1.setTextColor(Color.YELLOW);
							rightScore1.setText("0");
							rightScore1.setTextColor(Color.YELLOW);
							break;
						case 1:
							rightTitle2.setText("四科");
							rightTitle2.setTextColor(Color.YELLOW);
							rightName2.setText(opponents[j]);
							rightName2.setTextColor(Color.YELLOW);
							rightScore2.setText("0");
							rightScore2.setTextColor(Color.YELLOW);
							break;
						case 2:
							rightTitle3.setText("四科");
							rightTitle3.setTextColor(Color.YELLOW);
							rightName3.setText(opponents[j]);
							rightName3.setTextColor(Color.YELLOW);
							rightScore3.setText("0");
							rightScore3.setTextColor(Color.YELLOW);
							break;
						default:
							break;
						}
						break;
					case 4: // 小落
						switch (j) {
						case 0:
							rightTitle1.setText("小落");
							rightTitle1.setTextColor(Color.GREEN);
							rightName1.setText(opponents[j]);
							rightName1.setTextColor(Color.GREEN);
							rightScore1.setText("-2");
							rightScore1.setTextColor(Color.GREEN);
							break;
						case 1:
							rightTitle2.setText("小落");
							rightTitle2.setTextColor(Color.GREEN);
							rightName2.setText(opponents[j]);
							rightName2.setTextColor(Color.GREEN);
							rightScore2.setText("-2");
							rightScore2.setTextColor(Color.GREEN);
							break;
						case 2:
							rightTitle3.setText("小落");
							rightTitle3.setTextColor(Color.GREEN);
							rightName3.setText(opponents[j]);
							rightName3.setTextColor(Color.GREEN);
							rightScore3.setText("-2");
							rightScore3.setTextColor(Color.GREEN);
							break;
						default:
							break;
						}
						break;
					case 5: // 大落
						switch (j) {
						case 0:
							rightTitle1.setText("大落");
							rightTitle1.setTextColor(Color.GREEN);
							rightName1.setText(opponents[j]);
							rightName1.setTextColor(Color.GREEN);
							rightScore1.setText("-4");
							rightScore1.setTextColor(Color.GREEN);
							break;
						case 1:
							rightTitle2.setText("大落");
							rightTitle2.setTextColor(Color.GREEN);
							rightName2.setText(opponents[j]);
							rightName2.setTextColor(Color.GREEN);
							rightScore2.setText("-4");
							rightScore2.setTextColor(Color.GREEN);
							break;
						case 2:
							rightTitle3.setText("大落");
							rightTitle3.setTextColor(Color.GREEN);
							rightName3.setText(opponents[j]);
							rightName3.setTextColor(Color.GREEN);
							rightScore3.setText("-4");
							rightScore3.setTextColor(Color.GREEN);
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
					// Likewise leaves the j loop after an opponent match.
					break;
				}
			}
		}
		// 计算双方总分
		leftTotal = Integer.valueOf(leftScore1.getText().toString()).intValue()
				+ Integer.valueOf(leftScore2.getText().toString()).intValue()
				+ Integer.valueOf(leftScore3.getText().toString()).intValue();
		// Both totals parse the score views' text, so each of the six views must hold integer text
		// by now, or Integer.valueOf throws NumberFormatException; a row the loop never filled
		// keeps whatever text it already had. When all six rows are filled, the totals are
		// negatives of each other, because the six scores sum to 0.
		rightTotal = Integer.valueOf(rightScore1.getText().toString())
				.intValue()
				+ Integer.valueOf(rightScore2.getText().toString()).intValue()
				+ Integer.valueOf(rightScore3.getText().toString()).intValue();
		// 同盟得头科、二科且三科也在同盟时记12分
		if (leftTotal == 6) {			
			// With rows filled by the loop, three distinct ranks total 6 only as 4 + 2 + 0,
			// meaning first, second, and third or fourth; this loop checks whether third place,
			// ranking[2], is an ally. Example: ranks 0, 1, 2 give 6 and become 12, while ranks 0,
			// 1, 3 also give 6 but stay 6.
			for (int i = 0; i < 3; i++) {
				if (ranking[2].equals(allies[i]))
					leftTotal = 12;
			}
		}
		// 对手得头科、二科且三科也在对手时记12分
		if (rightTotal == 6) {
			// The same check for the opponents, using the same third-place entry.
			for (int i = 0; i < 3; i++) {
				if (ranking[2].equals(opponents[i]))
					rightTotal = 12;
			}
		}
			// 判断得分是否大于0,等于0与小于0并输出情况		
		if (leftTotal > 0) {
			// 12 gets its own message; any other positive total is shown with its number.
			if (leftTotal == 12)
				resultText.setText("得分:12，串三户!恭喜您!");
			else
				resultText.setText("得分:" + leftTotal + ",获胜了,恭喜您!");
			resultText.setTextColor(Color.rgb(234, 73, 221));
		} else
		// 判断是否平局
		if (leftTotal == 0) {
			// A zero left total is a draw, for example ranks 0, 5 and 2 giving 4 - 4 + 0.
			resultText.setText("平局，下次加油哦!");
			resultText.setTextColor(Color.YELLOW);
		} else {
			// Any negative left total ends here, for example ranks 3, 4 and 5 giving 0 - 2 - 4 =
			// -6.
			resultText.setText("被击败了，不甘心啊!");
			resultText.setTextColor(Color.GREEN);
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the pool created in onCreate along with its loaded sounds; the pool cannot be used
		// after this call.
		soundPool.release();
		super.onDestroy();
	}
}
