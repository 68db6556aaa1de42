/*
 * Shows the shop module of a car detail page. onLazyLoadImpl registers for event bus events and
 * calls displayUI, onRefreshImpl calls displayUI again, and onDestroyImpl unregisters. displayUI
 * reads the detail model from the parent fragment's CarDetailViewModel and binds the shop to the
 * layout. It builds an address line that starts with an icon and is cut to two lines, and loads
 * the shop image, panning it when it is wider than a fixed width. Clicks send tracking events and
 * open shop URLs. Login events for this module's source start an IM chat.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.FrescoControllerListener;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.view.VerticalImageSpan;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutNewModuleDetailStrictShopBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 严选车辆店铺信息
 */
public class DetailNewStrictShopFragment extends ExpandFragment {

    private LayoutNewModuleDetailStrictShopBinding mModuleBinding;
    private CarDetailsModel mDetailsModel;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Kept between image-size callbacks so a running pan can be cancelled before a new one starts
     * or when the image no longer needs panning.
     */
    private TranslateAnimation translateAnimation;

    /**
     * Handles three click targets and returns true for every view. It reads mDetailsModel, so it
     * relies on displayUI having set it. It also casts the parent fragment to
     * NewCarDetailPageFragment to read mPmti, so the parent must be of that type.
     */
    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.ll_strict_shop) {
            new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId("901545643604").asyncCommit();
            CommonClickTrack carDetailIMEntryTrack = new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass());
            carDetailIMEntryTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
            carDetailIMEntryTrack.setMti("5.5.39.c2c-common_direct-appoint.86.1");
            carDetailIMEntryTrack.setEventId("901545646620").putParams("partner", mDetailsModel.mStrictSelectionShop.isPartner).asyncCommit();
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mDetailsModel.mStrictSelectionShop.url,
                    "", "");
        }else if(v.getId() == R.id.tv_strict_address){
            new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId("901545643605").asyncCommit();
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mDetailsModel.mStrictSelectionShop.urlScheme,
                    "", "");
        }else if(v.getId() == R.id.tv_strict_appoint){
            new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass()).setEventId("901545643604").asyncCommit();
            CommonClickTrack carDetailIMEntryTrack = new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass());
            carDetailIMEntryTrack.setParentMti(((NewCarDetailPageFragment) getParentFragment()).mPmti);
            carDetailIMEntryTrack.setMti("5.5.39.c2c-common_direct-appoint.86.1");
            carDetailIMEntryTrack.setEventId("901577072763").putParams("partner", mDetailsModel.mStrictSelectionShop.isPartner).asyncCommit();
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mDetailsModel.mStrictSelectionShop.btnUrl,
                    "", "");
            // A clue request is sent only when isPartner is exactly "1", and only after the button
            // URL has been opened.
            if(!TextUtils.isEmpty(mDetailsModel.mStrictSelectionShop.isPartner)
                && "1".equals(mDetailsModel.mStrictSelectionShop.isPartner)){
                mCarDetailViewModel.requestClues(mDetailsModel.mClueId,
                        "app_detail_partner_store", "");
            }
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused if the view is created again, so it is never
        // rebuilt while this fragment lives.
        if(mModuleBinding == null){
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_new_module_detail_strict_shop,
                    container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Pairs with the registration in onLazyLoadImpl, so the login handlers stop receiving
        // events once the fragment is destroyed.
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        EventBusService.getInstance().safeRegister(this);
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        // Because the ViewModel comes from the parent fragment's scope, this fragment gets the
        // same instance as any other caller that uses the same parent and class. The model is read
        // again on every refresh.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(
                CarDetailViewModel.class);
        mDetailsModel = mCarDetailViewModel.getDetailModel();
        // With no detail model, nothing is bound and no image is loaded.
        if(mDetailsModel != null){
            mModuleBinding.setClickListener(this);
            mModuleBinding.setShop(mDetailsModel.mStrictSelectionShop);
            showStrictShopAddressInfo();
            // This is the visible width in pixels that the image is compared against, truncated to
            // an int.
            final int dimenWidth = (int) getResources().getDimension(R.dimen.ds280);
            // A non-empty packImg gets the panning image. Otherwise the rounded static image is
            // loaded with the ds4 dimension.
            if(!TextUtils.isEmpty(mDetailsModel.mStrictSelectionShop.packImg)){
                DraweeViewBindingAdapter.loadImage(mModuleBinding.shopImage, mDetailsModel.mStrictSelectionShop.packImg,
                        3, "detail_strict_shop",
                        "", new FrescoControllerListener.OnImageLoadedListener() {
                            @Override
                            public void onSizeChanged(int width, int height) {
                                // For an image wider than the visible width, the pan moves it from
                                // 0 to dimenWidth minus width. For example, with dimenWidth 280
                                // and width 400 it slides to -120 over five seconds, and fillAfter
                                // leaves the right edge showing.
                                if(width > dimenWidth){
                                    if (translateAnimation != null) {
                                        translateAnimation.cancel();
                                        mModuleBinding.shopImage.clearAnimation();
                                    }
                                    // The pan starts only when the view's current width differs
                                    // from the loaded width.
                                    if(mModuleBinding.shopImage.getWidth() != width){
                                        translateAnimation = new TranslateAnimation(0,
                                                dimenWidth-width, 0, 0);
                                        translateAnimation.setRepeatCount(0);
                                        translateAnimation.setDuration(5 * 1000);
                                        translateAnimation.setFillAfter(true);
                                        mModuleBinding.shopImage.startAnimation(translateAnimation);
                                    }
                                }else{
                                    // If the image fits, any earlier pan is cancelled and cleared
                                    // so the image is not left offset.
                                    if (translateAnimation != null) {
                                        translateAnimation.cancel();
                                        mModuleBinding.shopImage.clearAnimation();
                                    }
                                }
                            }
                        });
            }else{
                DraweeViewBindingAdapter.loadRoundedImage(mModuleBinding.shopImage, mDetailsModel.mStrictSelectionShop.packStaticImg,
                        4, "detail_strict_shop",
                        "", (int) getResources().getDimension(R.dimen.ds4));
            }
        }
    }

    /**
     * 展示地址区域
     */
    private void showStrictShopAddressInfo(){
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_strict_address);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        VerticalImageSpan imgSpan = new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // The image span covers all five characters of this string, so only the icon is drawn in
        // their place.
        SpannableString spanString = new SpannableString("local");
        spanString.setSpan(imgSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is cleared before appending, so repeated refreshes do not add up. The final
        // line reads icon, space, optional distance and " | ", then the address.
        mModuleBinding.nameText.setText("");
        mModuleBinding.nameText.append(spanString);
        mModuleBinding.nameText.append(" ");
        if(!TextUtils.isEmpty(mDetailsModel.mStrictSelectionShop.distance)){
            mModuleBinding.nameText.append(mDetailsModel.mStrictSelectionShop.distance);
            mModuleBinding.nameText.append(" | ");
        }
        mModuleBinding.nameText.append(mDetailsModel.mStrictSelectionShop.address);
        int cutAddressIndex;
        try{
            // 超过两行时截断地址并以省略号结尾
            if (mModuleBinding.nameText.getLineCount() > 2) {
                // getLineEnd(1) is the character offset where the second line ends. The text up to
                // two characters before it is kept and "..." is added. For example, an offset of
                // 40 keeps 38 characters plus the dots.
                cutAddressIndex = mModuleBinding.nameText.getLayout().getLineEnd(1);
                // Turning the text into a String here drops the image span, which is why
                // spanString is appended again below.
                String address = mModuleBinding.nameText.getText().subSequence(0, cutAddressIndex - 2) + "...";
                mModuleBinding.nameText.setText("");
                mModuleBinding.nameText.append(spanString);
                // The first space follows the five-character span text. substring(index) therefore
                // drops those characters and keeps the space and the cut address behind the newly
                // added icon.
                int index = address.indexOf(" ");
                mModuleBinding.nameText.append(address.substring(index));
            }
        }catch (Exception e){
        }
    }

    /**
     * 预约聊天
     */
    private void appointChat() {
        // This runs only from the login event handlers. The null check covers events that arrive
        // before displayUI has loaded a model.
        if (mDetailsModel != null){
            ImService.getInstance().startChat(getSafeActivity(), 0, mDetailsModel.mClueId,
                    mDetailsModel.getImAbTest(), getKeyboardHelper(), null, "");
        }
    }

    // 跳转到登录页面之后,登录成功后回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only logins whose source is this module trigger the chat, so logins started elsewhere
        // are ignored.
        if (event != null && LoginSourceConfig.DETAIL_STRICT_SHOP == event.mLoginFrom) {
            appointChat();
        }
    }

    // 一键登录失败后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // A failed one-key login from this module still opens the chat, in the same way as a
        // successful login.
        if (event != null && LoginSourceConfig.DETAIL_STRICT_SHOP == event.getLoginFrom()) {
            appointChat();
        }
    }
}
