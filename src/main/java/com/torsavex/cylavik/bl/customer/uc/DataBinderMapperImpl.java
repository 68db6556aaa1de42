/*
 * Maps this module's data-binding layouts to their binding classes, and binding ids and view tags
 * to names and layout ids. A layout resource id is first turned into a small local number through
 * a sparse table. That number picks a switch case, which checks the root view's tag string before
 * it builds the matching binding class. The reverse direction, from tag string to layout id and
 * from binding id to property name, uses two nested holder classes whose tables fill only when
 * first used. collectDependencies returns mappers from other modules so that layouts not listed
 * here can be resolved elsewhere.
 */
package com.torsavex.cylavik.bl.customer.uc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.databinding.BubbleAnimViewBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.DialogSheetItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.ItemFinanceIntegrationLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineActionCenterFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineActionItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineAftermarketFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBannerFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBrowseCarItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBrowseFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderFinishBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderGoingBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBuyOrderOtherBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineCommonFuncFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineCommonItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineDialogLikeNumBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinaceWithTitleLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinanceApplyingLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinanceFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinanceIntegrationFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinanceSkipLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinanceWithLabelLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFragmentBuyOrderBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFragmentSellOrderBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineHotFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineHotHeaderItemBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankItemBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineItemCarOrderProcessBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineItemOrderTitleBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineKeyfuncFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineKeyfuncItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineNewFinanceFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineOrderDetailFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineOrderFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineOrderInfoFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MinePageTitleLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineProfileFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineProfileSubItemBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineProfileTagItemBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineReachDialogBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineServiceProgressCardBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineServiceProgressFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineTestDriveOrderItemBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineTestDriveOrderLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineUserGradeInfoFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.OpenSheetDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so any
 * number of instances share the same lookups and never write to them after class initialization.
 * The forty-eight layout constants are the only link between INTERNAL_LAYOUT_ID_LOOKUP and the
 * switch in getDataBinder, so both must use the same set of constants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 48 with no gaps, in alphabetical order of layout name. Zero
   * is never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as "not a layout of this module". Giving any layout the number 0 would make it silently
   * unresolvable.
   */
  private static final int LAYOUT_BUBBLEANIMVIEW = 1;

  private static final int LAYOUT_DIALOGSHEETITEMLAYOUT = 2;

  private static final int LAYOUT_ITEMFINANCEINTEGRATIONLAYOUT = 3;

  private static final int LAYOUT_MINEACTIONCENTERFRAGMENT = 4;

  private static final int LAYOUT_MINEACTIONITEMLAYOUT = 5;

  private static final int LAYOUT_MINEAFTERMARKETFRAGMENT = 6;

  private static final int LAYOUT_MINEBANNERFRAGMENT = 7;

  private static final int LAYOUT_MINEBROWSECARITEMLAYOUT = 8;

  private static final int LAYOUT_MINEBROWSEFRAGMENT = 9;

  /**
   * The three buy-order layouts (finish, going, other) take consecutive numbers 10 to 12 only
   * because of alphabetical order; the code gives the numbering no meaning beyond matching a
   * switch case.
   */
  private static final int LAYOUT_MINEBUYORDERFINISH = 10;

  private static final int LAYOUT_MINEBUYORDERGOING = 11;

  private static final int LAYOUT_MINEBUYORDEROTHER = 12;

  private static final int LAYOUT_MINECOMMONFUNCFRAGMENT = 13;

  private static final int LAYOUT_MINECOMMONITEMLAYOUT = 14;

  private static final int LAYOUT_MINEDIALOGLIKENUM = 15;

  /**
   * The constant, the layout name, the tag string and the binding class all use the spelling
   * "finace". They have to agree exactly, because the tag comparison in getDataBinder is a plain
   * string equals.
   */
  private static final int LAYOUT_MINEFINACEWITHTITLELAYOUT = 16;

  private static final int LAYOUT_MINEFINANCEAPPLYINGLAYOUT = 17;

  private static final int LAYOUT_MINEFINANCEFRAGMENT = 18;

  private static final int LAYOUT_MINEFINANCEINTEGRATIONFRAGMENT = 19;

  private static final int LAYOUT_MINEFINANCESKIPLAYOUT = 20;

  private static final int LAYOUT_MINEFINANCEWITHLABELLAYOUT = 21;

  /**
   * The number 22 is for mine_fragment alone. The buy-order and sell-order fragment layouts that
   * share its prefix have their own numbers, 23 and 24.
   */
  private static final int LAYOUT_MINEFRAGMENT = 22;

  private static final int LAYOUT_MINEFRAGMENTBUYORDER = 23;

  private static final int LAYOUT_MINEFRAGMENTSELLORDER = 24;

  private static final int LAYOUT_MINEHOTFRAGMENT = 25;

  private static final int LAYOUT_MINEHOTHEADERITEM = 26;

  private static final int LAYOUT_MINEHOTRANKITEM = 27;

  private static final int LAYOUT_MINEHOTRANKSUBITEM = 28;

  private static final int LAYOUT_MINEITEMCARORDERPROCESS = 29;

  private static final int LAYOUT_MINEITEMORDERTITLE = 30;

  private static final int LAYOUT_MINEKEYFUNCFRAGMENT = 31;

  private static final int LAYOUT_MINEKEYFUNCITEMLAYOUT = 32;

  private static final int LAYOUT_MINEMODULETITLELAYOUT = 33;

  private static final int LAYOUT_MINENEWFINANCEFRAGMENT = 34;

  private static final int LAYOUT_MINEORDERDETAILFRAGMENT = 35;

  private static final int LAYOUT_MINEORDERFRAGMENT = 36;

  private static final int LAYOUT_MINEORDERINFOFRAGMENT = 37;

  private static final int LAYOUT_MINEPAGETITLELAYOUT = 38;

  private static final int LAYOUT_MINEPROFILEFRAGMENT = 39;

  private static final int LAYOUT_MINEPROFILESUBITEM = 40;

  private static final int LAYOUT_MINEPROFILETAGITEM = 41;

  private static final int LAYOUT_MINEREACHDIALOG = 42;

  private static final int LAYOUT_MINESERVICEPROGRESSCARD = 43;

  private static final int LAYOUT_MINESERVICEPROGRESSFRAGMENT = 44;

  private static final int LAYOUT_MINETESTDRIVEORDERITEM = 45;

  private static final int LAYOUT_MINETESTDRIVEORDERLAYOUT = 46;

  private static final int LAYOUT_MINEUSERGRADEINFOFRAGMENT = 47;

  /**
   * The highest constant, 48, equals the entry count of both lookup tables and the initial
   * capacity passed to them. Adding a layout means adding a constant 49, a put in each table and a
   * switch case.
   */
  private static final int LAYOUT_OPENSHEETDIALOGLAYOUT = 48;

  /**
   * Maps the app-wide R.layout resource id to the local number from 1 to 48. A sparse int array
   * fits this because resource ids are large and scattered, while the local numbers are small and
   * dense. The initial capacity of 48 matches the number of puts below, so filling it does not
   * grow the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put links one resource id to one constant. If two layouts ever had the same resource
    // id, the later put would overwrite the earlier one, and getDataBinder would only reach the
    // binding of the later layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bubble_anim_view, LAYOUT_BUBBLEANIMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_item_layout, LAYOUT_DIALOGSHEETITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finance_integration_layout, LAYOUT_ITEMFINANCEINTEGRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_action_center_fragment, LAYOUT_MINEACTIONCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_action_item_layout, LAYOUT_MINEACTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_aftermarket_fragment, LAYOUT_MINEAFTERMARKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_banner_fragment, LAYOUT_MINEBANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_browse_car_item_layout, LAYOUT_MINEBROWSECARITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_browse_fragment, LAYOUT_MINEBROWSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_buy_order_finish, LAYOUT_MINEBUYORDERFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_buy_order_going, LAYOUT_MINEBUYORDERGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_buy_order_other, LAYOUT_MINEBUYORDEROTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_common_func_fragment, LAYOUT_MINECOMMONFUNCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_common_item_layout, LAYOUT_MINECOMMONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_like_num, LAYOUT_MINEDIALOGLIKENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_finace_with_title_layout, LAYOUT_MINEFINACEWITHTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_finance_applying_layout, LAYOUT_MINEFINANCEAPPLYINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_finance_fragment, LAYOUT_MINEFINANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_finance_integration_fragment, LAYOUT_MINEFINANCEINTEGRATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_finance_skip_layout, LAYOUT_MINEFINANCESKIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_finance_with_label_layout, LAYOUT_MINEFINANCEWITHLABELLAYOUT);
    // For example, the mine_fragment resource id is stored against 22 here, and getDataBinder
    // later reads that 22 to reach the MineFragmentBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_buy_order, LAYOUT_MINEFRAGMENTBUYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_sell_order, LAYOUT_MINEFRAGMENTSELLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_hot_fragment, LAYOUT_MINEHOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_hot_header_item, LAYOUT_MINEHOTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_hot_rank_item, LAYOUT_MINEHOTRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_hot_rank_subitem, LAYOUT_MINEHOTRANKSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_car_order_process, LAYOUT_MINEITEMCARORDERPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order_title, LAYOUT_MINEITEMORDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_keyfunc_fragment, LAYOUT_MINEKEYFUNCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_keyfunc_item_layout, LAYOUT_MINEKEYFUNCITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_module_title_layout, LAYOUT_MINEMODULETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_new_finance_fragment, LAYOUT_MINENEWFINANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_order_detail_fragment, LAYOUT_MINEORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_order_fragment, LAYOUT_MINEORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_order_info_fragment, LAYOUT_MINEORDERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_page_title_layout, LAYOUT_MINEPAGETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_profile_fragment, LAYOUT_MINEPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_profile_sub_item, LAYOUT_MINEPROFILESUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_profile_tag_item, LAYOUT_MINEPROFILETAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_reach_dialog, LAYOUT_MINEREACHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_service_progress_card, LAYOUT_MINESERVICEPROGRESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_service_progress_fragment, LAYOUT_MINESERVICEPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_test_drive_order_item, LAYOUT_MINETESTDRIVEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_test_drive_order_layout, LAYOUT_MINETESTDRIVEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_user_grade_info_fragment, LAYOUT_MINEUSERGRADEINFOFRAGMENT);
    // Last of the 48 entries. A layout left out of this block returns 0 from the lookup, so both
    // getDataBinder overloads return null for it even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_sheet_dialog_layout, LAYOUT_OPENSHEETDIALOGLAYOUT);
  }

  /**
   * Builds the binding for one root view in three steps. It turns layoutId into a local number,
   * requires a non-null tag on the view, and then requires that tag to equal the one string
   * accepted for that layout. It returns null only when layoutId is not one of this module's 48
   * layouts. A known layout with a missing tag throws RuntimeException, and one with the wrong tag
   * throws IllegalArgumentException, so a bad view never yields a binding of the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: for R.layout.mine_hot_fragment the lookup gives 25, which selects the
    // MineHotFragmentBindingImpl case. For a resource id from another module the lookup gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. Anything else skips the tag checks and falls
    // through to the null return, so asking about a foreign layout costs one table read and never
    // throws.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch. Without this check, every case would report a
      // misleading "tag is invalid" message with a received value of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: if the tag equals the expected string, the method
      // returns a new binding; otherwise it throws. So no case falls through into the next one,
      // and no case reaches the null return.
      switch(localizedLayoutId) {
        // Worked example: a view inflated from bubble_anim_view whose tag is
        // "layout/bubble_anim_view_0" yields a BubbleAnimViewBindingImpl. The same view with any
        // other non-null tag throws an IllegalArgumentException that names the layout and shows
        // the tag received.
        case  LAYOUT_BUBBLEANIMVIEW: {
          // The literal comes first in the equals call, so a non-String tag simply compares
          // unequal and leads to the throw rather than a ClassCastException.
          if ("layout/bubble_anim_view_0".equals(tag)) {
            return new BubbleAnimViewBindingImpl(component, view);
          }
          // The message includes the received tag via string concatenation, so the actual tag
          // object's toString appears in the exception for diagnosis.
          throw new IllegalArgumentException("The tag for bubble_anim_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHEETITEMLAYOUT: {
          if ("layout/dialog_sheet_item_layout_0".equals(tag)) {
            return new DialogSheetItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCEINTEGRATIONLAYOUT: {
          if ("layout/item_finance_integration_layout_0".equals(tag)) {
            return new ItemFinanceIntegrationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finance_integration_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIONCENTERFRAGMENT: {
          if ("layout/mine_action_center_fragment_0".equals(tag)) {
            return new MineActionCenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_action_center_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIONITEMLAYOUT: {
          if ("layout/mine_action_item_layout_0".equals(tag)) {
            return new MineActionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_action_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEAFTERMARKETFRAGMENT: {
          if ("layout/mine_aftermarket_fragment_0".equals(tag)) {
            return new MineAftermarketFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_aftermarket_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBANNERFRAGMENT: {
          if ("layout/mine_banner_fragment_0".equals(tag)) {
            return new MineBannerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_banner_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBROWSECARITEMLAYOUT: {
          if ("layout/mine_browse_car_item_layout_0".equals(tag)) {
            return new MineBrowseCarItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_browse_car_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBROWSEFRAGMENT: {
          if ("layout/mine_browse_fragment_0".equals(tag)) {
            return new MineBrowseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_browse_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBUYORDERFINISH: {
          if ("layout/mine_buy_order_finish_0".equals(tag)) {
            return new MineBuyOrderFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_buy_order_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBUYORDERGOING: {
          if ("layout/mine_buy_order_going_0".equals(tag)) {
            return new MineBuyOrderGoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_buy_order_going is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBUYORDEROTHER: {
          if ("layout/mine_buy_order_other_0".equals(tag)) {
            return new MineBuyOrderOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_buy_order_other is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOMMONFUNCFRAGMENT: {
          if ("layout/mine_common_func_fragment_0".equals(tag)) {
            return new MineCommonFuncFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_common_func_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOMMONITEMLAYOUT: {
          if ("layout/mine_common_item_layout_0".equals(tag)) {
            return new MineCommonItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_common_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGLIKENUM: {
          if ("layout/mine_dialog_like_num_0".equals(tag)) {
            return new MineDialogLikeNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_like_num is invalid. Received: " + tag);
        }
        // The expected tag keeps the layout's own "finace" spelling. A tag spelled "finance" here
        // would not match and would throw, even though neighbouring cases use that spelling.
        case  LAYOUT_MINEFINACEWITHTITLELAYOUT: {
          if ("layout/mine_finace_with_title_layout_0".equals(tag)) {
            return new MineFinaceWithTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_finace_with_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFINANCEAPPLYINGLAYOUT: {
          if ("layout/mine_finance_applying_layout_0".equals(tag)) {
            return new MineFinanceApplyingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_finance_applying_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFINANCEFRAGMENT: {
          if ("layout/mine_finance_fragment_0".equals(tag)) {
            return new MineFinanceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_finance_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFINANCEINTEGRATIONFRAGMENT: {
          if ("layout/mine_finance_integration_fragment_0".equals(tag)) {
            return new MineFinanceIntegrationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_finance_integration_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFINANCESKIPLAYOUT: {
          if ("layout/mine_finance_skip_layout_0".equals(tag)) {
            return new MineFinanceSkipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_finance_skip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFINANCEWITHLABELLAYOUT: {
          if ("layout/mine_finance_with_label_layout_0".equals(tag)) {
            return new MineFinanceWithLabelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_finance_with_label_layout is invalid. Received: " + tag);
        }
        // The comparison is exact equality, so the tags of mine_fragment_buy_order and
        // mine_fragment_sell_order, which start with the same prefix, are not accepted here.
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTBUYORDER: {
          if ("layout/mine_fragment_buy_order_0".equals(tag)) {
            return new MineFragmentBuyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_buy_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTSELLORDER: {
          if ("layout/mine_fragment_sell_order_0".equals(tag)) {
            return new MineFragmentSellOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_sell_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHOTFRAGMENT: {
          if ("layout/mine_hot_fragment_0".equals(tag)) {
            return new MineHotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_hot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHOTHEADERITEM: {
          if ("layout/mine_hot_header_item_0".equals(tag)) {
            return new MineHotHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_hot_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHOTRANKITEM: {
          if ("layout/mine_hot_rank_item_0".equals(tag)) {
            return new MineHotRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_hot_rank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEHOTRANKSUBITEM: {
          if ("layout/mine_hot_rank_subitem_0".equals(tag)) {
            return new MineHotRankSubitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_hot_rank_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMCARORDERPROCESS: {
          if ("layout/mine_item_car_order_process_0".equals(tag)) {
            return new MineItemCarOrderProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_car_order_process is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDERTITLE: {
          if ("layout/mine_item_order_title_0".equals(tag)) {
            return new MineItemOrderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEKEYFUNCFRAGMENT: {
          if ("layout/mine_keyfunc_fragment_0".equals(tag)) {
            return new MineKeyfuncFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_keyfunc_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEKEYFUNCITEMLAYOUT: {
          if ("layout/mine_keyfunc_item_layout_0".equals(tag)) {
            return new MineKeyfuncItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_keyfunc_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMODULETITLELAYOUT: {
          if ("layout/mine_module_title_layout_0".equals(tag)) {
            return new MineModuleTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_module_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINENEWFINANCEFRAGMENT: {
          if ("layout/mine_new_finance_fragment_0".equals(tag)) {
            return new MineNewFinanceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_new_finance_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEORDERDETAILFRAGMENT: {
          if ("layout/mine_order_detail_fragment_0".equals(tag)) {
            return new MineOrderDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_order_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEORDERFRAGMENT: {
          if ("layout/mine_order_fragment_0".equals(tag)) {
            return new MineOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEORDERINFOFRAGMENT: {
          if ("layout/mine_order_info_fragment_0".equals(tag)) {
            return new MineOrderInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_order_info_fragment is invalid. Received: " + tag);
        }
        // Like every other case, this one pairs one tag string with one binding class. Changing
        // the layout's name means changing the constant, the table key, this string and the
        // message together.
        case  LAYOUT_MINEPAGETITLELAYOUT: {
          if ("layout/mine_page_title_layout_0".equals(tag)) {
            return new MinePageTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_page_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPROFILEFRAGMENT: {
          if ("layout/mine_profile_fragment_0".equals(tag)) {
            return new MineProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPROFILESUBITEM: {
          if ("layout/mine_profile_sub_item_0".equals(tag)) {
            return new MineProfileSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_profile_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPROFILETAGITEM: {
          if ("layout/mine_profile_tag_item_0".equals(tag)) {
            return new MineProfileTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_profile_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEREACHDIALOG: {
          if ("layout/mine_reach_dialog_0".equals(tag)) {
            return new MineReachDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_reach_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESERVICEPROGRESSCARD: {
          if ("layout/mine_service_progress_card_0".equals(tag)) {
            return new MineServiceProgressCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_service_progress_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESERVICEPROGRESSFRAGMENT: {
          if ("layout/mine_service_progress_fragment_0".equals(tag)) {
            return new MineServiceProgressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_service_progress_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETESTDRIVEORDERITEM: {
          if ("layout/mine_test_drive_order_item_0".equals(tag)) {
            return new MineTestDriveOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_test_drive_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETESTDRIVEORDERLAYOUT: {
          if ("layout/mine_test_drive_order_layout_0".equals(tag)) {
            return new MineTestDriveOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_test_drive_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEUSERGRADEINFOFRAGMENT: {
          if ("layout/mine_user_grade_info_fragment_0".equals(tag)) {
            return new MineUserGradeInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_user_grade_info_fragment is invalid. Received: " + tag);
        }
        // Last case. Its constant, 48, is also the highest value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP, so every stored number has a case.
        case  LAYOUT_OPENSHEETDIALOGLAYOUT: {
          if ("layout/open_sheet_dialog_layout_0".equals(tag)) {
            return new OpenSheetDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_sheet_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when the layout is not one of this module's 48
    // layouts. The switch cases themselves always return or throw.
    return null;
  }

  /**
   * Overload for a layout whose root is a set of views rather than a single view. A null or empty
   * array returns null at once. Otherwise it uses the same layout lookup and the same non-null tag
   * rule as the single-view method, but reads the tag only from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before indexing keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException on an empty array. A null array returns null instead of
    // throwing NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout id from another module again
    // gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tags of the remaining views in the array play no part in
      // any check here.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws here, before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so a known layout whose first view is tagged
      // leaves the switch and returns null like an unknown one.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout resource id. It returns 0 both for a null tag
   * and for a tag not in the table, so 0 means "no layout of this module" to the caller. Example:
   * "layout/mine_reach_dialog_0" returns R.layout.mine_reach_dialog, while
   * "layout/mine_reach_dialog" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this early return a null tag would be looked up
    // rather than treated as absent. The explicit check makes the null result certain.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static block. From then on each
    // call is a single hash lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the value is non-null. Unboxing a null Integer directly would
    // throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name. For example, 0 gives "_all", 50 gives
   * "model" and 82 gives "value". Any id outside 0 to 82 gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its 83 entries. The result is returned as is,
    // null included, with no default string.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of twelve mapper instances from other modules and libraries, the first from
   * the androidx data binding base adapters. Each call builds fresh instances. The list order is
   * the order in which they are added below, and this method applies no other ordering.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 12 equals the number of add calls that follow, so the list never
    // grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The androidx base adapters mapper comes from the data binding library itself. All the other
    // entries are mappers from modules of this program, named by their fully qualified package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.uc.login.impl.jiguang.custom.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.uc.login.impl.weixin.DataBinderMapperImpl());
    // Each entry is written with its fully qualified name because every module's mapper class has
    // the same simple name, DataBinderMapperImpl, as this one, and a plain import would clash.
    result.add(new com.torsavex.awesome.uc.ui.cylavik.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    // Last of the twelve. A module whose layouts use data binding but whose mapper is not added
    // here is not reached through this list.
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used only by convertBrIdToString. As a nested static class it
   * is initialized on first access, so its 83 puts run only if a name lookup actually happens and
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 83 matches the keys 0 through 82 stored below, one per put with no gaps, so
     * the sparse array does not grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
      // Key 0 is "_all". All other names follow in alphabetical order, so a new name inserted in
      // the middle shifts the number of every later name.
      sKeys.put(0, "_all");
      sKeys.put(1, "adIcon");
      sKeys.put(2, "arrowIcon");
      sKeys.put(3, "backTitle");
      sKeys.put(4, "bindInfo");
      sKeys.put(5, "browseCar");
      sKeys.put(6, "bubble");
      sKeys.put(7, "buyCarTips");
      sKeys.put(8, "carInfo");
      sKeys.put(9, "carModel");
      sKeys.put(10, "checkBg");
      sKeys.put(11, "closeTitleText");
      sKeys.put(12, "containDay");
      sKeys.put(13, "content");
      sKeys.put(14, "desc");
      sKeys.put(15, "desc1");
      sKeys.put(16, "desc2");
      sKeys.put(17, "displayRight");
      sKeys.put(18, "entries");
      sKeys.put(19, "headImage");
      sKeys.put(20, "icon");
      sKeys.put(21, "iconH");
      sKeys.put(22, "iconUrl");
      sKeys.put(23, "iconW");
      sKeys.put(24, "imageUrl");
      sKeys.put(25, "imgUrl");
      sKeys.put(26, "index");
      sKeys.put(27, "infoModel");
      sKeys.put(28, "inputType");
      sKeys.put(29, "isAgreementChecked");
      sKeys.put(30, "isFirst");
      sKeys.put(31, "isLast");
      sKeys.put(32, "isLogin");
      sKeys.put(33, "isOneTab");
      sKeys.put(34, "isSelected");
      sKeys.put(35, "isSelectedPrivacy");
      sKeys.put(36, "isShow");
      sKeys.put(37, "isShowBrowseTimes");
      sKeys.put(38, "isSmallMode");
      sKeys.put(39, "isVip");
      sKeys.put(40, "item");
      sKeys.put(41, "itemModel");
      sKeys.put(42, "key");
      sKeys.put(43, "label");
      // Keys here must stay in step with the binding id constants that the binding classes use. If
      // a number points at the wrong name, convertBrIdToString reports the wrong property for that
      // id.
      sKeys.put(44, "layoutType");
      sKeys.put(45, "loginBg");
      sKeys.put(46, "margin");
      sKeys.put(47, "memberInfo");
      sKeys.put(48, "message");
      sKeys.put(49, "mineProfileModel");
      sKeys.put(50, "model");
      sKeys.put(51, "msg");
      sKeys.put(52, "myOrder");
      sKeys.put(53, "name");
      sKeys.put(54, "newCarOrderModel");
      sKeys.put(55, "nodeNativeState");
      sKeys.put(56, "onClickListener");
      sKeys.put(57, "orderNodeModel");
      sKeys.put(58, "orderSort");
      sKeys.put(59, "phone");
      sKeys.put(60, "pos");
      sKeys.put(61, "quickLogin");
      sKeys.put(62, "recommendCity");
      sKeys.put(63, "saleOrder");
      sKeys.put(64, "selectIcon");
      sKeys.put(65, "selectItem");
      sKeys.put(66, "selected");
      sKeys.put(67, "show");
      sKeys.put(68, "showPrivacy");
      sKeys.put(69, "showStart");
      sKeys.put(70, "showStartBtn");
      sKeys.put(71, "slogan");
      sKeys.put(72, "stepSize");
      sKeys.put(73, "strImg");
      sKeys.put(74, "strNum");
      sKeys.put(75, "subOrderNodeModel");
      sKeys.put(76, "submitEnable");
      sKeys.put(77, "submitText");
      sKeys.put(78, "testDriverOrderModel");
      sKeys.put(79, "title");
      sKeys.put(80, "titleName");
      sKeys.put(81, "unSelectIcon");
      // The highest key, 82. Ids above it, and negative ids, fall outside the table and give null
      // from convertBrIdToString.
      sKeys.put(82, "value");
    }
  }

  /**
   * Holder for the tag-to-layout table used only by getLayoutId. It is initialized lazily on first
   * access, like InnerBrLookup. It is the inverse of the tag checks in getDataBinder: each key
   * here is exactly the string that getDataBinder accepts for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 48 layouts as INTERNAL_LAYOUT_ID_LOOKUP but keyed by tag string. The capacity
     * argument is 48. Since the map is written only in the static block, later reads do not change
     * it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is the layout name wrapped as "layout/" plus the name plus "_0", and each value
      // is the app-wide resource id, not the local number from 1 to 48.
      sKeys.put("layout/bubble_anim_view_0", R.layout.bubble_anim_view);
      sKeys.put("layout/dialog_sheet_item_layout_0", R.layout.dialog_sheet_item_layout);
      sKeys.put("layout/item_finance_integration_layout_0", R.layout.item_finance_integration_layout);
      sKeys.put("layout/mine_action_center_fragment_0", R.layout.mine_action_center_fragment);
      sKeys.put("layout/mine_action_item_layout_0", R.layout.mine_action_item_layout);
      sKeys.put("layout/mine_aftermarket_fragment_0", R.layout.mine_aftermarket_fragment);
      sKeys.put("layout/mine_banner_fragment_0", R.layout.mine_banner_fragment);
      sKeys.put("layout/mine_browse_car_item_layout_0", R.layout.mine_browse_car_item_layout);
      sKeys.put("layout/mine_browse_fragment_0", R.layout.mine_browse_fragment);
      sKeys.put("layout/mine_buy_order_finish_0", R.layout.mine_buy_order_finish);
      sKeys.put("layout/mine_buy_order_going_0", R.layout.mine_buy_order_going);
      sKeys.put("layout/mine_buy_order_other_0", R.layout.mine_buy_order_other);
      sKeys.put("layout/mine_common_func_fragment_0", R.layout.mine_common_func_fragment);
      sKeys.put("layout/mine_common_item_layout_0", R.layout.mine_common_item_layout);
      sKeys.put("layout/mine_dialog_like_num_0", R.layout.mine_dialog_like_num);
      // This key keeps the "finace" spelling used by the layout and by its switch case, so
      // getLayoutId finds this layout only under that exact spelling.
      sKeys.put("layout/mine_finace_with_title_layout_0", R.layout.mine_finace_with_title_layout);
      sKeys.put("layout/mine_finance_applying_layout_0", R.layout.mine_finance_applying_layout);
      sKeys.put("layout/mine_finance_fragment_0", R.layout.mine_finance_fragment);
      sKeys.put("layout/mine_finance_integration_fragment_0", R.layout.mine_finance_integration_fragment);
      sKeys.put("layout/mine_finance_skip_layout_0", R.layout.mine_finance_skip_layout);
      sKeys.put("layout/mine_finance_with_label_layout_0", R.layout.mine_finance_with_label_layout);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/mine_fragment_buy_order_0", R.layout.mine_fragment_buy_order);
      sKeys.put("layout/mine_fragment_sell_order_0", R.layout.mine_fragment_sell_order);
      sKeys.put("layout/mine_hot_fragment_0", R.layout.mine_hot_fragment);
      sKeys.put("layout/mine_hot_header_item_0", R.layout.mine_hot_header_item);
      sKeys.put("layout/mine_hot_rank_item_0", R.layout.mine_hot_rank_item);
      sKeys.put("layout/mine_hot_rank_subitem_0", R.layout.mine_hot_rank_subitem);
      sKeys.put("layout/mine_item_car_order_process_0", R.layout.mine_item_car_order_process);
      sKeys.put("layout/mine_item_order_title_0", R.layout.mine_item_order_title);
      sKeys.put("layout/mine_keyfunc_fragment_0", R.layout.mine_keyfunc_fragment);
      sKeys.put("layout/mine_keyfunc_item_layout_0", R.layout.mine_keyfunc_item_layout);
      sKeys.put("layout/mine_module_title_layout_0", R.layout.mine_module_title_layout);
      sKeys.put("layout/mine_new_finance_fragment_0", R.layout.mine_new_finance_fragment);
      sKeys.put("layout/mine_order_detail_fragment_0", R.layout.mine_order_detail_fragment);
      sKeys.put("layout/mine_order_fragment_0", R.layout.mine_order_fragment);
      sKeys.put("layout/mine_order_info_fragment_0", R.layout.mine_order_info_fragment);
      sKeys.put("layout/mine_page_title_layout_0", R.layout.mine_page_title_layout);
      sKeys.put("layout/mine_profile_fragment_0", R.layout.mine_profile_fragment);
      sKeys.put("layout/mine_profile_sub_item_0", R.layout.mine_profile_sub_item);
      sKeys.put("layout/mine_profile_tag_item_0", R.layout.mine_profile_tag_item);
      sKeys.put("layout/mine_reach_dialog_0", R.layout.mine_reach_dialog);
      sKeys.put("layout/mine_service_progress_card_0", R.layout.mine_service_progress_card);
      sKeys.put("layout/mine_service_progress_fragment_0", R.layout.mine_service_progress_fragment);
      sKeys.put("layout/mine_test_drive_order_item_0", R.layout.mine_test_drive_order_item);
      sKeys.put("layout/mine_test_drive_order_layout_0", R.layout.mine_test_drive_order_layout);
      sKeys.put("layout/mine_user_grade_info_fragment_0", R.layout.mine_user_grade_info_fragment);
      // Last of the 48 entries. A tag added to a switch case but not here would still build a
      // binding, yet getLayoutId would return 0 for it.
      sKeys.put("layout/open_sheet_dialog_layout_0", R.layout.open_sheet_dialog_layout);
    }
  }
}
