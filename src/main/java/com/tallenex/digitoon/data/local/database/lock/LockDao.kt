/*
 * Room queries over the locked_products table, each scoped to one user: read that user's rows,
 * clear them all, or drop a single product.
 */
package com.tallenex.digitoon.data.local.database.lock

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LockDao {

    @Query("SELECT * FROM locked_products where user = :user")
    fun getLockedProductList(user: String): List<LockEntity>

    @Query("DELETE FROM locked_products WHERE user = :user")
    fun deleteLockedProducts(user: String)

    @Query("DELETE FROM locked_products WHERE product_id = :productId AND user = :user")
    fun removeSingleProductFromLockDB(productId: Int, user: String)
}
