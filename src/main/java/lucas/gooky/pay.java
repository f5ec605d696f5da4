/*
 * Reads sign and value from the starting Intent, shows the price in yuan and the item name taken
 * from spend.ITEMS, and hands this screen and the amount view to a PayClickListener on the pay
 * button.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

/**
 * Buys the item of spend for money: extras "sign" and "value" (points) as spend has them.
 */
public class pay extends Activity {
	int sign;
	/** Price: ten points to the yuan. */
	int amountYuan;
	float price;
	String orderId, deviceId, gameTitle, modeName, memo = "";
	TextView tvResult;
	SharedPreferences.Editor prefsEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);

		sign = getIntent().getIntExtra("sign", 0);
		// Integer division: value 50 gives 5, value 55 also gives 5, and a missing extra gives 0.
		amountYuan = getIntent().getIntExtra("value", 0) / 10;
		prefsEditor = getSharedPreferences("pres", Context.MODE_PRIVATE).edit();
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		gameTitle = getString(R.string.app_name);
		// sign must lie from 0 to 4, the indexes of spend.ITEMS; a missing sign gives 0 and an
		// empty item name.
		modeName = spend.ITEMS[sign];

		TextView amount = (TextView) findViewById(R.id.pay_amount);
		amount.setText(amountYuan + "元");
		((TextView) findViewById(R.id.pay_item)).setText("购买" + modeName);
		tvResult = (TextView) findViewById(R.id.tv_result);
		findViewById(R.id.pay_button).setOnClickListener(new PayClickListener(this, amount));
	}
}
