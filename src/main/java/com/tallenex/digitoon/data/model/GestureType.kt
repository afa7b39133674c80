/*
 * Gesture kinds that Gson maps to and from the strings "1" to "7"; value holds the same number as
 * an Int.
 */
package com.tallenex.digitoon.data.model

import com.google.gson.annotations.SerializedName

enum class GestureType(val value: Int) {
  @SerializedName("1")
  TAP(1),
  @SerializedName("2")
  CONCURRENT_TAP(2),
  @SerializedName("3")
  DRAG(3),
  @SerializedName("4")
  CONCURRENT_DRAG(4),
  @SerializedName("5")
  PRESS(5),
  @SerializedName("6")
  CONCURRENT_PRESS(6),
  @SerializedName("7")
  COMPLEX(7)
}
