/*
 * Hosts a pager for a product's promotions. onCreate reads a PromotionAdapterModel from the
 * arguments written by newInstance and copies its promotion list, start index and video title into
 * fields. onCreateView then inflates the layout, passes the list to the binding, attaches a
 * PromotionViewPagerAdapter built with the title, wires the close button to the activity's back
 * press and moves the pager to the stored index. The fields must be filled in onCreate because
 * onCreateView reads them.
 */
package com.tallenex.digitoon.presentation.productdetail.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;
import com.tallenex.digitoon.data.model.PromotionAdapterModel;
import com.tallenex.digitoon.databinding.FragmentPromotionBinding;

import java.util.ArrayList;
import java.util.List;

public class PromotionFragment extends Fragment {

    private FragmentPromotionBinding binding;
    private PromotionAdapterModel data;
    private List<Promotion> promotionList = new ArrayList<>();
    private int index = 0;
    private String videoTitle = "";

    /**
     * Stores the model under the "data" key that initData reads back; going through the arguments
     * Bundle lets the model survive the fragment being re-created.
     */
    public static PromotionFragment newInstance(PromotionAdapterModel data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        PromotionFragment promotionFragment = new PromotionFragment();
        promotionFragment.setArguments(bundle);
        return promotionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion, container, false);
        binding.setPromotions(promotionList);
        PromotionViewPagerAdapter pagerAdapter = new PromotionViewPagerAdapter(getChildFragmentManager(), videoTitle);
        binding.promotionViewPager.setAdapter(pagerAdapter);
        binding.closeBtn.setOnClickListener(v -> getActivity().onBackPressed());
        // The jump is posted with a short delay, so it runs after this method returns rather than
        // while the view is still being built; false skips the scroll animation.
        binding.promotionViewPager.postDelayed(() -> binding.promotionViewPager.setCurrentItem(index, false), 2);
        return binding.getRoot();
    }

    private void initData() {
        data = getArguments().getParcelable("data");
        // With no model the fields keep their defaults: an empty list, index 0 and an empty title.
        if (data == null)
            return;
        promotionList = data.getPromotions();
        index = data.getIndex();
        videoTitle = data.getVideoTitle();
    }
}
