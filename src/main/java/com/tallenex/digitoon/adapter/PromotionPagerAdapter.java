/*
 * Pages through a product's promotions in a ViewPager, creating one DetailPromotionItemFragment
 * per promotion on demand. FragmentStatePagerAdapter keeps only saved state for pages out of view,
 * so fragments are rebuilt here from the product and the promotion at that position.
 */
package com.tallenex.digitoon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tallenex.digitoon.fragment.DetailPromotionItemFragment;
import com.tallenex.digitoon.model.Product;

public class PromotionPagerAdapter extends FragmentStatePagerAdapter {

    private Product fetchedProduct;

    public PromotionPagerAdapter(FragmentManager fm, Product fetchedProduct) {
        super(fm);
        this.fetchedProduct = fetchedProduct;
    }

    @Override
    public Fragment getItem(int position) {
        return DetailPromotionItemFragment.newInstance(fetchedProduct, fetchedProduct.getPromotionals().get(position));
    }

    @Override
    public int getCount() {
        return fetchedProduct.getPromotionals().size();
    }
}
