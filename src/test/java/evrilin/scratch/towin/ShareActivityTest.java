/*
 * Tests ShareActivity with Robolectric. A share pays 50 coins only once and opens a chooser for a
 * PNG with the app's store link. Without storage permission, a tap requests the permission and
 * records nothing. The test also drives InterstitialAdLoadListener by hand to check that both of
 * its callbacks close the loading dialog.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.scratch.InterstitialAdLoadListener;
import app.scratch.TransactionDbHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private static ShareActivity start() {
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void theFirstSharePaysFiftyAndOpensTheShareSheet() {
        // The permission is granted before start, so the tap goes straight to sharing instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity activity = start();
        activity.shareCard.performClick();
        TransactionDbHelper db = new TransactionDbHelper(activity);
        assertEquals("50", db.getTotal());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, which carries the image stream and the text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=evrilin.scratch.towin"));

        // A second share adds nothing; the total stays at 50.
        activity.shareCard.performClick();
        assertEquals("50", db.getTotal());
    }

    @Test
    public void withoutThePermissionTheTapAsksForIt() {
        ShareActivity activity = start();
        activity.shareCard.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // getTotal returns null while the table has no rows.
        assertNull(new TransactionDbHelper(activity).getTotal());
        // Robolectric records the permission request as a started activity with this action.
        // Nothing else was started after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theInterstitialListenerClosesTheLoadingDialog() {
        // shouldShowAd is static and shared across activities. Starting ShareActivity shows the
        // loading dialog and resets the flag to false.
        MainActivity.shouldShowAd = true;
        ShareActivity activity = start();
        Dialog loading = Dialogs.latest();
        assertTrue(loading.isShowing());
        assertFalse(MainActivity.shouldShowAd);
        InterstitialAdLoadListener listener = new InterstitialAdLoadListener(activity, (android.app.ProgressDialog) loading);
        // An error closes the loading dialog. The error argument may be null.
        listener.onError(activity.interstitialAd, null);
        assertFalse(loading.isShowing());

        // The dialog is shown again, so the test can check that a successful load also closes it,
        // within 100 ms.
        loading.show();
        listener.onAdLoaded(activity.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());
    }
}
