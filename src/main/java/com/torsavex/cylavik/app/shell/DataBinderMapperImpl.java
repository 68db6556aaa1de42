/*
 * Turns a layout resource id and a tagged root view into the matching binding class of this
 * module, and maps tags and BR ids back to layout ids and names. INTERNAL_LAYOUT_ID_LOOKUP first
 * narrows a resource id to a local number from 1 to 10. getDataBinder switches on that number and
 * checks the root's tag before constructing the binding. getLayoutId and convertBrIdToString use
 * two holder classes that build their maps only when first used, and collectDependencies adds the
 * library's base mapper as a further source.
 */
package com.torsavex.cylavik.app.shell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.shell.databinding.ActivityMsgFrequencyLayoutBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.ItemSettingNotifyBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.LayoutFlexBaseDialogBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.LayoutIcpItemBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.PrivacyPermissionActivityBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.PrivacyPermissionTitleBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.PushMsgTitleLayoutBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.SettingFragmentBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.SettingModuleItemBindingImpl;
import com.torsavex.cylavik.app.shell.databinding.SettingTitlebarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module: maps its binding layouts to their binding classes and the
 * BR ids to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key. A result of
   * 0 can therefore only mean the layout is not in this module.
   */
  private static final int LAYOUT_LAYOUTFLEXBASEDIALOG = 1;
  private static final int LAYOUT_LAYOUTICPITEM = 2;
  private static final int LAYOUT_PRIVACYPERMISSIONACTIVITY = 3;
  private static final int LAYOUT_PRIVACYPERMISSIONTITLE = 4;
  private static final int LAYOUT_PUSHMSGTITLELAYOUT = 5;
  private static final int LAYOUT_SETTINGMODULEITEM = 6;
  private static final int LAYOUT_SETTINGFRAGMENT = 7;
  private static final int LAYOUT_SETTINGTITLEBARLAYOUT = 8;
  private static final int LAYOUT_ACTIVITYMSGFREQUENCYLAYOUT = 9;
  private static final int LAYOUT_ITEMSETTINGNOTIFY = 10;

  /**
   * Sized for the ten layouts. Keys are resource ids and values are the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.layout_flex_base_dialog, LAYOUT_LAYOUTFLEXBASEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.layout_icp_item, LAYOUT_LAYOUTICPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.privacy_permission_activity, LAYOUT_PRIVACYPERMISSIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.privacy_permission_title, LAYOUT_PRIVACYPERMISSIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.push_msg_title_layout, LAYOUT_PUSHMSGTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.setting_module_item, LAYOUT_SETTINGMODULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.setting_titlebar_layout, LAYOUT_SETTINGTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.activity_msg_frequency_layout, LAYOUT_ACTIVITYMSGFREQUENCYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.app.shell.R.layout.item_setting_notify, LAYOUT_ITEMSETTINGNOTIFY);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds a single dependency, the data binding library's base adapters mapper, whose layouts
    // and ids are then searched as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: the layout id of layout_icp_item yields 2. Any id not in the table yields 0 and
    // falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of a binding layout must carry its layout tag. A view with no tag at all
      // raises a RuntimeException instead of giving a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTFLEXBASEDIALOG: {
          // The tag must match the expected string exactly. A different tag, such as one from
          // another layout, raises an IllegalArgumentException that includes the received tag.
          // Every case below follows this pattern.
          if ("layout/layout_flex_base_dialog_0".equals(tag)) {
            return new LayoutFlexBaseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flex_base_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTICPITEM: {
          if ("layout/layout_icp_item_0".equals(tag)) {
            return new LayoutIcpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_icp_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPERMISSIONACTIVITY: {
          if ("layout/privacy_permission_activity_0".equals(tag)) {
            return new PrivacyPermissionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_permission_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPERMISSIONTITLE: {
          if ("layout/privacy_permission_title_0".equals(tag)) {
            return new PrivacyPermissionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_permission_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PUSHMSGTITLELAYOUT: {
          if ("layout/push_msg_title_layout_0".equals(tag)) {
            return new PushMsgTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for push_msg_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGMODULEITEM: {
          if ("layout/setting_module_item_0".equals(tag)) {
            return new SettingModuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_module_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGTITLEBARLAYOUT: {
          if ("layout/setting_titlebar_layout_0".equals(tag)) {
            return new SettingTitlebarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_titlebar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGFREQUENCYLAYOUT: {
          if ("layout/activity_msg_frequency_layout_0".equals(tag)) {
            return new ActivityMsgFrequencyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_frequency_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGNOTIFY: {
          if ("layout/item_setting_notify_0".equals(tag)) {
            return new ItemSettingNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_notify is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not know the layout, so another mapper can be asked.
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
      // Only the first view's tag is examined. For a known layout without a tag this throws; in
      // every other case the method returns null, because no multi-view binding is built here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that call does not build the
    // map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also give 0, the same result as a null tag, because the map returns null for
    // them.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for ids 0 to 11 and null for any other id, as SparseArray.get does for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The static map is filled only when Java first initializes this nested class, on the first
   * access to sKeys. Its entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "isShowActionImg");
      sKeys.put(3, "isShowActionView");
      sKeys.put(4, "notShowBackView");
      sKeys.put(5, "onClickListener");
      sKeys.put(6, "titleName");
      sKeys.put(7, "userContactAuthOptionModel");
      sKeys.put(8, "model");
      sKeys.put(9, "setItemModel");
      sKeys.put(10, "showRed");
      sKeys.put(11, "title");
    }
  }

  /**
   * Built lazily like InnerBrLookup. It reverses the tag checks in getDataBinder, mapping each
   * expected tag string to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/layout_flex_base_dialog_0", com.torsavex.cylavik.app.shell.R.layout.layout_flex_base_dialog);
      sKeys.put("layout/layout_icp_item_0", com.torsavex.cylavik.app.shell.R.layout.layout_icp_item);
      sKeys.put("layout/privacy_permission_activity_0", com.torsavex.cylavik.app.shell.R.layout.privacy_permission_activity);
      sKeys.put("layout/privacy_permission_title_0", com.torsavex.cylavik.app.shell.R.layout.privacy_permission_title);
      sKeys.put("layout/push_msg_title_layout_0", com.torsavex.cylavik.app.shell.R.layout.push_msg_title_layout);
      sKeys.put("layout/setting_module_item_0", com.torsavex.cylavik.app.shell.R.layout.setting_module_item);
      sKeys.put("layout/setting_fragment_0", com.torsavex.cylavik.app.shell.R.layout.setting_fragment);
      sKeys.put("layout/setting_titlebar_layout_0", com.torsavex.cylavik.app.shell.R.layout.setting_titlebar_layout);
      sKeys.put("layout/activity_msg_frequency_layout_0", com.torsavex.cylavik.app.shell.R.layout.activity_msg_frequency_layout);
      sKeys.put("layout/item_setting_notify_0", com.torsavex.cylavik.app.shell.R.layout.item_setting_notify);
    }
  }
}
