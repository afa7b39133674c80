/*
 * Holds typed references to the two views of the fragment_feedback layout, a FragmentContainerView
 * and a Toolbar. The static factories create the binding. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart inflates
 * or binds R.layout.fragment_feedback through ViewDataBinding, and the concrete subclass hands the
 * located views to this constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tallenex.digitoon.R;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView contianerBrowser;

    @NonNull
    public final Toolbar feedbackToolbar;

    /**
     * Called only by subclasses, with views already located in the layout. The final fields are
     * set once here.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView contianerBrowser, Toolbar feedbackToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contianerBrowser = contianerBrowser;
        this.feedbackToolbar = feedbackToolbar;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect and the inflated view is left unattached.
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is never attached and layout params that need a parent
        // are not applied.
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null,
                false, component);
    }

    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from fragment_feedback instead of inflating a new
        // one.
        return (FragmentFeedbackBinding) bind(component, view, R.layout.fragment_feedback);
    }
}
