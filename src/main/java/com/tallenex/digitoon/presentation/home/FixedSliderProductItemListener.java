/*
 * Callbacks for a fixed-slider product being selected, or selected again.
 */
package com.tallenex.digitoon.presentation.home;

import com.tallenex.digitoon.data.model.Product;

public interface FixedSliderProductItemListener {
    void onProductSelected(Product product);

    void onProductReselected(Product product);
}
