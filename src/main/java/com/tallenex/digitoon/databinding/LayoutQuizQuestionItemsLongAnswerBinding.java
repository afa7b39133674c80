/*
 * Binds the long-answer quiz layout, whose one exposed view is an EditText. It offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work through ViewDataBinding.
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

public abstract class LayoutQuizQuestionItemsLongAnswerBinding extends ViewDataBinding {
    /**
     * Text field the user types the answer into; the constructor sets it once and it is never
     * null.
     */
    @NonNull
    public final EditText edtText;

    protected LayoutQuizQuestionItemsLongAnswerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText edtText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtText = edtText;
    }

    /**
     * Inflates under root. When attachToRoot is false, root only supplies layout parameters and
     * the new view is left detached.
     */
    @NonNull
    public static LayoutQuizQuestionItemsLongAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuizQuestionItemsLongAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutQuizQuestionItemsLongAnswerBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_long_answer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout parameters from a container.
     */
    @NonNull
    public static LayoutQuizQuestionItemsLongAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuizQuestionItemsLongAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutQuizQuestionItemsLongAnswerBinding>inflateInternal(inflater, R.layout.layout_quiz_question_items_long_answer, null, false, component);
    }

    /**
     * Wraps an existing view. That view must have been inflated from the long-answer layout, or
     * the cast of the result does not hold.
     */
    public static LayoutQuizQuestionItemsLongAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuizQuestionItemsLongAnswerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutQuizQuestionItemsLongAnswerBinding)bind(component, view, R.layout.layout_quiz_question_items_long_answer);
    }
}
