package com.tallenex.digitoon.data.local.database.lock

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product locked by the parent on this device, kept per user (mobile, email or id) until it is
 * synced to the server.
 */
@Entity(tableName = "locked_products")
class LockEntity(
    @ColumnInfo(name = "product_id")
    var productId: Int?,
    var user: String?
) {
    /**
     * Null until Room inserts the row. With autoGenerate, a null id marks the row as new.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
