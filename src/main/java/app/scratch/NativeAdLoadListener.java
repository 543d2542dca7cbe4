package app.scratch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import evrilin.scratch.towin.R;
import evrilin.scratch.towin.ScratchActivity;

/**
 * Fills the ScratchActivity's native ad container once the requested native ad has loaded.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public final ScratchActivity activity;

    public NativeAdLoadListener(final ScratchActivity activity) {
        this.activity = activity;
    }

    /**
     * Load failures are ignored; the ad container is left unchanged.
     */
    @Override
    public void onError(final Ad ad, final AdError error) {
        // Native ad failed to load
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Native ad is loaded and ready to be displayed
        if ((activity.nativeAd == null) || (activity.nativeAd != ad)) {
            // Each click creates a new NativeAd, so callbacks for a replaced or cleared ad are
            // dropped.
            return;
        }
        // Unregister the ad's views
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adContainer =
                (LinearLayout) inflater.inflate(R.layout.native_ad, activity.nativeAdLayout, false);
        // Inflated with the container as parent but not attached, so the parent's layout params
        // apply; it is attached explicitly here, in place of any earlier ad view.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(activity.adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Cleared first so the options view is the only child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);
        // These views are looked up inside the inflated ad view, not in the activity layout.
        TextView nativeAdTitle   =  activity.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to clicks; body, media and icon are
        // not in this list.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are passed separately so the SDK fills them with the ad's
        // assets.
        activity.nativeAd.registerViewForInteraction(
                activity.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(final Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        // Native ad impression
    }

    @Override
    public void onMediaDownloaded(final Ad ad) {
        // Native ad finished downloading all assets
    }
}
