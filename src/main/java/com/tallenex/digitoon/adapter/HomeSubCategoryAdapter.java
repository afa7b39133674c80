/*
 * Shows a list of categories as tappable names and passes the tapped Category to a
 * HomeSubCategorySelectListener. The list given to the constructor is used as is, with one
 * item_home_sub_category row per entry.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.HomeListContract;
import com.tallenex.digitoon.model.Category;

import java.util.List;

public class HomeSubCategoryAdapter extends RecyclerView.Adapter<HomeSubCategoryAdapter.CategoryViewHolder> {

    private List<Category> categories;
    private HomeListContract.HomeSubCategorySelectListener subCategorySelectListener;

    public HomeSubCategoryAdapter(List<Category> categories, HomeListContract.HomeSubCategorySelectListener subCategorySelectListener) {
        this.categories = categories;
        this.subCategorySelectListener = subCategorySelectListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.onBind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        CategoryViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_home_category_name);
            // Only the name view gets the click listener, and only once per holder. The category
            // is found from the adapter position at tap time, so recycling does not need a new
            // listener.
            tvName.setOnClickListener(new OnCategoryClickListener());
        }

        private void onBind(Category category) {
            tvName.setText(category.getTitle());
        }

        private class OnCategoryClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if (subCategorySelectListener != null)
                    subCategorySelectListener.onSubCategorySelected(categories.get(getAdapterPosition()));
            }

        }
    }
}
