/*
 * Shows a feedback form page inside a child BrowserFragment, with a toolbar whose arrow icon
 * triggers the activity's back handling. The view is inflated in onCreateView. onViewCreated then
 * sets up the toolbar, builds dg_id, flavor and version query parameters and loads the URL stored
 * under KEY_REPORT_FORM_LINK. Both the URL lookup and the back listener are guarded against a
 * missing context or activity.
 */
package com.tallenex.digitoon.presentation.staticviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallenex.browser.BrowserFragment;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentFeedbackBinding;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import java.util.HashMap;

public class FeedbackFragment extends Fragment {

    private FragmentFeedbackBinding binding;

    public FeedbackFragment() {
        // Required empty public constructor
    }

    public static FeedbackFragment newInstance() {
        
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_feedback,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLayoutBinding();
        // These are the same three values the other static pages send: dg_id from the user DAO, a
        // fixed flavor string and a fixed version number.
        HashMap<String, String> headersAndQueryParams = new HashMap<>();
        String dg_id = Injection.INSTANCE.provideDatabase().userDao().getDGId();
        headersAndQueryParams.put("dg_id", dg_id);
        String flavor = "bazarProductionBase";
        headersAndQueryParams.put("flavor", flavor);
        String version = String.valueOf(59099);
        headersAndQueryParams.put("version", version);
        // When the fragment has no context, the browser is not built at all because the preference
        // lookup needs one; the toolbar has already been set up by then.
        if (getContext() != null) {
            String url = (String) ExtenstionsKt.getAppPref(getContext()).getSettingsPreference().getValue("KEY_REPORT_FORM_LINK", "");
            BrowserFragment browserFragment = new BrowserFragment.Builder(url).setQueryParams(headersAndQueryParams)
                    .showAddressBar(false).build();
            // Replacing under the tag browserFragment keeps at most one browser in the container.
            getChildFragmentManager().beginTransaction().replace(R.id.contianer_browser, browserFragment,"browserFragment").commit();
        }
    }

    private void setupLayoutBinding() {
        binding.feedbackToolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        // Without an activity no back listener is attached, so the arrow icon is shown but does
        // nothing.
        if (getActivity() != null) binding.feedbackToolbar.setNavigationOnClickListener((view) -> getActivity().onBackPressed());
    }
}
