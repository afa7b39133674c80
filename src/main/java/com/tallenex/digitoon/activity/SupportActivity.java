/*
 * Shows a support page in a WebView with JavaScript enabled, under a toolbar that has an up
 * button. No clicked link loads inside the WebView: tel links open the dialer, mailto links open a
 * send chooser, and every other link goes to a VIEW intent. The back key walks back through the
 * WebView history before it leaves the screen.
 */
package com.tallenex.digitoon.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.RtlContextWrapper;

public class SupportActivity extends AppCompatActivity {

    private class SupportWebViewClient  extends WebViewClient {

        /**
         * Always returns true, so the WebView never follows a clicked link itself. The checks use
         * contains on the lowercased URL, so tel: or mailto: anywhere in the URL picks that
         * branch, and tel is checked first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.toLowerCase().contains("tel:"))
            {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(url));
                startActivity(callIntent);
                return true;
            }
            else if (url.toLowerCase().contains("mailto:"))
            {
                // setData after setType clears the type, so the intent carries only the mailto
                // URI.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setType("text/plain");
                intent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(intent, "ارسال ایمیل"));
                return true;
            }
            else
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        }
    }
    WebView mWebView;
    ActionBar actionBar;
    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, SupportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mWebView = findViewById(R.id.support_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new SupportWebViewClient());
        mWebView.loadUrl("https://api.streamapp.example/pages/social/");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page; only once there is none
        // does the default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(RtlContextWrapper.wrap(newBase));
    }
}
