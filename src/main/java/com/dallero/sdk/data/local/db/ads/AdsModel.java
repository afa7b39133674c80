/*
 * Stores ad objects in the advertisements table and reads them back by ad unit id. Every insert,
 * query and delete goes through the DbContentProvider base and is tagged with the AD_MODEL
 * operation source. Writing runs an AdObject through prepareData into ContentValues, and reading
 * maps the first matching cursor row back field by field in cursorToEntity, so the two methods
 * must keep the same set of columns in step. Boolean fields go in as booleans and come back as
 * integers compared with 1.
 */
package com.dallero.sdk.data.local.db.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallero.sdk.data.local.db.DbContentProvider;
import com.dallero.sdk.data.local.db.Operation;
import com.dallero.sdk.data.local.db.OperationSource;
import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.data.model.StoreParent;
import com.dallero.sdk.utils.MrLog;

import java.util.Vector;

public class AdsModel extends DbContentProvider implements IAdsDao, IAdsSchema {
    private static final String LOG = "AdsModel: ";
    /**
     * Passed along with every base insert, rawQuery and delete that this model makes.
     */
    private OperationSource operationSource = OperationSource.AD_MODEL;

    public AdsModel(SQLiteOpenHelper sqLiteOpenHelper, Context context, Vector<Operation> operations) {
        super(sqLiteOpenHelper, context, operations);
    }

    /**
     * Logs this class's simple name, an arrow, and the toString result inherited from the base
     * class.
     */
    public void getSuper() {
        MrLog.printLog(this.getClass().getSimpleName() + "->" + super.toString());
    }

    @Override
    public boolean addNewAds(AdObject object, String time, String adUnit) {
        // prepareData already fills the unit id and date from the object. The two puts below
        // overwrite those same keys, so the caller's adUnit and time replace whatever the object
        // carries.
        ContentValues values = prepareData(object);
        values.put(IAdsSchema.KEY_AD_UNIT_ID, adUnit);
        values.put(IAdsSchema.KEY_DATE, time);
        boolean status = false;
        try {
            // A positive result from the base insert counts as success. A constraint failure is
            // logged at level 4 and leaves status false, while any other exception propagates to
            // the caller.
            status = (super.insert(TABLE_ADVERTISEMENTS, values, operationSource) > 0);
        } catch (SQLiteConstraintException e) {
            MrLog.printLog(LOG + e.toString(), 4);
        }
        return status;
    }

    @Override
    public AdObject getCacheAdvertisement(String unitId) {
        // The unit id is bound as an argument rather than spliced into the SQL. String.valueOf on
        // a null String yields the text "null", so a null id searches for that literal. Passing
        // true makes cursorToEntity close the database after mapping, and if several rows share
        // the unit id only the first is returned.
        return cursorToEntity(super.rawQuery("SELECT * FROM " + TABLE_ADVERTISEMENTS + " WHERE " + IAdsSchema.KEY_AD_UNIT_ID + "  =  ? ", new String[]{String.valueOf(unitId)}, operationSource), true);
    }

    @Override
    public void deleteAdvertisement(String id) {
        // Removes every row whose unit id matches, not just one, binding the id the same way as
        // the lookup does.
        super.delete(TABLE_ADVERTISEMENTS, " " + IAdsSchema.KEY_AD_UNIT_ID + "  = ? ", new String[]{String.valueOf(id)}, operationSource);
    }

    @Override
    public String getTableName() {
        return TABLE_ADVERTISEMENTS;
    }

    @Override
    protected AdObject cursorToEntity(Cursor cursor, boolean isClose) {
        AdObject entity = null;
        if (!(cursor == null || cursor.getCount() == 0)) {
            if (cursor.getPosition() == -1) {
                cursor.moveToFirst();
            }
            entity = new AdObject();
            entity.setmId(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_AD_ID)));
            entity.setName(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_AD_TITLE)));
            entity.setToken(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_TOKEN)));
            entity.setmAdType(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_AD_TYPE)));
            entity.setmActionType(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_AD_ACTION_TYPE)));
            entity.setmOrientation(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_AD_ORIENTATION)));
            entity.setHasForceLink(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_AD_FORCELINK)));
            entity.setForceLinkText(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_AD_FORCETEXT)));
            entity.setPackageName(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_PACKAGE_NAME)));
            entity.setmLogo(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_AD_LOGO)));
            entity.setmAction(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_AD_ACTION)));
            entity.setWebURL(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_AD_END_WEB)));
            entity.setmLink(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_AD_LINK)));
            entity.setUnitCode(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_AD_UNIT_ID)));
            entity.setCreatedAt(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_DATE)));
            entity.setLastChanged(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_LAST_CHANGED)));
            entity.setmSmsTxt(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_SMS_TXT)));
            entity.setSmsNumber(cursor.getString(cursor.getColumnIndex(IAdsSchema.KEY_SMS_NUMBER)));
            // Android writes a boolean ContentValues entry as 1 or 0, so only 1 reads back as true
            // here. The force-link flag above is kept as the raw integer instead.
            entity.setPublicMessage(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_IS_PUBLIC)) == 1);
            entity.setRequired(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_IS_REQUIRED)) == 1);
            entity.setVersionCode(cursor.getInt(cursor.getColumnIndex(IAdsSchema.KEY_VERSION_CODE)));
            if (isClose) {
                super.closeDB();
            }
        }
        return entity;
    }

    @Override
    protected Vector<AdObject> cursorToVectorEntity(Cursor cursor) {
        return null;
    }

    @Override
    protected ContentValues prepareData(StoreParent objectShop) {
        // Any StoreParent that is not an AdObject throws ClassCastException at this cast.
        AdObject ads = (AdObject) objectShop;
        ContentValues values = new ContentValues();
        // KEY_ID is never put, so SQLite picks the INTEGER PRIMARY KEY value on insert. KEY_AD_ID
        // carries the object's own id and has no uniqueness constraint in the schema.
        values.put(IAdsSchema.KEY_AD_ID, ads.getmId());
        values.put(IAdsSchema.KEY_AD_TITLE, ads.getName());
        values.put(IAdsSchema.KEY_TOKEN, ads.getToken());
        values.put(IAdsSchema.KEY_AD_TYPE, ads.getmAdType());
        values.put(IAdsSchema.KEY_AD_ACTION_TYPE, ads.getmActionType());
        values.put(IAdsSchema.KEY_AD_ORIENTATION, ads.getmOrientation());
        values.put(IAdsSchema.KEY_AD_FORCELINK, ads.isHasForceLink());
        values.put(IAdsSchema.KEY_AD_FORCETEXT, ads.getForceLinkText());
        values.put(IAdsSchema.KEY_PACKAGE_NAME, ads.getPackageName());
        values.put(IAdsSchema.KEY_AD_LOGO, ads.getmLogo());
        values.put(IAdsSchema.KEY_AD_ACTION, ads.getmAction());
        values.put(IAdsSchema.KEY_AD_END_WEB, ads.getWebURL());
        values.put(IAdsSchema.KEY_AD_LINK, ads.getmLink());
        values.put(IAdsSchema.KEY_AD_UNIT_ID, ads.getUnitCode());
        values.put(IAdsSchema.KEY_IS_PUBLIC, ads.isPublicMessage());
        values.put(IAdsSchema.KEY_LAST_CHANGED, ads.getLastChanged());
        values.put(IAdsSchema.KEY_SMS_TXT, ads.getmSmsTxt());
        values.put(IAdsSchema.KEY_SMS_NUMBER, ads.getSmsNumber());
        values.put(IAdsSchema.KEY_DATE, ads.getCreatedAt());
        values.put(IAdsSchema.KEY_VERSION_CODE, ads.getVersionCode());
        values.put(IAdsSchema.KEY_IS_REQUIRED,  ads.isRequired());
        return values;
    }
}
