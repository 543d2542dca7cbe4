package evrilin.scratch.towin;

/**
 * Ad placement ids. These are placeholders, like the test device hash in MainActivity: put the
 * app's own placement ids here before a release.
 */
public final class AppID {
    public static final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String nativeAdId = "YOUR_NATIVE_PLACEMENT_ID";
    public static final String spinInterstitialId = "YOUR_SPIN_INTERSTITIAL_PLACEMENT_ID";
    public static final String scratchInterstitialId = "YOUR_SCRATCH_INTERSTITIAL_PLACEMENT_ID";
    public static final String shareInterstitialId = "YOUR_SHARE_INTERSTITIAL_PLACEMENT_ID";
}
