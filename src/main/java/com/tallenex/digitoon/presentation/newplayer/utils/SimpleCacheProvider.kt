/*
 * Lazily creates one media cache under the app's external files directory and hands back that same
 * instance on later calls, so all callers share a single cache.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

import android.content.Context

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import java.io.File

object SimpleCacheProvider {
    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
    /**
     * Stays null until the first getInstance call and is never cleared afterwards.
     */
    private var downloadCache: SimpleCache? = null

    fun getInstance(context: Context): SimpleCache {
        return downloadCache ?: kotlin.run {
            val downloadContentDirectory =
                File(context.getExternalFilesDir(null), DOWNLOAD_CONTENT_DIRECTORY)
            // The evictor caps the cache at 100 * 1024 * 1024 = 104,857,600 bytes and removes the
            // least recently used content first once that size is exceeded.
            downloadCache = SimpleCache(
                downloadContentDirectory, LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024.toLong()),
                StandaloneDatabaseProvider(context)
            )
            downloadCache!!
        }
    }
}
