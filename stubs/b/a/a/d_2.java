package b.a.a;

import android.os.CountDownTimer;

import com.adefruandta.spinningwheel.SpinningWheelView;

import java.util.Random;

/**
 * Stand-in for the outside spinning wheel's rotation timer. On each tick it turns wheel d by a
 * step that starts at a degrees and slows to nothing as the time runs out; when the time is up
 * the wheel stops and reports the item under its pointer.
 */
public class d_2 extends CountDownTimer {
    /** Degrees of the first step. */
    public float a;
    /** The wheel that this timer turns. */
    public SpinningWheelView d;

    private final long duration;
    /** How fast the step slows: each spin takes its own, so spins end on different items. */
    private final double easing = 0.8 + new Random().nextDouble() * 0.45;

    public d_2(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        duration = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        d.rotate(a * (float) Math.pow((double) millisUntilFinished / duration, easing));
    }

    @Override
    public void onFinish() {
        d.stop();
    }
}
