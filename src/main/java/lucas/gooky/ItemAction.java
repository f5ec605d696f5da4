/*
 * execute stores the context and arguments, then runs this object on a new thread; run posts them
 * to listHost plus pickPath and shows the reply, or failed_to_pick when it is blank, in a dialog
 * posted to the main looper.
 */
package lucas.gooky;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends the pick of an offer, with the network type, on its own thread and shows the server's
 * answer.
 */
class ItemAction extends RemoteRequest implements Runnable {
	String itemId, networkType;

	void execute(Context ctx, String id, String type) {
		context = ctx;
		itemId = id;
		networkType = type;
		new Thread(this).start();
	}

	public void run() {
		String answer = "";
		try {
			// Only the item id is URL-encoded; the network type is appended exactly as it was
			// given.
			answer = AdManager.httpClient.request(ServerUrls.listHost() + ServerUrls.pickPath(), AdManager.requestParams
					+ "&item=" + URLEncoder.encode(itemId, "UTF-8") + "&net=" + networkType);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (TextUtil.isEmpty(answer)) answer = AdManager.messages.get("failed_to_pick");
		new Handler(Looper.getMainLooper()).post(new ShowDialogTask(this, new DialogInfo(null, answer, null, null)));
	}
}
