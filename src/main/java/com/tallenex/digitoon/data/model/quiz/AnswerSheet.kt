/*
 * Models a quiz answer sheet that Gson fills from the JSON keys named below.
 */
package com.tallenex.digitoon.data.model.quiz

import com.google.gson.annotations.SerializedName

data class AnswerSheet(
    @SerializedName("checked")
    var checked: Boolean?,
    @SerializedName("grade")
    var grade: Int?,
    @SerializedName("result")
    var result: List<AnswerSheetItem>?
)
