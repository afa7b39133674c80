/*
 * Declares the data binding for the fragment_download layout: three views and a nullable
 * DownloadViewModel variable. Every static inflate and bind entry point resolves to that layout,
 * while the concrete subclass supplies setViewModel and the binding logic.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.download.DownloadViewModel;

public abstract class FragmentDownloadBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout downloadContainer;
    @NonNull
    public final TextView downloadNoData;
    @NonNull
    public final RecyclerView downloadRecyclerView;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel and by the binding
     * pass.
     */
    @Bindable
    protected DownloadViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout downloadContainer,
                                      TextView downloadNoData, RecyclerView downloadRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadContainer = downloadContainer;
        this.downloadNoData = downloadNoData;
        this.downloadRecyclerView = downloadRecyclerView;
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false, root only supplies
        // layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, through the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // All inflate overloads end here, so the layout resource is fixed to fragment_download.
        return inflateInternal(inflater, R.layout.fragment_download, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No container is given, so the view is inflated without a parent's layout params and
        // stays detached.
        return inflateInternal(inflater, R.layout.fragment_download, null, false, component);
    }

    public static FragmentDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (FragmentDownloadBinding) bind(component, view, R.layout.fragment_download);
    }

    @Nullable
    public DownloadViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable DownloadViewModel ViewModel);
}
