/*
 * Tests SpinActivity with Robolectric. A spin takes one from the mypref1 counter at once but
 * records its prize only when the wheel stops, within six seconds. The prize is whatever item is
 * under the pointer. The collect button closes the dialog and loads the interstitial one second
 * later, and with no spins left, only the limit alert appears.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import app.scratch.TransactionDbHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {

    private static SpinActivity start() {
        return Robolectric.buildActivity(SpinActivity.class).setup().get();
    }

    /**
     * getTotal gives null for an empty table, which counts as 0 here.
     */
    private static int total(Context context) {
        String total = new TransactionDbHelper(context).getTotal();
        return total == null ? 0 : Integer.parseInt(total);
    }

    @Test
    public void spinRecordsTheItemUnderThePointerAndShowsIt() {
        SpinActivity activity = start();
        // The counter drops to 14 as soon as the wheel starts, but nothing is recorded before it
        // stops.
        activity.findViewById(R.id.rotate).performClick();
        assertEquals(14, activity.getSharedPreferences("mypref1", Context.MODE_PRIVATE).getInt("left", -1));
        assertEquals("14", ((TextView) activity.findViewById(R.id.left)).getText().toString());
        assertEquals(0, total(activity));

        // Six seconds of looper time are enough for the spin to end and its result to be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The selected item is the prize as a number string, e.g. "500" adds 500 coins and is
        // stored in currentPrize.
        String item = activity.wheel.getSelectedItem();
        assertEquals(Integer.parseInt(item), total(activity));
        assertEquals(item, activity.currentPrize);
        Dialog dialog = Dialogs.latest();
        assertTrue(dialog.isShowing());
        assertEquals("You Won " + item + " Coins", ((TextView) dialog.findViewById(R.id.prize)).getText().toString());
    }

    @Test
    public void prizeButtonWithAnEvenCountClosesTheDialogAndLoadsTheInterstitial() {
        SpinActivity activity = start();
        CountingInterstitial interstitial = new CountingInterstitial(activity);
        activity.interstitialAd = interstitial;
        activity.findViewById(R.id.rotate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Dialog prize = Dialogs.latest();
        prize.findViewById(R.id.collect).performClick();
        assertFalse(prize.isShowing());
        // The load is posted with a delay, so right after the tap the count is still 0, and it is
        // 1 a second later.
        assertEquals(0, interstitial.loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, interstitial.loads);
    }

    @Test
    public void noSpinsLeftShowsTheLimitAlertAndRecordsNothing() {
        // Today's date with a count of 0 makes the limit apply, so the tap shows the alert.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref1", Context.MODE_PRIVATE).edit()
                .putString("date", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()))
                .putInt("left", 0).commit();
        SpinActivity activity = start();
        activity.findViewById(R.id.rotate).performClick();
        assertEquals("Today Your Spin Limit Is Over , Better Luck Tomorrow.", Dialogs.latestMessage());
        // Even after the time a full spin would take, nothing has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, total(activity));
    }
}
