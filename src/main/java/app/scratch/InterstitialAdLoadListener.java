/*
 * Listens to the interstitial ad of the given ShareActivity and manages the progress dialog shown
 * while it loads. On error the dialog is closed. Once the ad has loaded, a task delayed by 100 ms
 * closes the dialog and then either shows the ad or asks for another load if it is not ready. The
 * remaining callbacks do nothing.
 */
package app.scratch;

import android.app.ProgressDialog;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import evrilin.scratch.towin.ShareActivity;

public class InterstitialAdLoadListener implements InterstitialAdListener {
    public final ProgressDialog progressDialog;
    public final ShareActivity activity;

    public InterstitialAdLoadListener(
            final ShareActivity activity,
            final ProgressDialog progressDialog
    ) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
    }

    /**
     * Dismissing here keeps the progress dialog from staying on screen after a failed load.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        progressDialog.dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //loading interstitial ad
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The dialog is closed before the ad is shown, so it never sits on top of the ad.
                progressDialog.dismiss();
                // Readiness is checked again when the delayed task runs, not at load time; if the
                // ad is not ready, only a new load is started.
                if (activity.interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    activity.interstitialAd.loadAd();

                }


            }
        }, 100);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
