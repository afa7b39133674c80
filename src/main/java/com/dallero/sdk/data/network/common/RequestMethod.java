/*
 * HTTP verbs for a Request; NetworkRequest sends only GET and POST.
 */
package com.dallero.sdk.data.network.common;

public enum RequestMethod {
    GET,
    POST,
    PUT,
    HEAD;
}
