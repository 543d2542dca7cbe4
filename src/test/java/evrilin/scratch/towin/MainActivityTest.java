/*
 * Tests MainActivity with Robolectric. It covers how the balance is built from the transaction
 * table, the banner and the mypref3 counter set on start, and the rate card that check=2 in
 * my_pref22 turns into a link to EarnActivity. It also covers the connectivity alert each button
 * shows when offline, the screen each button opens when online, and the exit dialog. Dialogs
 * drains the main looper before each dialog is read or clicked.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.scratch.TransactionDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so views and listeners are
     * ready.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsBannerAndBalance() {
        TransactionDbHelper db = new TransactionDbHelper(RuntimeEnvironment.getApplication());
        // 1500 + 500 = 2000 coins, shown as 50.0 rupees at 40 coins per rupee.
        db.insertTransaction("Spin Wheel", 1500);
        db.insertTransaction("Share With Friend", 500);
        MainActivity activity = start();
        assertEquals("2000", text(activity, R.id.coin));
        assertEquals("50.0", text(activity, R.id.rupee));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
        // A first start leaves 8 in mypref3's left counter.
        assertEquals(8, activity.getSharedPreferences("mypref3", Context.MODE_PRIVATE).getInt("left", -1));
    }

    @Test
    public void emptyTableKeepsTheLayoutText() {
        MainActivity activity = start();
        assertEquals("0", text(activity, R.id.coin));
        assertEquals("0", text(activity, R.id.rupee));
    }

    @Test
    public void rateCardOpensTheRatingDialogThatOpensTheMarket() {
        MainActivity activity = start();
        activity.rateUsButton.performClick();
        // The positive button of the rating dialog starts a market intent for the app's own
        // package.
        Dialogs.click(DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=evrilin.scratch.towin", market.getDataString());
    }

    @Test
    public void checkTwoSwapsTheRateCardToTheEarnScreen() {
        // check=2 must be stored before start, because the card's text and image are chosen while
        // the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref22", Context.MODE_PRIVATE)
                .edit().putInt("check", 2).commit();
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.watch), text(activity, R.id.text));
        assertEquals(R.drawable.watch_logo, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.image))
                .getDrawable()).getCreatedFromResId());
        activity.rateUsButton.performClick();
        assertEquals(EarnActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineEveryButtonShowsTheConnectivityAlertAndOpensNothing() {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_pref22", Context.MODE_PRIVATE)
                .edit().putInt("check", 2).commit();
        MainActivity activity = start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the activity see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (android.view.View button : new android.view.View[] {activity.spinButton, activity.scratchButton,
                activity.rateUsButton, activity.shareButton, activity.withdrawButton}) {
            button.performClick();
            assertEquals("Please check your internet connectivity.", Dialogs.latestMessage());
            // The alert cannot be cancelled, so the test dismisses it with its negative button
            // before the next tap.
            assertFalse(shadowOf(Dialogs.latest()).isCancelable());
            Dialogs.click(DialogInterface.BUTTON_NEGATIVE);
        }
        // None of the taps started an activity while offline.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlineEachButtonOpensItsScreen() {
        // Robolectric reports a connected network by default, so each tap goes straight to its
        // screen.
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        activity.spinButton.performClick();
        assertEquals(SpinActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.scratchButton.performClick();
        assertEquals(ScratchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.shareButton.performClick();
        assertEquals(ShareActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.withdrawButton.performClick();
        assertEquals(WithdrawActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.transactionButton.performClick();
        assertEquals(TransactionHistoryActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToExitAndOkGoesHome() {
        MainActivity activity = start();
        // Back does not finish the activity. It asks first, and OK starts the home screen while
        // the activity stays alive.
        activity.onBackPressed();
        assertEquals("Are You Sure To Exit Or Not ?", Dialogs.latestMessage());
        Dialogs.click(DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
