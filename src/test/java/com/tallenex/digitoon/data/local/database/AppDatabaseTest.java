package com.tallenex.digitoon.data.local.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tallenex.digitoon.data.local.database.user.UserEntity;
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** An installed version-36 database is opened by the app's provider and migrated with its rows. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Written into the user column of every per-user table, so the DAOs' lookups by user find the
     * old rows.
     */
    private static final String USER = "09121234567";

    /** The tables as migrations 21..36 left them. */
    private static final String[] VERSION_36 = {
            "CREATE TABLE userEntity (id INTEGER, userId INTEGER, mobile TEXT, email TEXT, token TEXT, deviceId TEXT, "
                    + "nickname TEXT, gender TEXT, profileImageUri TEXT, DGId TEXT, campaign TEXT, refreshToken TEXT, "
                    + "firstName TEXT, lastName TEXT, PRIMARY KEY(id))",
            "CREATE TABLE lockEntity (id INTEGER, productId INTEGER, productName TEXT, productImage TEXT, user TEXT, PRIMARY KEY(id))",
            "CREATE TABLE subtitle (id INTEGER, title TEXT, type TEXT, source TEXT, fileId INTEGER, user TEXT, PRIMARY KEY(id))",
            "CREATE TABLE download (id INTEGER, downloadManagerId INTEGER, url TEXT, path TEXT, status INTEGER, "
                    + "soFarBytes INTEGER, totalBytes INTEGER, downloadError TEXT, productId INTEGER, productName TEXT, "
                    + "productType INTEGER, fileId INTEGER, fileName TEXT, avatar TEXT, time TEXT, watchedLength INTEGER, "
                    + "user TEXT, hashKey TEXT, totalLength INTEGER, permanentPath TEXT, PRIMARY KEY(id))",
            "CREATE TABLE trialEntity (id INTEGER, user TEXT, remainingTime INTEGER, trialState INTEGER, "
                    + "usedFreePackage INTEGER DEFAULT 0 NOT NULL, trialEndTime INTEGER, freePackageEndTime INTEGER, PRIMARY KEY(id))",
            "CREATE TABLE tbl_rating (product_id INTEGER, rating INTEGER, PRIMARY KEY(product_id))",
    };

    @Test
    public void version36RowsSurviveUnderTheNewNames() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The same file name the app's provider opens; the schema is written by hand here as it
        // stood at version 36.
        try (SQLiteDatabase old = app.openOrCreateDatabase("pargar-db", Context.MODE_PRIVATE, null)) {
            for (String sql : VERSION_36) old.execSQL(sql);
            old.execSQL("INSERT INTO userEntity (id, userId, mobile, token, refreshToken, deviceId, DGId, firstName) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{7, 42, USER, "Token a", "Token r", "device-1", "dg-1", "Sara"});
            old.execSQL("INSERT INTO lockEntity (id, productId, productName, user) VALUES (?, ?, ?, ?)", new Object[]{3, 11, "x", USER});
            // Without an id the INTEGER PRIMARY KEY takes the rowid, so this row and the ones
            // below get 1.
            old.execSQL("INSERT INTO subtitle (title, fileId, user) VALUES (?, ?, ?)", new Object[]{"fa", 5, USER});
            old.execSQL("INSERT INTO download (downloadManagerId, fileId, status, user, permanentPath) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{9, 5, 4, USER, "/kept"});
            old.execSQL("INSERT INTO trialEntity (user, remainingTime, usedFreePackage) VALUES (?, ?, ?)", new Object[]{USER, 600, 1});
            old.execSQL("INSERT INTO tbl_rating (product_id, rating) VALUES (?, ?)", new Object[]{11, 4});
            // With version 36 set, opening runs the migrations from 36 upward instead of creating
            // a new database.
            old.setVersion(36);
        }

        // The provider keeps one database per process; let it open this file, then give the other tests theirs back.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        // The cached instance is cleared, so getInstance opens the file written above instead of
        // returning the one already open.
        instance.setAccessible(true);
        // Kept to be restored in finally, so later tests get their own database back.
        Object before = instance.get(null);
        instance.set(null, null);
        // Opening here runs the migrations over the rows written above.
        AppDatabase db = AppDatabase.Companion.getInstance(app);
        try {
            // Reads the one user row written above (id 7).
            UserEntity user = db.userDao().getUserEntity();
            assertEquals(Integer.valueOf(42), user.userId);
            assertEquals("Token a", db.userDao().getToken());
            assertEquals("Token r", user.refreshToken);
            assertEquals("dg-1", db.userDao().getDGId());
            assertEquals("Sara", user.firstName);
            assertEquals(Integer.valueOf(11), db.lockDao().getLockedProductList(USER).get(0).getProductId());
            assertEquals("fa", db.subtitleDao().getAllSubtitlesByFileId(5, USER).get(0).getTitle());
            AndroidDownloadModel download = db.downloadDao().getDownloadModelByFileId(5, USER);
            // The old downloadManagerId is read back through getDownloadId.
            assertEquals(Integer.valueOf(9), download.getDownloadId());
            assertEquals("/kept", download.permanentPath);
            // The stored 1 reads back as true.
            assertTrue(db.trialDao().getUserTrialInfo(USER).getUsedFreePackage());
            assertEquals(Integer.valueOf(4), db.ratingDao().getRating(11).getRating());
        } finally {
            // Closed before the old instance is restored, so this file is not left open.
            db.close();
            instance.set(null, before);
        }
    }
}
