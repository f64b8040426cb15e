/*
 * Holds fixed integer drawable resource identifiers for light and dark dialog backgrounds, colored
 * button backgrounds, and the success, error and warning icon parts. Each field is a compile-time
 * constant, so the number is copied into any code that uses it.
 */
package app.progress.res;

public final class DrawableIds {
    public static final int blue_button_background = 2131165291;
    public static final int dialog_background = 2131165342;
    public static final int dialog_background_dark = 2131165343;
    public static final int error_center_x = 2131165345;
    public static final int error_circle = 2131165346;
    public static final int gray_button_background = 2131165353;
    public static final int green_button_background = 2131165354;
    public static final int red_button_background = 2131165456;
    public static final int success_bow = 2131165473;
    public static final int success_circle = 2131165474;
    public static final int warning_circle = 2131165491;
    public static final int warning_sigh = 2131165492;
}
