package com.dallero.sdk.data.local.db.stat;

/**
 * Data access for ad stat rows. Every update and delete matches rows by KEY_ID, which is the
 * primary key, so each call touches at most one row.
 */
public interface IStatDao {
    /*--------------------- Insert Purpose -------------------------------------------*/

    long addNewStat(StatItems item);


    /*---------------------Select Purposes-----------------------------*/

    StatItems getUnsentStatItem();

    /**
     * Returns null when no row has this id.
     */
    StatItems getStatItemById(long id);


    /*--------------------Update Purpose ------------------------------*/

    void updateStat_positionViewed(long statId, int positionViewed);  //it should update just position viewed

    /**
     * Returns true only when a row with this id was changed. The other updates give no such
     * signal.
     */
    boolean updateStat_viewPercent(long statId, int viewPercent);  //it should update just view percent

    void updateStat_actionCode(long statId, int viewPercent, int actionCode, int positionViewed); //it should update position , view percent and action code

    void updateStat_actionCode(long statId, int viewPercent, int actionCode);           //it should update  view percent and action code

    void updateStat_actionCode(long statId, int actionCode);                            // it should update action code

    void updateStat_AdClosed(long statId, int adClosed, int state); //updateAd closed state

    void updateStat_AdMuted(long statId, int adMuted);

    void updateStat_Quality(long statId, int quality);

    void updateStat_addEvent(long statId, String event);

    void updateStat_SkipClick(long id);

    void updateStat_ForceClick(long id);

    /*--------------------Delete Purpose ----------------------------------------*/

    void deleteStatAfterSent(long statId);


}
