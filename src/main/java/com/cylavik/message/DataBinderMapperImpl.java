/*
 * Lets the data binding library find binding classes for this module's seven layouts. A static
 * table turns a layout resource id into a local code from 1 to 7. getDataBinder switches on that
 * code, checks the root view's tag and then builds the matching binding class. getLayoutId maps a
 * tag string back to a resource id, and convertBrIdToString maps a binding variable id to its
 * name. collectDependencies lists mappers from other modules so that layouts unknown here can be
 * resolved there.
 */
package com.cylavik.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.message.databinding.ActivityMsgGroupLayoutBindingImpl;
import com.cylavik.message.databinding.ItemAdLayoutBindingImpl;
import com.cylavik.message.databinding.ItemMsgGroupLayoutBindingImpl;
import com.cylavik.message.databinding.ItemNoMessageBindingImpl;
import com.cylavik.message.databinding.ItemRecommendNoMoreBindingImpl;
import com.cylavik.message.databinding.ItemRecommendTitleBindingImpl;
import com.cylavik.message.databinding.MessageTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYMSGGROUPLAYOUT = 1;

  private static final int LAYOUT_ITEMADLAYOUT = 2;

  private static final int LAYOUT_ITEMMSGGROUPLAYOUT = 3;

  private static final int LAYOUT_ITEMNOMESSAGE = 4;

  private static final int LAYOUT_ITEMRECOMMENDNOMORE = 5;

  private static final int LAYOUT_ITEMRECOMMENDTITLE = 6;

  private static final int LAYOUT_MESSAGETITLELAYOUT = 7;

  /**
   * Keyed by layout resource id, with a local code as the value; the capacity of 7 matches the
   * seven entries below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_group_layout, LAYOUT_ACTIVITYMSGGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout, LAYOUT_ITEMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_group_layout, LAYOUT_ITEMMSGGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_message, LAYOUT_ITEMNOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_no_more, LAYOUT_ITEMRECOMMENDNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_title, LAYOUT_ITEMRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_title_layout, LAYOUT_MESSAGETITLELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_ad_layout gives 2 and goes to that case; a layout from another module
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout's root view must carry a tag. Without one, the tag check below cannot tell
      // which layout variant was inflated, so the method fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMSGGROUPLAYOUT: {
          // The tag must be exactly this string. Any other tag raises IllegalArgumentException
          // naming the layout and the tag received, instead of building a mismatched binding.
          if ("layout/activity_msg_group_layout_0".equals(tag)) {
            return new ActivityMsgGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADLAYOUT: {
          if ("layout/item_ad_layout_0".equals(tag)) {
            return new ItemAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGGROUPLAYOUT: {
          if ("layout/item_msg_group_layout_0".equals(tag)) {
            return new ItemMsgGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOMESSAGE: {
          if ("layout/item_no_message_0".equals(tag)) {
            return new ItemNoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDNOMORE: {
          if ("layout/item_recommend_no_more_0".equals(tag)) {
            return new ItemRecommendNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDTITLE: {
          if ("layout/item_recommend_title_0".equals(tag)) {
            return new ItemRecommendTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGETITLELAYOUT: {
          if ("layout/message_title_layout_0".equals(tag)) {
            return new MessageTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so that access cannot go out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. None of this module's layouts is
    // built from several root views, so null is returned after that check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_no_message_0" gives R.layout.item_no_message; a tag not in the map
    // gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing id: 5 gives "message", while any id above 77
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The six mappers are returned in this order, and the list is sized for exactly six.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is filled when the class is first used, that is, on the first convertBrIdToString
   * call. The keys run without gaps from 0 to 77, and 0 is the "_all" entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(79);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "displayRight");
      sKeys.put(2, "loginModel");
      sKeys.put(3, "isSelectedPrivacy");
      sKeys.put(4, "showPrivacy");
      sKeys.put(5, "message");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "date");
      sKeys.put(8, "carModeRight");
      sKeys.put(9, "lableListioner");
      sKeys.put(10, "select");
      sKeys.put(11, "bottomTag");
      sKeys.put(12, "buyCardModel");
      sKeys.put(13, "errMsg");
      sKeys.put(14, "recommendTitle");
      sKeys.put(15, "isHasListTag");
      sKeys.put(16, "pricePop");
      sKeys.put(17, "noLogin");
      sKeys.put(18, "adModel");
      sKeys.put(19, "favoritesC");
      sKeys.put(20, "model");
      sKeys.put(21, "carModeLeft");
      sKeys.put(22, "tag");
      sKeys.put(23, "iconUrl");
      sKeys.put(24, "strLabel");
      sKeys.put(25, "observableModel");
      sKeys.put(26, "brand");
      sKeys.put(27, "talkModel");
      sKeys.put(28, "pricePopModel");
      sKeys.put(29, "item");
      sKeys.put(30, "params");
      sKeys.put(31, "click");
      sKeys.put(32, "couponModel");
      sKeys.put(33, "intention");
      sKeys.put(34, "titleName");
      sKeys.put(35, "isShowActionView");
      sKeys.put(36, "itemModel");
      sKeys.put(37, "isAppraised");
      sKeys.put(38, "name");
      sKeys.put(39, "carTypePop");
      sKeys.put(40, "position");
      sKeys.put(41, "desc");
      sKeys.put(42, "actionName");
      sKeys.put(43, "searchCardModel");
      sKeys.put(44, "priceTag");
      sKeys.put(45, "holidayObservableModel");
      sKeys.put(46, "title");
      sKeys.put(47, "content");
      sKeys.put(48, "sortPopItemViewModel");
      sKeys.put(49, "showVrAnim");
      sKeys.put(50, "mainObservableModel");
      sKeys.put(51, "itemListener");
      sKeys.put(52, "imageUrl");
      sKeys.put(53, "tagModel");
      sKeys.put(54, "repeat");
      sKeys.put(55, "isSelected");
      sKeys.put(56, "onSale");
      sKeys.put(57, "clickListener");
      sKeys.put(58, "normal");
      sKeys.put(59, "selectItem");
      sKeys.put(60, "label");
      sKeys.put(61, "isShow");
      sKeys.put(62, "desc1");
      sKeys.put(63, "imgUrl");
      sKeys.put(64, "desc2");
      sKeys.put(65, "isShowActionImg");
      sKeys.put(66, "showLabels");
      sKeys.put(67, "isRecommendSimilarity");
      sKeys.put(68, "service");
      sKeys.put(69, "licenseRoadHaulPop");
      sKeys.put(70, "isTrapezoid");
      sKeys.put(71, "seeCar");
      sKeys.put(72, "noData");
      sKeys.put(73, "notShowBackView");
      sKeys.put(74, "carModel");
      sKeys.put(75, "isDebug");
      sKeys.put(76, "adUrl");
      sKeys.put(77, "marginTop");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each tag string maps to its layout resource
   * id. The table is filled on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_msg_group_layout_0", R.layout.activity_msg_group_layout);
      sKeys.put("layout/item_ad_layout_0", R.layout.item_ad_layout);
      sKeys.put("layout/item_msg_group_layout_0", R.layout.item_msg_group_layout);
      sKeys.put("layout/item_no_message_0", R.layout.item_no_message);
      sKeys.put("layout/item_recommend_no_more_0", R.layout.item_recommend_no_more);
      sKeys.put("layout/item_recommend_title_0", R.layout.item_recommend_title);
      sKeys.put("layout/message_title_layout_0", R.layout.message_title_layout);
    }
  }
}
