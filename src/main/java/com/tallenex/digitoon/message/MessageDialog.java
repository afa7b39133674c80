/*
 * Shows an intro message as a dialog: its HTML body is drawn in a WebView, there is an action
 * button whose effect depends on the message's action type, a checkbox that records the message id
 * in default shared preferences, and a close icon. The message travels through the fragment
 * arguments. newInstance stores it, onCreate reads it back, and onViewCreated fills the views,
 * dismissing at once if no message arrived. Every link tapped inside the page is sent out of the
 * WebView to the dialer, a mail chooser or a browser intent. The Authorization header goes with a
 * browser intent only when it is the action button's own link, or a tapped link with the same
 * scheme and host as the message's action URL.
 */
package com.tallenex.digitoon.message;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Browser;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.activity.ProductDetailActivity;
import com.tallenex.digitoon.auth.AuthDialog;
import com.tallenex.digitoon.model.IntroMessage;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.repository.UserRepository;
import com.tallenex.digitoon.subscription.SubscriptionActivity;

import org.parceler.Parcels;

public class MessageDialog extends DialogFragment {

  private static final String TAG = MessageDialog.class.getSimpleName();
  public static final String FRAGMENT_NAME = MessageDialog.class.getName();
  /**
   * Preference key holding the id of the message whose checkbox was last ticked, or 0 after it is
   * unticked.
   */
  public static final String LAST_VISIBLE_MESSAGE = "last_visible_message";
  public static final String VISITED_COUNT = "visited_count_";

  private ImageView ivClose;

  private CheckBox mCheckBox;
  private WebView mWebView;
  private CardView cardClose;
  private Button btnAction;

  /**
   * Set only in onCreate from the arguments; it stays null when the fragment has no arguments, and
   * onViewCreated then dismisses.
   */
  private IntroMessage message;


  /**
   * The message is wrapped with Parceler under its class name so it survives fragment recreation;
   * onCreate unwraps it with the same key.
   */
  public static MessageDialog newInstance(IntroMessage message) {
    final Bundle args = new Bundle();
    args.putParcelable(IntroMessage.class.getName(), Parcels.wrap(message));
    final MessageDialog fragment = new MessageDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      message = Parcels.unwrap(getArguments().getParcelable(IntroMessage.class.getName()));
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Requesting the window feature must come before the dialog's content is set, which
    // DialogFragment does after onCreateView returns.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(R.layout.dialog_message, container, false);
    mCheckBox = (CheckBox) view.findViewById(R.id.message_check_box);
    mCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener());
    ivClose = (ImageView) view.findViewById(R.id.message_close);
    ivClose.setOnClickListener(new OnCloseClickListener());
    cardClose = (CardView) view.findViewById(R.id.message_action_card);
    btnAction = (Button) view.findViewById(R.id.message_action_btn);
    btnAction.setOnClickListener(new OnActionClickListener());

    mWebView = (WebView) view.findViewById(R.id.message_webview);
    // Navigation out of the loaded HTML is intercepted by MessageWebViewClient rather than
    // followed inside the WebView.
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.setWebViewClient(new MessageWebViewClient());

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.d(TAG, "onViewCreated() called with: message = [" + message + "]");
    if (message == null) {
      Log.d(TAG, "onViewCreated: message is null");
      dismiss();
      return;
    }

    // The asset-folder base URL lets the message HTML refer to bundled files by relative path, and
    // the body is the detail's message string.
    mWebView.loadDataWithBaseURL("file:///android_asset/", message.getDetail().getMessage(), "text/html; charset=UTF-8", null, null);
    mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    btnAction.setText(message.getDetail().getActionTitle());

  }

  @Override
  public void onStart() {
    super.onStart();
    final Dialog dialog = getDialog();
    if (dialog != null) {
      final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
      // The size is a fraction of the screen; for example, a 1080 x 1920 px display gives a 720 x
      // 1728 px dialog.
      dialog.getWindow().setLayout(displayMetrics.widthPixels * 2 / 3, displayMetrics.heightPixels * 9 / 10);
      // A transparent window background keeps the default dialog frame from showing around the
      // layout.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  /**
   * Every path ends in dismiss(): a null action just closes the dialog, and an url action with an
   * empty URL also closes it without opening anything.
   */
  private void attemptAction() {

    if (message.getDetail().getAction() == null) {
      dismiss();
      return;
    }

    switch (message.getDetail().getAction()) {
      case url:
        if (!TextUtils.isEmpty(message.getDetail().getUrl()))
          startBrowserIntent(Uri.parse(message.getDetail().getUrl()));
        break;
      case purchase:
        startActivity(SubscriptionActivity.getIntent(getContext()));
        break;
      case login:
        AuthDialog.newInstance(getActivity().getSupportFragmentManager(), null);
        break;
      case product:
        // Only the id is filled in, so the detail screen receives a product that carries nothing
        // but its id.
        final SimpleProduct product = new SimpleProduct();
        product.setId(message.getDetail().getProductId());
        startActivity(ProductDetailActivity.getIntent(getContext(), product));
        break;
      default:
        break;
    }
    dismiss();
  }

  /**
   * Used for the action button's own URL, so the token is attached whenever the user has one.
   */
  private void startBrowserIntent(Uri paymentUri) {
    startBrowserIntent(paymentUri, true);
  }

  private boolean sharesActionOrigin(Uri uri) {
    final String actionUrl = message == null ? null : message.getDetail().getUrl();
    if (TextUtils.isEmpty(actionUrl) || uri == null || uri.getHost() == null || uri.getScheme() == null) {
      return false;
    }
    final Uri actionUri = Uri.parse(actionUrl);
    return uri.getScheme().equalsIgnoreCase(actionUri.getScheme())
        && uri.getHost().equalsIgnoreCase(actionUri.getHost());
  }

  private void startBrowserIntent(Uri paymentUri, boolean withApiToken) {
    Log.d(TAG, "startBrowserIntent() called with: paymentUri = [" + paymentUri + "]");

    final Intent customTabIntent = new Intent(Intent.ACTION_VIEW, paymentUri);

    final Bundle extras = new Bundle();
    // The token goes in as a request header through Browser.EXTRA_HEADERS; the headers bundle is
    // attached even when it is empty.
    if (withApiToken && UserRepository.hasApiToken()) {
      extras.putString("Authorization", "TOKEN " + UserRepository.getApiToken());
    }
    customTabIntent.putExtra(Browser.EXTRA_HEADERS, extras);
    // From API 18 the intent gets custom-tab extras (a null session binder and the primary toolbar
    // colour) and is pinned to one browser package. If starting it throws, the package is cleared
    // and the plain path below runs.
    if (Build.VERSION.SDK_INT >= 18) {
      // Sets up all the tab support.
      final Bundle mExtras = new Bundle();
      mExtras.putBinder("android.support.customtabs.extra.SESSION", null);
      customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
      customTabIntent.putExtras(mExtras);
      customTabIntent.setPackage("com.android.chrome");
      try {
        startActivity(customTabIntent);
        return;
      } catch (Throwable t) {
        t.printStackTrace();
        customTabIntent.setPackage(null);
      }
    }

    // An unpinned ACTION_VIEW reaches any app that can open the URI; if none can, a toast reports
    // that no browser was found.
    try {
      startActivity(customTabIntent);
    } catch (Throwable t) {
      t.printStackTrace();
      Toast.makeText(getContext(), R.string.error_no_browser, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Ticking writes this message's id under LAST_VISIBLE_MESSAGE, and unticking overwrites it with
   * 0; apply() saves asynchronously.
   */
  private class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
      editor.putInt(LAST_VISIBLE_MESSAGE, b ? message.getId() : 0);
      editor.apply();
    }
  }

  private class OnCloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      dismiss();
    }
  }

  private class OnActionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      attemptAction();
    }
  }

  /**
   * shouldOverrideUrlLoading always returns true, so no link ever loads inside the WebView; the
   * other overrides only log and defer to the base class.
   */
  private class MessageWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // The check is contains() on the lower-cased URL, so any link with "tel:" anywhere in it,
      // not only at the start, opens the dialer.
      if (url.toLowerCase().contains("tel:")) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        return true;
      } else if (url.toLowerCase().contains("mailto:")) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setType("text/plain");
        sendIntent.setData(Uri.parse(url));
        startActivity(Intent.createChooser(sendIntent, "ارسال ایمیل"));
        return true;
      }
      // Any other link opens externally, with the API token only when it shares scheme and host
      // with the message's action URL.
      final Uri uri = Uri.parse(url);
      startBrowserIntent(uri, sharesActionOrigin(uri));
      return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      Log.d(TAG, "webview onPageStarted: ");

    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      Log.d(TAG, "webview onPageFinished: ");

    }

    @Override
    public void onLoadResource(WebView view, String url) {
      super.onLoadResource(view, url);
      Log.d(TAG, "webview onLoadResource: ");

    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
      super.onPageCommitVisible(view, url);
      Log.d(TAG, "webview onPageCommitVisible: ");

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      Log.d(TAG, "webview onReceivedError: ");

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
      Log.d(TAG, "webview onReceivedHttpError: ");

    }
  }
}
