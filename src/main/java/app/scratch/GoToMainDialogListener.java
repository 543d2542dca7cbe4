/*
 * Dialog click listener that starts MainActivity from the held activity, no matter which button
 * was pressed.
 */
package app.scratch;

import android.content.DialogInterface;
import android.content.Intent;

import evrilin.scratch.towin.MainActivity;
import evrilin.scratch.towin.ScratchActivity.ActivityHolder;

public class GoToMainDialogListener implements DialogInterface.OnClickListener {


    public final ActivityHolder owner;


    public GoToMainDialogListener(ActivityHolder owner ) {

        this.owner       = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The held activity is read at click time, so the holder must point at a live activity by
        // then.
        owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));

    }
}
