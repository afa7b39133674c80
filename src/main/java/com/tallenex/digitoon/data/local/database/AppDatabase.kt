/*
 * Defines the app's single Room database over users, locks, subtitles, downloads, trials and
 * ratings, the chain of schema migrations from version 14 up to 37, and a lazily created shared
 * instance. getInstance builds the database once under a lock, and create registers every
 * migration with the Room builder, then moves legacy database files to the current name. Room runs
 * the migrations in order when the file is first opened. Each migration reshapes tables with raw
 * SQL, so later steps depend on the table and column names that earlier steps left behind.
 */
package com.tallenex.digitoon.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tallenex.digitoon.app.DigitoonApplication
import com.tallenex.digitoon.data.local.database.lock.LockDao
import com.tallenex.digitoon.data.local.database.lock.LockEntity
import com.tallenex.digitoon.data.local.database.rating.RatingDao
import com.tallenex.digitoon.data.local.database.rating.RatingEntity
import com.tallenex.digitoon.data.local.database.subtitle.SubtitleDao
import com.tallenex.digitoon.data.local.database.subtitle.SubtitleEntity
import com.tallenex.digitoon.data.local.database.trial.TrialDao
import com.tallenex.digitoon.data.local.database.trial.TrialEntity
import com.tallenex.digitoon.data.local.database.user.UserDao
import com.tallenex.digitoon.data.local.database.user.UserEntity
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel
import com.tallenex.digitoon.downloadmanager.database.DownloadManagerDao
import java.io.File

/**
 * version must equal the end of the last migration (37) so that Room finds a path from any stored
 * version 14 or later, and with exportSchema false Room writes no schema JSON files. Example: a
 * file stored at version 33 runs 33_34, 34_35, 35_36 and 36_37 in that order.
 */
@Database(
    entities = [UserEntity::class, LockEntity::class, SubtitleEntity::class, AndroidDownloadModel::class,
        TrialEntity::class, RatingEntity::class],
    version = 37,
    exportSchema = false
)
/**
 * Room generates the implementation, and each abstract getter returns a DAO bound to this
 * database. Room checks the migrated tables against the entity list above, so the migration chain
 * must end with table names and columns that match those entities.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun lockDao(): LockDao
    abstract fun userDao(): UserDao
    abstract fun subtitleDao(): SubtitleDao
    abstract fun downloadDao(): DownloadManagerDao
    abstract fun trialDao(): TrialDao
    abstract fun ratingDao(): RatingDao

    companion object {
        /**
         * No-op steps like this one change no schema. They exist so that Room has a registered
         * step for each version, because without a full path and with no destructive fallback Room
         * throws instead of opening.
         */
        private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        private val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column names here are uppercase, and MIGRATION_21_22 later reads them by
                // these names when it copies into lockEntity.
                database.execSQL("CREATE TABLE LOCKED_PRODUCT ("
                        + "id INTEGER, "
                        + "PRODUCT_ID INTEGER, "
                        + "TITLE TEXT, "
                        + "IMAGE TEXT, "
                        + "PRIMARY KEY(id)"
                        + ")")
            }
        }
        private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // MIGRATION_21_22 drops this table without copying it, so rows written here do not
                // survive that step.
                database.execSQL("CREATE TABLE SUBTITLE ("
                        + "id INTEGER, "
                        + "TITLE TEXT, "
                        + "TYPE TEXT, "
                        + "SOURCE TEXT, "
                        + "PRODUCT_FILE_ID INTEGER, "
                        + "PRIMARY KEY(id)"
                        + ")")
            }
        }
        private val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // This runs before the copy so that the prefix travels with the token: 'abc'
                // becomes 'Token abc', while a NULL token stays NULL because concatenation with
                // NULL yields NULL in SQLite.
                database.execSQL("UPDATE DB_USER SET TOKEN = 'Token ' || TOKEN")

                // id is an INTEGER PRIMARY KEY, so it aliases the rowid and gets assigned on
                // insert.
                database.execSQL("CREATE TABLE userEntity ("
                        + "id INTEGER, "
                        + "mobile TEXT, "
                        + "email TEXT, "
                        + "nickname TEXT, "
                        + "token TEXT, "
                        + "deviceId TEXT, "
                        + "finoToken TEXT, "
                        + "gender TEXT, "
                        + "profileImageUri TEXT, "
                        + "PRIMARY KEY(id)"
                        + ")")
                // id is not in the column list, so copied users get fresh ids, and gender and
                // profileImageUri start as NULL.
                database.execSQL("INSERT INTO userEntity "
                        + "(mobile, email, nickname, token, deviceId, finoToken) "
                        + "SELECT  MOBILE, EMAIL, NICKNAME, TOKEN, DEVICE_ID, FINO_TOKEN  FROM DB_USER")
                // The old table is dropped only after its rows have been copied.
                database.execSQL("DROP TABLE DB_USER")


                database.execSQL("CREATE TABLE lockEntity ("
                        + "id INTEGER, "
                        + "productId INTEGER, "
                        + "productName TEXT, "
                        + "productImage TEXT, "
                        + "PRIMARY KEY(id)"
                        + ")")

                // Rows come from the table MIGRATION_16_17 created, and their ids are reassigned
                // like the user rows.
                database.execSQL("INSERT INTO lockEntity "
                        + "(productId, productName, productImage) "
                        + "SELECT  PRODUCT_ID, TITLE, IMAGE  FROM LOCKED_PRODUCT")
                database.execSQL("DROP TABLE LOCKED_PRODUCT")

                // SQLite table names ignore case, so SUBTITLE has to be dropped before subtitle
                // can be created. The old subtitle rows are discarded, and the new table starts
                // empty with fileId in place of PRODUCT_FILE_ID.
                database.execSQL("DROP TABLE SUBTITLE")
                database.execSQL("CREATE TABLE subtitle ("
                        + "id INTEGER, "
                        + "title TEXT, "
                        + "type TEXT, "
                        + "source TEXT, "
                        + "fileId INTEGER, "
                        + "PRIMARY KEY(id)"
                        + ")")

                database.execSQL("CREATE TABLE download ("
                        + "id INTEGER, "
                        + "downloadManagerId INTEGER, "
                        + " url TEXT, "
                        + "path TEXT, "
                        + "status INTEGER, "
                        + "soFarBytes INTEGER, "
                        + "totalBytes INTEGER, "
                        + "downloadError TEXT, "
                        + "productId INTEGER, "
                        + "productName TEXT, "
                        + "productType INTEGER, "
                        + "fileId INTEGER, "
                        + "fileName TEXT, "
                        + "avatar TEXT, "
                        + "time TEXT, "
                        + "watchedLength INTEGER, "
                        + "user TEXT, "
                        + "PRIMARY KEY(id)"
                        + ")")
                // Only five columns come from DOWNLOAD_RESULT, with its URI stored as path, so
                // status, the byte counts and the rest start as NULL.
                database.execSQL("INSERT INTO download "
                        + "(fileId, productId, downloadManagerId, path, productName) "
                        + "SELECT  FILE_ID, PRODUCT_ID, DOWNLOAD_ID, URI, PRODUCT_NAME  FROM DOWNLOAD_RESULT")

                // Every download is stamped with the one stored identity: mobile if it is
                // non-empty, else email. Example: mobile '' and email 'x@y' gives 'x@y'. The
                // scalar subquery reads the first userEntity row, an empty userEntity leaves user
                // NULL, and it relies on userEntity having been filled above.
                database.execSQL("UPDATE download SET user = " +
                        "(SELECT CASE WHEN mobile IS NULL or mobile = '' THEN email ELSE mobile END FROM userEntity) ")

                // Each file's TYPE is found by matching PRODUCT_FILE's rowid to fileId, and
                // downloads with no matching row keep a NULL productType. This must run before
                // PRODUCT_FILE is dropped below.
                database.execSQL("UPDATE download "
                        + "SET productType = "
                        + "(SELECT TYPE  FROM PRODUCT_FILE WHERE rowid = download.fileId) "
                        + " WHERE exists "
                        + "(SELECT TYPE  FROM PRODUCT_FILE WHERE rowid = download.fileId)")

                database.execSQL("DROP TABLE DOWNLOAD_RESULT")
                database.execSQL("DROP TABLE PRODUCT_FILE")

            }
        }
        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // ADD COLUMN keeps the existing lock rows, and the UPDATE then fills user with the
                // same mobile-else-email rule that MIGRATION_21_22 used for downloads.
                database.execSQL("ALTER TABLE lockEntity "
                        + "ADD COLUMN user TEXT")

                database.execSQL("UPDATE lockEntity SET user = "
                        + "(SELECT CASE WHEN mobile IS NULL or mobile = '' THEN email ELSE mobile END FROM userEntity) ")
            }

        }
        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Existing subtitle rows are tagged with the current identity by that same rule.
                database.execSQL("ALTER TABLE subtitle "
                        + "ADD COLUMN user TEXT")

                database.execSQL("UPDATE subtitle SET user = "
                        + "(SELECT CASE WHEN mobile IS NULL or mobile = '' THEN email ELSE mobile END FROM userEntity) ")
            }

        }
        private val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // usedFreePackage is NOT NULL DEFAULT 0, so rows inserted without it read as 0,
                // while the other columns are nullable.
                database.execSQL("CREATE TABLE trialEntity ("
                        + "id INTEGER, "
                        + "user TEXT, "
                        + "remainingTime INTEGER, "
                        + "trialState INTEGER, "
                        + "usedFreePackage INTEGER DEFAULT 0 NOT NULL, "
                        + "PRIMARY KEY(id)"
                        + ")")
            }

        }
        private val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // The new columns are nullable with no default, so existing trial rows read NULL
                // for both end times.
                database.execSQL("ALTER TABLE trialEntity "
                        + "ADD COLUMN trialEndTime INTEGER")

                database.execSQL("ALTER TABLE trialEntity "
                        + "ADD COLUMN freePackageEndTime INTEGER")
            }

        }
        private val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing users get 0 from the default.
                database.execSQL("ALTER TABLE userEntity "
                        + "ADD COLUMN hasPackage INTEGER DEFAULT 0")
            }

        }
        private val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // userEntity is rebuilt through a copy, which is how finoToken and hasPackage are
                // removed and userId is added.
                database.execSQL("CREATE TABLE tempTable ("
                        + "id INTEGER, "
                        + "mobile TEXT, "
                        + "email TEXT, "
                        + "nickname TEXT, "
                        + "token TEXT, "
                        + "deviceId TEXT, "
                        + "finoToken TEXT, "
                        + "gender TEXT, "
                        + "profileImageUri TEXT, "
                        + "hasPackage INTEGER, "
                        + "PRIMARY KEY(id)"
                        + ")")
                // Only these five columns are carried over. The gender, profileImageUri, finoToken
                // and hasPackage values are not copied, and ids are reassigned. SQLite resolves
                // MOBILE to mobile because identifiers ignore case.
                database.execSQL("INSERT INTO tempTable "
                        + "(mobile, email, nickname, token, deviceId) "
                        + "SELECT  MOBILE, EMAIL, NICKNAME, TOKEN, deviceId  FROM userEntity")
                database.execSQL("DROP TABLE userEntity")
                database.execSQL("CREATE TABLE userEntity ("
                        + "id INTEGER, "
                        + "userId INTEGER, "
                        + "mobile TEXT, "
                        + "email TEXT, "
                        + "token TEXT, "
                        + "deviceId TEXT, "
                        + "nickname TEXT, "
                        + "gender TEXT, "
                        + "profileImageUri TEXT, "
                        + "PRIMARY KEY(id)"
                        + ")")
                // userId starts as NULL for every copied user.
                database.execSQL("INSERT INTO userEntity "
                        + "(mobile, email, nickname, token, deviceId) "
                        + "SELECT  MOBILE, EMAIL, NICKNAME, TOKEN, deviceId  FROM tempTable")
                database.execSQL("DROP TABLE tempTable")
            }

        }
        private val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable additions like this keep all download rows without rewriting the table.
                database.execSQL("ALTER TABLE download "
                        + "ADD COLUMN hashKey TEXT ")
            }

        }
        private val MIGRATION_29_30: Migration = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE download "
                        + "ADD COLUMN totalLength INTEGER ")
            }

        }
        private val MIGRATION_30_31: Migration = object : Migration(30, 31) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // MIGRATION_36_37 reads this column back by the name DGId when it copies into
                // dg_id.
                database.execSQL("ALTER TABLE userEntity "
                        + "ADD COLUMN DGId TEXT")
            }

        }

        private val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE userEntity "
                        + "ADD COLUMN campaign TEXT")
            }
        }

        private val MIGRATION_32_33: Migration = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE userEntity "
                        + "ADD COLUMN refreshToken TEXT")
            }
        }

        private val MIGRATION_33_34: Migration = object : Migration(33, 34) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE download "
                        + "ADD COLUMN permanentPath TEXT ")
            }
        }

        private val MIGRATION_34_35: Migration = object : Migration(34, 35) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE userEntity "
                        + "ADD COLUMN firstName TEXT ")
                database.execSQL("ALTER TABLE userEntity "
                        + "ADD COLUMN lastName TEXT ")
            }
        }

        private val MIGRATION_35_36: Migration = object : Migration(35, 36) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // product_id is the key, so there is one rating row per product.
                database.execSQL("CREATE TABLE tbl_rating ("
                        + "product_id INTEGER, "
                        + "rating INTEGER , "
                        + "PRIMARY KEY(product_id)"
                        + ") ")
            }
        }

        /**
         * Moves the tables to the names and columns the entities use: userEntity becomes tb_user
         * and lockEntity becomes locked_products, both with snake_case columns and their rows
         * (ids included) copied; subtitle, trialEntity and tbl_rating are only renamed. download
         * keeps its name and columns.
         */
        private val MIGRATION_36_37: Migration = object : Migration(36, 37) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `tb_user` ("
                        + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `mobile` TEXT, "
                        + "`email` TEXT, `token` TEXT, `refresh_token` TEXT, `device_id` TEXT, `dg_id` TEXT, "
                        + "`campaign` TEXT, `nickname` TEXT, `first_name` TEXT, `last_name` TEXT, "
                        + "`gender` TEXT, `profile_image_uri` TEXT)")
                // Unlike the earlier rebuilds, this copies id, so user ids survive, and
                // AUTOINCREMENT continues above the highest copied id.
                database.execSQL("INSERT INTO tb_user "
                        + "(id, user_id, mobile, email, token, refresh_token, device_id, dg_id, campaign, "
                        + "nickname, first_name, last_name, gender, profile_image_uri) "
                        + "SELECT id, userId, mobile, email, token, refreshToken, deviceId, DGId, campaign, "
                        + "nickname, firstName, lastName, gender, profileImageUri FROM userEntity")
                database.execSQL("DROP TABLE userEntity")

                database.execSQL("CREATE TABLE IF NOT EXISTS `locked_products` ("
                        + "`product_id` INTEGER, `user` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                // productName and productImage are not copied, so those values are lost when
                // lockEntity is dropped.
                database.execSQL("INSERT INTO locked_products (id, product_id, user) "
                        + "SELECT id, productId, user FROM lockEntity")
                database.execSQL("DROP TABLE lockEntity")

                // A rename keeps the rows and columns as they are.
                database.execSQL("ALTER TABLE subtitle RENAME TO subtitles")
                database.execSQL("ALTER TABLE trialEntity RENAME TO trial")
                database.execSQL("ALTER TABLE tbl_rating RENAME TO ratings")
            }
        }

        /**
         * The shared database is null until the first getInstance call and is only written under
         * sLock.
         */
        private var instance: AppDatabase? = null
        private val sLock = Any()

        /**
         * Both overloads check and fill instance inside the same sLock, so only the first caller
         * runs create. This one takes its context from DigitoonApplication.instance.
         */
        @Synchronized
        fun getInstance(): AppDatabase {
            synchronized(sLock) {
                if (instance == null) {
                    instance = create(DigitoonApplication.instance)
                }
                return instance!!
            }
        }

        /**
         * The context only matters on the first call; later calls return the existing instance and
         * ignore it. create hands Room the applicationContext rather than this context.
         */
        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            synchronized(sLock) {
                if (instance == null) {
                    instance = create(context)
                }
                return instance!!
            }
        }

        // Moves the legacy database files over to the current database name
        private fun renameDb(context: Context) {
            // Without the legacy file there is nothing to move.
            if (!doesDatabaseExist(context, "bami.db")) {
                return
            }
            // Any database already stored under the target name is cleared, along with its journal
            // files, so that the legacy files take its place.
            context.deleteDatabase("pargar-db")
            var from = databaseFilePath(context, "bami.db")
            from.renameTo(File(from.parent, "pargar-db"))
            // The -shm and -wal files of a WAL database move with the main file, so a log that has
            // not yet been checkpointed stays paired with it. renameTo simply returns false when a
            // file is absent.
            from = databaseFilePath(context, "bami.db-shm")
            from.renameTo(File(from.parent, "pargar-db-shm"))
            from = databaseFilePath(context, "bami.db-wal")
            from.renameTo(File(from.parent, "pargar-db-wal"))
        }

        @Synchronized
        private fun create(context: Context): AppDatabase {
            // allowMainThreadQueries lets DAO calls run on the main thread without Room throwing.
            val db: AppDatabase = Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "pargar-db")
                    .addMigrations(MIGRATION_14_15, MIGRATION_15_16,
                            MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20,
                            MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24,
                            MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28,
                            MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31, MIGRATION_31_32,
                            MIGRATION_32_33, MIGRATION_33_34, MIGRATION_34_35,
                            MIGRATION_35_36, MIGRATION_36_37)
                    .allowMainThreadQueries()
                    .build()
            // build does not open the file, since Room opens it on the first query, so moving the
            // legacy files right after build still happens before the migrations read them.
            renameDb(context)
            return db
        }
    }
}
