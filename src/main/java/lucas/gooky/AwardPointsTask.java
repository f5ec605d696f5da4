/*
 * Background task that reports a points award to the server. When offline it stores the award as a
 * pending "award" action and returns false. When online it first submits any pending count stored
 * under "U_P", then posts the award and parses the reply. A failed or empty reply is reported to
 * the notifier, if one is set, and to deliverFailure.
 */
package lucas.gooky;

import android.os.AsyncTask;

class AwardPointsTask extends AsyncTask<Void, Void, Boolean> {
   AdManager owner;
   @Override
   protected Boolean doInBackground(Void... params) {
      Boolean result = false;
      NetworkStatus net = new NetworkStatus(owner.context);
      if (!net.isConnected()) {
         // offline: keep the award for a later attempt
         owner.savePendingAction("award", owner.awardAmount);
         return result;
      }
		
      int times = owner.getPendingCount(AdManager.prefs, "U_P");
      // The loop runs at most once, because times is reset to 0 right after the first submit.
      while (times != 0) {
         owner.submitPending(times, AdManager.prefs);
         times = 0;
      }
		
      String response = "";
      String url = ServerUrls.apiHost() + ServerUrls.awardPath();
      String body = AdManager.requestParams + "&" + owner.awardParamName + "=" + owner.awardAmount;
      response = AdManager.httpClient.request(url, body);
      if (!TextUtil.isEmpty(response)) {
         result = owner.parsePointsResponse(response);
      } else {
         result = false;
      }
      if (!result) {
         if (AdManager.notifier != null) AdManager.notifier.onFailed(AdManager.messages.get("failed_to_award_points"));
         owner.deliverFailure(AdManager.messages.get("failed_to_award_points"));
      }
      return result;
   }     
}
