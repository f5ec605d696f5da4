package lucas.gooky;

import android.view.View;
import android.widget.TextView;

import com.wanpu.pay.PayConnect;

class PayClickListener implements
		View.OnClickListener {
	final pay owner;
	private final TextView amountView;
	PayClickListener(pay ref, TextView v) {
		owner = ref;
		amountView  = v;
		}

	public void onClick(View v) {
		try {
			// Current time in milliseconds becomes the order id, so it differs between clicks
			// only at millisecond resolution.
			owner.orderId = String.valueOf(System.currentTimeMillis());
			// An empty amount field sends 0; otherwise the stored amountYuan is sent, not the
			// field's text.
			if (!"".equals(amountView.getText().toString())) {
				owner.price = owner.amountYuan;
			} else {
				owner.price = 0;
			}
			PayConnect.getInstance(owner).pay(owner, owner.orderId,
					owner.deviceId, owner.price, owner.gameTitle, owner.modeName,
					owner.memo, new PayResultHandler(owner));
		} catch (NumberFormatException e) {
			e.printStackTrace();
            }
		}
}
