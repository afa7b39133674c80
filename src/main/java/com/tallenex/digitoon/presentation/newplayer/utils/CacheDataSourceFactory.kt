/*
 * Builds ExoPlayer data sources that read media through one disk cache under the app's cache
 * directory and fetch from the network when the cache has no data. The init block builds the
 * upstream factory once per instance. Each createDataSource call gets the SimpleCache from
 * getInstance and wraps it with that upstream, a FileDataSource for cache reads and a
 * CacheDataSink for writes.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.tallenex.digitoon.R
import java.io.File

class CacheDataSourceFactory(
    private val context: Context, private val maxCacheSize: Long,
    private val maxFileSize: Long
) : DataSource.Factory {
    private val defaultDataSourceFactory: DataSource.Factory
    override fun createDataSource(): DataSource {
        simpleCache = getInstance(LeastRecentlyUsedCacheEvictor(maxCacheSize))
        PlayerLogger.d("createDataSource() called ${context.cacheDir}")
        // Block-on-cache makes a read wait while another reader holds the same cached span;
        // ignore-cache-on-error sends reads to the upstream after a cache error; the trailing null
        // means no event listener.
        return CacheDataSource(
            simpleCache!!, defaultDataSourceFactory.createDataSource(),
            FileDataSource(), CacheDataSink(simpleCache!!, maxFileSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE.toInt()
                    or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR.toInt(), null
        )
    }

    init {
        // The HTTP factory shares the bandwidth meter, so network transfers feed its estimates.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        val defaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        defaultDataSourceFactory = DefaultDataSourceFactory(
            context, defaultBandwidthMeter,
            DefaultHttpDataSourceFactory(userAgent, defaultBandwidthMeter)
        )
    }

    // The cache is shared by all instances; the evictor only applies when it is first created.
    fun getInstance(evictor: LeastRecentlyUsedCacheEvictor?): SimpleCache? {
        if (simpleCache == null) {
            val cacheDir = File(context.cacheDir, "media")
            // The first call must pass a non-null evictor, otherwise the !! throws.
            simpleCache = SimpleCache(cacheDir, evictor!!, ExoDatabaseProvider(context))
        }
        return simpleCache
    }

    companion object {
        /**
         * Lives in the companion object, so it outlives each factory instance.
         */
        private var simpleCache: SimpleCache? = null
    }
}
