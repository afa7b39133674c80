/*
 * Declares the view fields of the fragment_vandar_banks layout and a bindable PaymentViewModel,
 * with static inflate and bind factories that return the concrete subclass. setViewModel is left
 * for that subclass to implement. The deprecated variants take a caller-given binding component,
 * and the others pass DataBindingUtil's default component to them.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

public abstract class FragmentVandarBanksBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerSkuDetails;
    @NonNull
    public final RecyclerView recyclerViewBanks;
    /**
     * Holds the binding of the included payment toolbar layout rather than a plain view, so its
     * own bindings run through this one.
     */
    @NonNull
    public final PaymentToolbarBinding toolbarInclude;
    @NonNull
    public final TextView txtSelectOperator;
    @NonNull
    public final TextView txtSkuName;
    @NonNull
    public final TextView txtSkuPrice;
    @Bindable
    protected PaymentViewModel mViewModel;
    /**
     * _localFieldCount is the number of observed slots the subclass tracks. Each view field is set
     * only here, since the fields are final.
     */
    protected FragmentVandarBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout containerSkuDetails, RecyclerView recyclerViewBanks,
        PaymentToolbarBinding toolbarInclude, TextView txtSelectOperator, TextView txtSkuName,
        TextView txtSkuPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerSkuDetails = containerSkuDetails;
        this.recyclerViewBanks = recyclerViewBanks;
        this.toolbarInclude = toolbarInclude;
        this.txtSelectOperator = txtSelectOperator;
        this.txtSkuName = txtSkuName;
        this.txtSkuPrice = txtSkuPrice;
    }
    /**
     * The implementing class stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
    @Nullable
    public PaymentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentVandarBanksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and when attachToRoot is true the inflated view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVandarBanksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_vandar_banks and returns it typed as this
        // binding.
        return ViewDataBinding.<FragmentVandarBanksBinding>inflateInternal(inflater, R.layout.fragment_vandar_banks, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVandarBanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVandarBanksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching to one.
        return ViewDataBinding.<FragmentVandarBanksBinding>inflateInternal(inflater, R.layout.fragment_vandar_banks, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentVandarBanksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVandarBanksBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for fragment_vandar_banks and casts the result to this type.
        return (FragmentVandarBanksBinding)bind(component, view, R.layout.fragment_vandar_banks);
    }
}
