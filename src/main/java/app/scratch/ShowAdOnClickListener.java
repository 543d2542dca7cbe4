/*
 * Click handler for a SpinActivity dialog button. It closes the dialog and, when the shared
 * spinsLeft count is even, shows a progress dialog for one second. After that it shows the
 * activity's interstitial if loaded, or starts loading it otherwise.
 */
package app.scratch;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import evrilin.scratch.towin.SpinActivity;
import androidx.appcompat.app.AppCompatDialog;

public class ShowAdOnClickListener implements View.OnClickListener {

    public final SpinActivity activity;

    public final AppCompatDialog dialog;

    public ShowAdOnClickListener(SpinActivity activity, AppCompatDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With 2 spins left the ad path runs; with 1 left only the dialog is closed.
        if (SpinActivity.spinsLeft % 2 == 0) {

            final ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ad Is Loading Please Wait..");
            progressDialog.show();
            //loading interstitial ad
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The dialog is closed first, so it never covers the interstitial.
                    progressDialog.dismiss();
                    if (activity.interstitialAd.isAdLoaded()) {
                        activity.interstitialAd.show();
                    } else {
                        activity.interstitialAd.loadAd();

                    }


                }
            }, 1000); //progressDialog will Close after 1 seconds


        }
    }
}
