/*
 * Shows a used-traffic page in a child BrowserFragment and copes with a layout that fails to
 * inflate. onCreateView tries the data-bound inflate; on failure binding stays null, and if the
 * error mentions webview an error toast is shown and back is triggered. onActivityCreated stops
 * early when binding is null. Otherwise it wires the toolbar and loads the URL stored under
 * KEY_USED_TRAFFIC_LINK, passing dg_id, flavor and version as query parameters.
 */
package com.tallenex.digitoon.presentation.staticviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallenex.browser.BrowserFragment;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentTrafficBinding;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import java.util.HashMap;

public class TrafficFragment extends Fragment {

    /**
     * Stays null whenever inflation throws; every later use must go through the null check in
     * onActivityCreated.
     */
    private FragmentTrafficBinding binding;

    public TrafficFragment() {
        // Required empty public constructor
    }

    public static TrafficFragment newInstance() {
        Bundle args = new Bundle();
        TrafficFragment fragment = new TrafficFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every exception from inflation is caught here. Only one whose message contains webview
        // gets the toast and back navigation; any other one falls through to the fallback view
        // without notice.
        try {
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_traffic,container,false);
            return binding.getRoot();
        }catch (Exception e){
            if (e.getMessage() != null && e.getMessage().contains("webview")) {
                Toast.makeText(getContext(),R.string.webView_inflate_error,Toast.LENGTH_SHORT).show();
                if (getActivity() != null)getActivity().onBackPressed();
            }
            // The default Fragment implementation returns null when no layout id was given to the
            // constructor, so after a failure the fragment has no view of its own.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If inflation failed, binding is null here and there is nothing to set up.
        if (binding == null) return;
        setLayoutBinding();

        //setup browser
        HashMap<String, String> headersAndQueryParams = new HashMap<>();
        String dg_id = Injection.INSTANCE.provideDatabase().userDao().getDGId();
        headersAndQueryParams.put("dg_id", dg_id);
        String flavor = "bazarProductionBase";
        headersAndQueryParams.put("flavor", flavor);
        String version = String.valueOf(59099);
        headersAndQueryParams.put("version", version);
        // A missing context skips the browser while leaving the already configured toolbar in
        // place.
        if (getContext()!=null) {
            String url = (String) ExtenstionsKt.getAppPref(getContext()).getSettingsPreference().getValue("KEY_USED_TRAFFIC_LINK", "");
            BrowserFragment browserFragment = new BrowserFragment.Builder(url).setQueryParams(headersAndQueryParams)
                    .showAddressBar(false).build();
            getChildFragmentManager().beginTransaction().replace(R.id.contianer_browser, browserFragment, "browserFragment").commit();
        }
    }

    private void setLayoutBinding() {

        binding.trafficToolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        if (getActivity() != null) binding.trafficToolbar.setNavigationOnClickListener((view) -> getActivity().onBackPressed());
    }
}
