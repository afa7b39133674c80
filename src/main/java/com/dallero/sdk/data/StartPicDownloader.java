/*
 * Downloads a start picture once and caches it as a local file named after the last path segment
 * of its URL. syncStartPic checks FileHandler for that name and, only when it is absent, starts a
 * Connection task that fetches the bytes in the background and writes them on completion.
 * isStartPicExist derives the name the same way, so lookups find what syncStartPic stored.
 */
package com.dallero.sdk.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.data.network.common.MainConnection;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class StartPicDownloader {

    private static final String TAG = "StartPicDownloader";
    private Context mContext;

    public static File isStartPicExist(Context context, String nameWithFormat) {
        // Everything after the last slash is kept, so "a/b/start.png" gives "start.png"; with no
        // slash, lastIndexOf returns -1 and the whole string is used.
        String name = nameWithFormat.substring(nameWithFormat.lastIndexOf("/") + 1);
        return FileHandler.canGetStartPicFile(context, name);
    }

    public static void syncStartPic(Context context, String registerJsonURL, ErrorHandler errorHandler) {
        String fileName = registerJsonURL.substring(registerJsonURL.lastIndexOf("/") + 1);

        // A null result means no cached file, so only a missing picture triggers a download.
        if (FileHandler.canGetStartPicFile(context, fileName) == null) {
            MrLog.printLog("downloading....", 2);
            // execute() runs doInBackground on a worker thread and then onPostExecute on the main
            // thread.
            new Connection(context, errorHandler, registerJsonURL, fileName).execute();

        } else
            MrLog.printLog("file already exist", 2);

    }

    /**
     * The bytes are kept as received, so an image comes through unchanged. On an IOException null
     * is returned, and the stream is closed in every case.
     */
    private static byte[] readResponse(InputStream responseStream) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int length;
            // A read may fill only part of the buffer, so only the returned length is copied each
            // time.
            while ((length = responseStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    MrLog.printLog(e.getMessage(), 5);
                }
            }
        }
        return bytes.toByteArray();
    }


    private static class Connection extends AsyncTask<Void, Void, byte[]> {
        @SuppressLint("StaticFieldLeak")
        private Context mContext;
        private ErrorHandler errorHandler;
        private String mUrl;
        private String mFileName;

        Connection(Context context, ErrorHandler errorHandler, String url, String fileName) {
            this.mContext = context;
            this.errorHandler = errorHandler;
            this.mUrl = url;
            this.mFileName = fileName;
        }

        @Override
        protected byte[] doInBackground(Void... voids) {
            // Stays null when download returns no stream, and onPostExecute then writes no file.
            byte[] res = null;
            InputStream inputStream = MainConnection.download(errorHandler, mUrl);
            if (inputStream != null) {
                res = StartPicDownloader.readResponse(inputStream);
            }

            return res;
        }


        @Override
        protected void onPostExecute(byte[] s) {
            super.onPostExecute(s);
            if (s != null) {
                // The byte array is wrapped back into a stream because writeInputStream takes a
                // stream, and the file is created only after the whole download has succeeded.
                FileHandler.writeInputStream(mContext, null, mFileName, new ByteArrayInputStream(s));
            }
        }
    }
}
