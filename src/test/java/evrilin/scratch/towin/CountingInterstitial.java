package evrilin.scratch.towin;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/** The real interstitial, counting the loads that the app asks for (no ad server answers here). */
final class CountingInterstitial extends InterstitialAd {
    int loads;

    CountingInterstitial(Context context) {
        super(context, AppID.spinInterstitialId);
    }

    @Override
    public void loadAd() {
        loads++;
    }
}
