/*
 * Shows a list of child categories as rows of titles in a RecyclerView and reports a tapped row's
 * Category to a CategorySelectListener. Each holder binds only the title, and its click listener
 * finds the Category from the holder's current adapter position, so it reads the same list that
 * the adapter binds from.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.CategoryListContract;
import com.tallenex.digitoon.model.Category;

import java.util.List;

public class CategoryChildAdapter extends RecyclerView.Adapter<CategoryChildAdapter.ChildViewHolder> {

    private List<Category> categories;
    /**
     * May be null, in which case taps are ignored instead of reported.
     */
    CategoryListContract.CategorySelectListener categorySelectListener;

    public CategoryChildAdapter(List<Category> categories, CategoryListContract.CategorySelectListener categorySelectListener) {

        this.categories = categories;
        this.categorySelectListener = categorySelectListener;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cateogry_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        ChildViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.category_child_name);

            // The listener is attached once per holder at creation, not on each bind, so recycled
            // holders keep using it; the item is looked up only when the row is tapped.
            itemView.setOnClickListener(new OnChildClickListener());
        }

        private class OnChildClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at the moment of the tap, so the
                // reported Category matches what the row currently shows even after the holder has
                // been rebound.
                if (categorySelectListener != null)
                    categorySelectListener.onChildCategorySelected(categories.get(getAdapterPosition()));

            }
        }

        void bind(Category category) {

            tvName.setText(category.getTitle());
        }
    }
}
