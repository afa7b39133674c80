/*
 * Renders the horizontal category tabs and tracks the highlighted one through each Category's
 * selected flag. A tap reports id, title and position to the OnCategoryClickCallback. It then
 * calls handleClick, which moves the selection to that index and rebinds only the rows whose flag
 * changed. setCategoryList appends to the current contents, and clearList empties them with a
 * range-removal notice.
 */
package com.tallenex.digitoon.presentation.category;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.databinding.CategoryListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Category> categoryList = new ArrayList<>();
    private OnCategoryClickCallback callback;

    public CategoryAdapter(OnCategoryClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Null is ignored. Otherwise the items are added after any already held, and a full rebind is
     * requested.
     */
    public void setCategoryList(List<Category> categoryList) {
        if (categoryList == null) {
            return;
        }

        this.categoryList.addAll(categoryList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryListItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.category_list_item, parent, false);
        return new CategoryListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CategoryListViewHolder) holder).onBind(position);
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    /**
     * Ids equal positions, so an id follows where an item sits, not which category it is.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clearList() {
        // The size is captured before clear because the removal notice needs the old count.
        int listSize = categoryList.size();
        categoryList.clear();
        notifyItemRangeRemoved(0, listSize);
    }

    class CategoryListViewHolder extends RecyclerView.ViewHolder {

        private CategoryListItemBinding binding;
        private Category category;

        CategoryListViewHolder(CategoryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind(int position) {
            category = categoryList.get(position);
            if (category != null) {
                binding.setCategory(category);
            }
            // The color is set in both branches because a recycled view keeps whatever text color
            // it last had.
            if (category.isSelected()) {
                binding.categoryName.setTextColor(Color.parseColor("#F57C00"));
            } else {
                binding.categoryName.setTextColor(Color.parseColor("#353535"));
            }

            binding.categoryContainer.setOnClickListener(
                    view ->  {
                        Log.d("cate1", " setOnClickListener " + position);
                        // The callback runs before handleClick, so it still sees the old selection
                        // flags.
                        callback.onCategoryClick(category.getId(), category.getTitle(), position); handleClick(position);
                    }
            );
        }
    }
    /**
     * Example: with tab 0 selected, handleClick(2) selects tab 2 and notifies it, then clears tab
     * 0 and notifies it, leaving tab 1 untouched. The target is notified even if it was already
     * selected. An index outside the list only deselects the others.
     */
    public void handleClick(int index){
        if (categoryList.size() == 0) {
            return;
        }
        for (int i = 0; i < categoryList.size(); i++) {
            if (i == index) {
                categoryList.get(i).setSelected(true);
                notifyItemChanged(i);
            } else {
                if (categoryList.get(i).isSelected()) {
                    categoryList.get(i).setSelected(false);
                    notifyItemChanged(i);
                }
            }
        }
    }
}
