package com.tallenex.digitoon.data.local.database

import android.content.Context
import java.io.File

/**
 * Where the database file of that name lives for this app (under /data/data/<package>/databases).
 */
internal fun databaseFilePath(context: Context, name: String): File = context.getDatabasePath(name)

/**
 * True for any file at that path, whether or not it holds a usable database.
 */
internal fun doesDatabaseExist(context: Context, name: String): Boolean = databaseFilePath(context, name).exists()
