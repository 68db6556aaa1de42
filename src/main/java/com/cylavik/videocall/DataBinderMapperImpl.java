/*
 * Maps this module's data-binding layouts to their generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a local index from 1 to 19.
 * getDataBinder switches on that index, checks the root view's tag, and builds the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies supplies the
 * mappers of other modules, which handle the layouts and ids this class does not resolve.
 */
package com.cylavik.videocall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.databinding.FragmentGoldVideoTalkBindingImpl;
import com.cylavik.videocall.databinding.FragmentSessionTalkBindingImpl;
import com.cylavik.videocall.databinding.FragmentVideoTalkBindingImpl;
import com.cylavik.videocall.databinding.FragmentVoiceTalkBindingImpl;
import com.cylavik.videocall.databinding.FragmentVoiceTalkNewBindingImpl;
import com.cylavik.videocall.databinding.ItemCallCheKuangLayoutBindingImpl;
import com.cylavik.videocall.databinding.ItemCallHomeLayoutBindingImpl;
import com.cylavik.videocall.databinding.ItemCallPriceLayoutBindingImpl;
import com.cylavik.videocall.databinding.ItemCustomerTipPreviewBindingImpl;
import com.cylavik.videocall.databinding.ItemFlawLayoutBindingImpl;
import com.cylavik.videocall.databinding.ItemImageLayoutBindingImpl;
import com.cylavik.videocall.databinding.ItemIndicatorLayoutBindingImpl;
import com.cylavik.videocall.databinding.ItemPriceLayoutSubBindingImpl;
import com.cylavik.videocall.databinding.ItemSafeGuardLayoutBindingImpl;
import com.cylavik.videocall.databinding.LayoutCallHomeOptionalBindingImpl;
import com.cylavik.videocall.databinding.VoiceCallRightArchivesItemBindingImpl;
import com.cylavik.videocall.databinding.VoiceCallRightArchivesViewBindingImpl;
import com.cylavik.videocall.databinding.VoiceCallRightInspectionViewBindingImpl;
import com.cylavik.videocall.databinding.VoiceCallRightKeepViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once, when its class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
     * mean "not a layout of this module". Each constant needs a matching put in the static block
     * and a case in getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTGOLDVIDEOTALK = 1;

    private static final int LAYOUT_FRAGMENTSESSIONTALK = 2;

    private static final int LAYOUT_FRAGMENTVIDEOTALK = 3;

    private static final int LAYOUT_FRAGMENTVOICETALK = 4;

    private static final int LAYOUT_FRAGMENTVOICETALKNEW = 5;

    private static final int LAYOUT_ITEMCALLCHEKUANGLAYOUT = 6;

    private static final int LAYOUT_ITEMCALLHOMELAYOUT = 7;

    private static final int LAYOUT_ITEMCALLPRICELAYOUT = 8;

    private static final int LAYOUT_ITEMCUSTOMERTIPPREVIEW = 9;

    private static final int LAYOUT_ITEMFLAWLAYOUT = 10;

    private static final int LAYOUT_ITEMIMAGELAYOUT = 11;

    private static final int LAYOUT_ITEMINDICATORLAYOUT = 12;

    private static final int LAYOUT_ITEMPRICELAYOUTSUB = 13;

    private static final int LAYOUT_ITEMSAFEGUARDLAYOUT = 14;

    private static final int LAYOUT_LAYOUTCALLHOMEOPTIONAL = 15;

    private static final int LAYOUT_VOICECALLRIGHTARCHIVESITEM = 16;

    private static final int LAYOUT_VOICECALLRIGHTARCHIVESVIEW = 17;

    private static final int LAYOUT_VOICECALLRIGHTINSPECTIONVIEW = 18;

    private static final int LAYOUT_VOICECALLRIGHTKEEPVIEW = 19;

    /**
     * Maps each R.layout value to one of the constant indices above, so that getDataBinder can
     * switch on compile-time constants.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // A layout listed here also needs a case in getDataBinder and a tag entry in
        // InnerLayoutIdLookup. If one is missing, that layout resolves in one direction but not
        // the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_video_talk, LAYOUT_FRAGMENTGOLDVIDEOTALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_talk, LAYOUT_FRAGMENTSESSIONTALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_talk, LAYOUT_FRAGMENTVIDEOTALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_talk, LAYOUT_FRAGMENTVOICETALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_talk_new, LAYOUT_FRAGMENTVOICETALKNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_che_kuang_layout, LAYOUT_ITEMCALLCHEKUANGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_home_layout, LAYOUT_ITEMCALLHOMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_price_layout, LAYOUT_ITEMCALLPRICELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_tip_preview, LAYOUT_ITEMCUSTOMERTIPPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flaw_layout, LAYOUT_ITEMFLAWLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_layout, LAYOUT_ITEMIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indicator_layout, LAYOUT_ITEMINDICATORLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_layout_sub, LAYOUT_ITEMPRICELAYOUTSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_safe_guard_layout, LAYOUT_ITEMSAFEGUARDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_home_optional, LAYOUT_LAYOUTCALLHOMEOPTIONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_call_right_archives_item, LAYOUT_VOICECALLRIGHTARCHIVESITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_call_right_archives_view, LAYOUT_VOICECALLRIGHTARCHIVESVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_call_right_inspection_view, LAYOUT_VOICECALLRIGHTINSPECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_call_right_keep_view, LAYOUT_VOICECALLRIGHTKEEPVIEW);
    }

    /**
     * Single-root path: layout id, then local index, then tag check, then a new BindingImpl built
     * from the given component and view. It returns null only for layouts that are not in the
     * lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, which skips the switch and falls through to return null,
        // leaving the layout to another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root has no tag is a hard error, unlike an unknown layout,
            // which just gets null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its own layout, with the "_0"
            // suffix; any other tag throws with the received value. For example,
            // R.layout.item_flaw_layout maps to index 10, and the tag must equal
            // "layout/item_flaw_layout_0" to produce an ItemFlawLayoutBindingImpl.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTGOLDVIDEOTALK: {
                    // equals is called on the String literal, so a tag that is not a String, or
                    // one with different text, fails the test and reaches the throw.
                    if("layout/fragment_gold_video_talk_0".equals(tag)) {
                        return new FragmentGoldVideoTalkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gold_video_talk is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSESSIONTALK: {
                    if("layout/fragment_session_talk_0".equals(tag)) {
                        return new FragmentSessionTalkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_session_talk is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEOTALK: {
                    if("layout/fragment_video_talk_0".equals(tag)) {
                        return new FragmentVideoTalkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_talk is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVOICETALK: {
                    if("layout/fragment_voice_talk_0".equals(tag)) {
                        return new FragmentVoiceTalkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_voice_talk is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVOICETALKNEW: {
                    if("layout/fragment_voice_talk_new_0".equals(tag)) {
                        return new FragmentVoiceTalkNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_voice_talk_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCALLCHEKUANGLAYOUT: {
                    if("layout/item_call_che_kuang_layout_0".equals(tag)) {
                        return new ItemCallCheKuangLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_call_che_kuang_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCALLHOMELAYOUT: {
                    if("layout/item_call_home_layout_0".equals(tag)) {
                        return new ItemCallHomeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_call_home_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCALLPRICELAYOUT: {
                    if("layout/item_call_price_layout_0".equals(tag)) {
                        return new ItemCallPriceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_call_price_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCUSTOMERTIPPREVIEW: {
                    if("layout/item_customer_tip_preview_0".equals(tag)) {
                        return new ItemCustomerTipPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_tip_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFLAWLAYOUT: {
                    if("layout/item_flaw_layout_0".equals(tag)) {
                        return new ItemFlawLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flaw_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGELAYOUT: {
                    if("layout/item_image_layout_0".equals(tag)) {
                        return new ItemImageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINDICATORLAYOUT: {
                    if("layout/item_indicator_layout_0".equals(tag)) {
                        return new ItemIndicatorLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_indicator_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRICELAYOUTSUB: {
                    if("layout/item_price_layout_sub_0".equals(tag)) {
                        return new ItemPriceLayoutSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_price_layout_sub is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSAFEGUARDLAYOUT: {
                    if("layout/item_safe_guard_layout_0".equals(tag)) {
                        return new ItemSafeGuardLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_safe_guard_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCALLHOMEOPTIONAL: {
                    if("layout/layout_call_home_optional_0".equals(tag)) {
                        return new LayoutCallHomeOptionalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_home_optional is invalid. Received: " + tag);
                }
                case  LAYOUT_VOICECALLRIGHTARCHIVESITEM: {
                    if("layout/voice_call_right_archives_item_0".equals(tag)) {
                        return new VoiceCallRightArchivesItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for voice_call_right_archives_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VOICECALLRIGHTARCHIVESVIEW: {
                    if("layout/voice_call_right_archives_view_0".equals(tag)) {
                        return new VoiceCallRightArchivesViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for voice_call_right_archives_view is invalid. Received: " + tag);
                }
                case  LAYOUT_VOICECALLRIGHTINSPECTIONVIEW: {
                    if("layout/voice_call_right_inspection_view_0".equals(tag)) {
                        return new VoiceCallRightInspectionViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for voice_call_right_inspection_view is invalid. Received: " + tag);
                }
                case  LAYOUT_VOICECALLRIGHTKEEPVIEW: {
                    if("layout/voice_call_right_keep_view_0".equals(tag)) {
                        return new VoiceCallRightKeepViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for voice_call_right_keep_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the lookup, because every one of the 19 cases
        // either returns or throws.
        return null;
    }

    /**
     * Multi-root variant: it does a null or empty check and a tag check, but it has no switch, so
     * every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before the lookup, which also keeps views[0] below from
        // being read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is examined; the tags of the other roots are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup used with root tags: it returns the layout resource id for a tag string, or 0
     * when the tag is unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers can treat 0 as "no
        // layout".
        if (tag == null) {
            return 0;
        }
        // The null check stops an unknown tag from throwing on unboxing. For example,
        // "layout/item_image_layout_0" returns R.layout.item_image_layout, while
        // "layout/item_image_layout_1" returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Translates a binding variable id into its name through InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so ids outside 0–107 give null.
        // For example, 27 gives "talkModel" and 108 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list of other modules' mappers on each call; ids and tags that this class does
     * not handle are resolved through them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below. Their order in the list is the
        // order of these add calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
     * Maps binding variable ids to names. The ids are contiguous from 0 to 107, and each id has
     * exactly one name.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(109);

        static {
            // Id 0 is the catch-all "_all" entry. Names are returned exactly as written here,
            // including their spelling and case.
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
            sKeys.put(76, "isShowRightPop");
            sKeys.put(77, "checkButtonText");
            sKeys.put(78, "archivesButtonText");
            sKeys.put(79, "isShowWelcomePage");
            sKeys.put(80, "isCallSaleClickable");
            sKeys.put(81, "saleConnected");
            sKeys.put(82, "saleName");
            sKeys.put(83, "adminConnected");
            sKeys.put(84, "isShowPrepay");
            sKeys.put(85, "isShowSmallCar");
            sKeys.put(86, "isStartCall");
            sKeys.put(87, "isPromotingSale");
            sKeys.put(88, "isShowCallSale");
            sKeys.put(89, "openLocalVideo");
            sKeys.put(90, "isShowFlawIndicator");
            sKeys.put(91, "voiceContentModel");
            sKeys.put(92, "model2");
            sKeys.put(93, "sellName");
            sKeys.put(94, "isOpenVideo");
            sKeys.put(95, "model1");
            sKeys.put(96, "promoteSaleEnable");
            sKeys.put(97, "videoSmall");
            sKeys.put(98, "headerUrl");
            sKeys.put(99, "adminName");
            sKeys.put(100, "backGround");
            sKeys.put(101, "isShowSellInfo");
            sKeys.put(102, "imageUrl2");
            sKeys.put(103, "videoCallModel");
            sKeys.put(104, "titleImageUrl");
            sKeys.put(105, "localVideoBig");
            sKeys.put(106, "isPromoteSelling");
            // Last and highest id, so any lookup above 107 returns null.
            sKeys.put(107, "sellAvatar");
        }
    }

    /**
     * Maps tag strings to layout ids for getLayoutId. Each key has the form "layout/<layout
     * name>_0" and is the same string that the matching case in getDataBinder compares against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            // Covers the same 19 layouts as INTERNAL_LAYOUT_ID_LOOKUP, so every tag that
            // getLayoutId resolves also has a case in getDataBinder.
            sKeys.put("layout/fragment_gold_video_talk_0", R.layout.fragment_gold_video_talk);
            sKeys.put("layout/fragment_session_talk_0", R.layout.fragment_session_talk);
            sKeys.put("layout/fragment_video_talk_0", R.layout.fragment_video_talk);
            sKeys.put("layout/fragment_voice_talk_0", R.layout.fragment_voice_talk);
            sKeys.put("layout/fragment_voice_talk_new_0", R.layout.fragment_voice_talk_new);
            sKeys.put("layout/item_call_che_kuang_layout_0", R.layout.item_call_che_kuang_layout);
            sKeys.put("layout/item_call_home_layout_0", R.layout.item_call_home_layout);
            sKeys.put("layout/item_call_price_layout_0", R.layout.item_call_price_layout);
            sKeys.put("layout/item_customer_tip_preview_0", R.layout.item_customer_tip_preview);
            sKeys.put("layout/item_flaw_layout_0", R.layout.item_flaw_layout);
            sKeys.put("layout/item_image_layout_0", R.layout.item_image_layout);
            sKeys.put("layout/item_indicator_layout_0", R.layout.item_indicator_layout);
            sKeys.put("layout/item_price_layout_sub_0", R.layout.item_price_layout_sub);
            sKeys.put("layout/item_safe_guard_layout_0", R.layout.item_safe_guard_layout);
            sKeys.put("layout/layout_call_home_optional_0", R.layout.layout_call_home_optional);
            sKeys.put("layout/voice_call_right_archives_item_0", R.layout.voice_call_right_archives_item);
            sKeys.put("layout/voice_call_right_archives_view_0", R.layout.voice_call_right_archives_view);
            sKeys.put("layout/voice_call_right_inspection_view_0", R.layout.voice_call_right_inspection_view);
            // A layout left out of this table could still be bound by getDataBinder, but
            // getLayoutId would return 0 for its tag.
            sKeys.put("layout/voice_call_right_keep_view_0", R.layout.voice_call_right_keep_view);
        }
    }
}
