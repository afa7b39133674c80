/*
 * Holds typed references to the fragment_gift_code layout: a custom keyboard, a text input, a
 * button, a progress bar and their containers, plus a SettingViewModel variable. A concrete
 * subclass implements setViewModel, and getViewModel returns mViewModel directly. The static
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated counterparts. Those counterparts inflate or bind R.layout.fragment_gift_code through
 * ViewDataBinding.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard;
import com.google.android.material.textfield.TextInputEditText;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.setting.SettingViewModel;

public abstract class FragmentGiftCodeBinding extends ViewDataBinding {

    @NonNull
    public final AndroidCustomKeyboard customKeyboard;

    @NonNull
    public final Button giftCodeButton;

    @NonNull
    public final TextInputEditText giftCodeEt;

    @NonNull
    public final LinearLayout giftCodeEtContainer;

    @NonNull
    public final ProgressBar giftCodeProgressbar;

    @NonNull
    public final ConstraintLayout giftCodeViewParent;

    @NonNull
    public final LinearLayout keyboardContainer;

    @NonNull
    public final Toolbar toolbarGiftCode;

    /**
     * getViewModel returns this field directly, so it reads null until something assigns it.
     */
    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * Called only by subclasses, with views already located in the layout. Each reference is
     * stored once in a final field.
     */
    protected FragmentGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AndroidCustomKeyboard customKeyboard, Button giftCodeButton, TextInputEditText giftCodeEt,
            LinearLayout giftCodeEtContainer, ProgressBar giftCodeProgressbar,
            ConstraintLayout giftCodeViewParent, LinearLayout keyboardContainer, Toolbar toolbarGiftCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customKeyboard = customKeyboard;
        this.giftCodeButton = giftCodeButton;
        this.giftCodeEt = giftCodeEt;
        this.giftCodeEtContainer = giftCodeEtContainer;
        this.giftCodeProgressbar = giftCodeProgressbar;
        this.giftCodeViewParent = giftCodeViewParent;
        this.keyboardContainer = keyboardContainer;
        this.toolbarGiftCode = toolbarGiftCode;
    }

    /**
     * A null model is allowed by the annotation. How the model is stored and applied is left to
     * the concrete binding.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect and the inflated view stays unattached.
        return ViewDataBinding.<FragmentGiftCodeBinding>inflateInternal(inflater, R.layout.fragment_gift_code, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is never attached and layout params that need a parent
        // are not applied.
        return ViewDataBinding.<FragmentGiftCodeBinding>inflateInternal(inflater, R.layout.fragment_gift_code, null,
                false, component);
    }

    public static FragmentGiftCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_gift_code instead of inflating a new one.
        return (FragmentGiftCodeBinding) bind(component, view, R.layout.fragment_gift_code);
    }
}
