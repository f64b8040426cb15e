/*
 * Holds fixed integer dimension resource identifiers; ProgressWheelBinder turns two of them into
 * pixel sizes.
 */
package app.progress.res;

public final class DimenIds {
    public static final int alert_width = 2131100390;
    public static final int buttons_stroke_width = 2131100394;
    public static final int common_circle_width = 2131100399;
    public static final int custom_image_size = 2131100407;
    public static final int progress_circle_radius = 2131100716;
}
