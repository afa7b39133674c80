package com.dallero.sdk.data.network.system;

import com.dallero.sdk.data.StartPicDownloader;
import com.dallero.sdk.data.network.ad.AdUnitHandler;
import com.dallero.sdk.logic.MainProcessor;
import com.dallero.sdk.logic.creative.CreativeHandler;
import com.dallero.sdk.utils.MrLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the initialize response to the processor's stores.
 */
public class InitializeParser {

    static void parse(MainProcessor processor, String response) {
        try {

            JSONObject jsonResponse = new JSONObject(response);
            // These settings use opt*, so a missing key stores the org.json default (0, false or
            // empty) over the previous value.
            processor.getDataStore().setJWTToken(jsonResponse.optString("token"));
            processor.getConfigStore().setCacheTime(jsonResponse.optInt("cache"));
            processor.getConfigStore().setTrackTime(jsonResponse.optInt("track"));
            processor.getConfigStore().setImageCloseTimer(jsonResponse.optInt("image_close_timer"));
            processor.getConfigStore().setVideoCloseTimer(jsonResponse.optInt("video_close_timer"));
            processor.getConfigStore().setSdkBaseUrl(jsonResponse.optString("sdk_base_url"));
            processor.getConfigStore().setResponseTime(jsonResponse.optString("responseTime"));
            processor.getConfigStore().setResponseDate(jsonResponse.optString("responseDate"));
            processor.getConfigStore().setDuplicateCheck(jsonResponse.optBoolean("duplication_check"));
            processor.getConfigStore().setIntervalProcessChecker(jsonResponse.optInt("interval_process"));
            processor.getConfigStore().setExitDialogStatus(jsonResponse.optBoolean("display_exit_dialog"));
            // Each section below has its own try, so a missing start_pic_url, cache_ad or units
            // key skips only that section; the others still run.
            try {
                String startPicUrl = jsonResponse.getString("start_pic_url");
                processor.getConfigStore().setLoadingWebUrl(startPicUrl);
                StartPicDownloader.syncStartPic(processor.getContext(), startPicUrl, processor.getErrorHandler());
            } catch (JSONException e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 11159 ------>>>", 5);
                processor.getErrorHandler().registerErrors(e, "InitializeParser", "parse");
            }

            try {
                // getString throws when the key is absent, so no CreativeHandler is built for a
                // response without cached ads.
                String creativeResponse = jsonResponse.getString("cache_ad");
                CreativeHandler creativeHandler = new CreativeHandler(processor.getContext(), creativeResponse);
                creativeHandler.parse(processor.getConfigStore(), processor.getErrorHandler());
            } catch (JSONException e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 11161 ------>>>", 5);
                processor.getErrorHandler().registerErrors(e, "InitializeParser", "parse");
            }

            try {
                String zoneResponse = jsonResponse.getString("units");
                AdUnitHandler adUnitHandler = new AdUnitHandler(processor.getDb(),
                        processor.getConfigStore(), processor.getErrorHandler(), zoneResponse);
                adUnitHandler.parse();
            } catch (JSONException e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 11162 ------>>>", 5);
                processor.getErrorHandler().registerErrors(e, "InitializeParser", "parse");
            }

        } catch (JSONException e) {
            // Reached when the response text is not a JSON object, before any setting has been
            // stored.
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 11160 ------>>>", 5);
            processor.getErrorHandler().registerErrors(e, "InitializeParser", "parse");
            e.printStackTrace();
        }
    }
}
