/*
 * Shows an about page by hosting a child BrowserFragment under a toolbar whose arrow icon triggers
 * the activity's back handling. onCreateView inflates the data-bound layout. onViewCreated then
 * wires the toolbar and collects query parameters: the user's dg_id, a fixed flavor string and a
 * fixed version number. It reads the target URL from the settings preference under
 * KEY_ABOUT_US_LINK and places the browser in the layout's container.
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
import com.tallenex.digitoon.databinding.FragmentAboutBinding;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import java.util.HashMap;

public class AboutFragment extends Fragment {

    /**
     * Set in onCreateView and read by setLayoutBinding, so the toolbar can only be configured
     * after inflation has run.
     */
    private FragmentAboutBinding binding;
    private static final String TAG = "AboutFragment";

    public AboutFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads arguments.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_about,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         setLayoutBinding();
        // Every entry in this map goes to the browser through the builder's setQueryParams.
        HashMap<String, String> headersAndQueryParams = new HashMap<>();
        String dg_id = Injection.INSTANCE.provideDatabase().userDao().getDGId();
        headersAndQueryParams.put("dg_id", dg_id);
        String flavor = "bazarProductionBase";
        headersAndQueryParams.put("flavor", flavor);
        String version = String.valueOf(59099);
        headersAndQueryParams.put("version", version);
        // The lookup falls back to the given default when the key has no stored value.
        String url = (String) ExtenstionsKt.getAppPref(getContext()).getSettingsPreference().getValue("KEY_ABOUT_US_LINK","");
        BrowserFragment browserFragment = new BrowserFragment.Builder(url).setQueryParams(headersAndQueryParams).showAddressBar(false).build();
        // replace swaps out whatever fragment already sits in the container, so creating the view
        // again does not stack a second browser on top of the first.
        getChildFragmentManager().beginTransaction().replace(R.id.contianer_browser, browserFragment,"browserFragment").commit();
    }

    private void setLayoutBinding() {
        binding.aboutToolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        binding.aboutToolbar.setNavigationOnClickListener((view) -> getActivity().onBackPressed());
    }

}
