/*
 * Keeps one shared AdManager, made again only when a caller from another application context asks,
 * plus static preferences and a request string built from a per-install random udid. A points
 * request records its caller in listener and starts a task; parsePointsResponse stores an answer
 * in the ad_points preferences and tells both the static notifier and that caller. Actions not yet
 * sent are queued in preferences as U_P0, U_P1 and so on, with the count under U_P, and
 * submitPending replays them newest first. Offers are read one a line, shown in a list dialog, and
 * a pick goes through a confirmation; the ad is shown once onTextLoaded fires.
 */
package lucas.gooky;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The ad service: the player's points on the points server, its offers list and the pause
 * screen's ad. One instance, working in the context of its latest caller.
 */
class AdManager implements TextCallback, DialogInterface.OnClickListener {
	interface LoadListener {
		void onLoadFinished();
	}

	private static AdManager instance;
	/**
	 * Static and rewritten by every getInstance call, so they follow the latest caller; the
	 * methods below read prefs without a null check, so getInstance must run first.
	 */
	static SharedPreferences prefs;
	static String requestParams, loadOptions;
	/**
	 * loader starts as the very same object as httpClient.
	 */
	static HttpClient httpClient = new HttpClient(), loader = httpClient;
	/** Told of every points answer, besides the caller of each request. */
	static PointsNotifier notifier;
	/**
	 * Texts looked up by key; only failed_to_load_offers is read in this class.
	 */
	static final HashMap<String, String> messages = new HashMap<String, String>();
	static {
		messages.put("failed_to_update_points", "获取积分失败，请检查网络");
		messages.put("failed_to_award_points", "奖励积分失败");
		messages.put("failed_to_spend_points", "消费积分失败，请检查网络");
		messages.put("failed_to_load_offers", "暂时没有推荐");
		messages.put("failed_to_pick", "提交失败，请检查网络");
	}

	Context context;
	boolean dialogOpen;
	int awardAmount;
	String awardParamName = "points";
	/** Told when no ad was found. */
	LoadListener loadListener;
	/** The caller of the current points request. */
	private PointsNotifier listener;
	/**
	 * Set by handlePointsList; onClick indexes it with the clicked row, so it must still be the
	 * list the dialog was built from.
	 */
	private List offers;
	/** Where showAd wants the ad shown once it is there. */
	private Context adContext;

	static AdManager getInstance(Context ctx) {
		// A new manager, with no listener, offers or adContext, is made only on the first call or
		// when the application context differs; otherwise the old one is kept and only its context
		// is replaced.
		if (instance == null || instance.context.getApplicationContext() != ctx.getApplicationContext()) instance = new AdManager();
		instance.context = ctx;
		prefs = ctx.getSharedPreferences("ad_points", Context.MODE_PRIVATE);
		String udid = prefs.getString("udid", null);
		// The udid is made once and saved with commit, so every later call and later run sends the
		// same id.
		if (udid == null) {
			udid = UUID.randomUUID().toString();
			prefs.edit().putString("udid", udid).commit();
		}
		// Both strings hold just the udid pair; request parameters are appended to it after an &.
		requestParams = "udid=" + udid;
		loadOptions = requestParams;
		return instance;
	}

	void getPoints(PointsNotifier n) {
		// listener holds only the latest caller, so a second request replaces the one that
		// deliverPoints and deliverFailure will tell.
		listener = n;
		new UpdatePointsTask(this).execute();
	}

	void awardPoints(int amount, PointsNotifier n) {
		listener = n;
		// The amount travels in the field awardAmount, not as an argument of the task.
		awardAmount = amount;
		AwardPointsTask task = new AwardPointsTask();
		task.owner = this;
		task.execute();
	}

	/** Marks host as waiting for the answer to a spend. */
	void spendPoints(int amount, spend host) {
		listener = host;
		host.spendPending = true;
		new SpendPointsTask(this, amount).execute();
	}

	void savePendingAction(String action, int amount) {
		// Queue layout: U_P holds the count n and U_Pi holds "action=amount"; with two entries
		// queued, a third is stored as U_P2 and U_P becomes 3.
		int n = prefs.getInt("U_P", 0);
		prefs.edit().putString("U_P" + n, action + "=" + amount).putInt("U_P", n + 1).commit();
	}

	int getPendingCount(SharedPreferences p, String key) {
		return p.getInt(key, 0);
	}

	/** Sends the pending actions, last first, dropping each one sent; returns the last answer. */
	String submitPending(int times, SharedPreferences p) {
		// With times 0 the loop does not run and the empty string is returned.
		String response = "";
		// Goes from index times-1 down to 0 and sets U_P to i after each answered request, so the
		// queue shrinks from its end; for times 3, a stop at i = 1 leaves U_P at 2 with entries 0
		// and 1 still queued.
		for (int i = times - 1; i >= 0; i--) {
			// The stored value is split on = into the path appended to apiHost and the amount;
			// Integer.parseInt throws if the amount is not a number.
			String[] action = p.getString("U_P" + i, "").split("=");
			response = httpClient.request(ServerUrls.apiHost() + "/" + action[0], requestParams + "&" + awardParamName + "=" + Integer.parseInt(action[1]));
			// When TextUtil.isEmpty reports the answer empty the loop stops, that entry stays
			// queued, and that answer is what gets returned.
			if (TextUtil.isEmpty(response)) break;
			p.edit().putInt("U_P", i).commit();
		}
		return response;
	}

	/** Reads {"success", "points", "currency"} or {"success": false, "message"} and delivers it. */
	boolean parsePointsResponse(String response) {
		try {
			JSONObject answer = new JSONObject(response);
			// On a failure answer the message goes to notifier and to listener and nothing is
			// stored.
			if (!answer.getBoolean("success")) {
				String reason = answer.getString("message");
				if (notifier != null) notifier.onFailed(reason);
				deliverFailure(reason);
				return false;
			}
			int points = answer.getInt("points");
			String currency = answer.getString("currency");
			// Points, currency and the time of this answer are saved so getLocalPoints and
			// getCurrencyName can read them without a request.
			prefs.edit().putInt("points", points).putString("currency", currency)
					.putLong("GetPointsTime", System.currentTimeMillis()).commit();
			if (notifier != null) notifier.onPointsUpdated(currency, points);
			deliverPoints(currency, points);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	void deliverPoints(String currency, int points) {
		if (listener != null) listener.onPointsUpdated(currency, points);
	}

	void deliverFailure(String message) {
		if (listener != null) listener.onFailed(message);
	}

	boolean hasLocalPoints() {
		return prefs.contains("points");
	}

	static int getLocalPoints(Context ctx) {
		return ctx.getSharedPreferences("ad_points", Context.MODE_PRIVATE).getInt("points", -1);
	}

	static String getCurrencyName(Context ctx) {
		return ctx.getSharedPreferences("ad_points", Context.MODE_PRIVATE).getString("currency", null);
	}

	/** One offer name a line. */
	List parsePointsList(InputStream stream) {
		List<ItemInfo> list = new ArrayList<ItemInfo>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
			// Blank lines are skipped and others trimmed; an IOException ends the reading and the
			// offers read so far are returned.
			for (String line; (line = reader.readLine()) != null;) {
				if (!TextUtil.isEmpty(line)) list.add(new ItemInfo(line.trim()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	void handlePointsList(boolean show, List list) {
		// The list is stored even when nothing is shown, so a later click indexes the latest list.
		offers = list;
		if (!show) return;
		// A null or empty list shows a toast instead of a dialog.
		if (list == null || list.isEmpty()) {
			Toast.makeText(context, messages.get("failed_to_load_offers"), Toast.LENGTH_SHORT).show();
			return;
		}
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) names[i] = ((ItemInfo) list.get(i)).getName();
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("赚积分").setItems(names, this).create();
		dialog.setOnShowListener(new OffersShownListener(this));
		// The dialog is handed to a task posted on the main looper, so its UI work runs on the
		// main thread whatever thread calls this.
		new Handler(Looper.getMainLooper()).post(new ShowDialogTask2(this, dialog));
	}

	/** A click on the offers list picks that offer. */
	public void onClick(DialogInterface dialog, int which) {
		// which is the clicked row, and names were filled from offers in the same order, so the
		// indexes match.
		new PickItemClickListener(this, (ItemInfo) offers.get(which)).onClick(dialog, which);
	}

	/** Asks to confirm the pick; one question at a time. */
	void selectItem(Context ctx, String name) {
		if (dialogOpen) return;
		dialogOpen = true;
		// setCancelable(false) leaves the two buttons, whose listeners get this manager, as the
		// only way out of the question.
		AlertDialog dialog = new AlertDialog.Builder(ctx).setMessage("确定选择“" + name + "”吗？").setCancelable(false)
				.setPositiveButton("确定", new PickConfirmListener(this, name))
				.setNegativeButton("取消", new DialogCancelListener(this)).create();
		new Handler(Looper.getMainLooper()).post(new ShowDialogTask3(this, dialog));
	}

	void showOffers(Context ctx) {
		context = ctx;
		new PointsListTask(this, true).execute();
	}

	/** Fetches the ad into a banner inside a frame that the ad dialog shows. */
	void prepareAd(Context ctx) {
		LinearLayout frame = new LinearLayout(ctx), banner = new LinearLayout(ctx);
		// The banner sits inside frame, and onTextLoaded takes the loaded layout's parent as the
		// dialog view, so the whole frame is what gets shown.
		frame.addView(banner);
		new LoadTextTask(this, ctx, ServerUrls.apiHost() + ServerUrls.adPath(), banner, this).execute(new String[0]);
	}

	/** Shows the ad in ctx once it is there. */
	void showAd(Context ctx) {
		// Only records where to show; an ad that finished loading before this call is not shown by
		// it and waits for the next onTextLoaded.
		adContext = ctx;
	}

	public void onTextLoaded(LinearLayout layout) {
		// With no showAd pending, a loaded ad is left unshown.
		if (adContext == null) return;
		new Handler(Looper.getMainLooper()).post(new ShowDialogTask4(this, adContext,
				new DialogInfo("广告", null, (LinearLayout) layout.getParent(), new DialogDismissCancelListener(this))));
		// Cleared so that one showAd call leads to at most one dialog.
		adContext = null;
	}
}
