/*
 * Shows the profile tab and its grid of recommended products. onCreate builds the view model from
 * the user repository. onViewCreated then binds the view model to the layout, sets up the list,
 * and asks for the recommendations. Tapping an item records an analytics event with the product's
 * id, name and position, then hands the product to the host activity to open its detail screen.
 * Snackbar messages come from the view model as string resource ids and are shown over this
 * fragment's view.
 */
package com.tallenex.digitoon.presentation.profile.profiletab;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.TabFragmentProfileBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailRelatedAdapter;
import com.tallenex.digitoon.util.GridAutoFitLayoutManager;
import com.tallenex.digitoon.util.SnackbarMessageResource;
import com.tallenex.digitoon.util.SnackbarUtils;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class ProfileTabFragment extends BaseFragment<ProfileTabViewModel, TabFragmentProfileBinding> {

    public static String TAG = "ProfileTabFragment";
    private ProfileTabViewModel viewModel;

    private ActivityTransferHelper activityTransferHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("profileT", "onCreate: ");
        // This must run in onCreate, before onViewCreated, because both setLayoutBinding and
        // loadRecommendList use viewModel.
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLayoutBinding();
        viewModel.loadRecommendList();
    }

    private void initData() {
        // The host context is cast directly, so an activity that does not implement
        // ActivityTransferHelper fails here with a ClassCastException.
        activityTransferHelper = (ActivityTransferHelper) getContext();

        // The factory is assigned just before getViewModel(), the same order every class in this
        // package uses.
        viewModelFactory = new ProfileTabFactory(Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
    }

    private void setLayoutBinding() {
        if (getBinding() != null) {
            getBinding().setViewmodel(viewModel);
            getBinding().recommendListRecyclerView
                    .setLayoutManager(new GridAutoFitLayoutManager(requireContext(), 4));
            getBinding().recommendListRecyclerView
                    .setAdapter(new ProductDetailRelatedAdapter((product, itemPosition) -> {
                        FirebaseEvent.with(requireContext())
                                .clickOnRecommendedFiles(product.getId(), product.getName(), itemPosition);
                                activityTransferHelper.goToProductDetailActivity(product);
                    }, FirebaseEvent.SOURCE.PROFILE_FRAGMENT, false));
        }
        // This is outside the binding null check, so snackbar messages are observed even when no
        // binding exists; messages are tied to the view lifecycle.
        viewModel.getSnackBarText()
                .observe(getViewLifecycleOwner(),
                        (SnackbarMessageResource.ResourceSnackbarObserver) resId ->
                                SnackbarUtils.INSTANCE.showSnackbar(getView(), getString(resId)));
    }
}
