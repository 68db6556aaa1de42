/*
 * Maps this module's layout resources to their generated binding classes for the data binding
 * runtime. A resource ID is first turned into a local index from 1 to 19 through layoutIds, and
 * then the root view's tag, which must read layout/<name>_0, selects the binding class.
 * getLayoutId performs the reverse lookup from tag to resource ID through a second table. Layouts
 * outside these tables yield null or 0, and collectDependencies returns the mappers of five other
 * modules.
 */
package com.cylavik.discovery;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.discovery.databinding.CarCardLayoutBindingImpl;
import com.cylavik.discovery.databinding.FragmentArticleContentBindingImpl;
import com.cylavik.discovery.databinding.FragmentArticleDetailBindingImpl;
import com.cylavik.discovery.databinding.FragmentBaseArticleListBindingImpl;
import com.cylavik.discovery.databinding.FragmentDiscoveryBindingImpl;
import com.cylavik.discovery.databinding.FragmentRelevantArticleBindingImpl;
import com.cylavik.discovery.databinding.FragmentRelevantCarBindingImpl;
import com.cylavik.discovery.databinding.FragmentRelevantCarTagBindingImpl;
import com.cylavik.discovery.databinding.FragmentRelevantRecommendBindingImpl;
import com.cylavik.discovery.databinding.ItemCategoryChildViewTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemCategoryViewTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemContentCarCardTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemContentImageViewTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemContentTextViewTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemMultiImgViewTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemSingleImgBigViewTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemSingleImgSmallViewTypeBindingImpl;
import com.cylavik.discovery.databinding.ItemTextViewTypeBindingImpl;
import com.cylavik.discovery.databinding.LayoutTopnewsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 19 matches the number of entries below; the values are local indexes used by the
   * switch in getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(19);

  static {
    // Each index must equal the case number in getDataBinder that builds that layout's binding.
    layoutIds.put(R.layout.car_card_layout, 1);
    layoutIds.put(R.layout.fragment_article_content, 2);
    layoutIds.put(R.layout.fragment_article_detail, 3);
    layoutIds.put(R.layout.fragment_base_article_list, 4);
    layoutIds.put(R.layout.fragment_discovery, 5);
    layoutIds.put(R.layout.fragment_relevant_article, 6);
    layoutIds.put(R.layout.fragment_relevant_car, 7);
    layoutIds.put(R.layout.fragment_relevant_car_tag, 8);
    layoutIds.put(R.layout.fragment_relevant_recommend, 9);
    layoutIds.put(R.layout.item_category_child_view_type, 10);
    layoutIds.put(R.layout.item_category_view_type, 11);
    layoutIds.put(R.layout.item_content_car_card_type, 12);
    layoutIds.put(R.layout.item_content_image_view_type, 13);
    layoutIds.put(R.layout.item_content_text_view_type, 14);
    layoutIds.put(R.layout.item_multi_img_view_type, 15);
    layoutIds.put(R.layout.item_single_img_big_view_type, 16);
    layoutIds.put(R.layout.item_single_img_small_view_type, 17);
    layoutIds.put(R.layout.item_text_view_type, 18);
    layoutIds.put(R.layout.layout_topnews_header, 19);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout not listed here skips the switch
    // and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root cannot be matched to a layout variant, so it fails fast instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string ending in _0 for its layout; any other tag on
      // a known layout throws instead of returning null.
      switch(localizedLayoutId) {
        case  1: {
          // Example: car_card_layout maps to index 1, and a root tagged layout/car_card_layout_0
          // yields a CarCardLayoutBindingImpl.
          if ("layout/car_card_layout_0".equals(tag)) {
            return new CarCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_card_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_article_content_0".equals(tag)) {
            return new FragmentArticleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_content is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_article_detail_0".equals(tag)) {
            return new FragmentArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
        }
        case  4: {
          // Index 4 is the layout whose binding BaseTabFragment inflates for its root, so that
          // binding is created through this case.
          if ("layout/fragment_base_article_list_0".equals(tag)) {
            return new FragmentBaseArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_article_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new FragmentDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_relevant_article_0".equals(tag)) {
            return new FragmentRelevantArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relevant_article is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_relevant_car_0".equals(tag)) {
            return new FragmentRelevantCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relevant_car is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_relevant_car_tag_0".equals(tag)) {
            return new FragmentRelevantCarTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relevant_car_tag is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_relevant_recommend_0".equals(tag)) {
            return new FragmentRelevantRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relevant_recommend is invalid. Received: " + tag);
        }
        case  10: {
          // Indexes 10 and 11 cover the two category item layouts; as elsewhere, the full tag is
          // compared with equals, so case or suffix differences are rejected.
          if ("layout/item_category_child_view_type_0".equals(tag)) {
            return new ItemCategoryChildViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_child_view_type is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_category_view_type_0".equals(tag)) {
            return new ItemCategoryViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_view_type is invalid. Received: " + tag);
        }
        case  12: {
          // Indexes 12 to 14 cover the three content item layouts, each with its own binding
          // class.
          if ("layout/item_content_car_card_type_0".equals(tag)) {
            return new ItemContentCarCardTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_car_card_type is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_content_image_view_type_0".equals(tag)) {
            return new ItemContentImageViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_image_view_type is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_content_text_view_type_0".equals(tag)) {
            return new ItemContentTextViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_text_view_type is invalid. Received: " + tag);
        }
        case  15: {
          // Indexes 15 to 18 cover the four list row layouts; adding a row layout needs a new
          // entry in layoutIds, a case here and a tag entry in InnerLayoutIdLookup.
          if ("layout/item_multi_img_view_type_0".equals(tag)) {
            return new ItemMultiImgViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_img_view_type is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_single_img_big_view_type_0".equals(tag)) {
            return new ItemSingleImgBigViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_img_big_view_type is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_single_img_small_view_type_0".equals(tag)) {
            return new ItemSingleImgSmallViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_img_small_view_type is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_text_view_type_0".equals(tag)) {
            return new ItemTextViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_view_type is invalid. Received: " + tag);
        }
        case  19: {
          // Index 19 is the last entry; a layout added to layoutIds without a case here falls out
          // of the switch and returns null.
          if ("layout/layout_topnews_header_0".equals(tag)) {
            return new LayoutTopnewsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_topnews_header is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper has no binding for the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to inspect, so nothing is bound.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case follows, so even a tagged, known layout
      // returns null from this overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag cannot match any entry and maps to 0.
      return 0;
    }
    // Example: layout/fragment_discovery_0 returns R.layout.fragment_discovery; any tag not in the
    // table returns 0.
    Integer tmpVal = InnerLayoutIdLookup.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    result.add(new common.adapter.DataBinderMapperImpl());
    result.add(new common.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM builds its map only when getLayoutId first reads it, not when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings checked in getDataBinder and values are layout resource IDs,
     * so this table and layoutIds must stay in step when a layout is added.
     */
    static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(19);
    static {
      tagLayoutIds.put("layout/car_card_layout_0", R.layout.car_card_layout);
      tagLayoutIds.put("layout/fragment_article_content_0", R.layout.fragment_article_content);
      tagLayoutIds.put("layout/fragment_article_detail_0", R.layout.fragment_article_detail);
      tagLayoutIds.put("layout/fragment_base_article_list_0", R.layout.fragment_base_article_list);
      tagLayoutIds.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      tagLayoutIds.put("layout/fragment_relevant_article_0", R.layout.fragment_relevant_article);
      tagLayoutIds.put("layout/fragment_relevant_car_0", R.layout.fragment_relevant_car);
      tagLayoutIds.put("layout/fragment_relevant_car_tag_0", R.layout.fragment_relevant_car_tag);
      tagLayoutIds.put("layout/fragment_relevant_recommend_0", R.layout.fragment_relevant_recommend);
      tagLayoutIds.put("layout/item_category_child_view_type_0", R.layout.item_category_child_view_type);
      tagLayoutIds.put("layout/item_category_view_type_0", R.layout.item_category_view_type);
      tagLayoutIds.put("layout/item_content_car_card_type_0", R.layout.item_content_car_card_type);
      tagLayoutIds.put("layout/item_content_image_view_type_0", R.layout.item_content_image_view_type);
      tagLayoutIds.put("layout/item_content_text_view_type_0", R.layout.item_content_text_view_type);
      tagLayoutIds.put("layout/item_multi_img_view_type_0", R.layout.item_multi_img_view_type);
      tagLayoutIds.put("layout/item_single_img_big_view_type_0", R.layout.item_single_img_big_view_type);
      tagLayoutIds.put("layout/item_single_img_small_view_type_0", R.layout.item_single_img_small_view_type);
      tagLayoutIds.put("layout/item_text_view_type_0", R.layout.item_text_view_type);
      tagLayoutIds.put("layout/layout_topnews_header_0", R.layout.layout_topnews_header);
    }
  }
}
