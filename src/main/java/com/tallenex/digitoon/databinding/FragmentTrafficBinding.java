/*
 * Declares the three view fields of the fragment_traffic layout: a fragment container, the root
 * constraint layout and a toolbar. It also declares static factories that inflate or bind that
 * layout and return the concrete binding. No bindable variables are declared. The factories
 * without a component argument delegate to their deprecated counterparts using DataBindingUtil's
 * default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tallenex.digitoon.R;

public abstract class FragmentTrafficBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView contianerBrowser;
    @NonNull
    public final ConstraintLayout trafficFragmentContainer;
    @NonNull
    public final Toolbar trafficToolbar;
    /**
     * Stores the views the subclass resolved from the bindings array. The fields are final, so
     * they stay fixed for the life of the binding.
     */
    protected FragmentTrafficBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView contianerBrowser, ConstraintLayout trafficFragmentContainer,
        Toolbar trafficToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contianerBrowser = contianerBrowser;
        this.trafficFragmentContainer = trafficFragmentContainer;
        this.trafficToolbar = trafficToolbar;
    }
    @NonNull
    public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params, and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_traffic and returns it typed as this binding.
        return ViewDataBinding.<FragmentTrafficBinding>inflateInternal(inflater, R.layout.fragment_traffic, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, as the null and false in the next
        // overload show.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTrafficBinding>inflateInternal(inflater, R.layout.fragment_traffic, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentTrafficBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTrafficBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTrafficBinding)bind(component, view, R.layout.fragment_traffic);
    }
}
