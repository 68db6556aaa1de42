/*
 * Connects this module's layout resources to their Android Data Binding classes and turns binding
 * names back into ids. A static SparseIntArray maps each layout resource id to a local number from
 * 1 to 55. getDataBinder switches on that number, checks the root view's tag against the one exact
 * tag string allowed for that layout, and constructs the matching binding class. getLayoutId goes
 * the other way, from a tag string to a resource id, through a HashMap in a nested class, and
 * convertBrIdToString turns a numeric variable id into its name through a second nested table.
 * collectDependencies names further mappers for the data binding runtime to consult as well. An
 * unknown layout gives 0 or null, but a known layout whose view has a missing or wrong tag throws.
 */
package com.cylavik.liveroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.databinding.DialogAnchorInfoBindingImpl;
import com.cylavik.liveroom.databinding.DialogLiveExcitationBindingImpl;
import com.cylavik.liveroom.databinding.FragmentBaseStatusLayoutBindingImpl;
import com.cylavik.liveroom.databinding.FragmentLiveAnchorListBindingImpl;
import com.cylavik.liveroom.databinding.FragmentLiveListBaseBindingImpl;
import com.cylavik.liveroom.databinding.FragmentLiveListBindingImpl;
import com.cylavik.liveroom.databinding.FragmentLivevideoControlLayoutBindingImpl;
import com.cylavik.liveroom.databinding.FragmentLivevideoLayoutBindingImpl;
import com.cylavik.liveroom.databinding.FragmentPlaybackControlLayoutBindingImpl;
import com.cylavik.liveroom.databinding.FragmentPlaybackLayoutBindingImpl;
import com.cylavik.liveroom.databinding.ItemAnchorListHeaderBindingImpl;
import com.cylavik.liveroom.databinding.ItemCarSourceLayoutBindingImpl;
import com.cylavik.liveroom.databinding.ItemDividerLiveSimilarCarsBindingImpl;
import com.cylavik.liveroom.databinding.ItemEnterLiveRoomBindingImpl;
import com.cylavik.liveroom.databinding.ItemGetCouponBindingImpl;
import com.cylavik.liveroom.databinding.ItemListLiveBindingImpl;
import com.cylavik.liveroom.databinding.ItemListLiveEndBindingImpl;
import com.cylavik.liveroom.databinding.ItemListLiveNoticeBindingImpl;
import com.cylavik.liveroom.databinding.ItemListLivePlayingBindingImpl;
import com.cylavik.liveroom.databinding.ItemLiveAnchorListBindingImpl;
import com.cylavik.liveroom.databinding.ItemLiveExcitationCouponBindingImpl;
import com.cylavik.liveroom.databinding.ItemLiveFinishTitleBarLayoutBindingImpl;
import com.cylavik.liveroom.databinding.ItemLiveListAnchorBindingImpl;
import com.cylavik.liveroom.databinding.ItemLiveRelateCarLayoutBindingImpl;
import com.cylavik.liveroom.databinding.ItemLiveSimilarCarsBindingImpl;
import com.cylavik.liveroom.databinding.ItemLiveTopVoteBindingImpl;
import com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBindingImpl;
import com.cylavik.liveroom.databinding.LayoutBaseLiveTitleBarBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveAnchorListTitleBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveAppointmentStatusBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveBubbleCouponBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveFinishCarSourceBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveFinishStatusBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveFinishVideoRecordBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListAnchorEntryBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListEndBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListFilterBarBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListLivingBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListMessagesBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListNoticeBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListPopBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListTitleBarBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveListTitleTabBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveNoMoreBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLivePlayerFinishBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLivePopBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLivePopCouponBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveRecommendTipBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveRelateCarViewBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveReviewSimilarTipsBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveShareBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveTitleAnchorBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveTitleBarBindingImpl;
import com.cylavik.liveroom.databinding.LayoutLiveTopVoteCarBindingImpl;
import com.cylavik.liveroom.databinding.LayoutPlaybackTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for the layouts of this package. It holds no instance state: every table is
 * static and is only read after its static initializer has filled it. One instance can therefore
 * serve any number of calls in any order. The only ordering rule comes from Java class
 * initialization: each table is complete before the first read of it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not a layout of this module", so a layout given 0 here could
   * never be bound. The values only need to be unique and positive. Their order matches the
   * alphabetical order of the layout names, but no code depends on that order.
   */
  private static final int LAYOUT_DIALOGANCHORINFO = 1;

  private static final int LAYOUT_DIALOGLIVEEXCITATION = 2;

  private static final int LAYOUT_FRAGMENTBASESTATUSLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTLIVEANCHORLIST = 4;

  private static final int LAYOUT_FRAGMENTLIVELIST = 5;

  private static final int LAYOUT_FRAGMENTLIVELISTBASE = 6;

  private static final int LAYOUT_FRAGMENTLIVEVIDEOCONTROLLAYOUT = 7;

  private static final int LAYOUT_FRAGMENTLIVEVIDEOLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTPLAYBACKCONTROLLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTPLAYBACKLAYOUT = 10;

  /**
   * The item_ layouts continue the same numbering. A new layout can take any unused positive
   * number, but it must be added in three places to be bound: the INTERNAL_LAYOUT_ID_LOOKUP static
   * block, a case in the single-view getDataBinder switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMANCHORLISTHEADER = 11;

  private static final int LAYOUT_ITEMCARSOURCELAYOUT = 12;

  private static final int LAYOUT_ITEMDIVIDERLIVESIMILARCARS = 13;

  private static final int LAYOUT_ITEMENTERLIVEROOM = 14;

  private static final int LAYOUT_ITEMGETCOUPON = 15;

  private static final int LAYOUT_ITEMLISTLIVE = 16;

  private static final int LAYOUT_ITEMLISTLIVEEND = 17;

  private static final int LAYOUT_ITEMLISTLIVENOTICE = 18;

  private static final int LAYOUT_ITEMLISTLIVEPLAYING = 19;

  private static final int LAYOUT_ITEMLIVEANCHORLIST = 20;

  private static final int LAYOUT_ITEMLIVEEXCITATIONCOUPON = 21;

  private static final int LAYOUT_ITEMLIVEFINISHTITLEBARLAYOUT = 22;

  private static final int LAYOUT_ITEMLIVELISTANCHOR = 23;

  private static final int LAYOUT_ITEMLIVERELATECARLAYOUT = 24;

  private static final int LAYOUT_ITEMLIVESIMILARCARS = 25;

  private static final int LAYOUT_ITEMLIVETOPVOTE = 26;

  private static final int LAYOUT_ITEMVIDEORECORDLAYOUT = 27;

  /**
   * The layout_ prefix here is part of the resource names themselves, which is why the constants
   * read LAYOUT_LAYOUT…; the doubled word is just the fixed LAYOUT_ prefix followed by the name in
   * upper case.
   */
  private static final int LAYOUT_LAYOUTBASELIVETITLEBAR = 28;

  private static final int LAYOUT_LAYOUTLIVEANCHORLISTTITLE = 29;

  private static final int LAYOUT_LAYOUTLIVEAPPOINTMENTSTATUS = 30;

  private static final int LAYOUT_LAYOUTLIVEBUBBLECOUPON = 31;

  private static final int LAYOUT_LAYOUTLIVEFINISHCARSOURCE = 32;

  private static final int LAYOUT_LAYOUTLIVEFINISHSTATUS = 33;

  private static final int LAYOUT_LAYOUTLIVEFINISHVIDEORECORD = 34;

  private static final int LAYOUT_LAYOUTLIVELISTANCHORENTRY = 35;

  private static final int LAYOUT_LAYOUTLIVELISTEND = 36;

  private static final int LAYOUT_LAYOUTLIVELISTFILTERBAR = 37;

  private static final int LAYOUT_LAYOUTLIVELISTLIVING = 38;

  private static final int LAYOUT_LAYOUTLIVELISTMESSAGES = 39;

  private static final int LAYOUT_LAYOUTLIVELISTNOTICE = 40;

  private static final int LAYOUT_LAYOUTLIVELISTPOP = 41;

  private static final int LAYOUT_LAYOUTLIVELISTTITLEBAR = 42;

  private static final int LAYOUT_LAYOUTLIVELISTTITLETAB = 43;

  private static final int LAYOUT_LAYOUTLIVENOMORE = 44;

  private static final int LAYOUT_LAYOUTLIVEPLAYERFINISH = 45;

  private static final int LAYOUT_LAYOUTLIVEPOP = 46;

  private static final int LAYOUT_LAYOUTLIVEPOPCOUPON = 47;

  private static final int LAYOUT_LAYOUTLIVERECOMMENDTIP = 48;

  private static final int LAYOUT_LAYOUTLIVERELATECARVIEW = 49;

  private static final int LAYOUT_LAYOUTLIVEREVIEWSIMILARTIPS = 50;

  private static final int LAYOUT_LAYOUTLIVESHARE = 51;

  private static final int LAYOUT_LAYOUTLIVETITLEANCHOR = 52;

  private static final int LAYOUT_LAYOUTLIVETITLEBAR = 53;

  private static final int LAYOUT_LAYOUTLIVETOPVOTECAR = 54;

  /**
   * The highest local number, 55, equals the number of layouts this mapper knows. It is also the
   * initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, so
   * neither table has to grow while its static block fills it.
   */
  private static final int LAYOUT_LAYOUTPLAYBACKTITLE = 55;

  /**
   * Translates an Android layout resource id, which is a large arbitrary int, into the small local
   * number the switch in getDataBinder can branch on. It is filled once, when this class is
   * initialized, and is only read afterwards. Java's class-initialization lock ensures every
   * thread sees it fully filled before any getDataBinder call uses it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs a resource id from this package's R class with its local constant. If two
    // resource ids were ever given the same constant, both would reach the same case, and the tag
    // check there would reject one of them with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_anchor_info, LAYOUT_DIALOGANCHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_excitation, LAYOUT_DIALOGLIVEEXCITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_status_layout, LAYOUT_FRAGMENTBASESTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_anchor_list, LAYOUT_FRAGMENTLIVEANCHORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_list_base, LAYOUT_FRAGMENTLIVELISTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livevideo_control_layout, LAYOUT_FRAGMENTLIVEVIDEOCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livevideo_layout, LAYOUT_FRAGMENTLIVEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback_control_layout, LAYOUT_FRAGMENTPLAYBACKCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback_layout, LAYOUT_FRAGMENTPLAYBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_list_header, LAYOUT_ITEMANCHORLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_source_layout, LAYOUT_ITEMCARSOURCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider_live_similar_cars, LAYOUT_ITEMDIVIDERLIVESIMILARCARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enter_live_room, LAYOUT_ITEMENTERLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_coupon, LAYOUT_ITEMGETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_live, LAYOUT_ITEMLISTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_live_end, LAYOUT_ITEMLISTLIVEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_live_notice, LAYOUT_ITEMLISTLIVENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_live_playing, LAYOUT_ITEMLISTLIVEPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_anchor_list, LAYOUT_ITEMLIVEANCHORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_excitation_coupon, LAYOUT_ITEMLIVEEXCITATIONCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_finish_title_bar_layout, LAYOUT_ITEMLIVEFINISHTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_list_anchor, LAYOUT_ITEMLIVELISTANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_relate_car_layout, LAYOUT_ITEMLIVERELATECARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_similar_cars, LAYOUT_ITEMLIVESIMILARCARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_top_vote, LAYOUT_ITEMLIVETOPVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_record_layout, LAYOUT_ITEMVIDEORECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_live_title_bar, LAYOUT_LAYOUTBASELIVETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_anchor_list_title, LAYOUT_LAYOUTLIVEANCHORLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_appointment_status, LAYOUT_LAYOUTLIVEAPPOINTMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_bubble_coupon, LAYOUT_LAYOUTLIVEBUBBLECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_finish_car_source, LAYOUT_LAYOUTLIVEFINISHCARSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_finish_status, LAYOUT_LAYOUTLIVEFINISHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_finish_video_record, LAYOUT_LAYOUTLIVEFINISHVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_anchor_entry, LAYOUT_LAYOUTLIVELISTANCHORENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_end, LAYOUT_LAYOUTLIVELISTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_filter_bar, LAYOUT_LAYOUTLIVELISTFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_living, LAYOUT_LAYOUTLIVELISTLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_messages, LAYOUT_LAYOUTLIVELISTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_notice, LAYOUT_LAYOUTLIVELISTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_pop, LAYOUT_LAYOUTLIVELISTPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_title_bar, LAYOUT_LAYOUTLIVELISTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_list_title_tab, LAYOUT_LAYOUTLIVELISTTITLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_no_more, LAYOUT_LAYOUTLIVENOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_player_finish, LAYOUT_LAYOUTLIVEPLAYERFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_pop, LAYOUT_LAYOUTLIVEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_pop_coupon, LAYOUT_LAYOUTLIVEPOPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_recommend_tip, LAYOUT_LAYOUTLIVERECOMMENDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_relate_car_view, LAYOUT_LAYOUTLIVERELATECARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_review_similar_tips, LAYOUT_LAYOUTLIVEREVIEWSIMILARTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_share, LAYOUT_LAYOUTLIVESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_title_anchor, LAYOUT_LAYOUTLIVETITLEANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_title_bar, LAYOUT_LAYOUTLIVETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_top_vote_car, LAYOUT_LAYOUTLIVETOPVOTECAR);
    // After this block the table holds 55 entries, one per local constant, and no resource id maps
    // to 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playback_title, LAYOUT_LAYOUTPLAYBACKTITLE);
  }

  /**
   * Builds the binding for one inflated root view. layoutId is first reduced to a local number. An
   * id this module does not know skips everything and yields null, which by the DataBinderMapper
   * contract lets the caller try another mapper. A known id requires the view's tag to equal that
   * layout's expected string exactly; the matching binding constructor then receives the same
   * bindingComponent and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, if layoutId is R.layout.item_get_coupon, the lookup yields 15
    // (LAYOUT_ITEMGETCOUPON). For a resource id from another module the lookup has no entry and
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results come from the table, so this test is true exactly for the 55 layouts
    // of this module. Every other id goes straight to the final return null without touching the
    // view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A view from another module's
      // layout is therefore never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so the
      // call fails at once with RuntimeException instead of returning null. Returning null here
      // would let the caller carry on as if the layout simply had no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has one case per local number from 1 to 55. Each case returns or throws, so no
      // case falls through to the next one or to the final return null. A positive number without
      // a case would reach return null, but the table holds none.
      switch(localizedLayoutId) {
        // Worked path: layoutId R.layout.dialog_anchor_info maps to 1. A view tagged
        // "layout/dialog_anchor_info_0" yields a new DialogAnchorInfoBindingImpl, and any other
        // tag value throws.
        case  LAYOUT_DIALOGANCHORINFO: {
          // The literal is the receiver of equals, so a tag of any non-String type, such as an
          // Integer, compares false and ends in the exception below rather than in a
          // ClassCastException.
          if ("layout/dialog_anchor_info_0".equals(tag)) {
            return new DialogAnchorInfoBindingImpl(bindingComponent, view);
          }
          // The message carries both the layout name and the received tag. That pairing shows
          // which layout was inflated with which mismatched root view.
          throw new IllegalArgumentException("The tag for dialog_anchor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEXCITATION: {
          if ("layout/dialog_live_excitation_0".equals(tag)) {
            return new DialogLiveExcitationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_excitation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESTATUSLAYOUT: {
          if ("layout/fragment_base_status_layout_0".equals(tag)) {
            return new FragmentBaseStatusLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEANCHORLIST: {
          if ("layout/fragment_live_anchor_list_0".equals(tag)) {
            return new FragmentLiveAnchorListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_anchor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIST: {
          if ("layout/fragment_live_list_0".equals(tag)) {
            return new FragmentLiveListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELISTBASE: {
          if ("layout/fragment_live_list_base_0".equals(tag)) {
            return new FragmentLiveListBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEVIDEOCONTROLLAYOUT: {
          if ("layout/fragment_livevideo_control_layout_0".equals(tag)) {
            return new FragmentLivevideoControlLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livevideo_control_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEVIDEOLAYOUT: {
          if ("layout/fragment_livevideo_layout_0".equals(tag)) {
            return new FragmentLivevideoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livevideo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACKCONTROLLAYOUT: {
          if ("layout/fragment_playback_control_layout_0".equals(tag)) {
            return new FragmentPlaybackControlLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playback_control_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACKLAYOUT: {
          if ("layout/fragment_playback_layout_0".equals(tag)) {
            return new FragmentPlaybackLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playback_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORLISTHEADER: {
          if ("layout/item_anchor_list_header_0".equals(tag)) {
            return new ItemAnchorListHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARSOURCELAYOUT: {
          if ("layout/item_car_source_layout_0".equals(tag)) {
            return new ItemCarSourceLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_car_source_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDERLIVESIMILARCARS: {
          if ("layout/item_divider_live_similar_cars_0".equals(tag)) {
            return new ItemDividerLiveSimilarCarsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_divider_live_similar_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTERLIVEROOM: {
          if ("layout/item_enter_live_room_0".equals(tag)) {
            return new ItemEnterLiveRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_enter_live_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETCOUPON: {
          if ("layout/item_get_coupon_0".equals(tag)) {
            return new ItemGetCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_get_coupon is invalid. Received: " + tag);
        }
        // Matching uses whole-string equality, not a prefix test. Under layoutId item_list_live, a
        // view tagged "layout/item_list_live_end_0" or "layout/item_list_live_notice_0" is
        // rejected, even though those tags begin with this layout's name.
        case  LAYOUT_ITEMLISTLIVE: {
          if ("layout/item_list_live_0".equals(tag)) {
            return new ItemListLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_live is invalid. Received: " + tag);
        }
        // This layout has its own local number, 17. It reaches this case only through its own
        // resource id, never through item_list_live's case above.
        case  LAYOUT_ITEMLISTLIVEEND: {
          if ("layout/item_list_live_end_0".equals(tag)) {
            return new ItemListLiveEndBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_live_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTLIVENOTICE: {
          if ("layout/item_list_live_notice_0".equals(tag)) {
            return new ItemListLiveNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_live_notice is invalid. Received: " + tag);
        }
        // Like the other item_list_live cases, this one accepts only its own exact tag. A view
        // inflated from a sibling list-item layout cannot be bound as this class even if both
        // views look alike.
        case  LAYOUT_ITEMLISTLIVEPLAYING: {
          if ("layout/item_list_live_playing_0".equals(tag)) {
            return new ItemListLivePlayingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_live_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEANCHORLIST: {
          if ("layout/item_live_anchor_list_0".equals(tag)) {
            return new ItemLiveAnchorListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_anchor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEEXCITATIONCOUPON: {
          if ("layout/item_live_excitation_coupon_0".equals(tag)) {
            return new ItemLiveExcitationCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_excitation_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEFINISHTITLEBARLAYOUT: {
          if ("layout/item_live_finish_title_bar_layout_0".equals(tag)) {
            return new ItemLiveFinishTitleBarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_finish_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELISTANCHOR: {
          if ("layout/item_live_list_anchor_0".equals(tag)) {
            return new ItemLiveListAnchorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_list_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVERELATECARLAYOUT: {
          if ("layout/item_live_relate_car_layout_0".equals(tag)) {
            return new ItemLiveRelateCarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_relate_car_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVESIMILARCARS: {
          if ("layout/item_live_similar_cars_0".equals(tag)) {
            return new ItemLiveSimilarCarsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_similar_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVETOPVOTE: {
          if ("layout/item_live_top_vote_0".equals(tag)) {
            return new ItemLiveTopVoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_top_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEORECORDLAYOUT: {
          if ("layout/item_video_record_layout_0".equals(tag)) {
            return new ItemVideoRecordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_record_layout is invalid. Received: " + tag);
        }
        // Several title-bar layouts have similar names: layout_base_live_title_bar here,
        // layout_live_list_title_bar and layout_live_title_bar further down. Each still has a
        // distinct local number and a distinct tag, so a view from one can never produce another's
        // binding class.
        case  LAYOUT_LAYOUTBASELIVETITLEBAR: {
          if ("layout/layout_base_live_title_bar_0".equals(tag)) {
            return new LayoutBaseLiveTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_live_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEANCHORLISTTITLE: {
          if ("layout/layout_live_anchor_list_title_0".equals(tag)) {
            return new LayoutLiveAnchorListTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_anchor_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEAPPOINTMENTSTATUS: {
          if ("layout/layout_live_appointment_status_0".equals(tag)) {
            return new LayoutLiveAppointmentStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_appointment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEBUBBLECOUPON: {
          if ("layout/layout_live_bubble_coupon_0".equals(tag)) {
            return new LayoutLiveBubbleCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_bubble_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEFINISHCARSOURCE: {
          if ("layout/layout_live_finish_car_source_0".equals(tag)) {
            return new LayoutLiveFinishCarSourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_finish_car_source is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEFINISHSTATUS: {
          if ("layout/layout_live_finish_status_0".equals(tag)) {
            return new LayoutLiveFinishStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_finish_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEFINISHVIDEORECORD: {
          if ("layout/layout_live_finish_video_record_0".equals(tag)) {
            return new LayoutLiveFinishVideoRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_finish_video_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTANCHORENTRY: {
          if ("layout/layout_live_list_anchor_entry_0".equals(tag)) {
            return new LayoutLiveListAnchorEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_anchor_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTEND: {
          if ("layout/layout_live_list_end_0".equals(tag)) {
            return new LayoutLiveListEndBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_end is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTFILTERBAR: {
          if ("layout/layout_live_list_filter_bar_0".equals(tag)) {
            return new LayoutLiveListFilterBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_filter_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTLIVING: {
          if ("layout/layout_live_list_living_0".equals(tag)) {
            return new LayoutLiveListLivingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_living is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTMESSAGES: {
          if ("layout/layout_live_list_messages_0".equals(tag)) {
            return new LayoutLiveListMessagesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTNOTICE: {
          if ("layout/layout_live_list_notice_0".equals(tag)) {
            return new LayoutLiveListNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTPOP: {
          if ("layout/layout_live_list_pop_0".equals(tag)) {
            return new LayoutLiveListPopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTTITLEBAR: {
          if ("layout/layout_live_list_title_bar_0".equals(tag)) {
            return new LayoutLiveListTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVELISTTITLETAB: {
          if ("layout/layout_live_list_title_tab_0".equals(tag)) {
            return new LayoutLiveListTitleTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_list_title_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVENOMORE: {
          if ("layout/layout_live_no_more_0".equals(tag)) {
            return new LayoutLiveNoMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEPLAYERFINISH: {
          if ("layout/layout_live_player_finish_0".equals(tag)) {
            return new LayoutLivePlayerFinishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_player_finish is invalid. Received: " + tag);
        }
        // layout_live_pop and layout_live_pop_coupon (case 47) differ only by a suffix. As
        // everywhere in this switch, exact equality keeps a layout_live_pop_coupon tag from
        // matching here.
        case  LAYOUT_LAYOUTLIVEPOP: {
          if ("layout/layout_live_pop_0".equals(tag)) {
            return new LayoutLivePopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEPOPCOUPON: {
          if ("layout/layout_live_pop_coupon_0".equals(tag)) {
            return new LayoutLivePopCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_pop_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVERECOMMENDTIP: {
          if ("layout/layout_live_recommend_tip_0".equals(tag)) {
            return new LayoutLiveRecommendTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_recommend_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVERELATECARVIEW: {
          if ("layout/layout_live_relate_car_view_0".equals(tag)) {
            return new LayoutLiveRelateCarViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_relate_car_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEREVIEWSIMILARTIPS: {
          if ("layout/layout_live_review_similar_tips_0".equals(tag)) {
            return new LayoutLiveReviewSimilarTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_review_similar_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESHARE: {
          if ("layout/layout_live_share_0".equals(tag)) {
            return new LayoutLiveShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVETITLEANCHOR: {
          if ("layout/layout_live_title_anchor_0".equals(tag)) {
            return new LayoutLiveTitleAnchorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_title_anchor is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.layout_live_title_bar maps to 53. A root view tagged
        // "layout/layout_base_live_title_bar_0" is refused here with IllegalArgumentException,
        // even though that tag is valid for case 28.
        case  LAYOUT_LAYOUTLIVETITLEBAR: {
          if ("layout/layout_live_title_bar_0".equals(tag)) {
            return new LayoutLiveTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVETOPVOTECAR: {
          if ("layout/layout_live_top_vote_car_0".equals(tag)) {
            return new LayoutLiveTopVoteCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_top_vote_car is invalid. Received: " + tag);
        }
        // This is the last case, number 55. A new layout added after it needs a new constant, a
        // lookup put, a case of the same shape here, and a matching tag entry in
        // InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTPLAYBACKTITLE: {
          if ("layout/layout_playback_title_0".equals(tag)) {
            return new LayoutPlaybackTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playback_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Known layouts always return
    // or throw inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose root yields several views. It returns null when the array is null
   * or empty, and for any layoutId this module does not know. For a known layout it still requires
   * the first view to carry a tag and throws when it has none. Otherwise it also returns null:
   * none of this module's layouts is bound through the array form, so each of them goes through
   * the single-view method instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array yields null instead of
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. Callers of this variant therefore get null for all
    // layouts, known or not.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout resource id. For example,
   * "layout/item_get_coupon_0" gives R.layout.item_get_coupon. A null tag or a tag this module
   * does not list gives 0, which the caller can read as "not found", since Android never assigns 0
   * as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but it holds no entry for null, so the result would be 0
    // either way. The early return just skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The tag table
    // is therefore built only when getLayoutId is first called, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing: returning tmpVal directly when the tag is absent
    // would throw NullPointerException during unboxing. A hit is unboxed to the plain int resource
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id used by the bindings into its variable name. For example, localId
   * 20 gives "model" and 0 gives "_all". Ids outside 0 to 101, negatives included, are not in the
   * table and give null, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first read of InnerBrLookup.sKeys is what runs its static block,
    // so the name table is built on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call naming eight more mappers, so layouts and variables that
   * belong to other packages can be resolved outside this class. Each call constructs new mapper
   * instances, and the caller may change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 equals the number of add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base-adapter mapper shipped with the data binding library itself. It comes first, ahead
    // of the seven mappers from the application's other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining adds each name the mapper class of another package. Besides this one there are
    // six more: the mp api, router and utils packages, the video player package, and two further
    // packages. Removing one would leave that package's layouts without a mapper that could bind
    // them.
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.example.videoplayer.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Because it is a separate static nested class, Java
   * initializes it, and runs its static block, only when convertBrIdToString first reads sKeys.
   * Loading the outer mapper alone never fills it.
   */
  private static class InnerBrLookup {
    /**
     * Keys run contiguously from 0 to 101, 102 entries in all. The 103 passed to the constructor
     * only sets the starting capacity; it does not limit how many entries the array can hold.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(103);

    static {
      // Id 0 is the data binding library's _all entry, which stands for every property at once
      // rather than for one named variable. It is listed here like any other name.
      sKeys.put(0, "_all");
      // The names from 1 upward cover variables used by this module and by the packages in
      // collectDependencies. Their spelling, including lableListioner and similar_label, must
      // match the declared variable names character for character, so the entries are kept exactly
      // as declared.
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
      // A name here is only returned, never parsed. A name that appears twice, or an id that maps
      // to no variable in a given layout, causes no error in this class.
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
      sKeys.put(76, "finishModel");
      sKeys.put(77, "data");
      sKeys.put(78, "pickStatus");
      sKeys.put(79, "topTitle");
      sKeys.put(80, "shopName");
      sKeys.put(81, "similar_label");
      sKeys.put(82, "guideIconUrl");
      sKeys.put(83, "wave");
      sKeys.put(84, "sellerQrCode");
      sKeys.put(85, "onLineCount");
      sKeys.put(86, "isLive");
      sKeys.put(87, "liveRelatedCarListModel");
      sKeys.put(88, "price");
      sKeys.put(89, "isShowVote");
      sKeys.put(90, "carInfo");
      sKeys.put(91, "isPlayback");
      sKeys.put(92, "isAppointment");
      sKeys.put(93, "bean");
      sKeys.put(94, "vModel");
      sKeys.put(95, "statusPage");
      sKeys.put(96, "topCarInfo");
      sKeys.put(97, "sort");
      sKeys.put(98, "isLoading");
      sKeys.put(99, "rankNum");
      sKeys.put(100, "isShowAppointBtn");
      // The last id is 101. Any id added later needs an entry here, or convertBrIdToString returns
      // null for it.
      sKeys.put(101, "topDes");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. Like InnerBrLookup, it is filled on
   * first access to its sKeys field, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 55 matches the 55 puts below. Under the default load factor of 0.75 the map
     * will still resize once as it fills past about 41 entries, which changes only speed, not
     * results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key is the same string the matching case in getDataBinder compares the root view's
      // tag against, so getLayoutId and getDataBinder agree on which tag belongs to which layout.
      // The value uses the fully qualified R class of this same package, which is the R class the
      // outer static block refers to without qualification.
      sKeys.put("layout/dialog_anchor_info_0", com.cylavik.liveroom.R.layout.dialog_anchor_info);
      sKeys.put("layout/dialog_live_excitation_0", com.cylavik.liveroom.R.layout.dialog_live_excitation);
      sKeys.put("layout/fragment_base_status_layout_0", com.cylavik.liveroom.R.layout.fragment_base_status_layout);
      sKeys.put("layout/fragment_live_anchor_list_0", com.cylavik.liveroom.R.layout.fragment_live_anchor_list);
      sKeys.put("layout/fragment_live_list_0", com.cylavik.liveroom.R.layout.fragment_live_list);
      sKeys.put("layout/fragment_live_list_base_0", com.cylavik.liveroom.R.layout.fragment_live_list_base);
      sKeys.put("layout/fragment_livevideo_control_layout_0", com.cylavik.liveroom.R.layout.fragment_livevideo_control_layout);
      sKeys.put("layout/fragment_livevideo_layout_0", com.cylavik.liveroom.R.layout.fragment_livevideo_layout);
      sKeys.put("layout/fragment_playback_control_layout_0", com.cylavik.liveroom.R.layout.fragment_playback_control_layout);
      sKeys.put("layout/fragment_playback_layout_0", com.cylavik.liveroom.R.layout.fragment_playback_layout);
      sKeys.put("layout/item_anchor_list_header_0", com.cylavik.liveroom.R.layout.item_anchor_list_header);
      sKeys.put("layout/item_car_source_layout_0", com.cylavik.liveroom.R.layout.item_car_source_layout);
      sKeys.put("layout/item_divider_live_similar_cars_0", com.cylavik.liveroom.R.layout.item_divider_live_similar_cars);
      sKeys.put("layout/item_enter_live_room_0", com.cylavik.liveroom.R.layout.item_enter_live_room);
      sKeys.put("layout/item_get_coupon_0", com.cylavik.liveroom.R.layout.item_get_coupon);
      sKeys.put("layout/item_list_live_0", com.cylavik.liveroom.R.layout.item_list_live);
      sKeys.put("layout/item_list_live_end_0", com.cylavik.liveroom.R.layout.item_list_live_end);
      sKeys.put("layout/item_list_live_notice_0", com.cylavik.liveroom.R.layout.item_list_live_notice);
      sKeys.put("layout/item_list_live_playing_0", com.cylavik.liveroom.R.layout.item_list_live_playing);
      sKeys.put("layout/item_live_anchor_list_0", com.cylavik.liveroom.R.layout.item_live_anchor_list);
      sKeys.put("layout/item_live_excitation_coupon_0", com.cylavik.liveroom.R.layout.item_live_excitation_coupon);
      sKeys.put("layout/item_live_finish_title_bar_layout_0", com.cylavik.liveroom.R.layout.item_live_finish_title_bar_layout);
      sKeys.put("layout/item_live_list_anchor_0", com.cylavik.liveroom.R.layout.item_live_list_anchor);
      sKeys.put("layout/item_live_relate_car_layout_0", com.cylavik.liveroom.R.layout.item_live_relate_car_layout);
      sKeys.put("layout/item_live_similar_cars_0", com.cylavik.liveroom.R.layout.item_live_similar_cars);
      sKeys.put("layout/item_live_top_vote_0", com.cylavik.liveroom.R.layout.item_live_top_vote);
      sKeys.put("layout/item_video_record_layout_0", com.cylavik.liveroom.R.layout.item_video_record_layout);
      sKeys.put("layout/layout_base_live_title_bar_0", com.cylavik.liveroom.R.layout.layout_base_live_title_bar);
      sKeys.put("layout/layout_live_anchor_list_title_0", com.cylavik.liveroom.R.layout.layout_live_anchor_list_title);
      // A tag that differs by one character from these keys, such as one missing the _0 suffix, is
      // not found and gives 0 from getLayoutId.
      sKeys.put("layout/layout_live_appointment_status_0", com.cylavik.liveroom.R.layout.layout_live_appointment_status);
      sKeys.put("layout/layout_live_bubble_coupon_0", com.cylavik.liveroom.R.layout.layout_live_bubble_coupon);
      sKeys.put("layout/layout_live_finish_car_source_0", com.cylavik.liveroom.R.layout.layout_live_finish_car_source);
      sKeys.put("layout/layout_live_finish_status_0", com.cylavik.liveroom.R.layout.layout_live_finish_status);
      sKeys.put("layout/layout_live_finish_video_record_0", com.cylavik.liveroom.R.layout.layout_live_finish_video_record);
      sKeys.put("layout/layout_live_list_anchor_entry_0", com.cylavik.liveroom.R.layout.layout_live_list_anchor_entry);
      sKeys.put("layout/layout_live_list_end_0", com.cylavik.liveroom.R.layout.layout_live_list_end);
      sKeys.put("layout/layout_live_list_filter_bar_0", com.cylavik.liveroom.R.layout.layout_live_list_filter_bar);
      sKeys.put("layout/layout_live_list_living_0", com.cylavik.liveroom.R.layout.layout_live_list_living);
      sKeys.put("layout/layout_live_list_messages_0", com.cylavik.liveroom.R.layout.layout_live_list_messages);
      sKeys.put("layout/layout_live_list_notice_0", com.cylavik.liveroom.R.layout.layout_live_list_notice);
      sKeys.put("layout/layout_live_list_pop_0", com.cylavik.liveroom.R.layout.layout_live_list_pop);
      sKeys.put("layout/layout_live_list_title_bar_0", com.cylavik.liveroom.R.layout.layout_live_list_title_bar);
      sKeys.put("layout/layout_live_list_title_tab_0", com.cylavik.liveroom.R.layout.layout_live_list_title_tab);
      sKeys.put("layout/layout_live_no_more_0", com.cylavik.liveroom.R.layout.layout_live_no_more);
      sKeys.put("layout/layout_live_player_finish_0", com.cylavik.liveroom.R.layout.layout_live_player_finish);
      sKeys.put("layout/layout_live_pop_0", com.cylavik.liveroom.R.layout.layout_live_pop);
      sKeys.put("layout/layout_live_pop_coupon_0", com.cylavik.liveroom.R.layout.layout_live_pop_coupon);
      sKeys.put("layout/layout_live_recommend_tip_0", com.cylavik.liveroom.R.layout.layout_live_recommend_tip);
      sKeys.put("layout/layout_live_relate_car_view_0", com.cylavik.liveroom.R.layout.layout_live_relate_car_view);
      sKeys.put("layout/layout_live_review_similar_tips_0", com.cylavik.liveroom.R.layout.layout_live_review_similar_tips);
      sKeys.put("layout/layout_live_share_0", com.cylavik.liveroom.R.layout.layout_live_share);
      sKeys.put("layout/layout_live_title_anchor_0", com.cylavik.liveroom.R.layout.layout_live_title_anchor);
      sKeys.put("layout/layout_live_title_bar_0", com.cylavik.liveroom.R.layout.layout_live_title_bar);
      sKeys.put("layout/layout_live_top_vote_car_0", com.cylavik.liveroom.R.layout.layout_live_top_vote_car);
      // After this block the map holds one key per layout of this module, 55 in all, with distinct
      // keys and distinct resource ids. A tag from any other module's layout is not found and
      // gives 0 from getLayoutId.
      sKeys.put("layout/layout_playback_title_0", com.cylavik.liveroom.R.layout.layout_playback_title);
    }
  }
}
