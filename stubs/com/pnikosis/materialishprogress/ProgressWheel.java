package com.pnikosis.materialishprogress;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for materialish-progress's ProgressWheel, which no registry here serves: a View that
 * holds the values ProgressWheelBinder reads and sets, and its spinning state. It draws nothing.
 */
public class ProgressWheel extends View {
    private boolean spinning;
    private float spinSpeed;
    private int barWidth;
    private int barColor;
    private int rimWidth;
    private int rimColor;
    private float progress;
    private int circleRadius;

    public ProgressWheel(Context context) {
        super(context);
    }

    public void spin() {
        spinning = true;
    }

    /**
     * Progress is kept, where the library also resets it to zero.
     */
    public void stopSpinning() {
        spinning = false;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public float getSpinSpeed() {
        return spinSpeed;
    }

    public void setSpinSpeed(float spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public int getRimWidth() {
        return rimWidth;
    }

    public void setRimWidth(int rimWidth) {
        this.rimWidth = rimWidth;
    }

    public int getRimColor() {
        return rimColor;
    }

    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The value is stored at once and spinning stays on, where the library animates toward it and
     * stops the spin.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setInstantProgress(float progress) {
        this.progress = progress;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }
}
