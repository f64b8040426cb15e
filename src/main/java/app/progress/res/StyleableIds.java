/*
 * Lists the attribute identifier arrays for the ProgressWheel and Rotate3dAnimation styleables,
 * each with index constants into it. Each index constant is a position in its array, so a
 * TypedArray obtained with that array holds the matching attribute at that index.
 */
package app.progress.res;

public final class StyleableIds {
    public static final int[] ProgressWheel = new int[]{2130903660, 2130903661, 2130903662, 2130903663, 2130903664,
            2130903665, 2130903666, 2130903667, 2130903668, 2130903669};
    /**
     * Indexes run from 0 to 9 in alphabetical order of the attribute names and must stay in step
     * with the ten array entries. For example, rimWidth is 8, which is the ninth entry.
     */
    public static final int ProgressWheel_matProg_barColor = 0;
    public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
    public static final int ProgressWheel_matProg_barWidth = 2;
    public static final int ProgressWheel_matProg_circleRadius = 3;
    public static final int ProgressWheel_matProg_fillRadius = 4;
    public static final int ProgressWheel_matProg_linearProgress = 5;
    public static final int ProgressWheel_matProg_progressIndeterminate = 6;
    public static final int ProgressWheel_matProg_rimColor = 7;
    public static final int ProgressWheel_matProg_rimWidth = 8;
    public static final int ProgressWheel_matProg_spinSpeed = 9;
    /**
     * Five entries, indexed 0 to 4 by the constants below, again in order of name.
     */
    public static final int[] Rotate3dAnimation = new int[]{2130903333, 2130903334, 2130903457, 2130903832, 2130904028};
    public static final int Rotate3dAnimation_customPivotX = 0;
    public static final int Rotate3dAnimation_customPivotY = 1;
    public static final int Rotate3dAnimation_fromDeg = 2;
    public static final int Rotate3dAnimation_rollType = 3;
    public static final int Rotate3dAnimation_toDeg = 4;
}
