package net.galnetor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP client of the Galnetor server. The server is named by the system property galnetor.server;
 * paths are taken relative to it, and an absolute URL keeps its path and query but goes to that
 * server too (serverUrl). Requests run on a background thread; the handler is called on the main thread.
 */
class GalnetorRestClient {
    static final String SERVER_PROPERTY = "galnetor.server";
    /**
     * A cached pool is unbounded: each request takes an idle thread or starts a new one.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    static void get(String path, String appToken, ResponseHandler handler) {
        request("GET", path, appToken, null, handler);
    }

    static void post(String path, String appToken, JSONObject body, ResponseHandler handler) {
        request("POST", path, appToken, body.toString(), handler);
    }

    static void post(String path, String appToken, JSONArray body, ResponseHandler handler) {
        request("POST", path, appToken, body.toString(), handler);
    }

    static void put(String path, String appToken, JSONObject body, ResponseHandler handler) {
        request("PUT", path, appToken, body.toString(), handler);
    }

    private static void request(final String method, final String path, final String appToken, final String body, final ResponseHandler handler) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                String response = null;
                Throwable error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) url(path).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // The token is optional. With none, no Authorization header is sent.
                    if (appToken != null) connection.setRequestProperty("Authorization", "Token " + appToken);
                    // Only a request with a body turns on output. HttpURLConnection would send a
                    // GET with output on as a POST.
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    status = connection.getResponseCode();
                    // For 4xx and 5xx getInputStream throws, so the error stream is read. When
                    // that is null the response becomes an empty string.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    response = in == null ? "" : read(in);
                } catch (Throwable t) {
                    error = t;
                }
                final int finalStatus = status;
                final String finalResponse = response;
                final Throwable finalError = error;
                GalnetorUtils.runOnMainUIThread(new Runnable() {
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

    private static URL url(String path) throws Exception {
        // Absolute URLs skip resolution. They are moved to the configured server, or kept
        // unchanged when none is set.
        if (isAbsolute(path)) return new URL(serverUrl(path));
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            throw new IllegalStateException("no Galnetor server: set -D" + SERVER_PROPERTY);
        }
        // The trailing slash keeps the server's path. With a server of /api, the path v1/x
        // resolves to /api/v1/x. Without the slash it would resolve to /v1/x.
        return URI.create(server.endsWith("/") ? server : server + "/").resolve(path).toURL();
    }

    private static boolean isAbsolute(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * An absolute URL that the SDK names, pointed at the server of galnetor.server with its path
     * and query kept; unchanged when that setting is not given.
     */
    static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // Relative URLs and an unset server pass through unchanged.
        if (server == null || server.isEmpty() || !isAbsolute(url)) return url;
        // The first slash after the scheme's "://" starts the path. Everything from there, query
        // included, is kept.
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        // Drops the server's trailing slash so that it does not double the path's leading slash.
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        // With no slash after the host, only "/" is appended to the server.
        return base + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }

    /**
     * Receives the answer of one request; subclasses call super to have it logged.
     */
    static class ResponseHandler {
        void onSuccess(String response) {
            GalnetorLog.Log(GalnetorLog.LOG_LEVEL.DEBUG, "HTTP response: " + response);
        }

        void onFailure(int statusCode, String response, Throwable throwable) {
            GalnetorLog.LogHttpError("request failed", statusCode, throwable, response);
        }
    }
}
