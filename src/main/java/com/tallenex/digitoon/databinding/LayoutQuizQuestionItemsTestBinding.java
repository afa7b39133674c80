/*
 * Declares the binding for the test-style quiz layout. Callers reach no plain views of the layout
 * through it; it exposes two nested bindings instead, one for the choice layout and one for the
 * dropdown choice layout. Callers get it through the inflate or bind factories and then work with
 * the nested bindings. The concrete subclass forwards invalidation, lifecycle owner and rebinding
 * to both nested bindings.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class LayoutQuizQuestionItemsTestBinding extends ViewDataBinding {
    /**
     * Binding of the included choice layout. It is created together with this one and receives the
     * same lifecycle owner.
     */
    @NonNull
    public final LayoutQuizQuestionItemsChoiceBinding incQuizQuestionItemsChoice;

    /**
     * Binding of the included dropdown choice layout, handled the same way as the choice binding.
     */
    @NonNull
    public final LayoutQuizQuestionItemsChoiceDropdownBinding incQuizQuestionItemsChoiceDropdown;

    /**
     * Receives the nested bindings already built from the view tree. The concrete subclass passes
     * 2 as _localFieldCount, one observed slot per nested binding.
     */
    protected LayoutQuizQuestionItemsTestBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LayoutQuizQuestionItemsChoiceBinding incQuizQuestionItemsChoice,
            LayoutQuizQuestionItemsChoiceDropdownBinding incQuizQuestionItemsChoiceDropdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incQuizQuestionItemsChoice = incQuizQuestionItemsChoice;
        this.incQuizQuestionItemsChoiceDropdown = incQuizQuestionItemsChoiceDropdown;
    }

    @NonNull
    public static LayoutQuizQuestionItemsTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuizQuestionItemsTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutQuizQuestionItemsTestBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_test, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutQuizQuestionItemsTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuizQuestionItemsTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutQuizQuestionItemsTestBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_test, null, false, component);
    }

    /**
     * Returns the binding for a view inflated from the test layout, with its two nested bindings
     * resolved.
     */
    public static LayoutQuizQuestionItemsTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuizQuestionItemsTestBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutQuizQuestionItemsTestBinding)bind(component, view, R.layout.layout_quiz_question_items_test);
    }
}
