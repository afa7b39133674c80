/*
 * Stand-in for io.adtrace.sdk.AdTraceEvent of the AdTrace attribution SDK (an outside analytics
 * service, not served by Maven Central): an event token with its parameters.
 */
package io.adtrace.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdTraceEvent {

    private final String eventToken;
    private final Map<String, String> eventParameters = new LinkedHashMap<>();

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addEventParameter(String key, String value) {
        eventParameters.put(key, value);
    }

    String getEventToken() {
        return eventToken;
    }

    Map<String, String> getEventParameters() {
        return eventParameters;
    }
}
