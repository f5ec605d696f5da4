/*
 * Spends points off the UI thread: a blank reply is a failure, reported both to the shared
 * notifier when one is set and to owner.deliverFailure, with false as the result; otherwise
 * owner.parsePointsResponse decides the result.
 */
package lucas.gooky;

import android.os.AsyncTask;

/**
 * Spends amount points on the points server; the answer goes to AdManager's listeners.
 */
class SpendPointsTask extends AsyncTask<Void, Void, Boolean> {
   final AdManager owner;
   final int amount;
   SpendPointsTask(AdManager m, int a) { owner = m; amount = a; }
   @Override
   protected Boolean doInBackground(Void... params) {
      // amount is added as a decimal number after requestParams and posted as the form body.
      String response = AdManager.httpClient.request(ServerUrls.apiHost() + ServerUrls.spendPath(), AdManager.requestParams + "&amount=" + amount);
      if (TextUtil.isEmpty(response)) {
         String message = AdManager.messages.get("failed_to_spend_points");
         if (AdManager.notifier != null) AdManager.notifier.onFailed(message);
         owner.deliverFailure(message);
         return false;
      }
      return owner.parsePointsResponse(response);
   }
}
