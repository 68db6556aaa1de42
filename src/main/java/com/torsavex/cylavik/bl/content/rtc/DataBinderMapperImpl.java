/*
 * Maps Android layout resource ids to binding classes for this module's data binding layouts, and
 * maps root tags and binding-variable ids back to ids and names. A static table turns each
 * R.layout id into a local code from 1 to 79. getDataBinder switches on that code, checks the root
 * view's tag against one exact string and builds the matching binding, forwarding codes above 50
 * to a second switch method. getLayoutId and convertBrIdToString read two nested tables that are
 * filled only on first use. collectDependencies lists the mappers of other modules that the data
 * binding runtime consults alongside this one.
 */
package com.torsavex.cylavik.bl.content.rtc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomBottomIconLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomBottomMicLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomBulletchatBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomFragmentBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LayoutChdLivePlayerContainerBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LayoutLiveCustomViewBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveAnchorEnterViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveAnchorInfoViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveAtmosphereBulletViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveBottomMicAnimationViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveBottomMicLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveCouponTipViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveDelearTagInfoViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveExpertViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemImageItemTypeLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemImageLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemScoreLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemStarLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveGiftTipViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveMicVolumeViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveMiddleWebViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveQuickQuesItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveRoomFloatLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveVideoErrorLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarCardBtnLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarCardLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarChildProgressItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListDialogLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListItemBtnLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListItemBtnMarketingLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListNoDataLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarProgressItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarProgressViewBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCheckCarWarnDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCheckConfirmBtnLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponRuleItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponSucceedDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCollectCouponUnavailableDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcConfirmCarDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCouponMultiOperationActionDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackItemContentLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackItemScoreLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackItemStarLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMicSetDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMoreFunctionDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMoreFunctionLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMoreFunctionListItemBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomAnchorApplyDialogBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBannerItemBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBottomApplyLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBottomCarLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBottomDefaultLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBottomWebViewMicBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomConfirmAnswerItemBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomConfirmQuestionItemBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomContainerBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomEndFragmentBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomFloatLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomFragmentBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomGiftDialogLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomLeftExplainingLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomMiddleCarLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomMiddleOptionsViewBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQuickCommentItemBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQuickCommentLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQusDescLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQusDialogLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomSysmsgBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomTopDefaultLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomViewItemBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomVpLayoutBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcUserCallTipViewBindingImpl;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcWaitFloatLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings,
 * layout ids and variable names. It has no instance fields, and every table is static and filled
 * once during class initialization, so any two instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id and valued by a local code from 1 to 79. SparseIntArray.get returns 0 for
   * a missing key, and 0 is never stored, so a result of 0 means the layout is not one this mapper
   * binds. The 79 is only an initial capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(79);

  static {
    // Codes run from 1 to 79 in alphabetical order of layout name, the same order as the case
    // labels and the InnerLayoutIdLookup entries. Each code must have a case with the same number
    // in getDataBinder or createBindingForCodes51To79. A layout put here with no matching case
    // makes getDataBinder return null for it instead of building a binding.
    layoutCodes.put(R.layout.check_room_bottom_icon_layout, 1);
    layoutCodes.put(R.layout.check_room_bottom_mic_layout, 2);
    layoutCodes.put(R.layout.check_room_bulletchat, 3);
    layoutCodes.put(R.layout.check_room_fragment, 4);
    layoutCodes.put(R.layout.layout_chd_live_player_container, 5);
    layoutCodes.put(R.layout.layout_live_custom_view, 6);
    layoutCodes.put(R.layout.live_anchor_enter_view_layout, 7);
    layoutCodes.put(R.layout.live_anchor_info_view_layout, 8);
    layoutCodes.put(R.layout.live_atmosphere_bullet_view_layout, 9);
    layoutCodes.put(R.layout.live_bottom_mic_animation_view_layout, 10);
    layoutCodes.put(R.layout.live_bottom_mic_layout, 11);
    layoutCodes.put(R.layout.live_coupon_tip_view_layout, 12);
    layoutCodes.put(R.layout.live_delear_tag_info_view_layout, 13);
    layoutCodes.put(R.layout.live_expert_view_layout, 14);
    layoutCodes.put(R.layout.live_feed_back_dialog, 15);
    layoutCodes.put(R.layout.live_feed_back_item_image_item_type_layout, 16);
    layoutCodes.put(R.layout.live_feed_back_item_image_layout, 17);
    layoutCodes.put(R.layout.live_feed_back_item_score_layout, 18);
    layoutCodes.put(R.layout.live_feed_back_item_star_layout, 19);
    layoutCodes.put(R.layout.live_feed_back_layout, 20);
    layoutCodes.put(R.layout.live_gift_tip_view_layout, 21);
    layoutCodes.put(R.layout.live_mic_volume_view_layout, 22);
    layoutCodes.put(R.layout.live_middle_web_view_layout, 23);
    layoutCodes.put(R.layout.live_quick_ques_item_layout, 24);
    layoutCodes.put(R.layout.live_room_float_layout, 25);
    layoutCodes.put(R.layout.live_video_error_layout, 26);
    // From code 27 onward every layout name starts with rtc_, and this group runs on past 50 into
    // the range that the second switch method handles, so the split between methods follows the
    // code value, not the name prefix.
    layoutCodes.put(R.layout.rtc_car_card_btn_layout, 27);
    layoutCodes.put(R.layout.rtc_car_card_layout, 28);
    layoutCodes.put(R.layout.rtc_car_child_progress_item_layout, 29);
    layoutCodes.put(R.layout.rtc_car_list_dialog_layout, 30);
    layoutCodes.put(R.layout.rtc_car_list_item_btn_layout, 31);
    layoutCodes.put(R.layout.rtc_car_list_item_btn_marketing_layout, 32);
    layoutCodes.put(R.layout.rtc_car_list_item_layout, 33);
    layoutCodes.put(R.layout.rtc_car_list_layout, 34);
    layoutCodes.put(R.layout.rtc_car_list_no_data_layout, 35);
    layoutCodes.put(R.layout.rtc_car_progress_item_layout, 36);
    layoutCodes.put(R.layout.rtc_car_progress_view, 37);
    layoutCodes.put(R.layout.rtc_check_car_warn_dialog, 38);
    layoutCodes.put(R.layout.rtc_check_confirm_btn_layout, 39);
    layoutCodes.put(R.layout.rtc_collect_coupon_rule_item_layout, 40);
    layoutCodes.put(R.layout.rtc_collect_coupon_succeed_dialog, 41);
    layoutCodes.put(R.layout.rtc_collect_coupon_unavailable_dialog, 42);
    layoutCodes.put(R.layout.rtc_confirm_car_dialog, 43);
    layoutCodes.put(R.layout.rtc_coupon_multi_operation_action_dialog, 44);
    layoutCodes.put(R.layout.rtc_feed_back_dialog, 45);
    layoutCodes.put(R.layout.rtc_feed_back_item_content_layout, 46);
    layoutCodes.put(R.layout.rtc_feed_back_item_score_layout, 47);
    layoutCodes.put(R.layout.rtc_feed_back_item_star_layout, 48);
    layoutCodes.put(R.layout.rtc_feed_back_layout, 49);
    layoutCodes.put(R.layout.rtc_mic_set_dialog, 50);
    // Code 51 is the first code that getDataBinder does not handle in its own switch. Entries from
    // here on reach their binding only through the forwarding test that calls
    // createBindingForCodes51To79.
    layoutCodes.put(R.layout.rtc_more_function_dialog, 51);
    layoutCodes.put(R.layout.rtc_more_function_layout, 52);
    layoutCodes.put(R.layout.rtc_more_function_list_item, 53);
    layoutCodes.put(R.layout.rtc_room_anchor_apply_dialog, 54);
    layoutCodes.put(R.layout.rtc_room_banner_item, 55);
    layoutCodes.put(R.layout.rtc_room_bottom_apply_layout, 56);
    layoutCodes.put(R.layout.rtc_room_bottom_car_layout, 57);
    layoutCodes.put(R.layout.rtc_room_bottom_default_layout, 58);
    layoutCodes.put(R.layout.rtc_room_bottom_web_view_mic, 59);
    layoutCodes.put(R.layout.rtc_room_confirm_answer_item, 60);
    layoutCodes.put(R.layout.rtc_room_confirm_question_item, 61);
    layoutCodes.put(R.layout.rtc_room_container, 62);
    layoutCodes.put(R.layout.rtc_room_end_fragment, 63);
    layoutCodes.put(R.layout.rtc_room_float_layout, 64);
    layoutCodes.put(R.layout.rtc_room_fragment, 65);
    layoutCodes.put(R.layout.rtc_room_gift_dialog_layout, 66);
    layoutCodes.put(R.layout.rtc_room_left_explaining_layout, 67);
    layoutCodes.put(R.layout.rtc_room_middle_car_layout, 68);
    layoutCodes.put(R.layout.rtc_room_middle_options_view, 69);
    layoutCodes.put(R.layout.rtc_room_quick_comment_item, 70);
    layoutCodes.put(R.layout.rtc_room_quick_comment_layout, 71);
    layoutCodes.put(R.layout.rtc_room_qus_desc_layout, 72);
    layoutCodes.put(R.layout.rtc_room_qus_dialog_layout, 73);
    layoutCodes.put(R.layout.rtc_room_sysmsg, 74);
    layoutCodes.put(R.layout.rtc_room_top_default_layout, 75);
    layoutCodes.put(R.layout.rtc_room_view_item, 76);
    layoutCodes.put(R.layout.rtc_room_vp_layout, 77);
    layoutCodes.put(R.layout.rtc_user_call_tip_view, 78);
    // 79 is the highest code in the table. A code added after it, for example 80, still gives (80
    // - 1) / 50 = 1 and would be forwarded to the second method, which stays true up to 100. It
    // would still need its own case there.
    layoutCodes.put(R.layout.rtc_wait_float_layout, 79);
  }

  /**
   * Returns the mappers of the modules this one depends on, starting with the androidx base
   * adapters mapper. The runtime's merged mapper adds each of them, so a layout id that this class
   * answers with null, or a tag it answers with 0, can still be resolved by the mapper of the
   * module that declares it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added below. A new list is built on every
    // call, so a caller may keep or change the returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // Each call creates fresh instances of all fifteen mappers, and none is cached in this class.
    // The entries are added in the order they appear here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.flutter.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.subboost.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.im.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.liveplayer.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.rtc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    // Fifteenth and last entry, which fills the list to exactly the capacity given above.
    result.add(new com.torsavex.cylavik.bls.flexbox.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. The R.layout id is turned into a local code, the
   * root view's tag is compared with the one string that layout carries, and a new binding object
   * is constructed over that view. Returns null when the id is not in layoutCodes, leaving it to
   * another mapper. Throws when the id is known but the tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put in the static table, such as a layout declared in a dependency
    // module, this yields 0 and the whole block below is skipped.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only known layouts reach the tag check, so a foreign view with no tag makes this method
    // return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed unchanged to the second method, so both switches
      // compare against the same object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException and a fixed
      // message. Without this check it would reach a case whose equals test is false for null and
      // then throw IllegalArgumentException there.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1 to 50 are handled inline. Every case here either returns a new binding or throws,
      // so control leaves this switch only for codes that have no case in it.
      switch(localizedLayoutId) {
        case  1: {
          // Worked case: R.layout.check_room_bottom_icon_layout gives code 1, and a root tagged
          // "layout/check_room_bottom_icon_layout_0" yields a CheckRoomBottomIconLayoutBindingImpl
          // over that view. The literal sits on the left of equals, so a tag that is not a String,
          // or is a different string, is simply unequal and leads to the throw below.
          if ("layout/check_room_bottom_icon_layout_0".equals(tag)) {
            return new CheckRoomBottomIconLayoutBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag that was received. A view inflated
          // from another layout ends here, and so does a root whose tag was replaced after
          // inflation.
          throw new IllegalArgumentException("The tag for check_room_bottom_icon_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/check_room_bottom_mic_layout_0".equals(tag)) {
            return new CheckRoomBottomMicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_room_bottom_mic_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/check_room_bulletchat_0".equals(tag)) {
            return new CheckRoomBulletchatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_room_bulletchat is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/check_room_fragment_0".equals(tag)) {
            return new CheckRoomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_room_fragment is invalid. Received: " + tag);
        }
        // Names beginning with layout_ are ordinary entries. Their codes come only from their
        // alphabetical position, which places 5 and 6 between the check_room group and the live_
        // group.
        case  5: {
          if ("layout/layout_chd_live_player_container_0".equals(tag)) {
            return new LayoutChdLivePlayerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chd_live_player_container is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/layout_live_custom_view_0".equals(tag)) {
            return new LayoutLiveCustomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_custom_view is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/live_anchor_enter_view_layout_0".equals(tag)) {
            return new LiveAnchorEnterViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_anchor_enter_view_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/live_anchor_info_view_layout_0".equals(tag)) {
            return new LiveAnchorInfoViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_anchor_info_view_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/live_atmosphere_bullet_view_layout_0".equals(tag)) {
            return new LiveAtmosphereBulletViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_atmosphere_bullet_view_layout is invalid. Received: " + tag);
        }
        case  10: {
          // equals compares the whole string, not a prefix. So
          // live_bottom_mic_animation_view_layout at 10 and live_bottom_mic_layout at 11 can never
          // be confused, even though one name begins with most of the other.
          if ("layout/live_bottom_mic_animation_view_layout_0".equals(tag)) {
            return new LiveBottomMicAnimationViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_bottom_mic_animation_view_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/live_bottom_mic_layout_0".equals(tag)) {
            return new LiveBottomMicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_bottom_mic_layout is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/live_coupon_tip_view_layout_0".equals(tag)) {
            return new LiveCouponTipViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_tip_view_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/live_delear_tag_info_view_layout_0".equals(tag)) {
            return new LiveDelearTagInfoViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_delear_tag_info_view_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/live_expert_view_layout_0".equals(tag)) {
            return new LiveExpertViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_expert_view_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/live_feed_back_dialog_0".equals(tag)) {
            return new LiveFeedBackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_back_dialog is invalid. Received: " + tag);
        }
        case  16: {
          // Code 16 accepts only the full item_image_item_type tag. The shorter
          // "layout/live_feed_back_item_image_layout_0" belongs to code 17 and would be rejected
          // here with an IllegalArgumentException.
          if ("layout/live_feed_back_item_image_item_type_layout_0".equals(tag)) {
            return new LiveFeedBackItemImageItemTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_back_item_image_item_type_layout is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/live_feed_back_item_image_layout_0".equals(tag)) {
            return new LiveFeedBackItemImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_back_item_image_layout is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/live_feed_back_item_score_layout_0".equals(tag)) {
            return new LiveFeedBackItemScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_back_item_score_layout is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/live_feed_back_item_star_layout_0".equals(tag)) {
            return new LiveFeedBackItemStarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_back_item_star_layout is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/live_feed_back_layout_0".equals(tag)) {
            return new LiveFeedBackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_feed_back_layout is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/live_gift_tip_view_layout_0".equals(tag)) {
            return new LiveGiftTipViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_gift_tip_view_layout is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/live_mic_volume_view_layout_0".equals(tag)) {
            return new LiveMicVolumeViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_mic_volume_view_layout is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/live_middle_web_view_layout_0".equals(tag)) {
            return new LiveMiddleWebViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_middle_web_view_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/live_quick_ques_item_layout_0".equals(tag)) {
            return new LiveQuickQuesItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_quick_ques_item_layout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/live_room_float_layout_0".equals(tag)) {
            return new LiveRoomFloatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_float_layout is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/live_video_error_layout_0".equals(tag)) {
            return new LiveVideoErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_video_error_layout is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/rtc_car_card_btn_layout_0".equals(tag)) {
            return new RtcCarCardBtnLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_card_btn_layout is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/rtc_car_card_layout_0".equals(tag)) {
            return new RtcCarCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_card_layout is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/rtc_car_child_progress_item_layout_0".equals(tag)) {
            return new RtcCarChildProgressItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_child_progress_item_layout is invalid. Received: " + tag);
        }
        // Dialog, list and item layouts are treated the same way. Nothing in this mapper depends
        // on what kind of screen element the root view is, only on the code and the tag string.
        case  30: {
          if ("layout/rtc_car_list_dialog_layout_0".equals(tag)) {
            return new RtcCarListDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_list_dialog_layout is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/rtc_car_list_item_btn_layout_0".equals(tag)) {
            return new RtcCarListItemBtnLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_list_item_btn_layout is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/rtc_car_list_item_btn_marketing_layout_0".equals(tag)) {
            return new RtcCarListItemBtnMarketingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_list_item_btn_marketing_layout is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/rtc_car_list_item_layout_0".equals(tag)) {
            return new RtcCarListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_list_item_layout is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/rtc_car_list_layout_0".equals(tag)) {
            return new RtcCarListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_list_layout is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/rtc_car_list_no_data_layout_0".equals(tag)) {
            return new RtcCarListNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_list_no_data_layout is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/rtc_car_progress_item_layout_0".equals(tag)) {
            return new RtcCarProgressItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_progress_item_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/rtc_car_progress_view_0".equals(tag)) {
            return new RtcCarProgressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_car_progress_view is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/rtc_check_car_warn_dialog_0".equals(tag)) {
            return new RtcCheckCarWarnDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_check_car_warn_dialog is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/rtc_check_confirm_btn_layout_0".equals(tag)) {
            return new RtcCheckConfirmBtnLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_check_confirm_btn_layout is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/rtc_collect_coupon_rule_item_layout_0".equals(tag)) {
            return new RtcCollectCouponRuleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_collect_coupon_rule_item_layout is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/rtc_collect_coupon_succeed_dialog_0".equals(tag)) {
            return new RtcCollectCouponSucceedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_collect_coupon_succeed_dialog is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/rtc_collect_coupon_unavailable_dialog_0".equals(tag)) {
            return new RtcCollectCouponUnavailableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_collect_coupon_unavailable_dialog is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/rtc_confirm_car_dialog_0".equals(tag)) {
            return new RtcConfirmCarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_confirm_car_dialog is invalid. Received: " + tag);
        }
        case  44: {
          // Each case pairs one tag string with one binding class, and there is no fallback to a
          // neighbouring code. A root carrying the tag of code 43 that reaches code 44 throws
          // instead of being bound by the wrong class.
          if ("layout/rtc_coupon_multi_operation_action_dialog_0".equals(tag)) {
            return new RtcCouponMultiOperationActionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_coupon_multi_operation_action_dialog is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/rtc_feed_back_dialog_0".equals(tag)) {
            return new RtcFeedBackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_feed_back_dialog is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/rtc_feed_back_item_content_layout_0".equals(tag)) {
            return new RtcFeedBackItemContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_feed_back_item_content_layout is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/rtc_feed_back_item_score_layout_0".equals(tag)) {
            return new RtcFeedBackItemScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_feed_back_item_score_layout is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/rtc_feed_back_item_star_layout_0".equals(tag)) {
            return new RtcFeedBackItemStarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_feed_back_item_star_layout is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/rtc_feed_back_layout_0".equals(tag)) {
            return new RtcFeedBackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_feed_back_layout is invalid. Received: " + tag);
        }
        // Code 50 is the last code handled inline. Its case returns or throws, so it never reaches
        // the forwarding test below, where (50 - 1) / 50 would in any case be 0.
        case  50: {
          if ("layout/rtc_mic_set_dialog_0".equals(tag)) {
            return new RtcMicSetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rtc_mic_set_dialog is invalid. Received: " + tag);
        }
      }
      // codes 51 to 79 are handled in a second method
      if ((localizedLayoutId - 1) / 50 == 1) {
        // The second method's result is returned as is, including the null it gives for a code
        // that has no case.
        return createBindingForCodes51To79(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not in layoutCodes, or when its code has no case in either
    // switch. A null tells the caller that this mapper cannot bind the view.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. Returns null for a null or empty
   * array. For a known layout it requires the first view to carry a tag and throws otherwise. No
   * code in this mapper has a multi-view case, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so a null or empty array returns
    // null instead of raising an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any other views in the array are never
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here once the tag check passes, so a caller always gets
    // null from this overload.
    return null;
  }

  /**
   * Resolves a root view tag to its R.layout id through InnerLayoutIdLookup. For example,
   * "layout/rtc_room_fragment_0" gives R.layout.rtc_room_fragment, which getDataBinder then maps
   * back to code 65. Returns 0 for a null or unmatched tag, the same not-found value that
   * layoutCodes gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is not touched, and so not loaded, until a
    // real tag arrives. HashMap.get(null) would also give null and then 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so its 79 entries are built
    // on the first non-null lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for a missing key. That null is turned into 0 here rather than being
    // unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }


  /**
   * Second half of the code-to-binding switch, called only from getDataBinder with codes for which
   * (code - 1) / 50 is 1, and with a tag already known to be non-null. It keeps the same rule as
   * the first switch. An exact tag match builds the binding, any other tag throws
   * IllegalArgumentException, and a code with no case returns null.
   */
  private ViewDataBinding createBindingForCodes51To79(DataBindingComponent component, View view, int localizedLayoutId, final Object tag) {
    switch(localizedLayoutId) {
      case  51: {
        // Worked case: R.layout.rtc_more_function_dialog maps to 51, (51 - 1) / 50 = 1 forwards it
        // here, and a root tagged "layout/rtc_more_function_dialog_0" yields an
        // RtcMoreFunctionDialogBindingImpl over that view.
        if ("layout/rtc_more_function_dialog_0".equals(tag)) {
          return new RtcMoreFunctionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_more_function_dialog is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/rtc_more_function_layout_0".equals(tag)) {
          return new RtcMoreFunctionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_more_function_layout is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/rtc_more_function_list_item_0".equals(tag)) {
          return new RtcMoreFunctionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_more_function_list_item is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/rtc_room_anchor_apply_dialog_0".equals(tag)) {
          return new RtcRoomAnchorApplyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_anchor_apply_dialog is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/rtc_room_banner_item_0".equals(tag)) {
          return new RtcRoomBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_banner_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/rtc_room_bottom_apply_layout_0".equals(tag)) {
          return new RtcRoomBottomApplyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_bottom_apply_layout is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/rtc_room_bottom_car_layout_0".equals(tag)) {
          return new RtcRoomBottomCarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_bottom_car_layout is invalid. Received: " + tag);
      }
      case  58: {
        // The four bottom layouts, 56 to 59, have separate tags. A root inflated from one of them
        // throws if it is looked up under another's layout id.
        if ("layout/rtc_room_bottom_default_layout_0".equals(tag)) {
          return new RtcRoomBottomDefaultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_bottom_default_layout is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/rtc_room_bottom_web_view_mic_0".equals(tag)) {
          return new RtcRoomBottomWebViewMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_bottom_web_view_mic is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/rtc_room_confirm_answer_item_0".equals(tag)) {
          return new RtcRoomConfirmAnswerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_confirm_answer_item is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/rtc_room_confirm_question_item_0".equals(tag)) {
          return new RtcRoomConfirmQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_confirm_question_item is invalid. Received: " + tag);
      }
      case  62: {
        // rtc_room_container at 62 and rtc_room_fragment at 65 are separate layouts with separate
        // tags, so a fragment root passed with the container's layout id fails here.
        if ("layout/rtc_room_container_0".equals(tag)) {
          return new RtcRoomContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_container is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/rtc_room_end_fragment_0".equals(tag)) {
          return new RtcRoomEndFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_end_fragment is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/rtc_room_float_layout_0".equals(tag)) {
          return new RtcRoomFloatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_float_layout is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/rtc_room_fragment_0".equals(tag)) {
          return new RtcRoomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_fragment is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/rtc_room_gift_dialog_layout_0".equals(tag)) {
          return new RtcRoomGiftDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_gift_dialog_layout is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/rtc_room_left_explaining_layout_0".equals(tag)) {
          return new RtcRoomLeftExplainingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_left_explaining_layout is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/rtc_room_middle_car_layout_0".equals(tag)) {
          return new RtcRoomMiddleCarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_middle_car_layout is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/rtc_room_middle_options_view_0".equals(tag)) {
          return new RtcRoomMiddleOptionsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_middle_options_view is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/rtc_room_quick_comment_item_0".equals(tag)) {
          return new RtcRoomQuickCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_quick_comment_item is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/rtc_room_quick_comment_layout_0".equals(tag)) {
          return new RtcRoomQuickCommentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_quick_comment_layout is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/rtc_room_qus_desc_layout_0".equals(tag)) {
          return new RtcRoomQusDescLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_qus_desc_layout is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/rtc_room_qus_dialog_layout_0".equals(tag)) {
          return new RtcRoomQusDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_qus_dialog_layout is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/rtc_room_sysmsg_0".equals(tag)) {
          return new RtcRoomSysmsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_sysmsg is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/rtc_room_top_default_layout_0".equals(tag)) {
          return new RtcRoomTopDefaultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_top_default_layout is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/rtc_room_view_item_0".equals(tag)) {
          return new RtcRoomViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_view_item is invalid. Received: " + tag);
      }
      case  77: {
        // rtc_room_vp_layout sorts after rtc_room_view_item because p follows i, which is why it
        // holds code 77 rather than 76.
        if ("layout/rtc_room_vp_layout_0".equals(tag)) {
          return new RtcRoomVpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_room_vp_layout is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/rtc_user_call_tip_view_0".equals(tag)) {
          return new RtcUserCallTipViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_user_call_tip_view is invalid. Received: " + tag);
      }
      case  79: {
        // Highest code in the table. A layout added after it needs an entry in layoutCodes, an
        // entry in InnerLayoutIdLookup using the same tag string, and a case here, or the lookup
        // ends in null.
        if ("layout/rtc_wait_float_layout_0".equals(tag)) {
          return new RtcWaitFloatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtc_wait_float_layout is invalid. Received: " + tag);
      }
    }
    // Only a code from 80 to 100 with no case here could reach this line. layoutCodes holds no
    // such code, so with the current table this return is not reached.
    return null;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. For example, 96 gives "title"
   * and 0 gives "_all". Ids outside 0 to 109 give null, because SparseArray.get returns null for a
   * missing key, and the result is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys loads InnerBrLookup and runs its static block on first use only, so mappers
    // that are never asked for a name never build this table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable-name table in its own class, so the table is built only when
   * convertBrIdToString first runs, not when the mapper loads. Ids 0 to 109 are dense, with "_all"
   * at 0 and the remaining names in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * 110 is the exact entry count, ids 0 through 109, so the array does not need to grow while
     * the static block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(110);

    static {
      // Id 0 holds "_all". Every other name follows in alphabetical order, for example desc at 26,
      // desc1 at 27 and desc2 at 28.
      sKeys.put(0, "_all");
      sKeys.put(1, "addWechatModel");
      sKeys.put(2, "allowSubmit");
      sKeys.put(3, "anchorDesc");
      sKeys.put(4, "anchorName");
      sKeys.put(5, "arrowIcon");
      sKeys.put(6, "avatarUrl");
      sKeys.put(7, "backTitle");
      sKeys.put(8, "btnBg");
      sKeys.put(9, "btnInfo");
      sKeys.put(10, "btnInfoModel");
      sKeys.put(11, "btnText");
      sKeys.put(12, "callSellerModel");
      sKeys.put(13, "carBottom");
      sKeys.put(14, "carInfo");
      sKeys.put(15, "carModel");
      sKeys.put(16, "carNum");
      sKeys.put(17, "carStatusDes");
      sKeys.put(18, "carStatusIcon");
      sKeys.put(19, "clearScreen");
      sKeys.put(20, "clientUserNum");
      sKeys.put(21, "closeVideo");
      sKeys.put(22, "content");
      sKeys.put(23, "couponAnimationIcon");
      sKeys.put(24, "couponIcon");
      sKeys.put(25, "couponTip");
      sKeys.put(26, "desc");
      sKeys.put(27, "desc1");
      sKeys.put(28, "desc2");
      sKeys.put(29, "entries");
      sKeys.put(30, "expertEnable");
      sKeys.put(31, "expertModel");
      sKeys.put(32, "feedBackModel");
      sKeys.put(33, "forbidMic");
      sKeys.put(34, "forbidVoiceControl");
      // Ids 35 to 38 show that the ordering is by character code. iconH, iconUrl and iconW follow
      // icon in the order of their capital letters.
      sKeys.put(35, "icon");
      sKeys.put(36, "iconH");
      sKeys.put(37, "iconUrl");
      sKeys.put(38, "iconW");
      sKeys.put(39, "imageUrl");
      sKeys.put(40, "index");
      sKeys.put(41, "inputType");
      sKeys.put(42, "isCollect");
      sKeys.put(43, "isError");
      sKeys.put(44, "isFirst");
      sKeys.put(45, "isInputDialog");
      sKeys.put(46, "isLast");
      sKeys.put(47, "isMicWaiting");
      sKeys.put(48, "isMute");
      sKeys.put(49, "isSelected");
      sKeys.put(50, "isShow");
      sKeys.put(51, "isShowMic");
      sKeys.put(52, "isSmallMode");
      sKeys.put(53, "isUpMic");
      sKeys.put(54, "item");
      sKeys.put(55, "key");
      sKeys.put(56, "liveLookCardModel");
      sKeys.put(57, "margin");
      sKeys.put(58, "micContent");
      sKeys.put(59, "micTitle");
      sKeys.put(60, "middleWarnText");
      sKeys.put(61, "model");
      sKeys.put(62, "msg");
      sKeys.put(63, "name");
      sKeys.put(64, "onClickListener");
      sKeys.put(65, "optionText");
      sKeys.put(66, "pos");
      sKeys.put(67, "position");
      sKeys.put(68, "pressed");
      sKeys.put(69, "progressItemModel");
      sKeys.put(70, "ques");
      sKeys.put(71, "quesDealerModel");
      sKeys.put(72, "quickLogin");
      sKeys.put(73, "recommendCity");
      sKeys.put(74, "retryShow");
      sKeys.put(75, "rightIcon");
      sKeys.put(76, "rtcConfirmBtnModel");
      sKeys.put(77, "selectIcon");
      sKeys.put(78, "selectItem");
      sKeys.put(79, "selected");
      sKeys.put(80, "showBottomComment");
      sKeys.put(81, "showCar");
      sKeys.put(82, "showCardView");
      sKeys.put(83, "showCoupon");
      sKeys.put(84, "showMaxHeight");
      sKeys.put(85, "showMic");
      sKeys.put(86, "showMiddleWeb");
      sKeys.put(87, "showStart");
      sKeys.put(88, "showStartBtn");
      sKeys.put(89, "showVoiceInfo");
      sKeys.put(90, "singleLine");
      sKeys.put(91, "strImg");
      sKeys.put(92, "submitEnable");
      sKeys.put(93, "submitText");
      sKeys.put(94, "successGif");
      sKeys.put(95, "tipDes");
      sKeys.put(96, "title");
      sKeys.put(97, "titleDesc");
      sKeys.put(98, "titleName");
      sKeys.put(99, "top");
      sKeys.put(100, "topPartItemModel");
      sKeys.put(101, "topWarnIcon");
      sKeys.put(102, "topWarnText");
      sKeys.put(103, "unSelectIcon");
      sKeys.put(104, "unavailableVideoImage");
      sKeys.put(105, "url");
      sKeys.put(106, "value");
      sKeys.put(107, "viewExpertTop");
      sKeys.put(108, "voiceInfo");
      // 109 is the last id, so convertBrIdToString returns null for 110 and anything above it, as
      // well as for negative ids.
      sKeys.put(109, "waitingTime");
    }
  }

  /**
   * Reverse table for getLayoutId, from root tag string to R.layout id. It has one entry per
   * layoutCodes entry, and each key is the same string that the matching case in getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 79, HashMap rounds up to 128 buckets and resizes only past 96
     * entries at the default 0.75 load factor, so the 79 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Keys are "layout/" followed by the layout name and then "_0". The value is the R.layout
      // id, which is also the key in layoutCodes, so this entry leads to code 1.
      sKeys.put("layout/check_room_bottom_icon_layout_0", R.layout.check_room_bottom_icon_layout);
      sKeys.put("layout/check_room_bottom_mic_layout_0", R.layout.check_room_bottom_mic_layout);
      sKeys.put("layout/check_room_bulletchat_0", R.layout.check_room_bulletchat);
      sKeys.put("layout/check_room_fragment_0", R.layout.check_room_fragment);
      sKeys.put("layout/layout_chd_live_player_container_0", R.layout.layout_chd_live_player_container);
      sKeys.put("layout/layout_live_custom_view_0", R.layout.layout_live_custom_view);
      sKeys.put("layout/live_anchor_enter_view_layout_0", R.layout.live_anchor_enter_view_layout);
      sKeys.put("layout/live_anchor_info_view_layout_0", R.layout.live_anchor_info_view_layout);
      sKeys.put("layout/live_atmosphere_bullet_view_layout_0", R.layout.live_atmosphere_bullet_view_layout);
      sKeys.put("layout/live_bottom_mic_animation_view_layout_0", R.layout.live_bottom_mic_animation_view_layout);
      sKeys.put("layout/live_bottom_mic_layout_0", R.layout.live_bottom_mic_layout);
      sKeys.put("layout/live_coupon_tip_view_layout_0", R.layout.live_coupon_tip_view_layout);
      sKeys.put("layout/live_delear_tag_info_view_layout_0", R.layout.live_delear_tag_info_view_layout);
      sKeys.put("layout/live_expert_view_layout_0", R.layout.live_expert_view_layout);
      sKeys.put("layout/live_feed_back_dialog_0", R.layout.live_feed_back_dialog);
      sKeys.put("layout/live_feed_back_item_image_item_type_layout_0", R.layout.live_feed_back_item_image_item_type_layout);
      sKeys.put("layout/live_feed_back_item_image_layout_0", R.layout.live_feed_back_item_image_layout);
      sKeys.put("layout/live_feed_back_item_score_layout_0", R.layout.live_feed_back_item_score_layout);
      sKeys.put("layout/live_feed_back_item_star_layout_0", R.layout.live_feed_back_item_star_layout);
      sKeys.put("layout/live_feed_back_layout_0", R.layout.live_feed_back_layout);
      sKeys.put("layout/live_gift_tip_view_layout_0", R.layout.live_gift_tip_view_layout);
      sKeys.put("layout/live_mic_volume_view_layout_0", R.layout.live_mic_volume_view_layout);
      sKeys.put("layout/live_middle_web_view_layout_0", R.layout.live_middle_web_view_layout);
      sKeys.put("layout/live_quick_ques_item_layout_0", R.layout.live_quick_ques_item_layout);
      sKeys.put("layout/live_room_float_layout_0", R.layout.live_room_float_layout);
      sKeys.put("layout/live_video_error_layout_0", R.layout.live_video_error_layout);
      sKeys.put("layout/rtc_car_card_btn_layout_0", R.layout.rtc_car_card_btn_layout);
      sKeys.put("layout/rtc_car_card_layout_0", R.layout.rtc_car_card_layout);
      sKeys.put("layout/rtc_car_child_progress_item_layout_0", R.layout.rtc_car_child_progress_item_layout);
      sKeys.put("layout/rtc_car_list_dialog_layout_0", R.layout.rtc_car_list_dialog_layout);
      sKeys.put("layout/rtc_car_list_item_btn_layout_0", R.layout.rtc_car_list_item_btn_layout);
      sKeys.put("layout/rtc_car_list_item_btn_marketing_layout_0", R.layout.rtc_car_list_item_btn_marketing_layout);
      sKeys.put("layout/rtc_car_list_item_layout_0", R.layout.rtc_car_list_item_layout);
      sKeys.put("layout/rtc_car_list_layout_0", R.layout.rtc_car_list_layout);
      sKeys.put("layout/rtc_car_list_no_data_layout_0", R.layout.rtc_car_list_no_data_layout);
      sKeys.put("layout/rtc_car_progress_item_layout_0", R.layout.rtc_car_progress_item_layout);
      sKeys.put("layout/rtc_car_progress_view_0", R.layout.rtc_car_progress_view);
      sKeys.put("layout/rtc_check_car_warn_dialog_0", R.layout.rtc_check_car_warn_dialog);
      sKeys.put("layout/rtc_check_confirm_btn_layout_0", R.layout.rtc_check_confirm_btn_layout);
      sKeys.put("layout/rtc_collect_coupon_rule_item_layout_0", R.layout.rtc_collect_coupon_rule_item_layout);
      sKeys.put("layout/rtc_collect_coupon_succeed_dialog_0", R.layout.rtc_collect_coupon_succeed_dialog);
      sKeys.put("layout/rtc_collect_coupon_unavailable_dialog_0", R.layout.rtc_collect_coupon_unavailable_dialog);
      sKeys.put("layout/rtc_confirm_car_dialog_0", R.layout.rtc_confirm_car_dialog);
      sKeys.put("layout/rtc_coupon_multi_operation_action_dialog_0", R.layout.rtc_coupon_multi_operation_action_dialog);
      sKeys.put("layout/rtc_feed_back_dialog_0", R.layout.rtc_feed_back_dialog);
      sKeys.put("layout/rtc_feed_back_item_content_layout_0", R.layout.rtc_feed_back_item_content_layout);
      sKeys.put("layout/rtc_feed_back_item_score_layout_0", R.layout.rtc_feed_back_item_score_layout);
      sKeys.put("layout/rtc_feed_back_item_star_layout_0", R.layout.rtc_feed_back_item_star_layout);
      sKeys.put("layout/rtc_feed_back_layout_0", R.layout.rtc_feed_back_layout);
      sKeys.put("layout/rtc_mic_set_dialog_0", R.layout.rtc_mic_set_dialog);
      // Entry order has no effect in a HashMap. This sequence mirrors layoutCodes, and this entry
      // matches code 51, but lookups do not depend on the order.
      sKeys.put("layout/rtc_more_function_dialog_0", R.layout.rtc_more_function_dialog);
      sKeys.put("layout/rtc_more_function_layout_0", R.layout.rtc_more_function_layout);
      sKeys.put("layout/rtc_more_function_list_item_0", R.layout.rtc_more_function_list_item);
      sKeys.put("layout/rtc_room_anchor_apply_dialog_0", R.layout.rtc_room_anchor_apply_dialog);
      sKeys.put("layout/rtc_room_banner_item_0", R.layout.rtc_room_banner_item);
      sKeys.put("layout/rtc_room_bottom_apply_layout_0", R.layout.rtc_room_bottom_apply_layout);
      sKeys.put("layout/rtc_room_bottom_car_layout_0", R.layout.rtc_room_bottom_car_layout);
      sKeys.put("layout/rtc_room_bottom_default_layout_0", R.layout.rtc_room_bottom_default_layout);
      sKeys.put("layout/rtc_room_bottom_web_view_mic_0", R.layout.rtc_room_bottom_web_view_mic);
      sKeys.put("layout/rtc_room_confirm_answer_item_0", R.layout.rtc_room_confirm_answer_item);
      sKeys.put("layout/rtc_room_confirm_question_item_0", R.layout.rtc_room_confirm_question_item);
      sKeys.put("layout/rtc_room_container_0", R.layout.rtc_room_container);
      sKeys.put("layout/rtc_room_end_fragment_0", R.layout.rtc_room_end_fragment);
      sKeys.put("layout/rtc_room_float_layout_0", R.layout.rtc_room_float_layout);
      sKeys.put("layout/rtc_room_fragment_0", R.layout.rtc_room_fragment);
      sKeys.put("layout/rtc_room_gift_dialog_layout_0", R.layout.rtc_room_gift_dialog_layout);
      sKeys.put("layout/rtc_room_left_explaining_layout_0", R.layout.rtc_room_left_explaining_layout);
      sKeys.put("layout/rtc_room_middle_car_layout_0", R.layout.rtc_room_middle_car_layout);
      sKeys.put("layout/rtc_room_middle_options_view_0", R.layout.rtc_room_middle_options_view);
      sKeys.put("layout/rtc_room_quick_comment_item_0", R.layout.rtc_room_quick_comment_item);
      sKeys.put("layout/rtc_room_quick_comment_layout_0", R.layout.rtc_room_quick_comment_layout);
      sKeys.put("layout/rtc_room_qus_desc_layout_0", R.layout.rtc_room_qus_desc_layout);
      sKeys.put("layout/rtc_room_qus_dialog_layout_0", R.layout.rtc_room_qus_dialog_layout);
      sKeys.put("layout/rtc_room_sysmsg_0", R.layout.rtc_room_sysmsg);
      sKeys.put("layout/rtc_room_top_default_layout_0", R.layout.rtc_room_top_default_layout);
      sKeys.put("layout/rtc_room_view_item_0", R.layout.rtc_room_view_item);
      sKeys.put("layout/rtc_room_vp_layout_0", R.layout.rtc_room_vp_layout);
      sKeys.put("layout/rtc_user_call_tip_view_0", R.layout.rtc_user_call_tip_view);
      // Last of the 79 entries, matching code 79 and the final case of
      // createBindingForCodes51To79.
      sKeys.put("layout/rtc_wait_float_layout_0", R.layout.rtc_wait_float_layout);
    }
  }
}
