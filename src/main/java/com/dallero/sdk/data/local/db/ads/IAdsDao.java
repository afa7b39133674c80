package com.dallero.sdk.data.local.db.ads;

import com.dallero.sdk.data.model.AdObject;

public interface IAdsDao {

    boolean addNewAds(AdObject object, String time, String adUnit);

    void deleteAdvertisement(String id);

    AdObject getCacheAdvertisement(String unitId);
}
