/*
 * Dialog that shows a store message as HTML in a WebView, with a close button, a "don't show
 * again" checkbox and one action button. The message must be handed in through setStoreMessage
 * before the view is created, because onViewCreated reads it without a null check. The host must
 * implement ActivityTransferHelper, which is cast in onAttach, and several actions also cast it to
 * MainActivity. The action button closes the dialog and then dispatches on the message's numeric
 * action code to login, payment, parental control, an external URL, a bottom-navigation tab or a
 * product page. navigator is public and must be set for the parental-control action when the user
 * is logged in.
 */
package com.tallenex.digitoon.presentation.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.JsonContentMessage;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.data.model.StoreMessage;
import com.tallenex.digitoon.databinding.DialogStoreMessageBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.login.LoginCallback;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.main.MainNavigatorController;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class StoreMessageDialogFragment extends BaseDialogFragment<HomeViewModel, DialogStoreMessageBinding> {

    private static final String TAG = "StoreMessageDialogFragm";
    private ActivityTransferHelper activityTransferHelper;
    private HomeViewModel viewModel;
    public StoreMessage storeMessage;
    public MainNavigatorController navigator;

    /**
     * The bundle stays empty; the message travels through setStoreMessage, so it is not kept in
     * the arguments.
     */
    public static StoreMessageDialogFragment newInstance() {

        Bundle args = new Bundle();

        StoreMessageDialogFragment fragment = new StoreMessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with ClassCastException if the hosting activity does not implement
        // ActivityTransferHelper.
        activityTransferHelper = (ActivityTransferHelper) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inherited factory is assigned before getViewModel() on the next line, so it is in
        // place for that call.
        viewModelFactory = new HomeFactory(Injection.INSTANCE.provideHomeRepository(),
                Injection.INSTANCE.provideProductDetailRepository(),
                Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();

        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);

        if (getBinding() != null) {
            getBinding().storeMessageWebView.getSettings().setJavaScriptEnabled(true);
            getBinding().storeMessageWebView.getSettings().setBuiltInZoomControls(false);
            getBinding().storeMessageWebView.setWebViewClient(new WebViewClient());

            // The HTML is loaded with a null base URL, so only absolute links and resources inside
            // it resolve.
            if (storeMessage.getJsonContent() != null && storeMessage.getJsonContent().getMessage() != null)
                getBinding().storeMessageWebView.loadDataWithBaseURL(null, storeMessage.getJsonContent().getMessage(), "text/html", "UTF-8", null);

            // Stores the checkbox state under DONT_SHOW_STORE_MESSAGE in the intro preferences on
            // every toggle; nothing is written when the fragment has no context.
            getBinding().dontShowAgainCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (getContext() != null) {
                    if (isChecked)
                        ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("DONT_SHOW_STORE_MESSAGE", true);
                    else
                        ExtenstionsKt.getAppPref(getContext()).getIntroPreference().putValue("DONT_SHOW_STORE_MESSAGE", false);
                }
            });

            getBinding().storeMessageCloseButton.setOnClickListener(v -> {
                dismissDialog();
            });

            // Without JSON content the button keeps its layout text and gets no click handler.
            if (storeMessage.getJsonContent() != null) {
                getBinding().storeMessageButton.setText(storeMessage.getJsonContent().getActionText());
                getBinding().storeMessageButton.setOnClickListener(v -> {
                    // The dialog is dismissed before the action runs, so navigation starts with
                    // the dialog already closing.
                    dismissDialog();
                    buttonAction(storeMessage.getJsonContent());
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        if (getBinding() != null) {
            // Destroys the WebView before the base class tears down the fragment.
            getBinding().storeMessageWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Codes: 1 login, 2 payment screen, 3 parental control, 4 open URL, 5/7/8 switch the bottom
     * bar to the movie, purchase or gift tab, 6 product detail. A null action or any other code
     * does nothing.
     */
    private void buttonAction(JsonContentMessage jsonContentMessage) {

        if (jsonContentMessage.getAction() == null)
            return;

        switch (jsonContentMessage.getAction()) {

            case 1:
                startLogin();
                break;

            case 2:
                if (getActivity() != null)
                    ((MainActivity) getActivity()).goToPaymentActivity(FirebaseEvent.SOURCE.STORE_DIALOG);
                break;

            case 3:
                goToParentControl();
                break;

            case 4:
                openUrl(jsonContentMessage);
                break;

            case 5:
                if (getActivity() != null && ((MainActivity) getActivity()).miniNavigationBar() != null)
                    ((MainActivity) getActivity()).miniNavigationBar().setSelectedItemId(R.id.movie_nav);
                break;

            case 6:
                // A bare Product carrying only the id from the message, tagged with the
                // store-dialog analytics source, is enough to open the detail screen.
                Product product = new Product();
                product.setId(jsonContentMessage.getProductId());
                setEventItem(product);
                activityTransferHelper.goToProductDetailActivity(product);
                break;

            case 7:
                if (getActivity() != null && ((MainActivity) getActivity()).miniNavigationBar() != null)
                    ((MainActivity) getActivity()).miniNavigationBar().setSelectedItemId(R.id.purchase_nav);
                break;

            case 8:
                if (getActivity() != null && ((MainActivity) getActivity()).miniNavigationBar() != null)
                    ((MainActivity) getActivity()).miniNavigationBar().setSelectedItemId(R.id.gift_nav);
                break;

        }
    }

    private void setEventItem(Product item) {
        item.setAnalyticSource(FirebaseEvent.SOURCE.STORE_DIALOG);
    }

    /**
     * Logged-in users go straight to authentication; others are sent through login first.
     */
    private void goToParentControl() {
        if (viewModel.isLogin())
            navigator.goToAuthentication("authentication", null, null);
        else
            startLogin();
    }

    private void openUrl(JsonContentMessage jsonContentMessage) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .addDefaultShareMenuItem()
                .setShowTitle(true)
                .build();

        String url = jsonContentMessage.getUrl();

        if (url != null && !url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + jsonContentMessage.getUrl();

        if (getContext() != null)
            customTabsIntent.launchUrl(getContext(), Uri.parse(url));
    }

    /**
     * Opens login inside the main activity's root container. A successful login does nothing
     * further here, and cancelling triggers the activity's back handling.
     */
    private void startLogin() {
        if (getActivity() == null)
            return;

        ((MainActivity) getActivity()).startLogin(getActivity(), R.id.main_activity_root, new LoginCallback() {
            @Override
            public void loginSuccess() {
            }

            @Override
            public void cancelLogin() {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
    }

    public void setStoreMessage(StoreMessage storeMessage) {
        this.storeMessage = storeMessage;
    }

}
