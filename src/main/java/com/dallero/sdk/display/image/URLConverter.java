/*
 * Parses a click URL's query string into a URLClient. The constructor runs parseData, which keeps
 * what follows the first ? and splits it into key=value pairs, then createActionURL, which copies
 * known keys into a new URLClient returned by getClient. Unknown keys are ignored, a later
 * duplicate key overwrites an earlier one, and a URL without ? yields a client with only default
 * values.
 */
package com.dallero.sdk.display.image;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class URLConverter {

    private String url;
    /**
     * LinkedHashMap keeps first-seen key order, so the client's fields are set in the order the
     * keys appear.
     */
    private Map<String, String> query_pairs;
    private URLClient client;

    public URLConverter(String url) {
        this.url = url;
        query_pairs = new LinkedHashMap<>();
        parseData();
        createActionURL();

    }

    private void parseData() {

        // mide ba ? va har bar ba harf & miyad va ba harf = moshakhas mishavad
        int loc = url.indexOf("?");
        if (loc == -1)
            return;
        // url is overwritten with the part after the first ?, so any later ? stays inside values.
        url = url.substring(loc + 1);
        String[] pairs = url.split("&");
        for (String p : pairs) {
            // Splits at the first =, so a=b=c gives key a and value b=c; a pair without = is
            // dropped.
            int idx = p.indexOf("=");
            if (idx == -1)
                continue;
            query_pairs.put(p.substring(0, idx), p.substring(idx + 1));
        }
    }

    private void createActionURL() {
        client = new URLClient(); // default param is zero value
        for (String key : query_pairs.keySet()) {
            switch (key) {
                case "type":
                    client.setUrlType(getType(query_pairs.get(key)));
                    break;
                case "close":
                    // Only the exact value "1" sets close; e.g. "true" leaves it false.
                    client.setNeedClose("1".equals(query_pairs.get(key)));
                    break;
                case "destination":
                    String search = query_pairs.get(key);
                    String result = "";
                    try {
                        result = URLDecoder.decode(search, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                    client.setDestination(result);
                    break;
                case "action":
                    client.setAction(query_pairs.get(key));
                    break;
                case "package":
                    client.setPackageRequested(query_pairs.get(key));
                    break;
                case "event":
                    client.setEvent(query_pairs.get(key));
                    break;
                case "body":
                    client.setBody(query_pairs.get(key));
                    break;
            }
        }
    }

    /**
     * Any value other than the exact strings "0" to "6", including "07" or " 1", maps to 0, which
     * checkByClient treats as nothing to start.
     */
    private int getType(String value) {
        switch (value) {
            case "0":
                return 0;
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
            case "4":
                return 4;
            case "5":
                return 5;
            case "6":
                return 6;
            default:
                return 0;
        }
    }

    public URLClient getClient() {
        return client;
    }
}
