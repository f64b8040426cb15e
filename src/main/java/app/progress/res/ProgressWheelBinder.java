/*
 * Keeps the wanted ProgressWheel settings in public fields and copies them onto an attached wheel.
 * The constructor fills in defaults from resources, and setWheel attaches a wheel and applies them
 * at once. Later changes to the fields reach the wheel only when applyState is called again.
 */
package app.progress.res;

import android.content.Context;

import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressWheelBinder {

    public ProgressWheel wheel;

    /**
     * Defaults to true, so attaching a wheel that is not spinning starts it.
     */
    public boolean spinning = true;
    public float spinSpeed = 0.75f;
    public int barWidth;
    public int barColor;
    public int rimWidth;
    public int rimColor;
    public boolean instantProgress;
    public float progress;
    public int circleRadius;

    public ProgressWheelBinder(Context context) {
        // getDimensionPixelSize rounds the dimension to whole pixels, and then one is added; for 3
        // px, barWidth becomes 4. The radius below uses getDimensionPixelOffset, which truncates
        // instead.
        barWidth = context.getResources().getDimensionPixelSize(DimenIds.common_circle_width) + 1;
        barColor = context.getResources().getColor(ColorIds.success_stroke_color);
        rimWidth = 0;
        rimColor = 0;
        instantProgress = false;
        progress = -1;
        circleRadius = context.getResources().getDimensionPixelOffset(DimenIds.progress_circle_radius);
    }

    public void setWheel(ProgressWheel wheel) {
        this.wheel = wheel;
        applyState();
    }

    // Pushes the stored values to the wheel, touching only those that differ.
    public final void applyState() {
        // With no wheel attached, applyState does nothing; the values wait for setWheel.
        if (wheel != null) {
            //Set wheel properties
            if (!spinning && wheel.isSpinning())
                wheel.stopSpinning();
            else if (spinning && !wheel.isSpinning())
                wheel.spin();

            // Floats are compared exactly, so any difference at all calls the setter.
            if (spinSpeed != wheel.getSpinSpeed()) 
                wheel.setSpinSpeed(spinSpeed);
        
            if (barWidth != wheel.getBarWidth()) 
                wheel.setBarWidth(barWidth);
        
            if (barColor != wheel.getBarColor()) 
                wheel.setBarColor(barColor);
        
            if (rimWidth != wheel.getRimWidth()) 
                wheel.setRimWidth(rimWidth);  
        
            if (rimColor != wheel.getRimColor()) 
                wheel.setRimColor(rimColor);
        
            // instantProgress only picks which setter runs, and only when the progress value
            // differs from the wheel's.
            if (progress != wheel.getProgress()) {
                if (instantProgress)
                    wheel.setInstantProgress(progress);
                else wheel.setProgress(progress);
            }
        
            if (circleRadius != wheel.getCircleRadius()) 
                wheel.setCircleRadius(circleRadius);
        }
    }

}
