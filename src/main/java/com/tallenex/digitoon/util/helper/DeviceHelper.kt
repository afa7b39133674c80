/*
 * Compares free bytes on external storage with a required size.
 */
package com.tallenex.digitoon.util.helper

import android.os.Environment
import android.os.StatFs

fun hasSpaceToDownload(fileSize: Long): Boolean {
    // A download needs twice its size free; for example, a 500-byte file needs 1000 bytes.
    return hasSpace(fileSize * 2)
}

fun hasSpace(capacity: Long): Boolean {
    return getFreeSpaceAvailable() >= capacity
}

fun getFreeSpaceAvailable(): Double {
    val fs = StatFs(Environment.getExternalStorageDirectory().path)
    return fs.blockSizeLong.toDouble() * fs.availableBlocksLong.toDouble()
}
