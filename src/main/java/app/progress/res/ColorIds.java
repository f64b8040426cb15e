/*
 * Keeps one colour resource id as a compile-time int constant.
 */
package app.progress.res;

/**
 * Colour resource ids as fixed ints. Each must equal the id in the built resource table.
 */
public final class ColorIds {
    public static final int success_stroke_color = 2131034882;
}
