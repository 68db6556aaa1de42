/*
 * Turns an inflated view into its typed binding object for the 25 layouts of this module, and
 * answers name and id lookups for the data binding runtime. A layout resource id is first mapped
 * through layoutIdMap to a local number from 1 to 25. The view's tag is then checked against the
 * expected "layout/<name>_0" string, and only after that is the matching binding class built.
 * getLayoutId runs the other way, from tag string to layout id, through a separate table, and
 * convertBrIdToString names binding variable ids. Both lookup tables live in nested holder
 * classes, so each is filled the first time it is read.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.databinding.DealerImAddWechatBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DealerImCustomLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImAppraiseBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImAppraiseResultBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImChatNotifyerBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImDealerCarListBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImMineCarPageBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImWxGuideBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.FragmentImMineCarListBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.FragmentImWxConfirm2BindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.FragmentImWxConfirmBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImAppraiseOptionBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImAppraiseStarBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImButtonShortcutBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImDealerCarListBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImMineCarListBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImQaTextBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImSuggestTextBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutFragmentImCarlistTabBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutImCardNativeItemStructBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutImCardSaleReceButtonBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutImMineCarListNoDataBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutImMineCarListNoLoginBindingImpl;
import com.torsavex.cylavik.bl.customer.communicate.databinding.LayoutImNavigationBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids, and values are the local numbers the switch in getDataBinder
   * branches on. A layout id not put here reads back as 0 from SparseIntArray.get, and that 0 is
   * how layouts from other modules are told apart from this module's own. Adding a layout needs an
   * entry here, a matching case in the switch, and a tag entry in InnerLayoutIdLookup, all naming
   * the same layout.
   */
  private static final SparseIntArray layoutIdMap;

  static {
    // Sized for exactly the 25 entries below. The local numbers must stay unique and above 0,
    // since 0 means the layout is unknown.
    layoutIdMap = new SparseIntArray(25);
    layoutIdMap.put(R.layout.dealer_im_add_wechat, 1);
    layoutIdMap.put(R.layout.dealer_im_custom_layout, 2);
    layoutIdMap.put(R.layout.dialog_im, 3);
    layoutIdMap.put(R.layout.dialog_im_appraise, 4);
    layoutIdMap.put(R.layout.dialog_im_appraise_result, 5);
    layoutIdMap.put(R.layout.dialog_im_chat_notifyer, 6);
    layoutIdMap.put(R.layout.dialog_im_dealer_car_list, 7);
    layoutIdMap.put(R.layout.dialog_im_mine_car_page, 8);
    layoutIdMap.put(R.layout.dialog_im_wx_guide, 9);
    layoutIdMap.put(R.layout.fragment_im_mine_car_list, 10);
    layoutIdMap.put(R.layout.fragment_im_wx_confirm, 11);
    layoutIdMap.put(R.layout.fragment_im_wx_confirm2, 12);
    layoutIdMap.put(R.layout.item_im_appraise_option, 13);
    layoutIdMap.put(R.layout.item_im_appraise_star, 14);
    layoutIdMap.put(R.layout.item_im_button_shortcut, 15);
    layoutIdMap.put(R.layout.item_im_dealer_car_list, 16);
    layoutIdMap.put(R.layout.item_im_mine_car_list, 17);
    layoutIdMap.put(R.layout.item_im_qa_text, 18);
    layoutIdMap.put(R.layout.item_im_suggest_text, 19);
    layoutIdMap.put(R.layout.layout_fragment_im_carlist_tab, 20);
    layoutIdMap.put(R.layout.layout_im_card_native_item_struct, 21);
    layoutIdMap.put(R.layout.layout_im_card_sale_rece_button, 22);
    layoutIdMap.put(R.layout.layout_im_mine_car_list_no_data, 23);
    layoutIdMap.put(R.layout.layout_im_mine_car_list_no_login, 24);
    layoutIdMap.put(R.layout.layout_im_navigation_bar, 25);
  }

  /**
   * Lists the mappers of other modules whose layouts and variables this module's bindings may draw
   * on, with the androidx base adapters mapper first. Each call builds a fresh list of new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity ten matches the ten mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.im.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the variable name for a binding variable id; for example, 24 gives "item" and 0 gives
   * "_all". Ids outside 0 to 49 give null, as SparseArray.get does for missing keys. The first
   * call runs InnerBrLookup's static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }

  /**
   * Builds the binding for a single-root layout. For example, the id R.layout.dialog_im maps to 3,
   * the view's tag must equal "layout/dialog_im_0", and the result is a DialogImBindingImpl. A tag
   * of "layout/dialog_im_appraise_0" on that same id throws instead of building the wrong binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layouts not listed in layoutIdMap yield 0 here, so their tag is never read and the method
    // falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout with no tag cannot be matched to
      // any binding, so it fails with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality, so the resource id and the tag must
      // both name the same layout. A mismatch raises IllegalArgumentException carrying the layout
      // name and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/dealer_im_add_wechat_0".equals(tag)) {
            return new DealerImAddWechatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dealer_im_add_wechat is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dealer_im_custom_layout_0".equals(tag)) {
            return new DealerImCustomLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dealer_im_custom_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dialog_im_0".equals(tag)) {
            return new DialogImBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dialog_im_appraise_0".equals(tag)) {
            return new DialogImAppraiseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im_appraise is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/dialog_im_appraise_result_0".equals(tag)) {
            return new DialogImAppraiseResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im_appraise_result is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/dialog_im_chat_notifyer_0".equals(tag)) {
            return new DialogImChatNotifyerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im_chat_notifyer is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_im_dealer_car_list_0".equals(tag)) {
            return new DialogImDealerCarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im_dealer_car_list is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/dialog_im_mine_car_page_0".equals(tag)) {
            return new DialogImMineCarPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im_mine_car_page is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/dialog_im_wx_guide_0".equals(tag)) {
            return new DialogImWxGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im_wx_guide is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_im_mine_car_list_0".equals(tag)) {
            return new FragmentImMineCarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_mine_car_list is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_im_wx_confirm_0".equals(tag)) {
            return new FragmentImWxConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_wx_confirm is invalid. Received: " + tag);
        }
        // This tag differs from case 11's only by the "2". Because equals() is exact, a confirm2
        // view passed with the wx_confirm id fails in case 11, and the reverse also fails here.
        case  12: {
          if("layout/fragment_im_wx_confirm2_0".equals(tag)) {
            return new FragmentImWxConfirm2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_im_wx_confirm2 is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/item_im_appraise_option_0".equals(tag)) {
            return new ItemImAppraiseOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_appraise_option is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/item_im_appraise_star_0".equals(tag)) {
            return new ItemImAppraiseStarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_appraise_star is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/item_im_button_shortcut_0".equals(tag)) {
            return new ItemImButtonShortcutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_button_shortcut is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/item_im_dealer_car_list_0".equals(tag)) {
            return new ItemImDealerCarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_dealer_car_list is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/item_im_mine_car_list_0".equals(tag)) {
            return new ItemImMineCarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_mine_car_list is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/item_im_qa_text_0".equals(tag)) {
            return new ItemImQaTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_qa_text is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/item_im_suggest_text_0".equals(tag)) {
            return new ItemImSuggestTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_suggest_text is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/layout_fragment_im_carlist_tab_0".equals(tag)) {
            return new LayoutFragmentImCarlistTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_im_carlist_tab is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/layout_im_card_native_item_struct_0".equals(tag)) {
            return new LayoutImCardNativeItemStructBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_card_native_item_struct is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/layout_im_card_sale_rece_button_0".equals(tag)) {
            return new LayoutImCardSaleReceButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_card_sale_rece_button is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/layout_im_mine_car_list_no_data_0".equals(tag)) {
            return new LayoutImMineCarListNoDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_mine_car_list_no_data is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/layout_im_mine_car_list_no_login_0".equals(tag)) {
            return new LayoutImMineCarListNoLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_mine_car_list_no_login is invalid. Received: " + tag);
        }
        // This is the last case. A local number outside 1 to 25 would match no case and reach the
        // null return below without any error.
        case  25: {
          if("layout/layout_im_navigation_bar_0".equals(tag)) {
            return new LayoutImNavigationBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_navigation_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout this module does not own; null means this mapper has no binding for
    // that layout.
    return null;
  }

  /**
   * Maps a view tag such as "layout/item_im_qa_text_0" back to R.layout.item_im_qa_text. A null
   * tag returns 0 before the HashMap is touched, and the first non-null call loads
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    // An unknown tag gives a null Integer. Checking for it before unboxing returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant that takes several root views. A null or empty array returns null at once.
   * For a layout of this module, the first view's tag must be set or a RuntimeException is thrown,
   * but no branch builds a binding, so every path that returns ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the table from variable id to name. Because it is a separate static class, its 50
   * strings are built only when convertBrIdToString first reads brNames.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(50);

    static {
      // Ids run from 0 to 49 with no gaps. Apart from "_all" at 0, the names are sorted in ASCII
      // order, which is why "selectItem" comes before "selected".
      brNames.put(0, "_all");
      brNames.put(1, "arrowIcon");
      brNames.put(2, "backTitle");
      brNames.put(3, "carModel");
      brNames.put(4, "content");
      brNames.put(5, "desc");
      brNames.put(6, "desc1");
      brNames.put(7, "desc2");
      brNames.put(8, "entries");
      brNames.put(9, "errMsg");
      brNames.put(10, "headImage");
      brNames.put(11, "iconH");
      brNames.put(12, "iconUrl");
      brNames.put(13, "iconW");
      brNames.put(14, "imageUrl");
      brNames.put(15, "imgUrl");
      brNames.put(16, "index");
      brNames.put(17, "inputType");
      brNames.put(18, "isAppraised");
      brNames.put(19, "isFirst");
      brNames.put(20, "isLast");
      brNames.put(21, "isSelected");
      brNames.put(22, "isShow");
      brNames.put(23, "isSmallMode");
      brNames.put(24, "item");
      brNames.put(25, "key");
      brNames.put(26, "margin");
      brNames.put(27, "model");
      brNames.put(28, "msg");
      brNames.put(29, "name");
      brNames.put(30, "noData");
      brNames.put(31, "noLogin");
      brNames.put(32, "onClickListener");
      brNames.put(33, "onSale");
      brNames.put(34, "personName");
      brNames.put(35, "quickLogin");
      brNames.put(36, "recommendCity");
      brNames.put(37, "selectIcon");
      brNames.put(38, "selectItem");
      brNames.put(39, "selected");
      brNames.put(40, "showStart");
      brNames.put(41, "showStartBtn");
      brNames.put(42, "strImg");
      brNames.put(43, "strLabel");
      brNames.put(44, "submitEnable");
      brNames.put(45, "submitText");
      brNames.put(46, "title");
      brNames.put(47, "titleName");
      brNames.put(48, "unSelectIcon");
      brNames.put(49, "value");
    }
  }

  /**
   * Holds the table from tag to layout id used by getLayoutId. Its keys are the same 25
   * "layout/<name>_0" strings that getDataBinder compares against, so a tag changed in one place
   * must also change in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(25);

    static {
      layoutIdByName.put("layout/dealer_im_add_wechat_0", R.layout.dealer_im_add_wechat);
      layoutIdByName.put("layout/dealer_im_custom_layout_0", R.layout.dealer_im_custom_layout);
      layoutIdByName.put("layout/dialog_im_0", R.layout.dialog_im);
      layoutIdByName.put("layout/dialog_im_appraise_0", R.layout.dialog_im_appraise);
      layoutIdByName.put("layout/dialog_im_appraise_result_0", R.layout.dialog_im_appraise_result);
      layoutIdByName.put("layout/dialog_im_chat_notifyer_0", R.layout.dialog_im_chat_notifyer);
      layoutIdByName.put("layout/dialog_im_dealer_car_list_0", R.layout.dialog_im_dealer_car_list);
      layoutIdByName.put("layout/dialog_im_mine_car_page_0", R.layout.dialog_im_mine_car_page);
      layoutIdByName.put("layout/dialog_im_wx_guide_0", R.layout.dialog_im_wx_guide);
      layoutIdByName.put("layout/fragment_im_mine_car_list_0", R.layout.fragment_im_mine_car_list);
      layoutIdByName.put("layout/fragment_im_wx_confirm_0", R.layout.fragment_im_wx_confirm);
      layoutIdByName.put("layout/fragment_im_wx_confirm2_0", R.layout.fragment_im_wx_confirm2);
      layoutIdByName.put("layout/item_im_appraise_option_0", R.layout.item_im_appraise_option);
      layoutIdByName.put("layout/item_im_appraise_star_0", R.layout.item_im_appraise_star);
      layoutIdByName.put("layout/item_im_button_shortcut_0", R.layout.item_im_button_shortcut);
      layoutIdByName.put("layout/item_im_dealer_car_list_0", R.layout.item_im_dealer_car_list);
      layoutIdByName.put("layout/item_im_mine_car_list_0", R.layout.item_im_mine_car_list);
      layoutIdByName.put("layout/item_im_qa_text_0", R.layout.item_im_qa_text);
      layoutIdByName.put("layout/item_im_suggest_text_0", R.layout.item_im_suggest_text);
      layoutIdByName.put("layout/layout_fragment_im_carlist_tab_0", R.layout.layout_fragment_im_carlist_tab);
      layoutIdByName.put("layout/layout_im_card_native_item_struct_0", R.layout.layout_im_card_native_item_struct);
      layoutIdByName.put("layout/layout_im_card_sale_rece_button_0", R.layout.layout_im_card_sale_rece_button);
      layoutIdByName.put("layout/layout_im_mine_car_list_no_data_0", R.layout.layout_im_mine_car_list_no_data);
      layoutIdByName.put("layout/layout_im_mine_car_list_no_login_0", R.layout.layout_im_mine_car_list_no_login);
      layoutIdByName.put("layout/layout_im_navigation_bar_0", R.layout.layout_im_navigation_bar);
    }
  }
}
