/*
 * Background task that delivers the current points and currency name. It uses locally stored
 * values when offline, or when the last query time stored under "GetPointsTime" is recent.
 * Otherwise it submits any pending "U_P" entries or asks the server for points, and it falls back
 * to the local values when the reply is empty. Each outcome goes to the notifier, if one is set,
 * and then to deliverPoints or deliverFailure.
 */
package lucas.gooky;

import android.os.AsyncTask;

class UpdatePointsTask extends AsyncTask<Void, Void, Boolean> {
   final AdManager owner;
   UpdatePointsTask(AdManager m) { owner = m; }
   @Override
   protected Boolean doInBackground(Void... params) {
      Boolean result = false;
      long prevTime = AdManager.prefs.getLong("GetPointsTime", 0);
      long currTime = System.currentTimeMillis();
      int points = 0;
      String response = "";
      String currencyName = null;
      if (owner.hasLocalPoints()){
      	points = AdManager.getLocalPoints(owner.context);
      	currencyName = AdManager.getCurrencyName(owner.context);
          NetworkStatus net = new NetworkStatus(owner.context);
      	if (!net.isConnected() && points >= 0 && currencyName != null) {
      		if (AdManager.notifier != null) AdManager.notifier.onPointsUpdated(currencyName, points);
         	owner.deliverPoints(currencyName, points);
         	return result = true;
      	}
      }
      // queried less than 20 seconds ago: answer from the local values
      if (prevTime != 0 && ((prevTime == 0) || (currTime - prevTime < 20000))) {
        	// points and currencyName are filled only when hasLocalPoints was true above.
        	// Otherwise they stay at 0 and null, and this returns false without calling
        	// deliverFailure.
        	if (owner.hasLocalPoints() && points >= 0 && currencyName !=null) {
        		if (AdManager.notifier != null) AdManager.notifier.onPointsUpdated(currencyName, points);
          	owner.deliverPoints(currencyName, points);
        		result = true;
          	return result;
        	} else {
         	result = false;
          	return result;
         }
      }
      int i = owner.getPendingCount(AdManager.prefs, "U_P");
   
      try {
         // A nonzero pending count submits the pending entries, and the reply from that call is
         // parsed as the points reply.
         if (i != 0) {
         	response = owner.submitPending(i, AdManager.prefs);
         } else {
         	response = AdManager.httpClient.request(ServerUrls.apiHost() + ServerUrls.getPointsPath(), AdManager.requestParams);
         }
      } catch(NumberFormatException ex) {
         ex.printStackTrace();
         response = AdManager.httpClient.request(ServerUrls.apiHost() + ServerUrls.getPointsPath(), AdManager.requestParams);
      }
   
      if (TextUtil.isEmpty(response)){
      	if (owner.hasLocalPoints()){
         	// With local points but a negative count or no currency name, control falls through to
         	// the failure report below with result still false.
         	if (points >= 0 && currencyName != null) {
         		if (AdManager.notifier != null) AdManager.notifier.onPointsUpdated(currencyName, points);
            	owner.deliverPoints(currencyName, points);
            	return result = true;
         	}
      	} else {
        		if (AdManager.notifier != null) AdManager.notifier.onFailed(AdManager.messages.get("failed_to_update_points"));
         	owner.deliverFailure(AdManager.messages.get("failed_to_update_points"));
         	return result;
         }
      } else {
         result = owner.parsePointsResponse(response);
      }
   	if (!result) {
   		if (AdManager.notifier != null) AdManager.notifier.onFailed(AdManager.messages.get("failed_to_update_points"));
         owner.deliverFailure(AdManager.messages.get("failed_to_update_points"));
      }	
      return result;
   }
}
