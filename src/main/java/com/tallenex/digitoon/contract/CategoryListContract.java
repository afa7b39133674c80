/*
 * Holds the listener interface that is told which child category was picked.
 */
package com.tallenex.digitoon.contract;

import com.tallenex.digitoon.data.model.Category;

public interface CategoryListContract {

    interface CategorySelectListener{
        void onChildCategorySelected(Category category);
    }
}
