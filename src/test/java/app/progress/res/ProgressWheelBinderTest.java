/*
 * Checks that ProgressWheelBinder pushes its resource defaults to a ProgressWheel when one is
 * attached, and later sends only the settings that changed. A subclassed wheel appends each
 * setter's name to sent before calling through. The tests can then assert both the resulting wheel
 * values and the exact calls, in order.
 */
package app.progress.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pnikosis.materialishprogress.ProgressWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgressWheelBinderTest {
    /**
     * Shared by the recording wheel and the assertions; it is cleared before each step whose calls
     * are counted.
     */
    final List<String> sent = new ArrayList<>();

    /** Records which of the wheel's setters the binder calls. */
    final ProgressWheel wheel = new ProgressWheel(RuntimeEnvironment.getApplication()) {
        @Override public void spin() { sent.add("spin"); super.spin(); }
        @Override public void stopSpinning() { sent.add("stop"); super.stopSpinning(); }
        @Override public void setSpinSpeed(float v) { sent.add("speed"); super.setSpinSpeed(v); }
        @Override public void setBarWidth(int v) { sent.add("barWidth"); super.setBarWidth(v); }
        @Override public void setBarColor(int v) { sent.add("barColor"); super.setBarColor(v); }
        @Override public void setRimWidth(int v) { sent.add("rimWidth"); super.setRimWidth(v); }
        @Override public void setRimColor(int v) { sent.add("rimColor"); super.setRimColor(v); }
        @Override public void setProgress(float v) { sent.add("progress"); super.setProgress(v); }
        @Override public void setInstantProgress(float v) { sent.add("instant"); super.setInstantProgress(v); }
        @Override public void setCircleRadius(int v) { sent.add("radius"); super.setCircleRadius(v); }
    };

    @Test
    public void setWheelPushesResourceDefaults() {
        ProgressWheelBinder binder = new ProgressWheelBinder(RuntimeEnvironment.getApplication());
        binder.setWheel(wheel);
        assertTrue(wheel.isSpinning());
        assertEquals(0.75f, wheel.getSpinSpeed(), 0f);
        assertEquals(5, wheel.getBarWidth());
        assertEquals(0xFF5CB85C, wheel.getBarColor());
        assertEquals(-1f, wheel.getProgress(), 0f);
        assertEquals(34, wheel.getCircleRadius());
        // The list fixes both which setters setWheel calls and their order; the rim and
        // instant-progress setters are not among them.
        assertEquals(List.of("spin", "speed", "barWidth", "barColor", "progress", "radius"), sent);
    }

    @Test
    public void applyStateSendsOnlyWhatDiffers() {
        ProgressWheelBinder binder = new ProgressWheelBinder(RuntimeEnvironment.getApplication());
        binder.setWheel(wheel);
        sent.clear();
        // Right after setWheel the binder and the wheel already agree, so nothing is sent.
        binder.applyState();
        assertEquals(List.of(), sent);

        binder.spinning = false;
        binder.rimColor = 7;
        binder.instantProgress = true;
        // progress changes too, yet no "progress" call is expected: with instantProgress set, the
        // value goes out through setInstantProgress instead.
        binder.progress = 0.5f;
        binder.applyState();
        // The expected order is fixed: spin state first, then rim colour, then progress.
        assertEquals(List.of("stop", "rimColor", "instant"), sent);
    }

    @Test
    public void nullWheelMakesApplyStateANoOp() {
        ProgressWheelBinder binder = new ProgressWheelBinder(RuntimeEnvironment.getApplication());
        binder.setWheel(wheel);
        // Once detached, later changes reach no wheel, not even the one set before.
        binder.setWheel(null);
        sent.clear();
        binder.barWidth = 9;
        binder.applyState();
        assertEquals(List.of(), sent);
    }
}
