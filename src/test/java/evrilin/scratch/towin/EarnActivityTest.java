/*
 * Tests EarnActivity with Robolectric. It checks the balance display, what the first tap on a
 * watch card changes in the mypref5 preferences, the loading dialog that closes after one second,
 * and that a second tap on the same card spends nothing. It also checks the alert when no watches
 * are left for today.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.scratch.TransactionDbHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EarnActivityTest {

    @Test
    public void aCardCountsOnceRevealsItsLayoutAndTheLoadingDialogCloses() {
        // A single 4000-coin row should show as 4000 coins and 100.0 rupees, i.e. 40 coins per
        // rupee.
        new TransactionDbHelper(RuntimeEnvironment.getApplication()).insertTransaction("Spin Wheel", 4000);
        EarnActivity activity = Robolectric.buildActivity(EarnActivity.class).setup().get();
        assertEquals("4000", ((TextView) activity.findViewById(R.id.coin1)).getText().toString());
        assertEquals("100.0", ((TextView) activity.findViewById(R.id.rupee1)).getText().toString());

        // The first tap reveals the card's layout, drops the watches left to 39 and records load7
        // as 1.
        activity.watchCard7.performClick();
        SharedPreferences prefs = activity.getSharedPreferences("mypref5", Context.MODE_PRIVATE);
        assertEquals(View.VISIBLE, activity.revealLayout7.getVisibility());
        assertEquals(39, prefs.getInt("left", -1));
        assertEquals(1, prefs.getInt("load7", 0));
        Dialog loading = Dialogs.latest();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());

        // A second tap on the same card leaves the count at 39 and shows no new dialog.
        activity.watchCard7.performClick();
        assertEquals(39, prefs.getInt("left", -1));
        assertEquals(loading, Dialogs.latest());
    }

    @Test
    public void noWatchesLeftShowsTheLimitAlert() {
        // Today's date, in the dd-MM-yyyy format the activity uses, is stored with the count, so
        // the 0 applies to today.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref5", Context.MODE_PRIVATE).edit()
                .putString("date", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()))
                .putInt("left", 0).commit();
        Robolectric.buildActivity(EarnActivity.class).setup();
        assertEquals("Today Your Watch Limit Is Over , Better Luck Tomorrow.", Dialogs.latestMessage());
    }
}
