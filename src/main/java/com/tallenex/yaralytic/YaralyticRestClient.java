package com.tallenex.yaralytic;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * HTTP client of the Yaralytic server, named by the system property yaralytic.server; paths are
 * taken relative to it. Requests run on a background thread; the handler is called on the main
 * thread.
 */
class YaralyticRestClient {
    static final String SERVER_PROPERTY = "yaralytic.server";
    /**
     * A cached pool is unbounded: each request takes an idle thread or starts a new one.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    static void post(final String path, final String appToken, final JSONObject body, final ResponseHandler handler) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                String response = null;
                Throwable error = null;
                try {
                    // Read on every request, so the property may be set after this class is
                    // loaded.
                    String server = System.getProperty(SERVER_PROPERTY);
                    if (server == null || server.isEmpty()) {
                        throw new IllegalStateException("no Yaralytic server: set -D" + SERVER_PROPERTY);
                    }
                    // The trailing slash makes a relative path resolve under the server's own
                    // path. A server of /api with path events gives /api/events. A path that
                    // starts with / replaces the server's path instead.
                    URL url = new URL(new URL(server.endsWith("/") ? server : server + "/"), path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    // Connecting and reading may each take up to 15 s.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestProperty("Authorization", "Token " + appToken);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    status = connection.getResponseCode();
                    // For 4xx and 5xx getInputStream throws, so the error stream is read instead.
                    // It may be null, and then response stays null.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    if (in != null) {
                        try (InputStream input = in) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            byte[] buffer = new byte[4096];
                            int n;
                            while ((n = input.read(buffer)) > 0) bytes.write(buffer, 0, n);
                            response = bytes.toString("UTF-8");
                        }
                    }
                } catch (Throwable t) {
                    error = t;
                }
                final int finalStatus = status;
                final String finalResponse = response;
                final Throwable finalError = error;
                // The handler is called exactly once, on the main thread.
                YaralyticUtils.runOnMainUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalError == null && finalStatus >= 200 && finalStatus < 300) {
                            handler.onSuccess(finalResponse);
                        } else {
                            // Reached with a null throwable for a non-2xx status, or with status 0
                            // when the request failed before any response.
                            handler.onFailure(finalStatus, finalResponse, finalError);
                        }
                    }
                });
            }
        });
    }

    /**
     * Receives the answer of one request; subclasses call super to have it logged.
     */
    static class ResponseHandler {
        void onSuccess(String response) {
            YaralyticLog.Log(YaralyticLog.LOG_LEVEL.DEBUG, "HTTP response: " + response);
        }

        void onFailure(int statusCode, String response, Throwable throwable) {
            YaralyticLog.LogHttpError("request failed", statusCode, throwable, response);
        }
    }
}
