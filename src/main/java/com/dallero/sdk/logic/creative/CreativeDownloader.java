/*
 * Fetches an HTML creative and its media files into a per-creative folder, then rewrites the page
 * so it points at the stored media. download builds the folder and starts an HTMLDownloader. A
 * non-empty page is appended to htmlContents, and downloadMedias receives its position. Each media
 * callback swaps a remote URL for a local path, and the page is written once the last pending
 * media download ends. The threshold, index, dir and placementNetworkType fields are shared by
 * every call on one instance, so earlier creatives affect later ones.
 */
package com.dallero.sdk.logic.creative;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.data.local.pref.ConfigStore;
import com.dallero.sdk.data.model.CreativeItem;
import com.dallero.sdk.data.network.common.MainConnection;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CreativeDownloader {
    private ErrorHandler errorHandler;
    private Context mContext;
    /**
     * Position in htmlContents for the next loaded page; it rises only after a page is added, so
     * between loads it equals the list's size.
     */
    private int index;
    private String className = "CreativeDownloader";
    /**
     * Folder of the creative most recently handled by download; removeCurrentFiles deletes and
     * rebuilds this folder, so it must be set first.
     */
    private File dir;
    private int networkType;
    /**
     * Count of HTML downloads started by this instance; download starts none once it reaches
     * ConfigStore.getDownloadCount().
     */
    private int threshold;

    /**
     * Suffix such as "2G" or "3G" put before the extension of page and media names; empty means
     * the unsuffixed files.
     */
    private String placementNetworkType = "";
    ArrayList<String> htmlContents;


    CreativeDownloader(Context context, ErrorHandler errorHandler, int network_type) {
        mContext = context;
        this.errorHandler = errorHandler;
        index = 0;
        threshold = 0;
        networkType = network_type;
        htmlContents = new ArrayList<>(4);
    }


    /**
     * Judges the stored page's quality by the first name in files and compares it with
     * networkType, setting placementNetworkType and reporting whether a better version should be
     * fetched. Example: networkType 3 with stored "ad2G.html" gives type 2, so the folder is
     * cleared, the suffix becomes "3G" and true is returned; networkType 2 with any stored file
     * returns false. Type 0 is handled like 4.
     */
    private boolean isDownloadNeeded(String[] files, CreativeItem data) {
        // Type of the stored creative: 1 = none, 2 = 2G, 3 = 3G, 4 = full quality
        int tempNetworkType;
        if (files.length == 0) {
            tempNetworkType = 1;
        } else {
            String fileName = files[0];
            if (fileName.endsWith("2G.html")) {
                tempNetworkType = 2;
            } else if (fileName.endsWith("3G.html")) {
                tempNetworkType = 3;
            } else {
                tempNetworkType = 4;
            }
        }

        if (networkType == 2) {

            if (tempNetworkType == 1) {
                placementNetworkType = "2G";
                return true;
            }

        } else if (networkType == 3) {

            if (tempNetworkType < 3) {
                if (tempNetworkType != 1) {

                    removeCurrentFiles(data);

                }
                placementNetworkType = "3G";
                return true;
            }

        } else if (networkType == 4 ||
                networkType == 0) {
            if (tempNetworkType < 4) {
                if (tempNetworkType != 1) {

                    removeCurrentFiles(data);

                }
                placementNetworkType = "";
                return true;

            }

        }

        return false;
    }


    /**
     * Children go first because File.delete fails on a non-empty directory.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }

        fileOrDirectory.delete();
    }

    /**
     * Leaves dir pointing at a fresh, empty folder with its page and asset subfolders.
     */
    private void removeCurrentFiles(CreativeItem data) {

        deleteRecursive(dir);
        FileHandler handler = new FileHandler();
        dir = handler.creativeNewFolder(mContext, "" + data.getCreativeId());

        if (!dir.exists()) {
            dir.mkdir();
        }

        handler.creativeFileDir(dir);
        handler.creativeAssetsDir(dir);

    }

    public void download(final CreativeItem data, ConfigStore configStore) {
        final FileHandler handler = new FileHandler();

        // Example: with a download count of 2, only the first two creatives lacking a stored page
        // start downloads for this instance.
        if (threshold < configStore.getDownloadCount()) {

            dir = handler.creativeNewFolder(mContext, "" + data.getCreativeId());

            if (!dir.exists()) {
                dir.mkdir();
            }

            final File in = handler.creativeFileDir(dir);
            final File ast = handler.creativeAssetsDir(dir);

            String banner = getNameFromUrl(data.getCreativeLink());
            String url = data.getCreativeLink();
            // Link ".../ad.html" with suffix "3G" becomes URL ".../ad3G.html" and stored name
            // "ad3G.html".
            if (!"".equals(placementNetworkType)) {
                int extensionIndex = data.getCreativeLink().lastIndexOf(".");
                String partialName = data.getCreativeLink().substring(extensionIndex);
                url = data.getCreativeLink().replace(partialName, placementNetworkType + partialName);
                banner = banner.replace(".", placementNetworkType + ".");
            }

            final String finalBanner = banner;

            File file = new File(in, finalBanner);
            // A page already on disk is neither fetched nor counted toward threshold.
            if (!file.exists()) {
                threshold++;
                new HTMLDownloader(mContext, url, new LoadCompleteListener() {
                    @Override
                    public void onLoadComplete(String content) {
                        // Empty content means a failed fetch or read; it is dropped without
                        // touching htmlContents or index, which keeps positions aligned.
                        if (content == null || content.isEmpty()) {
                            return;
                        }
                        htmlContents.add(content);
                        // index is this page's slot because the page was just appended; it is
                        // raised afterwards for the next page.
                        downloadMedias(data, ast, in, finalBanner, index);
                        index++;
                    }
                }).execute();
            }

        }

    }

    /**
     * Starts one download for each listed media file that is not already in ast. Each successful
     * or already stored file rewrites its URL in page number index. The page is written to disk
     * once every started download has finished, or at once when none is started.
     */
    private void downloadMedias(final CreativeItem data, final File ast, final File in, String fileName, final int index) {
        // Kept in an array so the callbacks can change it. onPostExecute and onLoadComplete both
        // run on the main thread, so no callback can decrement it before this loop finishes
        // counting.
        final int[] pending = {0};
        for (int i = 0; i < data.getMediaFiles().size(); i++) {
            String url = (String) data.getMediaFiles().get(i);
            if (!"".equals(placementNetworkType)) {
                String partialName = url.substring(url.lastIndexOf("."));
                url = url.replace(partialName, placementNetworkType + partialName);
                fileName = fileName.replace(".", placementNetworkType + ".");
            }
            final String finalFileName = fileName;
            final String finalUrL = url;
            String name = getNameFromUrl(url);
            File receivedFile = new File(ast, name);
            MrLog.printLog(data.getCreativeId() + " //" + i + " //" + url + " //" + name + " //" + ast);
            if (!receivedFile.exists()) {
                //Download File
                final int finalI = i;
                pending[0]++;

                new mediaDownloader(mContext, ast, url, name, new MediaDownloadedListener() {
                    @Override
                    public void onDownloadComplete(File file) {
                        // A null file means the fetch or write failed; the page keeps the remote
                        // URL, but the download still counts as finished.
                        if (file != null) {
                            replace(file, finalUrL, htmlContents.get(index), index);


                        }
                        pending[0]--;
                        // The last download to finish writes the page; earlier ones only update
                        // the text in htmlContents.
                        if (pending[0] == 0) {
                            FileHandler.stringToFile(mContext, in, finalFileName, htmlContents.get(index));
                        }
                    }
                }).execute();
            } else {
                replace(receivedFile, finalUrL, htmlContents.get(index), index);
            }
        }
        // No download was started, so the page is written now.
        if (pending[0] == 0) {
            FileHandler.stringToFile(mContext, in, fileName, htmlContents.get(index));
        }
    }


    /**
     * Every occurrence of the remote URL in the page becomes the file's absolute path.
     */
    private void replace(File file, String originalPath, String html, int index) {
        String replaced = html.replace(originalPath, file.getAbsolutePath());
        htmlContents.set(index, replaced);
    }


    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * Detach input stream to a String.
     *
     * @param stream Input stream.
     * @return String response.
     */
    private String readResponse(InputStream stream) {
        StringBuilder total = new StringBuilder();
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = r.readLine()) != null) {
                // readLine drops line terminators, so a newline is appended after each line.
                total.append(line).append('\n');
            }
        } catch (IOException e) {
            // A read error discards partial text, so the caller gets an empty string and ignores
            // the page.
            total.setLength(0);
            Utils.registerErrors(mContext, e, className, "readResponse");
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Utils.registerErrors(mContext, e, className, "readResponse");
                }
            }
        }
        return total.toString();
    }

    interface LoadCompleteListener {
        void onLoadComplete(String html);
    }


    /**
     * Reads the page text off the main thread and hands it to the listener on the main thread; a
     * null stream yields an empty string.
     */
    private class HTMLDownloader extends AsyncTask<Void, Void, String> {

        @SuppressLint("StaticFieldLeak")

        private Context mContext;
        private String mUrl;
        private LoadCompleteListener listener;


        HTMLDownloader(Context context, String url, LoadCompleteListener listener) {
            this.mContext = context;
            this.mUrl = url;
            this.listener = listener;
        }

        @Override
        protected String doInBackground(Void... params) {
            InputStream result = MainConnection.download(errorHandler, mUrl);
            if (result != null) {
                return readResponse(result);
            }
            return "";

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            listener.onLoadComplete(result);

        }
    }


    interface MediaDownloadedListener {
        void onDownloadComplete(File file);
    }


    /**
     * Writes one media URL into dir under mFileName off the main thread, then reports the File, or
     * null when no stream came back, on the main thread.
     */
    private class mediaDownloader extends AsyncTask<Void, Void, File> {

        private Context mContext;
        private File dir;
        private String mUrl;
        private String mFileName;
        private MediaDownloadedListener listener;

        public mediaDownloader(Context context, File dir, String url, String name, MediaDownloadedListener listener) {
            this.mContext = context;
            this.mUrl = url;
            this.dir = dir;
            this.mFileName = name;
            this.listener = listener;
        }

        @Override
        protected File doInBackground(Void... params) {
            InputStream result = MainConnection.download(errorHandler, mUrl);
            if (result != null) {
                return FileHandler.writeInputStream(mContext, dir, mFileName, result);
            }
            return null;

        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            listener.onDownloadComplete(result);

        }
    }

}
