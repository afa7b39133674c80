/*
 * Shows a support page in a child BrowserFragment, together with a label that shows the device IP.
 * onActivityCreated runs after the view exists and builds a StaticViewModel from the user
 * repository. It asks that view model to provide the IP and only then calls setLayoutBinding,
 * which needs both the view model and the view lifecycle owner. It finally sends dg_id, flavor and
 * version as query parameters to the URL stored under KEY_SUPPORT_LINK.
 */
package com.tallenex.digitoon.presentation.staticviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallenex.browser.BrowserFragment;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentSupportBinding;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import java.util.HashMap;

public class SupportFragment extends Fragment {

    private FragmentSupportBinding binding;
    /**
     * Built directly with new in onActivityCreated rather than obtained from a provider, so each
     * run of that callback replaces it with a fresh instance.
     */
    private StaticViewModel viewModel;

    public SupportFragment() {
        // Required empty public constructor
    }


    public static SupportFragment newInstance() {
        
        Bundle args = new Bundle();
        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_support,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new StaticViewModel(Injection.INSTANCE.provideUserRepository());
        // Requested before setLayoutBinding attaches the observer; observing LiveData still
        // delivers its latest value, so a result that is already set is not missed.
        viewModel.provideUserIp();
        setLayoutBinding();

        HashMap<String, String> headersAndQueryParams = new HashMap<>();
        String dg_id = Injection.INSTANCE.provideDatabase().userDao().getDGId();
        headersAndQueryParams.put("dg_id", dg_id);
        String flavor = "bazarProductionBase";
        headersAndQueryParams.put("flavor", flavor);
        String version = String.valueOf(59099);
        headersAndQueryParams.put("version", version);
        // When the fragment has no context, the browser is skipped, but the IP label and toolbar
        // are still set up.
        if (getContext() != null) {
            String url = (String) ExtenstionsKt.getAppPref(getContext()).getSettingsPreference().getValue("KEY_SUPPORT_LINK", "");
            BrowserFragment browserFragment = new BrowserFragment.Builder(url).setQueryParams(headersAndQueryParams).showAddressBar(false).build();
            getChildFragmentManager().beginTransaction().replace(R.id.contianer_browser, browserFragment, "browserFragment").commit();
        }

    }

    private void setLayoutBinding() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view ends up with just one active observer.
        viewModel.getUserIp().observe(getViewLifecycleOwner(),it -> {
            if ("ip not available".equals(it)){
                binding.deviceIp.setText("DeviceIP: Not Available");
            }else {
                binding.deviceIp.setText("DeviceIP: " + it);
            }
        });

        binding.supportToolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        if (getActivity() != null) binding.supportToolbar.setNavigationOnClickListener((view) -> getActivity().onBackPressed());
    }
}
