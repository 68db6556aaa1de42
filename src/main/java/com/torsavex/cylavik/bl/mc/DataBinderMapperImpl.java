/*
 * Turns a layout resource id into a binding object in two steps. INTERNAL_LAYOUT_ID_LOOKUP maps
 * the resource id to a local constant. Then the root view's tag must equal that layout's expected
 * string before the matching Impl is created. getLayoutId goes the other way, from tag to resource
 * id, and convertBrIdToString maps the ids in BR to their names. Ids and tags this mapper does not
 * know give null or 0 rather than an exception.
 */
package com.torsavex.cylavik.bl.mc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.mc.databinding.MsgEmptyLayoutBindingImpl;
import com.torsavex.cylavik.bl.mc.databinding.MsgFragmentBindingImpl;
import com.torsavex.cylavik.bl.mc.databinding.MsgNoNetLayoutBindingImpl;
import com.torsavex.cylavik.bl.mc.databinding.MsgNoticeLayoutBindingImpl;
import com.torsavex.cylavik.bl.mc.databinding.MsgTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module: maps its binding layouts to their binding classes and the
 * BR ids to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_MSGEMPTYLAYOUT = 1;
  private static final int LAYOUT_MSGFRAGMENT = 2;
  private static final int LAYOUT_MSGNONETLAYOUT = 3;
  private static final int LAYOUT_MSGNOTICELAYOUT = 4;
  private static final int LAYOUT_MSGTITLELAYOUT = 5;

  /**
   * Capacity for the five layouts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.mc.R.layout.msg_empty_layout, LAYOUT_MSGEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.mc.R.layout.msg_fragment, LAYOUT_MSGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.mc.R.layout.msg_no_net_layout, LAYOUT_MSGNONETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.mc.R.layout.msg_notice_layout, LAYOUT_MSGNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.mc.R.layout.msg_title_layout, LAYOUT_MSGTITLELAYOUT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id from another module is absent, get gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout cannot be verified, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MSGEMPTYLAYOUT: {
          // The tag must equal this exact string; any other tag throws below.
          if ("layout/msg_empty_layout_0".equals(tag)) {
            return new MsgEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGFRAGMENT: {
          if ("layout/msg_fragment_0".equals(tag)) {
            return new MsgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGNONETLAYOUT: {
          if ("layout/msg_no_net_layout_0".equals(tag)) {
            return new MsgNoNetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_no_net_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGNOTICELAYOUT: {
          if ("layout/msg_notice_layout_0".equals(tag)) {
            return new MsgNoticeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_notice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGTITLELAYOUT: {
          if ("layout/msg_title_layout_0".equals(tag)) {
            return new MsgTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here has a multi-view case, so a known id
      // still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The resource id, or 0 when the tag is not one of the five listed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose map is built on first use, when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys and names mirror the constants in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "lastMsg");
      sKeys.put(2, "model");
      sKeys.put(3, "onClickListener");
      sKeys.put(4, "time");
    }
  }

  /**
   * Another holder class, built on first use; its keys are the same tag strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/msg_empty_layout_0", com.torsavex.cylavik.bl.mc.R.layout.msg_empty_layout);
      sKeys.put("layout/msg_fragment_0", com.torsavex.cylavik.bl.mc.R.layout.msg_fragment);
      sKeys.put("layout/msg_no_net_layout_0", com.torsavex.cylavik.bl.mc.R.layout.msg_no_net_layout);
      sKeys.put("layout/msg_notice_layout_0", com.torsavex.cylavik.bl.mc.R.layout.msg_notice_layout);
      sKeys.put("layout/msg_title_layout_0", com.torsavex.cylavik.bl.mc.R.layout.msg_title_layout);
    }
  }
}
