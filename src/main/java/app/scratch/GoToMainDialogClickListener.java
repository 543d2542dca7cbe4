/*
 * Dialog button listener that, whichever button is pressed, starts MainActivity from the activity
 * held by the given ActivityHolder.
 */
package app.scratch;

import android.content.DialogInterface;
import android.content.Intent;

import evrilin.scratch.towin.MainActivity;
import evrilin.scratch.towin.ScratchActivity.ActivityHolder;

public class GoToMainDialogClickListener implements DialogInterface.OnClickListener {


    public final ActivityHolder owner;


    public GoToMainDialogClickListener(final ActivityHolder owner ) {

        this.owner       = owner;

    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog and which arguments are ignored; the held activity serves as both the
        // Intent's context and the launcher.
        owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));

    }
}
