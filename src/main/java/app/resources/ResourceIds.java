/*
 * Holds one static array containing a single integer resource ID.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] styleIds = new int[] { 2130969731 };
}
