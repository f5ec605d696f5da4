/*
 * Background task that fetches the points list using the shared request parameters. A non-empty
 * reply is encoded as UTF-8 bytes and parsed into points, and the task then returns true.
 */
package lucas.gooky;

import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

class PointsListTask extends AsyncTask<Void, Void, Boolean> {
   final AdManager owner;
   String response = "";
   List points = null;
   boolean showResult = false;
   PointsListTask(AdManager m, boolean show) {
      owner = m;
      showResult = show;
   }
      
   @Override
   protected Boolean doInBackground(Void... arg) {
   
      Boolean result = false;
   
      response = AdManager.httpClient.request(ServerUrls.listHost() + ServerUrls.pointsListPath(), AdManager.requestParams);
   
      InputStream stream;
      try {
         if (!TextUtil.isEmpty(response)) {
            stream = new ByteArrayInputStream(response.getBytes("UTF-8"));
            points = owner.parsePointsList(stream);
            result = true;
         }
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }
      return result;
   }
   @Override
   protected void onPostExecute(Boolean result) {
      // Runs on the UI thread whether or not the fetch succeeded. After an empty reply the owner
      // receives a null points list together with the showResult flag.
      owner.handlePointsList(showResult, points);
   }
}
