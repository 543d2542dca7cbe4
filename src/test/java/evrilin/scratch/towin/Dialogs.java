/*
 * Test helper that finds the latest dialog after running pending main-looper work, so dialogs a
 * screen posts are visible before they are read or clicked.
 */
package evrilin.scratch.towin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

/** Reads and answers the dialogs that a screen shows, as a user would. */
final class Dialogs {
    static Dialog latest() {
        // Dialogs are often shown from posted tasks, so the main looper is drained before reading
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String latestMessage() {
        return ((TextView) latest().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * which is a DialogInterface.BUTTON_* constant. The latest dialog must be an AppCompat
     * AlertDialog. Idling afterwards runs whatever the click posted, such as starting an activity.
     */
    static void click(int which) {
        ((AlertDialog) latest()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
