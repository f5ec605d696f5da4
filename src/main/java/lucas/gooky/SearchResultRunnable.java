/*
 * Posted task that acts on a search reply held by a LoadTextTask. When the reply is empty, it
 * tells the owner's load listener, if one is set, that loading has finished.
 */
package lucas.gooky;

class SearchResultRunnable implements Runnable {
   final LoadTextTask holder;
   final String content;
   SearchResultRunnable(LoadTextTask task, String str) { holder = task; content = str; }
   @Override
   public void run() {
               // Non-empty content starts an AdBanner with holder.key followed by the
               // request parameters.
               if (!TextUtil.isEmpty(content)) {
                  AdBanner banner = new AdBanner(holder.context, holder.key + AdManager.requestParams, holder.target, holder.callback);
                  banner.start();
               } else {
                  if (holder.owner.loadListener != null) holder.owner.loadListener.onLoadFinished();
               }
   }
}
