/*
 * Connects this module's layout resources to their binding classes for the data binding runtime,
 * and answers the reverse lookups it asks for. A static SparseIntArray turns each R.layout id into
 * a small local index from 1 to 18. getDataBinder switches on that index and checks the root
 * view's tag before building the matching binding. getLayoutId goes from the tag string back to
 * the R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id
 * into its name through InnerBrLookup. The layout id table, the tag strings in the switch and the
 * tag-to-id map must agree: a layout added to only some of them either returns null or fails the
 * tag check.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.databinding.BaseItemExperienceBackBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.BaseItemExperienceBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.BaseViewExperienceItemBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.BorderImageTextViewLayoutBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.BuyListTitlebarLayoutBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.CdnBaseViewLayoutBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.DialogHomeLittleCarBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.FunctionTagImageTextViewLayoutBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.ItemUserGradeWithCarBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutCustomWebViewBottomSheetViewBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutFinanceBannerCardBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutFinanceCardBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutFinanceGridCardBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutItemFinancePriceBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutPlateCityPopBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutUserGradeInfoCardViewBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutUserGradeInfoWithCarViewBindingImpl;
import com.torsavex.cylavik.bls.common.ui.databinding.SuperVideoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * free to mean that a layout does not belong to this module.
   */
  private static final int LAYOUT_BASEITEMEXPERIENCE = 1;

  private static final int LAYOUT_BASEITEMEXPERIENCEBACK = 2;

  private static final int LAYOUT_BASEVIEWEXPERIENCEITEM = 3;

  private static final int LAYOUT_BORDERIMAGETEXTVIEWLAYOUT = 4;

  private static final int LAYOUT_BUYLISTTITLEBARLAYOUT = 5;

  private static final int LAYOUT_CDNBASEVIEWLAYOUT = 6;

  private static final int LAYOUT_DIALOGHOMELITTLECAR = 7;

  private static final int LAYOUT_FUNCTIONTAGIMAGETEXTVIEWLAYOUT = 8;

  private static final int LAYOUT_ITEMUSERGRADEWITHCAR = 9;

  private static final int LAYOUT_LAYOUTCUSTOMWEBVIEWBOTTOMSHEETVIEW = 10;

  private static final int LAYOUT_LAYOUTFINANCEBANNERCARD = 11;

  private static final int LAYOUT_LAYOUTFINANCECARD = 12;

  private static final int LAYOUT_LAYOUTFINANCEGRIDCARD = 13;

  private static final int LAYOUT_LAYOUTITEMFINANCEPRICE = 14;

  private static final int LAYOUT_LAYOUTPLATECITYPOP = 15;

  private static final int LAYOUT_LAYOUTUSERGRADEINFOCARDVIEW = 16;

  private static final int LAYOUT_LAYOUTUSERGRADEINFOWITHCARVIEW = 17;

  private static final int LAYOUT_SUPERVIDEOLAYOUT = 18;

  /**
   * Keys are R.layout ids and values are the local indices above. The initial capacity of 18
   * matches the 18 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put pairs one layout with its index. A layout left out here makes getDataBinder return
    // null for it, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_experience, LAYOUT_BASEITEMEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_experience_back, LAYOUT_BASEITEMEXPERIENCEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_view_experience_item, LAYOUT_BASEVIEWEXPERIENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.border_image_text_view_layout, LAYOUT_BORDERIMAGETEXTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_list_titlebar_layout, LAYOUT_BUYLISTTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cdn_base_view_layout, LAYOUT_CDNBASEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_little_car, LAYOUT_DIALOGHOMELITTLECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.function_tag_image_text_view_layout, LAYOUT_FUNCTIONTAGIMAGETEXTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_grade_with_car, LAYOUT_ITEMUSERGRADEWITHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_web_view_bottom_sheet_view, LAYOUT_LAYOUTCUSTOMWEBVIEWBOTTOMSHEETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finance_banner_card, LAYOUT_LAYOUTFINANCEBANNERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finance_card, LAYOUT_LAYOUTFINANCECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finance_grid_card, LAYOUT_LAYOUTFINANCEGRIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_finance_price, LAYOUT_LAYOUTITEMFINANCEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plate_city_pop, LAYOUT_LAYOUTPLATECITYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_grade_info_card_view, LAYOUT_LAYOUTUSERGRADEINFOCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_grade_info_with_car_view, LAYOUT_LAYOUTUSERGRADEINFOWITHCARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_video_layout, LAYOUT_SUPERVIDEOLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the table, so get returns 0, the
    // branch is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is how the method confirms which layout file the view was inflated from. An
      // untagged view of a known layout throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with a "_0" suffix. Any other
      // tag for a known layout throws IllegalArgumentException naming the layout and the received
      // tag.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEITEMEXPERIENCE: {
          // equals is called on the string constant, so a tag that is not a String simply fails
          // the match and reaches the throw below, rather than causing a ClassCastException.
          if ("layout/base_item_experience_0".equals(tag)) {
            return new BaseItemExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMEXPERIENCEBACK: {
          if ("layout/base_item_experience_back_0".equals(tag)) {
            return new BaseItemExperienceBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_experience_back is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEVIEWEXPERIENCEITEM: {
          if ("layout/base_view_experience_item_0".equals(tag)) {
            return new BaseViewExperienceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_experience_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BORDERIMAGETEXTVIEWLAYOUT: {
          if ("layout/border_image_text_view_layout_0".equals(tag)) {
            return new BorderImageTextViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for border_image_text_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYLISTTITLEBARLAYOUT: {
          if ("layout/buy_list_titlebar_layout_0".equals(tag)) {
            return new BuyListTitlebarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_list_titlebar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CDNBASEVIEWLAYOUT: {
          if ("layout/cdn_base_view_layout_0".equals(tag)) {
            return new CdnBaseViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cdn_base_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMELITTLECAR: {
          if ("layout/dialog_home_little_car_0".equals(tag)) {
            return new DialogHomeLittleCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_little_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNCTIONTAGIMAGETEXTVIEWLAYOUT: {
          if ("layout/function_tag_image_text_view_layout_0".equals(tag)) {
            return new FunctionTagImageTextViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for function_tag_image_text_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERGRADEWITHCAR: {
          if ("layout/item_user_grade_with_car_0".equals(tag)) {
            return new ItemUserGradeWithCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_grade_with_car is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMWEBVIEWBOTTOMSHEETVIEW: {
          if ("layout/layout_custom_web_view_bottom_sheet_view_0".equals(tag)) {
            return new LayoutCustomWebViewBottomSheetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_web_view_bottom_sheet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFINANCEBANNERCARD: {
          if ("layout/layout_finance_banner_card_0".equals(tag)) {
            return new LayoutFinanceBannerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_finance_banner_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFINANCECARD: {
          if ("layout/layout_finance_card_0".equals(tag)) {
            return new LayoutFinanceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_finance_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFINANCEGRIDCARD: {
          if ("layout/layout_finance_grid_card_0".equals(tag)) {
            return new LayoutFinanceGridCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_finance_grid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFINANCEPRICE: {
          if ("layout/layout_item_finance_price_0".equals(tag)) {
            return new LayoutItemFinancePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_finance_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLATECITYPOP: {
          if ("layout/layout_plate_city_pop_0".equals(tag)) {
            return new LayoutPlateCityPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_plate_city_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERGRADEINFOCARDVIEW: {
          if ("layout/layout_user_grade_info_card_view_0".equals(tag)) {
            return new LayoutUserGradeInfoCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_grade_info_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERGRADEINFOWITHCARVIEW: {
          if ("layout/layout_user_grade_info_with_car_view_0".equals(tag)) {
            return new LayoutUserGradeInfoWithCarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_grade_info_with_car_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERVIDEOLAYOUT: {
          if ("layout/super_video_layout_0".equals(tag)) {
            return new SuperVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for super_video_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known index
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked for null; the other views in the array are
      // not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for this module's layouts the multi-view path ends in null
      // once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_finance_card_0" yields R.layout.layout_finance_card. An unknown
    // tag yields null from the map, and the null check below prevents a NullPointerException from
    // auto-unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 39 comes
    // back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below. A new instance of each is created
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested class, so by Java's class initialization rules this table is filled only when
   * convertBrIdToString first reads it. Its ids run without gaps from 0 to 39, which fits the
   * capacity of 40.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 is the "_all" entry; every other id names a single binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "arrowIcon");
      sKeys.put(2, "backTitle");
      sKeys.put(3, "carModel");
      sKeys.put(4, "content");
      sKeys.put(5, "desc1");
      sKeys.put(6, "desc2");
      sKeys.put(7, "entries");
      sKeys.put(8, "iconH");
      sKeys.put(9, "iconUrl");
      sKeys.put(10, "iconW");
      sKeys.put(11, "imageUrl");
      sKeys.put(12, "index");
      sKeys.put(13, "inputType");
      sKeys.put(14, "isFirst");
      sKeys.put(15, "isLast");
      sKeys.put(16, "isSelected");
      sKeys.put(17, "isShow");
      sKeys.put(18, "isSmallMode");
      sKeys.put(19, "item");
      sKeys.put(20, "key");
      sKeys.put(21, "margin");
      sKeys.put(22, "model");
      sKeys.put(23, "msg");
      sKeys.put(24, "name");
      sKeys.put(25, "onClickListener");
      sKeys.put(26, "quickLogin");
      sKeys.put(27, "recommendCity");
      sKeys.put(28, "selectIcon");
      sKeys.put(29, "selectItem");
      sKeys.put(30, "selected");
      sKeys.put(31, "showStart");
      sKeys.put(32, "showStartBtn");
      sKeys.put(33, "strImg");
      sKeys.put(34, "submitEnable");
      sKeys.put(35, "submitText");
      sKeys.put(36, "title");
      sKeys.put(37, "titleName");
      sKeys.put(38, "unSelectIcon");
      sKeys.put(39, "value");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder. Each key must equal, character for character, the
   * string tested there, and each value is the same R.layout id used as a key in
   * INTERNAL_LAYOUT_ID_LOOKUP. Like InnerBrLookup, it is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // For example, "layout/base_item_experience_0" maps to R.layout.base_item_experience.
      // getLayoutId returns that id, and it is then found at index 1 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/base_item_experience_0", R.layout.base_item_experience);
      sKeys.put("layout/base_item_experience_back_0", R.layout.base_item_experience_back);
      sKeys.put("layout/base_view_experience_item_0", R.layout.base_view_experience_item);
      sKeys.put("layout/border_image_text_view_layout_0", R.layout.border_image_text_view_layout);
      sKeys.put("layout/buy_list_titlebar_layout_0", R.layout.buy_list_titlebar_layout);
      sKeys.put("layout/cdn_base_view_layout_0", R.layout.cdn_base_view_layout);
      sKeys.put("layout/dialog_home_little_car_0", R.layout.dialog_home_little_car);
      sKeys.put("layout/function_tag_image_text_view_layout_0", R.layout.function_tag_image_text_view_layout);
      sKeys.put("layout/item_user_grade_with_car_0", R.layout.item_user_grade_with_car);
      sKeys.put("layout/layout_custom_web_view_bottom_sheet_view_0", R.layout.layout_custom_web_view_bottom_sheet_view);
      sKeys.put("layout/layout_finance_banner_card_0", R.layout.layout_finance_banner_card);
      sKeys.put("layout/layout_finance_card_0", R.layout.layout_finance_card);
      sKeys.put("layout/layout_finance_grid_card_0", R.layout.layout_finance_grid_card);
      sKeys.put("layout/layout_item_finance_price_0", R.layout.layout_item_finance_price);
      sKeys.put("layout/layout_plate_city_pop_0", R.layout.layout_plate_city_pop);
      sKeys.put("layout/layout_user_grade_info_card_view_0", R.layout.layout_user_grade_info_card_view);
      sKeys.put("layout/layout_user_grade_info_with_car_view_0", R.layout.layout_user_grade_info_with_car_view);
      sKeys.put("layout/super_video_layout_0", R.layout.super_video_layout);
    }
  }
}
