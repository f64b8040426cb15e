/*
 * Holds fixed integer style resource identifiers for light and dark alert dialogs and for a blue
 * dialog button.
 */
package app.progress.res;

public final class StyleIds {
    public static final int alert_dialog_dark = 2131821268;
    public static final int alert_dialog_light = 2131821269;
    public static final int dialog_blue_button = 2131821270;
}
