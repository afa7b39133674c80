/*
 * Shows an agreement page in a WebView under a toolbar whose navigation icon goes back. The URL
 * travels through the arguments bundle set by newInstance and is read in onCreate;
 * getAgreementLink falls back to a string resource when it is null or empty. onCreateView inflates
 * the binding, and onViewCreated configures and loads the WebView. mailto: and tel: links go to
 * the system through ACTION_VIEW and ACTION_DIAL instead of loading in the page, and onDestroy
 * destroys the WebView.
 */
package com.tallenex.digitoon.presentation.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.databinding.FragmentAgreementBinding;

public class AgreementFragment extends Fragment {

    private static final String TAG = "AgreementFragment";

    private String mciAgreementUrl;
    public static final String MCI_AGREEMENT_URL = "MCI_AGREEMENT_URL";

    public AgreementFragment() {

    }

    /**
     * Putting the URL in the arguments bundle lets the framework restore it when it recreates the
     * fragment.
     */
    public static AgreementFragment newInstance(String url) {
        Bundle agreementArguments = new Bundle();
        agreementArguments.putString(MCI_AGREEMENT_URL, url);
        AgreementFragment agreementFragment = new AgreementFragment();
        agreementFragment.setArguments(agreementArguments);
        return agreementFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set by newInstance; getArguments() returns null for an instance made
        // only through the empty constructor, and this line would then throw.
        mciAgreementUrl = getArguments().getString(MCI_AGREEMENT_URL);
        Log.d(TAG, "mciAgreementUrl: " + mciAgreementUrl);
    }

    FragmentAgreementBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agreement, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLayoutBinding();
    }

    @Override
    public void onDestroy() {
        // binding is assigned in onCreateView, and destroying the WebView here releases its
        // resources before the fragment goes away.
        binding.agreeWebView.destroy();
        super.onDestroy();
    }

    private void setLayoutBinding() {
        binding.agreeWebView.getSettings().setJavaScriptEnabled(true);
        binding.agreeWebView.getSettings().setBuiltInZoomControls(false);

        binding.agreeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With a null URL it returns false, so the WebView handles the load itself.
                if (url == null) return false;

                // Example: a "mailto:..." link opens an ACTION_VIEW intent, and returning true
                // keeps the WebView from trying to load it.
                if (url.startsWith(DIGITOON_EMAIL_URL)) {
                    Intent mailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(mailIntent);
                    return true;
                }

                if (url.startsWith(DIGITOON_TEL)) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(callIntent);
                    return true;
                }

                // All other URLs get the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        binding.agreeWebView.loadUrl(getAgreementLink());

        binding.agreeToolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        // The toolbar arrow does the same as the system back button.
        binding.agreeToolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }

    private String getAgreementLink() {
        // An empty string counts as missing, just like null.
        if (mciAgreementUrl != null && !mciAgreementUrl.isEmpty()) {
            return mciAgreementUrl;
        } else {
            return getString(R.string.arguments_url);
        }
    }

    /**
     * These instance fields are set at construction, so they are ready before setLayoutBinding
     * builds the WebViewClient that reads them.
     */
    private final String DIGITOON_EMAIL_URL = "mailto:";
    private final String DIGITOON_TEL = "tel:";

}
