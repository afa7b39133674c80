/*
 * Supplies one PromotionItemFragment per promotion to a ViewPager, building each page from its
 * list entry and the shared video title. The list starts empty and grows only through swapData.
 */
package com.tallenex.digitoon.presentation.productdetail.promotion;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tallenex.digitoon.data.model.Promotion;

import java.util.ArrayList;
import java.util.List;

public class PromotionViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Promotion> promotionList;
    private String videoTitle;

    PromotionViewPagerAdapter(FragmentManager fm, String title) {
        super(fm);
        videoTitle = title;
        promotionList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces: two calls with three items each give six pages. A null list is
     * ignored and no refresh is sent.
     */
    public void swapData(List<Promotion> data) {
        if (data != null) {
            promotionList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int i) {
        return PromotionItemFragment.newInstance(promotionList.get(i), videoTitle);
    }

    @Override
    public int getCount() {
        return promotionList.size();
    }
}
