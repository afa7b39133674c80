/*
 * Stand-in for androidx.media3.exoplayer.ima.ImaAdsLoader (media3-exoplayer-ima, the IMA ads
 * loader; the artifact is not served by Maven Central). It is a media3 AdsLoader that plays no
 * ads: for every ads media source it reports an ad playback state with no ad groups, so the
 * content plays at once and no IMA ad event or ad error is ever raised. The IMA types come from
 * the served com.google.ads.interactivemedia.v3:interactivemedia.
 */
package androidx.media3.exoplayer.ima;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    /**
     * Takes the IMA settings, listeners and timeouts the app sets. They matter only while ads load,
     * and this loader loads none, so they are not kept.
     */
    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public Builder setAdPreloadTimeoutMs(long adPreloadTimeoutMs) {
            return this;
        }

        public Builder setVastLoadTimeoutMs(int vastLoadTimeoutMs) {
            return this;
        }

        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader();
        }
    }

    @Nullable private Player player;

    private ImaAdsLoader() {
    }

    /** The ad tag loader of the ads being played: always null here, as no ads are loaded. */
    @Nullable
    public AdTagLoader getCurrentAdTagLoader() {
        return null;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /** Reports an ad playback state without ad groups: AdsMediaSource plays the content alone. */
    @Override
    public void start(
            AdsMediaSource adsMediaSource,
            DataSpec adTagDataSpec,
            Object adsId,
            AdViewProvider adViewProvider,
            EventListener eventListener) {
        // Media3's ImaAdsLoader throws here unless setPlayer was called first; this stub starts
        // with or without a player.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(
            AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(
            AdsMediaSource adsMediaSource,
            int adGroupIndex,
            int adIndexInAdGroup,
            IOException exception) {
    }
}
