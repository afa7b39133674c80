/*
 * Holds typed references to the yes and no buttons, the close image and the message text of the
 * dialog_exit_app layout. It also provides static ways to inflate that layout or attach to an
 * existing view tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_exit_app. A subclass passes the
 * views in through the protected constructor.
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

public abstract class DialogExitAppBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnNo;

    @NonNull
    public final MaterialButton btnYes;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView txtMessage;

    /**
     * The views are stored in parameter order (btnNo, btnYes, imgClose, txtMessage), and the
     * caller must match that order; _localFieldCount goes to ViewDataBinding.
     */
    protected DialogExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialButton btnNo, MaterialButton btnYes, ImageView imgClose, TextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.imgClose = imgClose;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // With attachToRoot false, root does not receive the inflated dialog view.
        return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, root, attachToRoot, component);
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // A null parent with no attaching returns a detached view, ready to be set as dialog
        // content.
        return ViewDataBinding.<DialogExitAppBinding>inflateInternal(inflater, R.layout.dialog_exit_app, null, false, component);
    }

    public static DialogExitAppBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_exit_app.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExitAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for the root of a dialog_exit_app view tree, since that layout id
        // picks the binding class.
        return (DialogExitAppBinding) bind(component, view, R.layout.dialog_exit_app);
    }
}
