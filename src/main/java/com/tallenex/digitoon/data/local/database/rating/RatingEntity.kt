/*
 * Parcelable Room row for the ratings table, keyed by product_id, with rating defaulting to 0.
 */
package com.tallenex.digitoon.data.local.database.rating

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "ratings")
class RatingEntity(
    @PrimaryKey(autoGenerate = true)
    var product_id: Int? = null,
    var rating: Int? = 0
) : Parcelable
