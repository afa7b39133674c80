package com.tallenex.digitoon.data.impl.player

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallenex.digitoon.data.local.pref.PlayerPreference
import com.tallenex.digitoon.data.model.AvFileRequestModel
import com.tallenex.digitoon.data.repository.PlayerRepository

/**
 * Keeps one pending video log in preferences: a file id plus the request serialized as JSON, under
 * fixed keys.
 */
class PlayerLocalDataSource(private val playerPreference: PlayerPreference): PlayerRepository.Local {

    companion object{
        private var instance : PlayerLocalDataSource? = null
        /**
         * Only the first call's preference is kept; later calls return the same instance whatever
         * preference they pass.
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
     * After clearCache the id reads back as -1 and the JSON is an empty string, which Gson parses
     * to null, so callers must check the second value despite its non-null type.
     */
    override fun getVideoLogCache(): Pair<Int, AvFileRequestModel> = Pair(
        playerPreference.getValue("KEY_AV_LOG_CACHE_FILE_ID", -1) as Int,
        Gson().fromJson<AvFileRequestModel>(playerPreference.getValue("KEY_AV_LOG_CACHE","") as String,
            object : TypeToken<AvFileRequestModel>() {}.type)
    )

    override fun clearCache() {
        // Writes the same sentinels that getVideoLogCache falls back to when nothing was ever
        // saved.
        playerPreference.putValue("KEY_AV_LOG_CACHE_FILE_ID", -1)
        playerPreference.putValue("KEY_AV_LOG_CACHE", "")
    }


}
