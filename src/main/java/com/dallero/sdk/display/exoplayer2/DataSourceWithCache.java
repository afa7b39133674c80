package com.dallero.sdk.display.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Data sources for the ad player that keep what they read in a disk cache (a folder of that name
 * in the app's cache), so an ad video played again is not fetched again. One cache per name and
 * process, as ExoPlayer allows.
 */
public class DataSourceWithCache {

    private static final long MAX_CACHE_BYTES = 100L * 1024 * 1024;
    private static final Map<String, SimpleCache> CACHES = new HashMap<>();

    private final String name;
    private final DefaultBandwidthMeter bandwidthMeter;

    private DataSourceWithCache(String name, DefaultBandwidthMeter bandwidthMeter) {
        this.name = name;
        this.bandwidthMeter = bandwidthMeter;
    }

    public static DataSourceWithCache createDataSource(String name, DefaultBandwidthMeter bandwidthMeter) {
        return new DataSourceWithCache(name, bandwidthMeter);
    }

    /**
     * With useCache false, reads go straight to the network.
     */
    public DataSource.Factory buildDataSourceFactory(Context context, boolean useCache) {
        DataSource.Factory upstream = new DefaultDataSourceFactory(context, bandwidthMeter,
                new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, "Dallero")));
        if (!useCache)
            return upstream;
        return new CacheDataSource.Factory().setCache(cache(context)).setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    private SimpleCache cache(Context context) {
        synchronized (CACHES) {
            SimpleCache cache = CACHES.get(name);
            if (cache == null) {
                cache = new SimpleCache(new File(context.getCacheDir(), name),
                        new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES), new ExoDatabaseProvider(context));
                CACHES.put(name, cache);
            }
            return cache;
        }
    }
}
