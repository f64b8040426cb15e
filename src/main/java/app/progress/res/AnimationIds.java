/*
 * Holds fixed integer resource identifiers for the dialog's enter, exit, error and success
 * animations, so code can refer to them by name rather than by number.
 */
package app.progress.res;

public final class AnimationIds {
    public static final int error_frame_in = 2130771996;
    public static final int error_x_in = 2130771997;
    public static final int modal_in = 2130771999;
    public static final int modal_out = 2130772000;
    public static final int success_bow_roate = 2130772004;
    public static final int success_mask_layout = 2130772005;
}
