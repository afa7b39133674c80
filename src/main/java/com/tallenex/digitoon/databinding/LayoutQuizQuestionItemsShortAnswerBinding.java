/*
 * Holds the binding for the short-answer quiz layout and exposes its single EditText. Static
 * factories build the binding either by inflating the layout or by wrapping an existing view. Each
 * convenience overload fetches DataBindingUtil's default component and delegates to a deprecated
 * overload that names R.layout.layout_quiz_question_items_short_answer explicitly.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public abstract class LayoutQuizQuestionItemsShortAnswerBinding extends ViewDataBinding {
    /**
     * Answer input. It has the same shape as the long-answer binding's field but comes from a
     * different layout resource.
     */
    @NonNull
    public final EditText edtText;

    protected LayoutQuizQuestionItemsShortAnswerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText edtText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtText = edtText;
    }

    @NonNull
    public static LayoutQuizQuestionItemsShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the real inflation. With root null and attachToRoot false, it behaves like the
     * two-argument overload below.
     */
    @Deprecated
    @NonNull
    public static LayoutQuizQuestionItemsShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutQuizQuestionItemsShortAnswerBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_short_answer, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutQuizQuestionItemsShortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as calling the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static LayoutQuizQuestionItemsShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutQuizQuestionItemsShortAnswerBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_short_answer, null, false, component);
    }

    public static LayoutQuizQuestionItemsShortAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding for an existing view. The cast relies on that view having been inflated
     * from the short-answer layout.
     */
    @Deprecated
    public static LayoutQuizQuestionItemsShortAnswerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutQuizQuestionItemsShortAnswerBinding)bind(component, view, R.layout.layout_quiz_question_items_short_answer);
    }
}
