/*
 * Stand-in for the listener interface of the billing SDK, which can't be had: it receives the
 * answer of PayConnect.pay.
 */
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {
	void onPayFinish(Context context, String orderId, int resultCode, String msg, int payType, float amount, String goodsName);
}
