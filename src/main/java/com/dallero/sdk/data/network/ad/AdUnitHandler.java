package com.dallero.sdk.data.network.ad;

import com.dallero.sdk.data.local.db.SqliteDB;
import com.dallero.sdk.data.local.db.unit.UnitModel;
import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.data.model.AdUnit;
import com.dallero.sdk.utils.ErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores the app's ad units from the initialize response ("units", an array of unit objects): a
 * new unit is added, a known one gets the server's settings and keeps its count and last time.
 */
public class AdUnitHandler {

    private final SqliteDB db;
    private final ErrorHandler errorHandler;
    private final String json;

    public AdUnitHandler(SqliteDB db, ConfigStore configStore, ErrorHandler errorHandler, String json) {
        this.db = db;
        this.errorHandler = errorHandler;
        this.json = json;
    }

    public void parse() {
        UnitModel unitModel = db.getUnitModel();
        try {
            JSONArray units = new JSONArray(json);
            for (int i = 0; i < units.length(); i++) {
                AdUnit unit = new AdUnit().parse(errorHandler, units.getJSONObject(i).toString());
                if (unitModel.getAdUnit(unit.getUnitId()) == null)
                    unitModel.addNewUnit(unit);
                else
                    unitModel.updateAdUnit(unit);
            }
        } catch (JSONException e) {
            errorHandler.registerErrors(e, "AdUnitHandler", "parse");
        }
    }
}
