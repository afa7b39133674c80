/*
 * Parses a JSON array of creatives, each with an integer id, a link and a media_file array of
 * strings, into CreativeItem objects and passes each one in order to a single shared
 * CreativeDownloader.
 */
package com.dallero.sdk.logic.creative;

import android.content.Context;

import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.data.model.CreativeItem;
import com.dallero.sdk.data.network.common.CheckInternetAccess;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.Utils;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreativeHandler {

    private Context context;
    private String input;


    public CreativeHandler(Context context, String input) {
        this.context = context;
        this.input = input;

    }

    public void parse(ConfigStore configStore, ErrorHandler errorHandler) {
        int networkType = CheckInternetAccess.detectNetworkType(context);
        try {

            // One downloader serves the whole array, so its download limit and page positions
            // accumulate across items.
            CreativeDownloader dl = new CreativeDownloader(context, errorHandler, networkType);
            JSONArray baseJSONArray = new JSONArray(input);
            for (int i = 0; i < baseJSONArray.length(); i++) {
                JSONObject obj = baseJSONArray.getJSONObject(i);
                CreativeItem data = new CreativeItem();
                data.setCreativeId(obj.getInt("id"));
                data.setCreativeLink(obj.getString("link"));
                JSONArray mediasURl = obj.getJSONArray("media_file");
                Vector<String> vector = new Vector<String>();
                for (int j = 0; j < mediasURl.length(); j++) {
                    vector.add((String) mediasURl.get(j));
                }
                data.setMediaFiles(vector);
                dl.download(data, configStore);

            }


        } catch (JSONException e) {
            // A malformed item ends the loop, while items before it have already been passed to
            // download.
            Utils.registerErrors(context, e, "CreativeHandler", "parse");
        }

    }

}
