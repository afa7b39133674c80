/*
 * Room access to stored ratings: write one row, or read the row for a product id.
 */
package com.tallenex.digitoon.data.local.database.rating

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RatingDao {

    /**
     * REPLACE overwrites any existing row with the same product_id key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: RatingEntity): Long

    @Query("SELECT * FROM ratings where product_id = :productId")
    fun getRating(productId: Int): RatingEntity
}
