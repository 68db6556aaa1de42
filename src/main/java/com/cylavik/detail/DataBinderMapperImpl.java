/*
 * Maps this module's layout resource ids to generated binding classes for the data binding
 * library, and maps root view tags back to layout ids. A layout id is first turned into a small
 * local code through sLayoutCodes. That code picks a switch case, and the root view's tag must
 * match the expected tag string before the matching binding class is built. InnerLayoutIdLookup
 * holds the reverse map from tag to layout id, and InnerBrLookup maps binding variable ids to
 * their names. collectDependencies lists the mappers of the modules this one depends on.
 */
package com.cylavik.detail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.databinding.ActivityDetailVideoPicBindingImpl;
import com.cylavik.detail.databinding.CarActivityBigImagePreviewForH5BindingImpl;
import com.cylavik.detail.databinding.CarActivityThumbImagePreviewForH5BindingImpl;
import com.cylavik.detail.databinding.CarLayoutImagePreviewBottomForH5BindingImpl;
import com.cylavik.detail.databinding.CarRecycleItemThumbImageBindingImpl;
import com.cylavik.detail.databinding.CarRecycleItemThumbPreviewBindingImpl;
import com.cylavik.detail.databinding.CarViewpagerItemFullImageBindingImpl;
import com.cylavik.detail.databinding.DialogHighLightPopupBindingImpl;
import com.cylavik.detail.databinding.ItemCarGallerySmallImgBindingImpl;
import com.cylavik.detail.databinding.ItemDetailHotTalkAvatarBindingImpl;
import com.cylavik.detail.databinding.ItemDetailPicTitleBindingImpl;
import com.cylavik.detail.databinding.ItemFinanceDescBindingImpl;
import com.cylavik.detail.databinding.ItemImagePreviewBottomForH5BindingImpl;
import com.cylavik.detail.databinding.LayoutGalleryGridBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 14 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key; getDataBinder relies on that 0 to tell foreign layout ids apart.
   */
  private static final int LAYOUT_ACTIVITYDETAILVIDEOPIC = 1;

  private static final int LAYOUT_CARACTIVITYBIGIMAGEPREVIEWFORH5 = 2;

  private static final int LAYOUT_CARACTIVITYTHUMBIMAGEPREVIEWFORH5 = 3;

  private static final int LAYOUT_CARLAYOUTIMAGEPREVIEWBOTTOMFORH5 = 4;

  private static final int LAYOUT_CARRECYCLEITEMTHUMBIMAGE = 5;

  private static final int LAYOUT_CARRECYCLEITEMTHUMBPREVIEW = 6;

  private static final int LAYOUT_CARVIEWPAGERITEMFULLIMAGE = 7;

  private static final int LAYOUT_DIALOGHIGHLIGHTPOPUP = 8;

  private static final int LAYOUT_ITEMCARGALLERYSMALLIMG = 9;

  private static final int LAYOUT_ITEMDETAILHOTTALKAVATAR = 10;

  private static final int LAYOUT_ITEMDETAILPICTITLE = 11;

  private static final int LAYOUT_ITEMFINANCEDESC = 12;

  private static final int LAYOUT_ITEMIMAGEPREVIEWBOTTOMFORH5 = 13;

  private static final int LAYOUT_LAYOUTGALLERYGRID = 14;

  /**
   * Keys are this module's R.layout ids and values are the local codes above; it is filled once in
   * the static block when the class is loaded and only read afterwards.
   */
  private static final SparseIntArray sLayoutCodes;

  static {
    // The initial capacity of 14 matches the fourteen layouts put below, so the array does not
    // need to grow during setup.
    sLayoutCodes = new SparseIntArray(14);
    sLayoutCodes.put(com.cylavik.detail.R.layout.activity_detail_video_pic, LAYOUT_ACTIVITYDETAILVIDEOPIC);
    sLayoutCodes.put(com.cylavik.detail.R.layout.car_activity_big_image_preview_for_h5, LAYOUT_CARACTIVITYBIGIMAGEPREVIEWFORH5);
    sLayoutCodes.put(com.cylavik.detail.R.layout.car_activity_thumb_image_preview_for_h5, LAYOUT_CARACTIVITYTHUMBIMAGEPREVIEWFORH5);
    sLayoutCodes.put(com.cylavik.detail.R.layout.car_layout_image_preview_bottom_for_h5, LAYOUT_CARLAYOUTIMAGEPREVIEWBOTTOMFORH5);
    sLayoutCodes.put(com.cylavik.detail.R.layout.car_recycle_item_thumb_image, LAYOUT_CARRECYCLEITEMTHUMBIMAGE);
    sLayoutCodes.put(com.cylavik.detail.R.layout.car_recycle_item_thumb_preview, LAYOUT_CARRECYCLEITEMTHUMBPREVIEW);
    sLayoutCodes.put(com.cylavik.detail.R.layout.car_viewpager_item_full_image, LAYOUT_CARVIEWPAGERITEMFULLIMAGE);
    sLayoutCodes.put(com.cylavik.detail.R.layout.dialog_high_light_popup, LAYOUT_DIALOGHIGHLIGHTPOPUP);
    sLayoutCodes.put(com.cylavik.detail.R.layout.item_car_gallery_small_img, LAYOUT_ITEMCARGALLERYSMALLIMG);
    sLayoutCodes.put(com.cylavik.detail.R.layout.item_detail_hot_talk_avatar, LAYOUT_ITEMDETAILHOTTALKAVATAR);
    sLayoutCodes.put(com.cylavik.detail.R.layout.item_detail_pic_title, LAYOUT_ITEMDETAILPICTITLE);
    sLayoutCodes.put(com.cylavik.detail.R.layout.item_finance_desc, LAYOUT_ITEMFINANCEDESC);
    sLayoutCodes.put(com.cylavik.detail.R.layout.item_image_preview_bottom_for_h5, LAYOUT_ITEMIMAGEPREVIEWBOTTOMFORH5);
    sLayoutCodes.put(com.cylavik.detail.R.layout.layout_gallery_grid, LAYOUT_LAYOUTGALLERYGRID);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from another module is not in sLayoutCodes, so the lookup yields 0 and the
    // method skips straight to returning null.
    int localizedLayoutId = sLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout id is known to belong here; a known layout whose
      // root view has no tag throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in "_0" for its own layout. Example:
      // R.layout.item_finance_desc maps to code 12, and the tag must equal
      // "layout/item_finance_desc_0" to build ItemFinanceDescBindingImpl. Any other tag, such as
      // one from a different layout, throws an IllegalArgumentException that names the layout and
      // the tag received. Adding a layout needs a new constant, a sLayoutCodes entry, an
      // InnerLayoutIdLookup entry and a case here, all kept in step.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILVIDEOPIC: {
          if("layout/activity_detail_video_pic_0".equals(tag)) {
            return new ActivityDetailVideoPicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_video_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_CARACTIVITYBIGIMAGEPREVIEWFORH5: {
          if("layout/car_activity_big_image_preview_for_h5_0".equals(tag)) {
            return new CarActivityBigImagePreviewForH5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_activity_big_image_preview_for_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARACTIVITYTHUMBIMAGEPREVIEWFORH5: {
          if("layout/car_activity_thumb_image_preview_for_h5_0".equals(tag)) {
            return new CarActivityThumbImagePreviewForH5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_activity_thumb_image_preview_for_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARLAYOUTIMAGEPREVIEWBOTTOMFORH5: {
          if("layout/car_layout_image_preview_bottom_for_h5_0".equals(tag)) {
            return new CarLayoutImagePreviewBottomForH5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_layout_image_preview_bottom_for_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARRECYCLEITEMTHUMBIMAGE: {
          if("layout/car_recycle_item_thumb_image_0".equals(tag)) {
            return new CarRecycleItemThumbImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_recycle_item_thumb_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CARRECYCLEITEMTHUMBPREVIEW: {
          if("layout/car_recycle_item_thumb_preview_0".equals(tag)) {
            return new CarRecycleItemThumbPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_recycle_item_thumb_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_CARVIEWPAGERITEMFULLIMAGE: {
          if("layout/car_viewpager_item_full_image_0".equals(tag)) {
            return new CarViewpagerItemFullImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for car_viewpager_item_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHIGHLIGHTPOPUP: {
          if("layout/dialog_high_light_popup_0".equals(tag)) {
            return new DialogHighLightPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_high_light_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARGALLERYSMALLIMG: {
          if("layout/item_car_gallery_small_img_0".equals(tag)) {
            return new ItemCarGallerySmallImgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_car_gallery_small_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILHOTTALKAVATAR: {
          if("layout/item_detail_hot_talk_avatar_0".equals(tag)) {
            return new ItemDetailHotTalkAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_hot_talk_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILPICTITLE: {
          if("layout/item_detail_pic_title_0".equals(tag)) {
            return new ItemDetailPicTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_pic_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCEDESC: {
          if("layout/item_finance_desc_0".equals(tag)) {
            return new ItemFinanceDescBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_finance_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEPREVIEWBOTTOMFORH5: {
          if("layout/item_image_preview_bottom_for_h5_0".equals(tag)) {
            return new ItemImagePreviewBottomForH5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image_preview_bottom_for_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGALLERYGRID: {
          if("layout/layout_gallery_grid_0".equals(tag)) {
            return new LayoutGalleryGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery_grid is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local code is 0, that is, when the layout id is not one of the
    // fourteen registered here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Layouts with several root views come through this overload; a null or empty array returns
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same layout-code lookup as the single-view overload; only the first view's tag is
    // examined.
    int localizedLayoutId = sLayoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a registered layout id whose first view has a tag still ends
      // in null, and an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map returns null for an unknown tag, and the conditional turns that into 0 rather than
    // unboxing null. Example: "layout/layout_gallery_grid_0" gives R.layout.layout_gallery_grid,
    // while "layout/layout_gallery_grid_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so ids outside 0 through 77 yield null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call, holding six mappers in a fixed order: the data binding
    // base adapters mapper first, then those of the other modules this one uses.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested holder class, so its static block runs only when sKeys is first
   * read, which happens on the first convertBrIdToString call rather than when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(79);

    static {
      // Id 0 maps to "_all"; every other id maps to the name of one binding variable.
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
      sKeys.put(76, "isShowOrange");
      sKeys.put(77, "url");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are the R.layout
   * ids used as sLayoutCodes keys, so getLayoutId followed by getDataBinder resolves a tagged view
   * to its binding class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_detail_video_pic_0", com.cylavik.detail.R.layout.activity_detail_video_pic);
      sKeys.put("layout/car_activity_big_image_preview_for_h5_0", com.cylavik.detail.R.layout.car_activity_big_image_preview_for_h5);
      sKeys.put("layout/car_activity_thumb_image_preview_for_h5_0", com.cylavik.detail.R.layout.car_activity_thumb_image_preview_for_h5);
      sKeys.put("layout/car_layout_image_preview_bottom_for_h5_0", com.cylavik.detail.R.layout.car_layout_image_preview_bottom_for_h5);
      sKeys.put("layout/car_recycle_item_thumb_image_0", com.cylavik.detail.R.layout.car_recycle_item_thumb_image);
      sKeys.put("layout/car_recycle_item_thumb_preview_0", com.cylavik.detail.R.layout.car_recycle_item_thumb_preview);
      sKeys.put("layout/car_viewpager_item_full_image_0", com.cylavik.detail.R.layout.car_viewpager_item_full_image);
      sKeys.put("layout/dialog_high_light_popup_0", com.cylavik.detail.R.layout.dialog_high_light_popup);
      sKeys.put("layout/item_car_gallery_small_img_0", com.cylavik.detail.R.layout.item_car_gallery_small_img);
      sKeys.put("layout/item_detail_hot_talk_avatar_0", com.cylavik.detail.R.layout.item_detail_hot_talk_avatar);
      sKeys.put("layout/item_detail_pic_title_0", com.cylavik.detail.R.layout.item_detail_pic_title);
      sKeys.put("layout/item_finance_desc_0", com.cylavik.detail.R.layout.item_finance_desc);
      sKeys.put("layout/item_image_preview_bottom_for_h5_0", com.cylavik.detail.R.layout.item_image_preview_bottom_for_h5);
      sKeys.put("layout/layout_gallery_grid_0", com.cylavik.detail.R.layout.layout_gallery_grid);
    }
  }
}
