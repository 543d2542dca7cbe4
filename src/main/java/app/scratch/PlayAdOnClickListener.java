/*
 * Click handler for a ScratchActivity dialog button. It closes the dialog and, when the shared
 * scratchesLeft count is even, replaces and reloads the activity's native ad. It then shows a
 * progress dialog for one second before showing the interstitial, or requesting it again if it is
 * not loaded.
 */
package app.scratch;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.facebook.ads.NativeAd;

import evrilin.scratch.towin.AppID;
import evrilin.scratch.towin.ScratchActivity;

public class PlayAdOnClickListener implements View.OnClickListener {

    public final ScratchActivity activity;

    public final Dialog dialog;

    public PlayAdOnClickListener(final ScratchActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Ads run only on even counts: with 4 or 0 left the ad path runs, while with 3 left the
        // click just closes the dialog.
        if (ScratchActivity.scratchesLeft % 2 == 0) {

            if (activity.nativeAd != null) {
                // The old native ad is destroyed before the field is replaced.
                // NativeAdLoadListener renders only an ad that is still the activity's current
                // one, so a stale load is ignored.
                activity.nativeAd.destroy();
            }
            activity.nativeAd = new NativeAd(activity, AppID.nativeAdId);
            activity.nativeAd.setAdListener(new NativeAdLoadListener(activity));
            activity.nativeAd.loadAd();

            final ProgressDialog progressDialog = new ProgressDialog(activity);
            // Non-cancelable, so the user waits out the full delay.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Ad Is Loading Please Wait..");
            progressDialog.show();
            //loading interstitial ad
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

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
