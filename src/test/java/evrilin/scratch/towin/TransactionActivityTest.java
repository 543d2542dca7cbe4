/*
 * Checks that TransactionActivity loads an image into its img view, and that both the home button
 * and the back key then start MainActivity.
 */
package evrilin.scratch.towin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Test
    public void showsTheGifAndHomeAndBackLeadToMain() throws InterruptedException {
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.img);
        // Glide decodes on its own threads, then hands the image to the main thread
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            // Waits up to 100 rounds of 50 ms, about five seconds, and stops once a drawable
            // appears; each idle runs the work queued on the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        activity.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes the intent off the queue, so this second check sees only
        // what the back press started.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
