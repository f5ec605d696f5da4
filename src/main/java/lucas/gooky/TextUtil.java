/*
 * Blank test used on server replies, where HttpClient returns "" for any failure.
 */
package lucas.gooky;

class TextUtil {
	/** True for null and for text of blanks only. */
	static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
