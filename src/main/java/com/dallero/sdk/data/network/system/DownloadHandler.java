package com.dallero.sdk.data.network.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.data.network.common.CheckInternetAccess;
import com.dallero.sdk.data.network.common.MainConnection;
import com.dallero.sdk.logic.ImageDownloadListener;
import com.dallero.sdk.utils.ErrorHandler;

import java.io.InputStream;

public class DownloadHandler {

    /**
     * Starts a download only when CheckInternetAccess reports access; otherwise nothing runs and
     * the caller gets no signal.
     */
    public static void getIcons(Context context, String iconUrl, ErrorHandler errorHandler, ConnectivityManager connectivityManager) {
        if (CheckInternetAccess.checkInternetAccess(connectivityManager, errorHandler))
            downloadIcons(context, iconUrl, errorHandler);
    }

    private static void downloadIcons(final Context context, final String iconUrl, final ErrorHandler errorHandler) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Runs off the main thread. A null stream leaves the stored file untouched.
                InputStream is = MainConnection.download(errorHandler, iconUrl);
                if (is != null) {
                    FileHandler.writeFile(context, is);
                }
                return null;
            }
        }.execute();
    }

    public static void loadImage(final ErrorHandler errorHandler,
                                 final String url, final ImageView imageView, final ImageDownloadListener imageDownloadListener) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                InputStream inputStream = MainConnection.download(errorHandler, url);
                if (inputStream != null) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at a quarter of each side. For example, a 1600x1200 image becomes
                    // 400x300, one sixteenth of the pixels.
                    options.inSampleSize = 4;
                    return BitmapFactory.decodeStream(inputStream, null, options);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Runs on the main thread. A failed download or decode leaves the view, its
                // enabled state and the listener untouched.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setEnabled(true);
                    if (imageDownloadListener != null)
                        imageDownloadListener.onImageDownloaded();
                }

            }
        }.execute();
    }
}
