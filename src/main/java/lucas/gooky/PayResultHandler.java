/*
 * Payment callback: on result code 0 it shows the message with a restart prompt, closes the pay
 * view, sets the two flags for the item chosen by owner.sign, commits them and confirms the order;
 * any other code only shows the message.
 */
package lucas.gooky;

import android.content.Context;

import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

class PayResultHandler implements PayResultListener {
	final pay owner;
	PayResultHandler(pay ref) {
		owner = ref;
		}

	public void onPayFinish(Context context, String orderId,
			int resultCode, String msg, int payType, float amount,
			String goodsName) {

		if (resultCode == 0) {

			owner.tvResult.setText(msg + "：" + "请重新启动游戏！");
			PayConnect.getInstance(owner).closePayView(context);
			// sign 1 to 4 picks the pair of flags; any other value commits with nothing added,
			// though confirm still runs.
			switch (owner.sign) {
						case 1:   owner.prefsEditor.putBoolean("jihuochigong", true);
						          owner.prefsEditor.putBoolean("chigong", true);
						          break;
						case 2:   owner.prefsEditor.putBoolean("jihuoshaopai", true);
						          owner.prefsEditor.putBoolean("shaopai", true);
						          break;
						case 3:   owner.prefsEditor.putBoolean("jihuokaidian", true);
						          owner.prefsEditor.putBoolean("kaidian", true);
						          break;
						case 4:   owner.prefsEditor.putBoolean("jihuomensan", true);
						          owner.prefsEditor.putBoolean("mensan", true);
						          break;
						}
			owner.prefsEditor.commit();
			PayConnect.getInstance(owner).confirm(orderId, payType);
			
		} else {
			owner.tvResult.setText(msg);
		}
	}
}
