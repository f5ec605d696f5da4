/*
 * Implemented by spend; SpendPointsTask may call onFailed from its background thread.
 */
package lucas.gooky;

/**
 * Receives the points server's answers: the points held, or why the request failed.
 */
interface PointsNotifier {
	void onPointsUpdated(String currencyName, int points);
	void onFailed(String message);
}
