/*
 * Tests ScratchActivity with Robolectric. It scratches the card with synthetic swipes and checks
 * the prize that is recorded, the mypref2 counter and the win dialog. It also checks that the
 * collect button loads a native ad and, after one second, the interstitial. Further cases cover
 * how NativeAdLoadListener treats ads other than the activity's current one, the no-scratches
 * alert and GoToMainDialogClickListener.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.scratch.GoToMainDialogClickListener;
import app.scratch.NativeAdLoadListener;
import app.scratch.TransactionDbHelper;

import com.facebook.ads.NativeAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {

    private static ScratchActivity start() {
        ScratchActivity activity = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        // Idling after setup runs work the activity posted while starting, so the card is ready to
        // scratch.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger moving across the whole card at the given share of its height. */
    private static void swipe(View card, float heightShare) {
        // The finger goes down at the left edge, moves in four steps, and lifts at the right edge.
        // For a width of 400 the x values are 0, 99, 199, 299, 399 and 399. The minus one keeps
        // every point inside the view's bounds.
        long down = SystemClock.uptimeMillis();
        float y = card.getHeight() * heightShare;
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int step = 1; step <= 4; step++) {
            card.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    card.getWidth() * step / 4f - 1, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, card.getWidth() - 1, y, 0));
    }

    private static String total(Context context) {
        return new TransactionDbHelper(context).getTotal();
    }

    /**
     * Three passes at 20, 50 and 80 percent of the height are what this test uses to clear the
     * card and trigger the reveal.
     */
    private static Dialog scratchAll(ScratchActivity activity) {
        View card = activity.findViewById(R.id.aaaaaaa);
        swipe(card, 0.2f);
        swipe(card, 0.5f);
        swipe(card, 0.8f);
        return Dialogs.latest();
    }

    @Test
    public void scratchingRevealsThePrizeRecordsItAndSpendsAScratch() {
        ScratchActivity activity = start();
        // The card view's own text is the prize it hides.
        String prize = ((TextView) activity.findViewById(R.id.aaaaaaa)).getText().toString();
        Dialog dialog = scratchAll(activity);
        // After one reveal the only transaction is the prize, so the total equals it.
        assertEquals(prize, total(activity));
        // One scratch is spent, leaving 14 in mypref2 and on screen.
        assertEquals(14, activity.getSharedPreferences("mypref2", Context.MODE_PRIVATE).getInt("left", -1));
        assertEquals("14", ((TextView) activity.findViewById(R.id.left)).getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals("You Won " + prize + " Coins", ((TextView) dialog.findViewById(R.id.prize)).getText().toString());
    }

    @Test
    public void prizeButtonWithAnEvenCountLoadsTheNativeAdAndTheInterstitial() {
        ScratchActivity activity = start();
        CountingInterstitial interstitial = new CountingInterstitial(activity);
        // The interstitial is swapped in before scratching, so loads triggered by the prize dialog
        // are counted.
        activity.interstitialAd = interstitial;
        Dialog prize = scratchAll(activity);
        prize.findViewById(R.id.collect).performClick();
        assertFalse(prize.isShowing());
        assertNotNull(activity.nativeAd);
        // The interstitial load comes after a one-second delay, which is why the count is checked
        // only after idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, interstitial.loads);
    }

    @Test
    public void loadedNativeAdFillsTheContainerAndOtherAdsAreDropped() {
        ScratchActivity activity = start();
        // The listener acts only on the ad held in the activity's nativeAd field. An unrelated ad
        // loaded here leaves the container empty.
        activity.nativeAd = new NativeAd(activity, AppID.nativeAdId);
        NativeAdLoadListener listener = new NativeAdLoadListener(activity);
        listener.onAdLoaded(new NativeAd(activity, AppID.nativeAdId));
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertEquals(0, container.getChildCount());

        listener.onAdLoaded(activity.nativeAd);
        assertEquals(1, container.getChildCount());
        assertEquals(activity.nativeAd.getAdvertiserName(),
                ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        // The call-to-action view is expected to be INVISIBLE after the ad is shown.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void aLaterNativeAdTakesThePlaceOfTheOneShown() {
        ScratchActivity activity = start();
        NativeAdLoadListener listener = new NativeAdLoadListener(activity);
        // Two ads in turn are each the current nativeAd when loaded, so both are accepted.
        activity.nativeAd = new NativeAd(activity, AppID.nativeAdId);
        listener.onAdLoaded(activity.nativeAd);
        activity.nativeAd = new NativeAd(activity, AppID.nativeAdId);
        listener.onAdLoaded(activity.nativeAd);
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        // The second ad replaces the first instead of being added. The container and its AdChoices
        // slot each hold one view.
        assertEquals(1, container.getChildCount());
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void noScratchesLeftShowsTheAlertWhoseOkOpensMain() {
        // Today's date with a count of 0 makes the limit apply on this start.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref2", Context.MODE_PRIVATE).edit()
                .putString("date", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()))
                .putInt("left", 0).commit();
        ScratchActivity activity = start();
        assertEquals("Today Your Scratch Limit Is Over , Better Luck Tomorrow.", Dialogs.latestMessage());
        assertFalse(shadowOf(Dialogs.latest()).isCancelable());
        Dialogs.click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goToMainClickListenerOpensMain() {
        ScratchActivity activity = start();
        // The listener is built from an ActivityHolder and needs neither the dialog nor the button
        // argument, so null and 0 are enough.
        new GoToMainDialogClickListener(new ScratchActivity.ActivityHolder(activity)).onClick(null, 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
