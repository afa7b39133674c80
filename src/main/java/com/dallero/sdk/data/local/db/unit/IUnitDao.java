/*
 * Declares storage operations for ad-unit records: insert, lookup by unit-id string or by numeric
 * row id, list all, and partial updates of name, type, count, last-time text and the timing flag.
 */
package com.dallero.sdk.data.local.db.unit;

import com.dallero.sdk.data.model.AdUnit;
import com.dallero.sdk.data.network.ad.AdUnitTypes;

import java.util.Vector;

public interface IUnitDao {

    boolean addNewUnit(AdUnit adUnit);

    AdUnit getAdUnit(String unitId);

    AdUnit getAdUnit(int unitId);

    Vector<AdUnit> getAdUnits();

    int updateAdUnit(AdUnit adUnit);

    int updateUnitTime(String key, String package_id);

    void updateAdUnit(int count, String name, AdUnitTypes type, String unitId, boolean isTimeSet);

    void updateAdUnit(String lastTime, String name, AdUnitTypes type, String unitId, boolean isTimeSet);

    void updateIntertitialTimeAds();
}
