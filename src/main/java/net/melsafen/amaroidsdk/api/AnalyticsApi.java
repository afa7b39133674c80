package net.melsafen.amaroidsdk.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import net.melsafen.amaroidsdk.dto.Session;
import net.melsafen.amaroidsdk.dto.SonSuccess;

/**
 * Blocking client of the Amaroid analytics server, named by the system property amaroid.server.
 * Each call posts one JSON object: sessions/ opens a session, and events/, exceptions/ and
 * pageviews/ submit under a session id.
 */
public class AnalyticsApi {
    /**
     * Read on every request, so it can be set or changed after the instance exists.
     */
    static final String SERVER_PROPERTY = "amaroid.server";
    private static AnalyticsApi instance;

    /**
     * Created once on first use; synchronized so concurrent first calls share one instance.
     */
    public static synchronized AnalyticsApi getInstance() {
        if (instance == null) instance = new AnalyticsApi();
        return instance;
    }

    /**
     * Unlike the submits, this throws on failure instead of returning an error code.
     */
    public Session createSession(String packageName, String versionName, int versionCode, String category,
                                 String action, String label, String brand, String model, int sdk, String screen,
                                 int dpi, Long featuresHash, long abiHash, String androidId, String deviceId,
                                 String subscriberId, String amaroidId) throws IOException, JSONException {
        // org.json leaves out a key whose value is null, so a null featuresHash is not sent.
        JSONObject body = new JSONObject()
                .put("package", packageName).put("version_name", versionName).put("version_code", versionCode)
                .put("category", category).put("action", action).put("label", label)
                .put("brand", brand).put("model", model).put("sdk", sdk).put("screen", screen).put("dpi", dpi)
                .put("features_hash", featuresHash).put("abi_hash", abiHash).put("android_id", androidId)
                .put("device_id", deviceId).put("subscriber_id", subscriberId).put("amaroid_id", amaroidId);
        // The reply must carry a numeric id, or a JSONException follows.
        return new Session(post("sessions/", body).getLong("id"));
    }

    public SonSuccess submitEvent(Long sessionId, Long dabNumber, String deviceId, String amount, String date, String amaroidId) {
        return submit("events/", sessionId, amaroidId, "dab_number", dabNumber, "device_id", deviceId, "amount", amount, "date", date);
    }

    public SonSuccess submitException(Long sessionId, String trace, Integer hash, String amaroidId) {
        return submit("exceptions/", sessionId, amaroidId, "trace", trace, "hash", hash);
    }

    public SonSuccess submitPageView(Long sessionId, String pageViewId, String amaroidId) {
        return submit("pageviews/", sessionId, amaroidId, "page", pageViewId);
    }

    private SonSuccess submit(String path, Long sessionId, String amaroidId, Object... fields) {
        try {
            JSONObject body = new JSONObject().put("session", sessionId).put("amaroid_id", amaroidId);
            // fields alternate name and value, for example "trace", trace, "hash", hash, so their
            // count must be even.
            for (int i = 0; i < fields.length; i += 2) body.put((String) fields[i], fields[i + 1]);
            return new SonSuccess(post(path, body).getInt("error_code"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // -1 covers every failure on this side: no server set, a network error, a status of
            // 300 or above, or a reply without error_code.
            return new SonSuccess(-1);
        }
    }

    private JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) throw new IOException("no Amaroid server: set -D" + SERVER_PROPERTY);
        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(server.endsWith("/") ? server : server + "/"), path).openConnection();
        connection.setRequestMethod("POST");
        // Connect and read each wait at most 15 s. The call blocks, so keep it off the main
        // thread.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // Redirect and error statuses fail here, before any body is read.
        if (status >= 300) throw new IOException("HTTP " + status + " for " + path);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
            // The reply is decoded as UTF-8 whatever charset the server names.
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }
}
