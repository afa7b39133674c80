/*
 * Game states that Gson reads and writes as the strings "1", "2" or "3".
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

enum class GameState(val value: Int) {
  @SerializedName("1")
  PLAYING(1),

  @SerializedName("2")
  GAME_OVER(2),

  @SerializedName("3")
  WIN(3)
}
