/*
 * Stand-in for androidx.media3.exoplayer.ima.AdTagLoader (media3-exoplayer-ima, not served by Maven
 * Central): the loader of one ad tag, which holds the IMA AdsManager. The ImaAdsLoader stand-in
 * loads no ad tags, so none is ever made and the ads manager is always null.
 */
package androidx.media3.exoplayer.ima;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdsManager;

public final class AdTagLoader {

    private AdTagLoader() {
    }

    @Nullable
    public AdsManager getAdsManager() {
        return null;
    }
}
