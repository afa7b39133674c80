package com.tallenex.browser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.browser.databinding.ActivityVideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the browser module's data-binding layouts; the app's mapper names this one in its
 * collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a layout that is not in the
   * table.
   */
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.browser.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not this module's, and null is returned so the next mapper is
    // tried.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Binding layouts are tagged at inflation. A view with no tag was not inflated from one.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          // Only the one variant tag is known. Any other tag for this layout is rejected.
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts. None are mapped here, so after the tag check the empty switch falls
    // through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for an unknown tag, both here and below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id outside 0 to 42.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Library layouts are resolved by the base adapters mapper, not this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 43 covers ids 0 to 42. These are the same numbers as in BR, and the two must stay
     * in step.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activeSub");
      sKeys.put(2, "ageLimit");
      sKeys.put(3, "availableAvatar");
      sKeys.put(4, "bank");
      sKeys.put(5, "banner");
      sKeys.put(6, "bannerImage");
      sKeys.put(7, "box");
      sKeys.put(8, "category");
      sKeys.put(9, "child");
      sKeys.put(10, "comment");
      sKeys.put(11, "commentReply");
      sKeys.put(12, "dataLoading");
      sKeys.put(13, "downloadModel");
      sKeys.put(14, "downloadQuality");
      sKeys.put(15, "file");
      sKeys.put(16, "hashtag");
      sKeys.put(17, "homeitem");
      sKeys.put(18, "introViewModel");
      sKeys.put(19, "invitationViewModel");
      sKeys.put(20, "inviteViewModel");
      sKeys.put(21, "invitedPerson");
      sKeys.put(22, "isp");
      sKeys.put(23, "ispInfo");
      sKeys.put(24, "kidsModeViewModel");
      sKeys.put(25, "musicPlayerViewModel");
      sKeys.put(26, "musicViewModel");
      sKeys.put(27, "operatorPackage");
      sKeys.put(28, "playerViewModel");
      sKeys.put(29, "product");
      sKeys.put(30, "productList");
      sKeys.put(31, "productPackage");
      sKeys.put(32, "promotion");
      sKeys.put(33, "promotionalContainer");
      sKeys.put(34, "promotions");
      sKeys.put(35, "quiz");
      sKeys.put(36, "quizViewModel");
      sKeys.put(37, "rootCategory");
      sKeys.put(38, "selectedDate");
      sKeys.put(39, "tale");
      sKeys.put(40, "title");
      sKeys.put(41, "viewModel");
      sKeys.put(42, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_video_player_0", com.tallenex.browser.R.layout.activity_video_player);
    }
  }
}
