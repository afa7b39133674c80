/*
 * Describes one backend call as an endpoint type plus an HTTP method. The type selects the address
 * through NetworkAddresses.getLink. NetworkRequest reads the method to choose GET or POST.
 */
package com.dallero.sdk.data.network.common;

import com.dallero.sdk.data.local.pref.ConfigStore;

public class Request {

    /**
     * These values must stay equal to the case numbers in NetworkAddresses.getLink.
     */
    public static final int INITIALIZE = 1;
    public static final int DEVICE_ID = 2;
    public static final int LOAD_AD = 3;
    public static final int SHOW_AD = 4;
    public static final int STAT = 5;
    public static final int INSTALL_STAT = 6;
    public static final int REMOVE_STAT = 7;
    public static final int VERIFY_TOKEN = 8;
    public static final int SEND_LOG = 9;

    private RequestMethod method;
    private int type;
    private String urlString;

    private ConfigStore configStore;

    public Request(int type, RequestMethod method, ConfigStore configStore) {
        this.type = type;
        this.method = method;
        this.configStore = configStore;
        // The URL is resolved once here, so later changes to the ConfigStore base URL do not reach
        // an existing Request.
        urlString = getUrlString(type);
    }

    private String getUrlString(int type) {
        return NetworkAddresses.getLink(configStore, type);
    }

    public int getType() {
        return type;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public String getUrl() {
        return urlString;
    }
}
