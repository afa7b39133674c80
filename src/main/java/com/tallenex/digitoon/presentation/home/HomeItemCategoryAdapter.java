/*
 * Shows a home row's categories as bound items. swapData stores the row and appends its
 * categories. Each click logs an analytics event with the row's id, mode and title when the
 * category title, row id and row mode are all present, then passes the category to the home
 * listener.
 */
package com.tallenex.digitoon.presentation.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.data.model.Homeitem;
import com.tallenex.digitoon.databinding.HomeItemCategoryBinding;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.ArrayList;
import java.util.List;

public class HomeItemCategoryAdapter extends RecyclerView.Adapter<HomeItemCategoryAdapter.CategoryViewHolder> {

    private final List<Category> categories = new ArrayList<>();

    private final HomeItemListener listener;

    private Homeitem homeitem;

    HomeItemCategoryAdapter(HomeItemListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same row lists its categories
     * twice. With null categories the row is still stored, but the list and display are untouched.
     */
    public void swapData(Homeitem homeitem) {
        this.homeitem=homeitem;
        if (homeitem.getCategories() != null) {
            categories.addAll(homeitem.getCategories());
            notifyDataSetChanged();
        }

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        HomeItemCategoryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.home_item_category,
                viewGroup,
                false
        );
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        categoryViewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        if (categories.isEmpty()) {
            return 0;
        }
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        HomeItemCategoryBinding binding;

        CategoryViewHolder(HomeItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener is set on each bind and captures that position's category, so a
         * recycled view reports the category it currently shows. The row is read at click time, so
         * swapData must have run before any click.
         */
        public void onBind(int position) {
            Category category = categories.get(position);

            binding.getRoot().setOnClickListener(it -> {
                if (category.getTitle() != null && homeitem.getId() != null && homeitem.getRowMode() != null) {
                    FirebaseEvent.with(itemView.getContext()).categoryClicked(category.getId(), category.getTitle(), homeitem.getId(), homeitem.getRowMode(),homeitem.getTitle());
                }
                listener.onCategoryClick(category);
            });

            binding.setCategory(category);
        }
    }
}
