/*
 * Receives the id, title and position of a tapped category tab.
 */
package com.tallenex.digitoon.presentation.category;

public interface OnCategoryClickCallback {
    void onCategoryClick(int cateId, String categoryName, int position);
}
