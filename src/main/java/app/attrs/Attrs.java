/*
 * Two static int arrays of attribute resource ids, one with two entries and one with seven.
 */
package app.attrs;

public final class Attrs {
    public static final int[] PRIMARY_ATTRS = { 2130969234, 2130969708 };
    public static final int[] SECONDARY_ATTRS = {
            16842931,
            2130969247,
            2130969248,
            2130969249,
            2130969298,
            2130969308,
            2130969309
    };
}
