/*
 * Holds typed references to the close image, the download button and the message text of the
 * dialog_download_digitoon_parent_app layout. It also offers static entry points that inflate that
 * layout or attach to a view already inflated from it. Each overload without a component argument
 * forwards to its deprecated twin using DataBindingUtil.getDefaultComponent(). The twin then calls
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass supplies the views
 * through the protected constructor.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;

public abstract class DialogDownloadDigitoonParentAppBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final MaterialButton parentAppDownloadBtn;

    @NonNull
    public final TextView txtMessage;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the views are
     * stored exactly as passed, with no null checks.
     */
    protected DialogDownloadDigitoonParentAppBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, ImageView imgClose, MaterialButton parentAppDownloadBtn, TextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.parentAppDownloadBtn = parentAppDownloadBtn;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static DialogDownloadDigitoonParentAppBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need only the inflater, the parent and the
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadDigitoonParentAppBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        // The layout id fixes which XML is inflated; the type parameter lets the result be
        // returned as this binding without a cast at the call site.
        return ViewDataBinding.<DialogDownloadDigitoonParentAppBinding>inflateInternal(inflater, R.layout.dialog_download_digitoon_parent_app, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDownloadDigitoonParentAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadDigitoonParentAppBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached until the
        // caller adds it somewhere, such as a dialog's content.
        return ViewDataBinding.<DialogDownloadDigitoonParentAppBinding>inflateInternal(inflater, R.layout.dialog_download_digitoon_parent_app, null, false, component);
    }

    public static DialogDownloadDigitoonParentAppBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDownloadDigitoonParentAppBinding bind(@NonNull View view,
                                                              @Nullable Object component) {
        // The cast holds only when view is the root of dialog_download_digitoon_parent_app,
        // because that layout id is what bind looks the binding up by.
        return (DialogDownloadDigitoonParentAppBinding)bind(component, view, R.layout.dialog_download_digitoon_parent_app);
    }
}
