/*
 * Holds one offer's name, fixed when the object is built.
 */
package lucas.gooky;

/**
 * One offer of the points server's list.
 */
class ItemInfo {
	private final String name;
	ItemInfo(String n) {
		name = n;
		}
	String getName() {
		return name;
	}
}
