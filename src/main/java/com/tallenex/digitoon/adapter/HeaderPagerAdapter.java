/*
 * Feeds a ViewPager with header pages, one HeaderItemFragment per SimpleProduct.
 * FragmentStatePagerAdapter calls getItem for a new fragment whenever a page is needed, and for
 * pages it removes it keeps only their saved state.
 */
package com.tallenex.digitoon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tallenex.digitoon.contract.HeaderPagerContract;
import com.tallenex.digitoon.fragment.HeaderItemFragment;
import com.tallenex.digitoon.model.SimpleProduct;

import java.util.ArrayList;
import java.util.List;

public class HeaderPagerAdapter extends FragmentStatePagerAdapter {

    private HeaderPagerContract.HeaderSelectListener listener;
    private List<SimpleProduct> headerItems;

    public HeaderPagerAdapter(FragmentManager fm, HeaderPagerContract.HeaderSelectListener listener ,List<SimpleProduct> simpleProducts) {
        super(fm);

        // A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
        if (simpleProducts == null)
            simpleProducts = new ArrayList<>();

        this.listener = listener;

        headerItems = simpleProducts;
    }

    @Override
    public Fragment getItem(int position) {

        // Called only when a page has to be built; each call makes a fresh fragment from the
        // product at that position.
        return  HeaderItemFragment.newInstance(headerItems.get(position));

    }

    @Override
    public int getCount() {
        return headerItems.size();
    }
}
