/*
 * Declares the typed view fields and the view-model slot for the detail_promotion layout, plus the
 * static entry points that inflate or bind it. Each inflate and bind overload hands
 * R.layout.detail_promotion to ViewDataBinding, which builds the concrete binding. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

public abstract class DetailPromotionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout detailPromotionContainer;
    @NonNull
    public final RecyclerView detailPromotionRv;
    @NonNull
    public final TextView detailPromotionTitle;
    /**
     * Holds the last model passed to setViewModel, which getViewModel returns; it is null until a
     * model is set.
     */
    @Bindable
    protected ProductDetailViewModel mViewModel;

    /**
     * localFieldCount is the number of observed slots the concrete binding uses; the three views
     * are stored once and are final.
     */
    protected DetailPromotionBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout detailPromotionContainer, RecyclerView detailPromotionRv,
                                     TextView detailPromotionTitle) {
        super(bindingComponent, root, localFieldCount);
        this.detailPromotionContainer = detailPromotionContainer;
        this.detailPromotionRv = detailPromotionRv;
        this.detailPromotionTitle = detailPromotionTitle;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static DetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DetailPromotionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.detail_promotion,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the view is not attached and gets no layout parameters from a
     * parent.
     */
    public static DetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        return (DetailPromotionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.detail_promotion, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from detail_promotion instead of inflating a new one.
     */
    public static DetailPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailPromotionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DetailPromotionBinding) bind(bindingComponent, view, R.layout.detail_promotion);
    }

    /**
     * The concrete binding stores the model and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

    @Nullable
    public ProductDetailViewModel getViewModel() {
        return mViewModel;
    }
}
