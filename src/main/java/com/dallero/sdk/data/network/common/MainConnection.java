/*
 * Performs blocking HTTP calls with HttpURLConnection. GET and POST read the body from the input
 * stream on 200, or from the error stream otherwise. The body is wrapped with the status in a
 * Response, and these methods return null only when an exception was caught and registered. POST
 * sends the JSONObject form-encoded via getPostDataString. download returns the open success
 * stream for the caller to consume, or null after logging the status and error body of a non-200
 * reply. All stream reading goes through convertStreamToString, which also closes the stream.
 */
package com.dallero.sdk.data.network.common;

import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Helper that performs HTTP GET, POST and download requests.
 */

public class MainConnection {
    private static String className = "MainConnection";

    /**
     * Try to connect via Get method.
     *
     * @param errorHandler ErrorHandler
     * @param urlString    String
     * @return Response
     */
    static Response tryToGetConnect(ErrorHandler errorHandler, String urlString) {
        // Runs on the calling thread and blocks until the whole body is read.
        MrLog.printLog("GET->" + urlString);
        HttpURLConnection urlConnection;
        Response response;
        String result = "";
        InputStream in;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Only a 15-second read timeout is set; the connect timeout stays at the platform
            // default.
            urlConnection.setReadTimeout(15000);

            urlConnection.connect();
            // getResponseCode blocks until headers arrive. Any code other than 200, including 201
            // or 204, takes the error-stream branch.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // If code is 200, get the input stream
                in = urlConnection.getInputStream();
            } else {
                // If There is an error, get the error stream
                in = urlConnection.getErrorStream();
            }
            // getErrorStream can return null when there is no error body, which leaves result as
            // "".
            if (in != null) {
                result = convertStreamToString(errorHandler, in);
            }
            // A repeated getResponseCode returns the status already read; no second request is
            // made.
            int code = urlConnection.getResponseCode();
            // Removes the text "null" only when it appears at the very start of the body.
            // For example, "null{}" becomes "{}".
            result = result.replaceFirst("^null", "");
            // Non-200 statuses still produce a Response, so callers must check the code rather
            // than expect null.
            response = new Response(code, result);
            return response;

        } catch (MalformedURLException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 12101 ------>>>", 5);
            errorHandler.registerErrors(e, className, "tryToGetConnect");
        } catch (IOException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 13101 ------>>>", 5);
            errorHandler.registerErrors(e, className, "tryToGetConnect");
        } catch (Exception e) {
            e.printStackTrace();
            errorHandler.registerErrors(e, className, "tryToGetConnect");
        }

        // Reached only through one of the catch blocks.
        return null;
    }

    /**
     * Try to connect via Post method.
     *
     * @param errorHandler ErrorHandler
     * @param parameters   JSONObject
     * @param urlString    String
     * @return Response
     */
    static Response tryToPostConnect(ErrorHandler errorHandler, JSONObject parameters, String urlString) {
        HttpURLConnection urlConnection;
        Response response;
        String result = "";
        MrLog.printLog("POST->" + urlString);
        InputStream in;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            // Connecting may take 20 seconds and each read 15 seconds, so a stalled server can
            // hold the worker thread for a while.
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(15000);
            urlConnection.setDoInput(true);
            // setDoOutput must be true before getOutputStream, or the request cannot carry a body.
            urlConnection.setDoOutput(true);
            // This content type matches the key=value&key=value text built by getPostDataString.
            urlConnection
                    .setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os,
                    "UTF-8"));
            writer.write(getPostDataString(parameters));

            writer.flush();
            // The body is flushed and closed before getResponseCode, which sends the request and
            // waits for the reply.
            writer.close();
            os.close();

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // If code is 200, get the input stream
                in = urlConnection.getInputStream();
            } else {
                // If There is an error, get the error stream
                in = urlConnection.getErrorStream();
            }

            int code = urlConnection.getResponseCode();
            // Same null error-stream case as in the GET path; the body stays "".
            if (in != null)
                result = convertStreamToString(errorHandler, in);
            // Applies the same stripping of a leading "null" text as the GET path.
            response = new Response(code, result.replaceFirst("^null", ""));
            return response;

        } catch (ProtocolException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 14101 ------>>>", 5);
            errorHandler.registerErrors(e, className, "tryToPostConnect");

        } catch (MalformedURLException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 12102 ------>>>", 5);
            errorHandler.registerErrors(e, className, "tryToPostConnect");

        } catch (IOException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 13102 ------>>>", 5);
            errorHandler.registerErrors(e, className, "tryToPostConnect");

            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15103 ------>>>", 5);
            errorHandler.registerErrors(e, className, "tryToPostConnect");

        }
        // Runs only after a caught exception, so result is normally still "" here.
        MrLog.printLog(result, 4);
        return null;

    }

    /**
     * The caller owns the returned stream and must read and close it. The connection is not
     * disconnected here.
     */
    public static InputStream download(ErrorHandler errorHandler, String urlString) {
        MrLog.printLog("Download->" + urlString);
        // An empty or null URL returns null at once, without logging an error.
        if (urlString == null || "".equals(urlString) || urlString.length() == 0) return null;

        HttpURLConnection urlConnection;
        InputStream in = null;
        try {
            MrLog.printLog("Download-->" + urlString);
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            int code = urlConnection.getResponseCode();
            // For a 404, for example, the registered text reads "Code:404,message:<server
            // message>,url:<url>,error:" followed by any error body.
            if (code != HttpURLConnection.HTTP_OK) {
                in = urlConnection.getErrorStream();
                String error = "Code:" + code + ",message:"
                        + urlConnection.getResponseMessage() + ",url:" + urlString + ",error:";
                if (in != null) {
                    error = error + convertStreamToString(errorHandler, in);
                }
                errorHandler.registerErrors(error);
                MrLog.printLog(error, 5);
                // The error stream is already closed by convertStreamToString, so nothing is left
                // open on this path.
                return null;
            }
            in = urlConnection.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 12100 ------>>>", 5);
            errorHandler.registerErrors(e, className, "download");
        } catch (ProtocolException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 14100 ------>>>", 5);
            errorHandler.registerErrors(e, className, "download");
        } catch (IOException e) {
            e.printStackTrace();
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 13100 ------>>>", 5);
            errorHandler.registerErrors(e, className, "download");
        } catch (Exception e) {
            e.printStackTrace();
            errorHandler.registerErrors(e, className, "download");
        }
        return in;
    }

    /**
     * Prepare parameters and forms for posting to servers.
     *
     * @param params JSONObject
     * @return String
     * @throws Exception
     */
    private static String getPostDataString(JSONObject params) throws Exception {

        // Joins each JSON key and its value's toString as URL-encoded UTF-8 pairs. For example,
        // {"a":"x y","b":2} becomes "a=x+y&b=2", in the order keys() yields them. An empty object
        // gives "".
        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while (itr.hasNext()) {

            String key = itr.next();
            Object value = params.get(key);
            // The flag puts "&" between pairs only, never before the first pair or after the last.
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            // A JSONObject.NULL value is sent as the text "null", and a nested object is sent as
            // its JSON text.
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        MrLog.printLog("items->" + result.toString(), 5);
        return result.toString();
    }

    /**
     * To convert the InputStream to String .
     */
    private static String convertStreamToString(ErrorHandler errorHandler, InputStream is) {
        /*
         * To convert the InputStream to String we use the
         * BufferedReader.readLine() method. We iterate until the BufferedReader
         * return null which means there's no more data to read. Each line will
         * appended to a StringBuilder and returned as String.
         */
        StringBuilder sb = new StringBuilder();

        // Each line is appended with '\n', so "a\r\nb" comes back as "a\nb\n", and a non-empty
        // body always ends in a newline.
        String line = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"));
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e1) {
            // A read failure keeps the lines read so far and returns them as a partial body.
            errorHandler.registerErrors(e1, className, "convertStreamToString");
            e1.printStackTrace();
        } finally {
            try {
                // The stream is closed here even after a read error, so callers must not reuse it.
                is.close();
            } catch (IOException e) {
                errorHandler.registerErrors(e, className, "convertStreamToString");
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
