/*
 * Builds the typed handle for the live-video control layout: one public final field per view that
 * callers touch directly, four fields holding the bindings of included layouts, and six bindable
 * variables that decide what those views show. The constructor receives every view already located
 * by the subclass and stores it once, so these references stay fixed for the binding's lifetime.
 * Setters are abstract; FragmentLivevideoControlLayoutBindingImpl stores each value, marks it
 * dirty and schedules a rebind, while the two getters here only return the stored value.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.LivePrizeListModel;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.im.ui.base.widget.FetchUpRecyclerView;
import com.cylavik.liveroom.view.FlutteringLayout;
import com.cylavik.liveroom.view.HorizatalNoticeTextView;
import com.cylavik.liveroom.view.LikeView;

public abstract class FragmentLivevideoControlLayoutBinding extends ViewDataBinding {
    /**
     * One listener shared by nine clickable views and by the coupon item; the subclass reads it
     * when a click happens, so replacing it changes click handling without waiting for a rebind.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mSubtitle;
    /**
     * Avatar URL, loaded into headImage during a binding pass where it or everything is marked
     * dirty.
     */
    @Bindable
    protected String mImageUrl;
    /**
     * Picks the reward button's text, visibility and background: 0 hides the button, 1 shows the
     * can-pick text, 2 gives the disabled gray background; any other value shows the picked text
     * on the gradient background.
     */
    @Bindable
    protected int mTabIndex;
    /**
     * Car shown in the card and prepay area; null clears the title and images and hides the coupon
     * tip frame, the bottom prepay strip and bottomRl.
     */
    @Bindable
    protected LiveRelatedCarListModel.RelativeLiveCar mRelativeCar;
    /**
     * Only its rewardIcon is read, for rewardIconImage; a null model leaves that image with a null
     * URL.
     */
    @Bindable
    protected LivePrizeListModel mPrizeModel;
    public final LinearLayout llTopContainer;
    public final LinearLayout bottomLl;
    public final TextView btnScrollBottom;
    public final SimpleDraweeView carImage;
    public final FetchUpRecyclerView chatRecyclerView;
    public final LinearLayout commentGuideLl;
    public final SimpleDraweeView headImage;
    public final ImageView closeImage;
    public final CountdownView countdownView;
    public final SimpleDraweeView shareImage;
    public final SimpleDraweeView followImage;
    /**
     * Binding of an included layout rather than a plain view; its own views are reached through
     * it.
     */
    public final ItemEnterLiveRoomBinding enterLiveRoomItem;
    public final HorizatalNoticeTextView fiveText;
    public final FrameLayout flImage;
    public final ItemGetCouponBinding getCouponItem;
    public final SimpleDraweeView rewardIconImage;
    public final SimpleDraweeView prepayTipImage;
    public final RelativeLayout topRl;
    public final FrameLayout couponContainer;
    public final RelativeLayout floatExcitationRl;
    public final LayoutLivePopBinding livePopItem;
    public final LayoutLiveBubbleCouponBinding bubbleCouponItem;
    public final LikeView likeView;
    public final FlutteringLayout flutteringLayout;
    public final ImageView muteImage;
    public final ImageView moveUpImage;
    public final LinearLayout rightContainer;
    public final LinearLayout moveUpContainer;
    public final RelativeLayout bottomRl;
    public final RelativeLayout rlBottomBg;
    public final RelativeLayout rlLeftContainer;
    public final TextView sendMsgText;
    public final TextView carNumText;
    public final TextView rewardButton;
    public final TextView prepayText;
    public final TextView prepayTipText;
    public final TextView sendText;
    public final AppCompatTextView tagText;
    public final View topBgView;
    public final LinearLayout bottomPrepayLl;

    /**
     * _localFieldCount tells the base class how many observed slots to keep; the subclass passes
     * 4, one per included binding, matching the cases 0 to 3 its onFieldChange handles.
     */
    protected FragmentLivevideoControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTopContainer, LinearLayout bottomLl, TextView btnScrollBottom, SimpleDraweeView carImage, FetchUpRecyclerView chatRecyclerView, LinearLayout commentGuideLl, SimpleDraweeView headImage, ImageView closeImage, CountdownView countdownView, SimpleDraweeView shareImage, SimpleDraweeView followImage, ItemEnterLiveRoomBinding enterLiveRoomItem, HorizatalNoticeTextView fiveText, FrameLayout flImage, ItemGetCouponBinding getCouponItem, SimpleDraweeView rewardIconImage, SimpleDraweeView prepayTipImage, RelativeLayout topRl, FrameLayout couponContainer, RelativeLayout floatExcitationRl, LayoutLivePopBinding livePopItem, LayoutLiveBubbleCouponBinding bubbleCouponItem, LikeView likeView, FlutteringLayout flutteringLayout, ImageView muteImage, ImageView moveUpImage, LinearLayout rightContainer, LinearLayout moveUpContainer, RelativeLayout bottomRl, RelativeLayout rlBottomBg, RelativeLayout rlLeftContainer, TextView sendMsgText, TextView carNumText, TextView rewardButton, TextView prepayText, TextView prepayTipText, TextView sendText, AppCompatTextView tagText, View topBgView, LinearLayout bottomPrepayLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTopContainer = llTopContainer;
        this.bottomLl = bottomLl;
        this.btnScrollBottom = btnScrollBottom;
        this.carImage = carImage;
        this.chatRecyclerView = chatRecyclerView;
        this.commentGuideLl = commentGuideLl;
        this.headImage = headImage;
        this.closeImage = closeImage;
        this.countdownView = countdownView;
        this.shareImage = shareImage;
        this.followImage = followImage;
        this.enterLiveRoomItem = enterLiveRoomItem;
        // Registering the included binding as contained ties it to this binding, so its work runs
        // inside this binding's passes instead of on its own.
        setContainedBinding(this.enterLiveRoomItem);
        this.fiveText = fiveText;
        this.flImage = flImage;
        this.getCouponItem = getCouponItem;
        setContainedBinding(this.getCouponItem);
        this.rewardIconImage = rewardIconImage;
        this.prepayTipImage = prepayTipImage;
        this.topRl = topRl;
        this.couponContainer = couponContainer;
        this.floatExcitationRl = floatExcitationRl;
        this.livePopItem = livePopItem;
        setContainedBinding(this.livePopItem);
        this.bubbleCouponItem = bubbleCouponItem;
        setContainedBinding(this.bubbleCouponItem);
        this.likeView = likeView;
        this.flutteringLayout = flutteringLayout;
        this.muteImage = muteImage;
        this.moveUpImage = moveUpImage;
        this.rightContainer = rightContainer;
        this.moveUpContainer = moveUpContainer;
        this.bottomRl = bottomRl;
        this.rlBottomBg = rlBottomBg;
        this.rlLeftContainer = rlLeftContainer;
        this.sendMsgText = sendMsgText;
        this.carNumText = carNumText;
        this.rewardButton = rewardButton;
        this.prepayText = prepayText;
        this.prepayTipText = prepayTipText;
        this.sendText = sendText;
        this.tagText = tagText;
        this.topBgView = topBgView;
        this.bottomPrepayLl = bottomPrepayLl;
    }

    /**
     * Returns the last value passed to setImageUrl, even if no binding pass has pushed it into
     * headImage yet.
     */
    public String getImageUrl() {
        return mImageUrl;
    }

    public int getTabIndex() {
        return mTabIndex;
    }

    /**
     * Implementations store the index, mark it dirty and request a rebind; values other than 0, 1
     * and 2 are accepted and fall into the default text and background.
     */
    public abstract void setTabIndex(int tabIndex);

    /**
     * Null is allowed; clicks on the forwarded views then do nothing.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPrizeModel(LivePrizeListModel prizeModel);

    public abstract void setRelativeCar(LiveRelatedCarListModel.RelativeLiveCar relativeCar);

    /**
     * Takes effect on the next binding pass, not at once.
     */
    public abstract void setImageUrl(String imageUrl);
}
