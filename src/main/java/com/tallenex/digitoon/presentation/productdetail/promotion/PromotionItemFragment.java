/*
 * Shows one promotion as a pager page and, when the promotion carries a video, starts the player
 * on tap. onCreate pulls the promotion and the video title out of the arguments written by
 * newInstance. onCreateView binds the promotion to the layout and, only if the video string is
 * non-null and non-empty, shows the play icon and sets a click listener on the image. The click
 * wraps that video in a single-item VideoSource and passes it to NewPlayerActivity through
 * goToPlayerActivity, along with a VOD controller config and a player config.
 */
package com.tallenex.digitoon.presentation.productdetail.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;
import com.tallenex.digitoon.data.model.newplayer.VideoSource;
import com.tallenex.digitoon.databinding.FragmentPromotionItemBinding;
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity;
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig;
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType;
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig;

import java.util.ArrayList;
import java.util.List;

public class PromotionItemFragment extends Fragment {
    private FragmentPromotionItemBinding binding;
    /**
     * Package-private, unlike the other fields; set in onCreate from the "promotion" argument.
     */
    Promotion promotion;
    private String videoTitle;

    public static PromotionItemFragment newInstance(Promotion promotion, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("promotion", promotion);
        bundle.putString("videoTitle", title);
        PromotionItemFragment promotionItemFragment = new PromotionItemFragment();
        promotionItemFragment.setArguments(bundle);
        return promotionItemFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_item, container, false);
        binding.setPromotion(promotion);
        // promotion must be non-null here, so newInstance must be given one. A null or empty video
        // string leaves the play icon as the layout sets it and the image without a click
        // listener.
        if (promotion.getVideo() != null && !promotion.getVideo().equals("")) {
            binding.promotionImagePlayIcon.setVisibility(View.VISIBLE);
            binding.promotionImage.setOnClickListener(v -> {
                // The list is built at click time with one entry holding this promotion's video
                // and the pager's title, so each tap launches a fresh source.
                List<VideoSource.SingleVideo> singleVideoList = new ArrayList<>();
                singleVideoList.add(
                        new VideoSource.SingleVideo(
                                null,
                                1,
                                    2,
                                promotion.getVideo(),
                                "",
                                false,
                                videoTitle,
                                null,
                                null ,
                                null,
                                0L,
                                false,
                                false,
                                null,
                                null,
                                null,
                                0L,
                                false,
                                    ControllerType.VOD,
                                null,
                                null,
                                null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                        ));
                // Index 0 selects the list's only entry.
                goToPlayerActivity(new VideoSource(singleVideoList, 0, false));
            });
            Log.d("promotionTitle", "onCreateView: " + videoTitle);
        }
        return binding.getRoot();
    }

    private void initData() {
        // Keys must match the ones newInstance writes; a missing title just leaves videoTitle
        // null.
        promotion = getArguments().getParcelable("promotion");
        videoTitle = getArguments().getString("videoTitle");
    }

    private void goToPlayerActivity(VideoSource videoSource) {
        // The player receives the source, the controller config and the player config as three
        // extras under these exact keys, so these strings and the receiving side must change
        // together.
        Intent videoPlayerIntent = new Intent(getContext(), NewPlayerActivity.class);
        videoPlayerIntent.putExtra("VIDEO_SOURCE", videoSource);
        videoPlayerIntent.putExtra("CONTROL_VIEW_CONFIG", new ControllerConfig(ControllerType.VOD, true, false, false, false,false, true));
        videoPlayerIntent.putExtra("digitoon_player_config", new DigitoonPlayerConfig(false, false, false, null, null));

        // Started from this fragment, so the player opens on top of the host activity.
        startActivity(videoPlayerIntent);
    }
}
