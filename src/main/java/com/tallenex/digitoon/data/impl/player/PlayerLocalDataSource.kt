/*
 * Keeps one pending video log request in player preferences: the file id and the request,
 * serialized as JSON, go under two fixed keys and are read back and reset together. Each save
 * overwrites the previous one, so at most one request is held.
 */
package com.tallenex.digitoon.data.impl.player

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallenex.digitoon.data.local.pref.PlayerPreference
import com.tallenex.digitoon.data.model.AvFileRequestModel
import com.tallenex.digitoon.data.repository.PlayerRepository

class PlayerLocalDataSource(private val playerPreference: PlayerPreference): PlayerRepository.Local {

    companion object{
        private var instance : PlayerLocalDataSource? = null
        /**
         * The first call creates the shared instance, and every later call returns it, so a
         * preference passed after the first call is ignored.
         */
        fun getInstance(playerPreference: PlayerPreference): PlayerLocalDataSource {
            if (instance == null) {
                instance = PlayerLocalDataSource(playerPreference)
            }
            return instance!!
        }
    }

    override fun saveVideoLogOnCache(fileId: Int, cache: AvFileRequestModel) {
        playerPreference.putValue("KEY_AV_LOG_CACHE_FILE_ID", fileId)
        playerPreference.putValue("KEY_AV_LOG_CACHE",Gson().toJson(cache))
    }

    /**
     * Returns null when nothing was saved or after clearCache: the JSON is then an empty string,
     * which Gson parses to null.
     */
    override fun getVideoLogCache(): Pair<Int, AvFileRequestModel>? = Gson().fromJson<AvFileRequestModel?>(
        playerPreference.getValue("KEY_AV_LOG_CACHE","") as String,
        object : TypeToken<AvFileRequestModel>() {}.type)?.let {
        // The id is read only after the JSON has parsed to a request. If the id key was never
        // written, the default of -1 is returned as the id.
        Pair(playerPreference.getValue("KEY_AV_LOG_CACHE_FILE_ID", -1) as Int, it)
    }

    override fun clearCache() {
        playerPreference.putValue("KEY_AV_LOG_CACHE_FILE_ID", -1)
        playerPreference.putValue("KEY_AV_LOG_CACHE", "")
    }


}
