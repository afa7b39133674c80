/*
 * Maps Subtitle objects to the SUBTITLE table through greenDAO. The table has four nullable
 * columns and no primary key, hence the Void key type. Column order is shared by four places that
 * must change together: createTable, the 1-based indexes in both bindValues overloads, the 0-based
 * cursor offsets in readEntity, and the ordinals in Properties. Lookups by product file go through
 * a cached query on PRODUCT_FILE_ID.
 */
package com.tallenex.digitoon.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class SubtitleDao extends AbstractDao<Subtitle, Void> {

    public static final String TABLENAME = "SUBTITLE";
    /**
     * Built lazily on first use and reused afterwards; creation is guarded by this DAO's monitor.
     */
    private Query<Subtitle> productFile_SubtitlesQuery;

    public SubtitleDao(DaoConfig config) {
        super(config);
    }

    public SubtitleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBTITLE\" (" +
                "\"TITLE\" TEXT," + // 0: title
                "\"TYPE\" TEXT," + // 1: type
                "\"SOURCE\" TEXT," + // 2: source
                "\"PRODUCT_FILE_ID\" INTEGER);"); // 3: productFileId
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBTITLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Subtitle entity) {
        // Clearing first matters because null fields are skipped below. Without it, a value bound
        // for a previous entity would stay in place and be stored instead of NULL.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        Long productFileId = entity.getProductFileId();
        if (productFileId != null) {
            stmt.bindLong(4, productFileId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Subtitle entity) {
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }

        Long productFileId = entity.getProductFileId();
        if (productFileId != null) {
            stmt.bindLong(4, productFileId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Subtitle readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its position, and a NULL column becomes null rather
        // than an empty string or 0.
        Subtitle entity = new Subtitle(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // productFileId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Subtitle entity, int offset) {
        // Fills an existing instance in place, using the same column positions and null handling
        // as the constructor-based readEntity.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductFileId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Void updateKeyAfterInsert(Subtitle entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(Subtitle entity) {
        return null;
    }

    @Override
    public boolean hasKey(Subtitle entity) {
        // With no key column, no subtitle is reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the subtitles of a ProductFile.
     */
    public List<Subtitle> _queryProductFile_Subtitles(Long productFileId) {
        // The shared query is created once under the lock. The null passed to eq is a placeholder
        // that setParameter replaces on each call.
        synchronized (this) {
            if (productFile_SubtitlesQuery == null) {
                QueryBuilder<Subtitle> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ProductFileId.eq(null));
                productFile_SubtitlesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not disturb other threads using it.
        Query<Subtitle> query = productFile_SubtitlesQuery.forCurrentThread();
        query.setParameter(0, productFileId);
        return query.list();
    }

    /** Properties of entity Subtitle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the cursor offsets and the column order in createTable.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property ProductFileId = new Property(3, Long.class, "productFileId", false, "PRODUCT_FILE_ID");
    }

}
