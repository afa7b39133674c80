/*
 * Ad unit kinds; REWARD units skip the load gate in UnitHandler.
 */
package com.dallero.sdk.data.network.ad;

public enum AdUnitTypes {
    INTERSTITIAL,REWARD
}
