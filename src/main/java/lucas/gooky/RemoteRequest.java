/*
 * Base holding the Context that a subclass such as ItemAction sets before it runs.
 */
package lucas.gooky;

import android.content.Context;

/**
 * A request to the points server whose answer is shown in a dialog (ShowDialogTask) in context.
 */
class RemoteRequest {
	Context context;
}
