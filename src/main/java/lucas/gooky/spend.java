/*
 * onCreate reads the cost and item, wires four buttons and asks AdManager for the balance with
 * this screen as the PointsNotifier. Answers can come from a background thread, as
 * SpendPointsTask's onFailed call does, so both callbacks only set fields and post to handler,
 * made on the UI thread: success posts SpendRefreshRunnable, failure posts this screen's own run.
 * One onPointsUpdated serves both a balance query and a finished spend, told apart by
 * spendPending.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * Unlocks an item with points: extra "value" is the cost, "sign" the item (1 chigong, 2 shaopai,
 * 3 kaidian, 4 mensan). A successful spend stores the item's two flags and sets the result 111.
 */
public class spend extends Activity implements PointsNotifier, Runnable {
	/**
	 * Indexed by sign: entry 0 is empty so signs 1 to 4 map directly, and FLAGS must stay parallel
	 * to ITEMS.
	 */
	static final String[] ITEMS = {"", "吃贡", "烧牌", "开点", "闷三"};
	static final String[] FLAGS = {"", "chigong", "shaopai", "kaidian", "mensan"};

	Handler handler;
	int signType, spendAmount;
	int pointsHeld;
	String message;
	/** A spend waits for its answer. */
	boolean spendPending;
	TextView spendText;
	/** The buttons, shown once the points are known. */
	View table;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spend);

		handler = new Handler();
		spendAmount = getIntent().getIntExtra("value", 0);
		signType = getIntent().getIntExtra("sign", 0);
		spendText = (TextView) findViewById(R.id.spend_text);
		table = findViewById(R.id.spend_table);
		((TextView) findViewById(R.id.spend_item)).setText("开通" + ITEMS[signType] + "需要" + spendAmount + "积分");

		findViewById(R.id.spend_ok).setOnClickListener(new SpendSubmitClickListener(this));
		findViewById(R.id.spend_award).setOnClickListener(new SpendAwardClickListener(this));
		findViewById(R.id.spend_pay).setOnClickListener(new PayStartListener(this));
		findViewById(R.id.spend_close).setOnClickListener(new SpendFinishClickListener(this));
		AdManager.getInstance(this).getPoints(this);
	}

	public void onPointsUpdated(String currencyName, int points) {
		pointsHeld = points;
		message = "您有" + points + currencyName;
		if (spendPending) {
			// Writes both flags as true; for example sign 2 writes jihuoshaopai and shaopai.
			getSharedPreferences("pres", Context.MODE_PRIVATE).edit().putBoolean("jihuo" + FLAGS[signType], true)
					.putBoolean(FLAGS[signType], true).commit();
			// touke passes 111 on only when it arrives for request code 1.
			setResult(111);
			message = ITEMS[signType] + "已开通，" + message;
		}
		handler.post(new SpendRefreshRunnable(this));
	}

	public void onFailed(String reason) {
		message = reason;
		// Clearing spendPending keeps a later balance answer from being taken as a completed
		// spend.
		spendPending = false;
		handler.post(this);
	}

	/** Shows a failure. */
	public void run() {
		spendText.setText(message);
		spendText.setTextColor(Color.RED);
	}
}
