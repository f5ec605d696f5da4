/*
 * Background task that loads text for its key through AdManager.loader with AdManager.loadOptions,
 * stores it in result, and posts a SearchResultRunnable carrying it to the activity's UI thread.
 */
package lucas.gooky;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.LinearLayout;

class LoadTextTask extends AsyncTask {
	final AdManager owner;
	String key;
	Context context ;
	String result = "";
	LinearLayout target;
	TextCallback callback;

	
	LoadTextTask(AdManager ref, Context ctx, String aKey, LinearLayout layout, TextCallback callbackHandler) {
		super();
		owner = ref;
		context = ctx;
		key = aKey;
		target = layout;
		callback = callbackHandler;
		}

	/**
	 * Ignores its params; the key comes from the constructor.
	 */
	protected String loadText(String... params) {
	return result = AdManager.loader.load(key, AdManager.loadOptions);
	}
	/**
	 * context must be an Activity, or the cast throws ClassCastException.
	 */
	protected void showText(String result) 
	 {
		 ((Activity) context).runOnUiThread(new SearchResultRunnable(this,  result));
	 }
	protected Object doInBackground(Object[] params)
	{
	 //from an array of String (varargs) passed to execute() 
	 return loadText((String[])params);
	}
	protected void onPostExecute(Object result)
	{
	 showText((String)result);
	}
}
