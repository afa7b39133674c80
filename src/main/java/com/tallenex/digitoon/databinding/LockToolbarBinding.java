/*
 * Declares the binding for the lock toolbar layout: a RelativeLayout root holding two
 * FrameLayouts. It has no bindable variables, so callers just inflate or bind it and reach the
 * three views through the fields. The inflate and bind overloads without a component use
 * DataBindingUtil's default one.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class LockToolbarBinding extends ViewDataBinding {
    /**
     * Root of the layout; the concrete class fills it from slot 0 of the view scan.
     */
    @NonNull
    public final RelativeLayout productDetailFullFeatureInfoContainer;

    /**
     * Filled from slot 2 of the view scan, although it is declared before the return view.
     */
    @NonNull
    public final FrameLayout productDetailFullFeatureLockImageView;

    /**
     * Filled from slot 1 of the view scan.
     */
    @NonNull
    public final FrameLayout productDetailFullFeatureReturnImageView;

    /**
     * Views arrive already resolved from the view tree and are stored unchanged. The concrete
     * class passes 0 for _localFieldCount because nothing is observed.
     */
    protected LockToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout productDetailFullFeatureInfoContainer,
            FrameLayout productDetailFullFeatureLockImageView,
            FrameLayout productDetailFullFeatureReturnImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productDetailFullFeatureInfoContainer = productDetailFullFeatureInfoContainer;
        this.productDetailFullFeatureLockImageView = productDetailFullFeatureLockImageView;
        this.productDetailFullFeatureReturnImageView = productDetailFullFeatureReturnImageView;
    }

    /**
     * Inflates R.layout.lock_toolbar and returns the binding for it. The root argument follows the
     * same attachToRoot rule as LayoutInflater.
     */
    @NonNull
    public static LockToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LockToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LockToolbarBinding>inflateInternal(inflater, R.layout.lock_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static LockToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LockToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LockToolbarBinding>inflateInternal(inflater, R.layout.lock_toolbar, null, false, component);
    }

    public static LockToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LockToolbarBinding)bind(component, view, R.layout.lock_toolbar);
    }
}
