/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local code. The view's tag is then checked
 * against the one tag string expected for that layout, and only then is the matching BindingImpl
 * built. getLayoutId and convertBrIdToString answer reverse lookups from two lazily loaded tables,
 * and collectDependencies lists the mappers of the modules this one depends on.
 */
package com.torsavex.cylavik.bl.content.feed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.databinding.ErrorNoNetLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.ErrorTimeOutLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedGroupBottomLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedImageCardViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedImageFragmentLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedImageSeekbarItemBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedListErrorLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedLiveCardViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedLiveFragmentLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedVideoCardViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedVideoFragmentLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedViewGuideLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedViewPagerLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.feed.databinding.LayoutGroupCarDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in three places that must agree: INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the single-view getDataBinder, and InnerLayoutIdLookup. Adding a layout to one without
 * the others makes the lookup miss or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ERRORNONETLAYOUT = 1;

  private static final int LAYOUT_ERRORTIMEOUTLAYOUT = 2;

  private static final int LAYOUT_FEEDGROUPBOTTOMLAYOUT = 3;

  private static final int LAYOUT_FEEDIMAGECARDVIEWLAYOUT = 4;

  private static final int LAYOUT_FEEDIMAGEFRAGMENTLAYOUT = 5;

  private static final int LAYOUT_FEEDIMAGESEEKBARITEM = 6;

  private static final int LAYOUT_FEEDLISTERRORLAYOUT = 7;

  private static final int LAYOUT_FEEDLIVECARDVIEWLAYOUT = 8;

  private static final int LAYOUT_FEEDLIVEFRAGMENTLAYOUT = 9;

  private static final int LAYOUT_FEEDVIDEOCARDVIEWLAYOUT = 10;

  private static final int LAYOUT_FEEDVIDEOFRAGMENTLAYOUT = 11;

  private static final int LAYOUT_FEEDVIEWGUIDELAYOUT = 12;

  private static final int LAYOUT_FEEDVIEWPAGERLAYOUT = 13;

  private static final int LAYOUT_LAYOUTGROUPCARDIALOG = 14;

  /**
   * Sized for the 14 layouts; it is filled once when the class is initialised and is only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are resource ids and values are the local codes above, e.g.
    // R.layout.error_no_net_layout maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_no_net_layout, LAYOUT_ERRORNONETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_time_out_layout, LAYOUT_ERRORTIMEOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_group_bottom_layout, LAYOUT_FEEDGROUPBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_image_card_view_layout, LAYOUT_FEEDIMAGECARDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_image_fragment_layout, LAYOUT_FEEDIMAGEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_image_seekbar_item, LAYOUT_FEEDIMAGESEEKBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_list_error_layout, LAYOUT_FEEDLISTERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_live_card_view_layout, LAYOUT_FEEDLIVECARDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_live_fragment_layout, LAYOUT_FEEDLIVEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_video_card_view_layout, LAYOUT_FEEDVIDEOCARDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_video_fragment_layout, LAYOUT_FEEDVIDEOFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_view_guide_layout, LAYOUT_FEEDVIEWGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_view_pager_layout, LAYOUT_FEEDVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_car_dialog, LAYOUT_LAYOUTGROUPCARDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, so the branch below is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be verified, so this fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.feed_video_fragment_layout gives code 11. That case accepts only the tag
      // "layout/feed_video_fragment_layout_0", and the result is a
      // FeedVideoFragmentLayoutBindingImpl over that view.
      switch(localizedLayoutId) {
        case  LAYOUT_ERRORNONETLAYOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/error_no_net_layout_0".equals(tag)) {
            return new ErrorNoNetLayoutBindingImpl(component, view);
          }
          // A tag of any other value is rejected here rather than bound with the wrong class, and
          // the message carries the tag actually received.
          throw new IllegalArgumentException("The tag for error_no_net_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORTIMEOUTLAYOUT: {
          if ("layout/error_time_out_layout_0".equals(tag)) {
            return new ErrorTimeOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_time_out_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDGROUPBOTTOMLAYOUT: {
          if ("layout/feed_group_bottom_layout_0".equals(tag)) {
            return new FeedGroupBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_group_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDIMAGECARDVIEWLAYOUT: {
          if ("layout/feed_image_card_view_layout_0".equals(tag)) {
            return new FeedImageCardViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_image_card_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDIMAGEFRAGMENTLAYOUT: {
          if ("layout/feed_image_fragment_layout_0".equals(tag)) {
            return new FeedImageFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_image_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDIMAGESEEKBARITEM: {
          if ("layout/feed_image_seekbar_item_0".equals(tag)) {
            return new FeedImageSeekbarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_image_seekbar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDLISTERRORLAYOUT: {
          if ("layout/feed_list_error_layout_0".equals(tag)) {
            return new FeedListErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_list_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDLIVECARDVIEWLAYOUT: {
          if ("layout/feed_live_card_view_layout_0".equals(tag)) {
            return new FeedLiveCardViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_live_card_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDLIVEFRAGMENTLAYOUT: {
          if ("layout/feed_live_fragment_layout_0".equals(tag)) {
            return new FeedLiveFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_live_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIDEOCARDVIEWLAYOUT: {
          if ("layout/feed_video_card_view_layout_0".equals(tag)) {
            return new FeedVideoCardViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_card_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIDEOFRAGMENTLAYOUT: {
          if ("layout/feed_video_fragment_layout_0".equals(tag)) {
            return new FeedVideoFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIEWGUIDELAYOUT: {
          if ("layout/feed_view_guide_layout_0".equals(tag)) {
            return new FeedViewGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_view_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIEWPAGERLAYOUT: {
          if ("layout/feed_view_pager_layout_0".equals(tag)) {
            return new FeedViewPagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_view_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPCARDIALOG: {
          if ("layout/layout_group_car_dialog_0".equals(tag)) {
            return new LayoutGroupCarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_car_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because each known case either returns
    // or throws.
    return null;
  }

  /**
   * Array form: a null or empty array returns null, and a known layout still needs a tag on the
   * first view. The switch has no cases, so every call that passes the tag check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on an empty array.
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

  /**
   * Reverse of the tag check: it maps a tag such as "layout/feed_view_pager_layout_0" to
   * R.layout.feed_view_pager_layout, and returns 0 for null or unknown tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static block, so the table
    // is built only when a tag lookup is made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id back to its name, e.g. 25 gives "model" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so any id below 0 or above
    // 48 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on each call; the capacity of 9 matches the nine
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.flexbox.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names by id. As a nested class its static block runs on first use,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids run without gaps from 0 to 48, which is why the capacity is 49.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 maps to "_all", and ids 1 to 48 follow the names in ascending string order.
      sKeys.put(0, "_all");
      sKeys.put(1, "arrowIcon");
      sKeys.put(2, "backTitle");
      sKeys.put(3, "carModel");
      sKeys.put(4, "content");
      sKeys.put(5, "desc");
      sKeys.put(6, "desc1");
      sKeys.put(7, "desc2");
      sKeys.put(8, "entries");
      sKeys.put(9, "iconH");
      sKeys.put(10, "iconUrl");
      sKeys.put(11, "iconW");
      sKeys.put(12, "imageUrl");
      sKeys.put(13, "index");
      sKeys.put(14, "inputType");
      sKeys.put(15, "isErr");
      sKeys.put(16, "isFirst");
      sKeys.put(17, "isLast");
      sKeys.put(18, "isMute");
      sKeys.put(19, "isSelected");
      sKeys.put(20, "isShow");
      sKeys.put(21, "isSmallMode");
      sKeys.put(22, "item");
      sKeys.put(23, "key");
      sKeys.put(24, "margin");
      sKeys.put(25, "model");
      sKeys.put(26, "msg");
      sKeys.put(27, "name");
      sKeys.put(28, "netErr");
      sKeys.put(29, "noNet");
      sKeys.put(30, "onClickListener");
      sKeys.put(31, "previewModel");
      sKeys.put(32, "quickLogin");
      sKeys.put(33, "recommendCity");
      sKeys.put(34, "seeking");
      sKeys.put(35, "selectIcon");
      sKeys.put(36, "selectItem");
      sKeys.put(37, "selected");
      sKeys.put(38, "showStart");
      sKeys.put(39, "showStartBtn");
      sKeys.put(40, "strImg");
      sKeys.put(41, "submitEnable");
      sKeys.put(42, "submitText");
      sKeys.put(43, "timeOut");
      sKeys.put(44, "title");
      sKeys.put(45, "titleName");
      sKeys.put(46, "top");
      sKeys.put(47, "unSelectIcon");
      sKeys.put(48, "value");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings that getDataBinder checks. It
   * must hold the same 14 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/error_no_net_layout_0", R.layout.error_no_net_layout);
      sKeys.put("layout/error_time_out_layout_0", R.layout.error_time_out_layout);
      sKeys.put("layout/feed_group_bottom_layout_0", R.layout.feed_group_bottom_layout);
      sKeys.put("layout/feed_image_card_view_layout_0", R.layout.feed_image_card_view_layout);
      sKeys.put("layout/feed_image_fragment_layout_0", R.layout.feed_image_fragment_layout);
      sKeys.put("layout/feed_image_seekbar_item_0", R.layout.feed_image_seekbar_item);
      sKeys.put("layout/feed_list_error_layout_0", R.layout.feed_list_error_layout);
      sKeys.put("layout/feed_live_card_view_layout_0", R.layout.feed_live_card_view_layout);
      sKeys.put("layout/feed_live_fragment_layout_0", R.layout.feed_live_fragment_layout);
      sKeys.put("layout/feed_video_card_view_layout_0", R.layout.feed_video_card_view_layout);
      sKeys.put("layout/feed_video_fragment_layout_0", R.layout.feed_video_fragment_layout);
      sKeys.put("layout/feed_view_guide_layout_0", R.layout.feed_view_guide_layout);
      sKeys.put("layout/feed_view_pager_layout_0", R.layout.feed_view_pager_layout);
      sKeys.put("layout/layout_group_car_dialog_0", R.layout.layout_group_car_dialog);
    }
  }
}
