/*
 * Exposes a single public static array of fourteen fixed integer identifiers, kept in the order
 * listed.
 */
package app.ui.attrs;

public final class ThemeAttrs {
  public static final int[] themeAttrs = new int[] {
    2130968624,
    2130968660,
    2130968662,
    2130968663,
    2130968678,
    2130968795,
    2130968814,
    2130968888,
    2130969052,
    2130969217,
    2130969376,
    2130969379,
    2130969385,
    2130969520
  };
}
