/*
 * Stand-in for the billing SDK, which can't be had. It takes no money: every payment is answered
 * unpaid (a non-zero result code), unless a test's own call to answerPaid(true) makes it answer
 * paid. Confirmed orders are kept in confirmedOrders.
 */
package com.wanpu.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PayConnect {
	private static PayConnect instance;
	private static boolean paid;
	public static final List<String> confirmedOrders = new ArrayList<String>();

	public static PayConnect getInstance(Context context) {
		if (instance == null) instance = new PayConnect();
		return instance;
	}

	/** For tests only. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public void pay(Context context, String orderId, String userId, float price, String goodsName,
			String goodsDesc, String notifyUrl, PayResultListener listener) {
		if (paid) listener.onPayFinish(context, orderId, 0, "支付成功", 1, price, goodsName);
		else listener.onPayFinish(context, orderId, -1, "未支付：支付服务不可用", 0, price, goodsName);
	}

	/** The stand-in shows no pay view, so there is none to close. */
	public void closePayView(Context context) {
	}

	public void confirm(String orderId, int payType) {
		confirmedOrders.add(orderId);
	}
}
