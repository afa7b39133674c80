package com.tallenex.digitoon.presentation.base;

import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.data.model.newplayer.VideoSource;
import com.tallenex.digitoon.presentation.musicplayer.ASong;

import java.util.HashMap;
import java.util.List;

/**
 * Navigation the hosting activity offers to its fragments, adapters and dialogs, which cast their
 * context to this type. Declared in Java so implementers may choose the nullability of each
 * parameter.
 */
public interface ActivityTransferHelper {

    void goToProductDetailActivity(Product product);

    void goToPlayerActivity(VideoSource videoSource);

    void goToProfileFragment();

    void goToEditProfileFragment();

    /**
     * Implementers decide whether discount may be null.
     */
    void goToPaymentActivity(String discount);

    void goToTags(Category category);

    void goToKidsModeActivity();

    void goToTalePlayer(ASong song);

    /**
     * A deep-link action the other methods do not cover, with its optional id.
     */
    void onIntentClicked(String action, String id);

    /**
     * Opens url full screen. header, params and cookiesList are handed on as given, and the
     * implementer decides whether each may be null.
     */
    void goBrowserFragmentInFullScreen(String url, HashMap<String, String> header,
                                       HashMap<String, String> params, List<String> cookiesList);
}
