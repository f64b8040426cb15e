/*
 * Holds the fixed integer resource identifier of the alert dialog layout.
 */
package app.progress.res;

public final class LayoutIds {
    public static final int alert_dialog = 2131492905;
}
