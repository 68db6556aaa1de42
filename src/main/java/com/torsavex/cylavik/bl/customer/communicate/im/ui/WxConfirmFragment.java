/*
 * Shows a confirmation page before sending the user to an external chat link, then reports how the
 * user left it. Arguments read in readArguments supply the link, scene, position and parent
 * tracking id. createContentView then inflates the layout, pads it for the status bar and fills it
 * from the global configuration, or from built-in defaults when that is absent. handleClick either
 * records a cancel and finishes after forceToIm calls back, or records a confirm and opens the
 * link with a marker parameter. Each click, each pause and getPageParams send the same scene_id,
 * pos and im_url values.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.FragmentImWxConfirmBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.ConsultHelper;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;

import java.util.HashMap;

/**
 * The router builds this fragment from this path; the caller's arguments must use the keys read in
 * readArguments.
 */
@Route(path = "/im/wxConfirmPage/vp")
public class WxConfirmFragment extends GBaseUiFragment {

    /**
     * Set only in createContentView; every method that touches views relies on it being non-null.
     */
    private FragmentImWxConfirmBinding binding;
    // P页面MTI
    private String mtiParam;
    // 跳转的微信的链接
    private String imUrl;
    /**
     * Read from the "scene" argument and sent as scene_id in every tracking call and in
     * getPageParams.
     */
    private String sceneId;
    /**
     * Read from the "pos" argument and sent as pos alongside sceneId.
     */
    private String position;

    private void applyStatusBarLayout() {
        binding.sdvTop.setImageResource(R.drawable.wx_confirm_top_bg);
        binding.sdvBottom.setImageResource(R.drawable.wx_confirm_bottom_bg);
        // Using the status bar height as top padding keeps the content of rlContent clear of the
        // status bar.
        int height = StatusBarUtil.getStatusBarHeight();
        binding.rlContent.setPadding(0, height, 0, 0);
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same range, so a tapped link opens through
     * OpenAPIService rather than the default URL handler.
     */
    private void replaceUrlSpan(SpannableStringBuilder ssb, URLSpan urlSpan) {
        try {
            int start = ssb.getSpanStart(urlSpan);
            int end = ssb.getSpanEnd(urlSpan);
            int flags = ssb.getSpanFlags(urlSpan);
            // 用自定义的ClickableSpan替换原有的URLSpan
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Taps are ignored while the fragment has no host activity or the span's URL
                    // is empty.
                    if (getHostActivity() != null && urlSpan != null) {
                        String url = urlSpan.getURL();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), url, "", "");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overrides the link style: a fixed green colour with no underline.
                    ds.setColor(Color.parseColor("#4E9B6D"));
                    ds.setUnderlineText(false);
                }
            };
            // Removing the old span before adding the new one leaves only one span, and so only
            // one click handler, on the range; reusing start, end and flags keeps its extent and
            // inclusivity.
            ssb.removeSpan(urlSpan);
            ssb.setSpan(clickableSpan, start, end, flags);
        } catch (Exception e) {
            // The exception is swallowed so that the loop in buildClickableText carries on with
            // the remaining spans.
            DLog.error("LoginTermsDialog", e.getMessage());
        }
    }

    private void initData() {
        ConfigureModel model = GlobleConfigService.getInstance().getConfigureModel();
        // Any missing link in the chain swaps the whole model for the defaults, which guarantees
        // that the dereference on the next line succeeds.
        if (model == null || model.mExtendGroupConfigModel == null || model.mExtendGroupConfigModel.wxConfirm == null) {
            model = createDefaultConfig();
        }
        ConfigureModel.WxConfirmModel wxConfirmModel = model.mExtendGroupConfigModel.wxConfirm;

        // String.format renders any null warn field as the text "null", so a partial config shows
        // that word inside the notice.
        wxConfirmModel.warnHtmlText = String.format("<span style=\"color: #303741;font-family: PingFangSC-Regular;font-size: 10px;\">%s<a href= \"%s\" style=\"color: #4E9B6D;font-family: PingFangSC-Regular;font-size: 10px;\">%s</a>%s</span>",
                wxConfirmModel.warnText1, wxConfirmModel.warnUrl, wxConfirmModel.warnText2, wxConfirmModel.warnText3);
        // 图片宽高比
        binding.sdvVip.setAspectRatio((float) wxConfirmModel.imgRatio);
        // Binds this fragment as the layout's click listener; handleClick below tells ll_close and
        // ll_button apart by view id.
        binding.setModel(wxConfirmModel);
        binding.setOnClickListener(this);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the link could not be tapped.
        binding.tvWarn.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvWarn.setText(buildClickableText(wxConfirmModel.warnHtmlText));
    }

    /**
     * Parses the HTML into styled text, then turns each anchor into the custom span.
     */
    private CharSequence buildClickableText(String text) {
        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sequence);
        // getSpans returns an array fixed at call time, so the loop may remove and add spans
        // without skipping any.
        URLSpan[] spans = spannableStringBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : spans) {
            replaceUrlSpan(spannableStringBuilder, span);
        }
        return spannableStringBuilder;
    }

    // 未取到配置时，则使用此配置
    private ConfigureModel createDefaultConfig() {
        // Builds the full model, ExtendGroupConfigModel, WxConfirmModel chain so that initData can
        // dereference it without further checks.
        ConfigureModel model = new ConfigureModel();
        model.mExtendGroupConfigModel = new ConfigureModel.ExtendGroupConfigModel();
        ConfigureModel.WxConfirmModel wxConfirmModel = new ConfigureModel.WxConfirmModel();
        model.mExtendGroupConfigModel.wxConfirm = wxConfirmModel;
        wxConfirmModel.title = "<span style=\"color: #303741;font-family: PingFangSC-Semibold;font-size: 18px;text-align:center\">为您推荐微信<span style=\"color: #009B3F;font-family: PingFangSC-Semibold;font-size: 18px;\">专属顾问</span></span>";
        wxConfirmModel.subTitle = "用心服务、全程陪同、及时响应";
        wxConfirmModel.imgUrl = "https://static.example/qnbdp1066x0fe97c6827ae425aa5bc630ea4de98981731484479.png";
        // Aspect ratio passed to sdvVip in initData.
        wxConfirmModel.imgRatio = 2.08;
        wxConfirmModel.wechatImg = "https://static.example/qnbdp1066xb9b39e4c938f4c09b19cce1849c5cafe1731293824.png";
        wxConfirmModel.buttonText = "同意并去跳转至微信";
        wxConfirmModel.warnText1 = "请阅读并同意";
        wxConfirmModel.warnText2 = "《个人信息保护声明》";
        wxConfirmModel.warnText3 = "示例平台将严格保护您的个人信息安全";
        wxConfirmModel.warnUrl = "https://pages.example/yinsixieyi";
        return model;
    }

    /**
     * P页面name
     *
     * @return name
     */
    @NonNull
    @Override
    public String getPageName() {
        // Also used as both page ids in every tracking call below.
        return PageType.WX_CONFIRM.getName();
    }

    /**
     * 点击
     *
     * @param v 控件
     * @return 是否处理了点击事件
     */
    @Override
    public boolean handleClick(View v) {
        int id = v.getId();
        // Close path: it tracks a "close" event, records the cancel time and lets ConsultHelper
        // decide when to leave.
        if (id == R.id.ll_close) {
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.WX_CONFIRM.getName(), PageType.WX_CONFIRM.getName(), WxConfirmFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.WX_CONFIRM.getName(), "wx_auth", "close", ""))
                    .setPMti(mtiParam)
                    .put("scene_id", sceneId)
                    .put("pos", position)
                    .put("im_url", imUrl)
                    .getParams());
            ConsultHelper.getInstance().recordCancelWechatTime();

            ConsultHelper.getInstance().forceToIm(new ConsultHelper.OnForceListener() {
                @Override
                public void onForce() {
                    // Waits 600 ms before finishing; the null check handles the fragment detaching
                    // during that delay, and zero transitions suppress the exit animation.
                    ThreadManager.postOnUiDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().overridePendingTransition(0, 0);
                                getActivity().finish();
                            }
                        }
                    }, 600);
                }
            });
        } else if (id == R.id.ll_button) {
            // P页面 button-同意，Mti
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.WX_CONFIRM.getName(), PageType.WX_CONFIRM.getName(), WxConfirmFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.WX_CONFIRM.getName(), "wx_auth", "agree", ""))
                    .setPMti(mtiParam)
                    .put("scene_id", sceneId)
                    .put("pos", position)
                    .put("im_url", imUrl)
                    .getParams());
            // Confirm path: the confirm time is recorded before the link is opened.
            ConsultHelper.getInstance().recordConfirmWechatTime();
            // 打开IM的URL
            try {
                // A null imUrl makes Uri.parse throw, and the catch below absorbs it, so the page
                // stays open.
                Uri.Builder builder = Uri.parse(imUrl).buildUpon();
                // 添加参数，代表是从确认页跳转的
                builder.appendQueryParameter("fromConfirmPage", "1");
                Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), builder.toString(), "", "");
                // The page finishes only after openWebPage has returned without throwing.
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(0, 0);
                    getActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both branches still return whatever the base class reports.
        return super.handleClick(v);
    }

    /**
     * 每次初始化方法
     */
    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // EventBus注册
        EventBusService.getInstance().registerIfAbsent(this);
        // Without arguments all four fields stay null, and tracking then sends null values.
        if (getArguments() != null) {
            mtiParam = getArguments().getString("p_mti");
            imUrl = getArguments().getString("wx_url");
            sceneId = getArguments().getString("scene");
            position = getArguments().getString("pos");
        }
    }

    /**
     * view View初始化方法
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the next two calls, since both write to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_wx_confirm, container, false);
        applyStatusBarLayout();
        initData();
        return binding.getRoot();
    }

    /**
     * 每次销毁方法
     */
    @Override
    public void releaseResources() {
        // Pairs with the registration in readArguments.
        super.releaseResources();
        // EventBus解注册
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Activity透出进入
     */
    @Override
    protected Animation createSlideInAnimation() {
        // Returning null supplies no custom entry animation, in line with the zero transitions
        // used when finishing.
        return null;
    }

    /**
     * Activity透出退出
     */
    @Override
    protected Animation createSlideOutAnimation() {
        // Likewise, no custom exit animation.
        return null;
    }

    @Override
    public void pauseFragment() {
        super.pauseFragment();
        // Runs on every pause, so the page-level report can be sent more than once per visit; it
        // uses "wx_auth" as both mti segments.
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.WX_CONFIRM.getName(), PageType.WX_CONFIRM.getName(), WxConfirmFragment.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.WX_CONFIRM.getName(), "wx_auth", "wx_auth", ""))
                .setPMti(mtiParam)
                .put("scene_id", sceneId)
                .put("pos", position)
                .put("im_url", imUrl)
                .getParams());
    }

    /**
     * P页面埋点参数
     *
     * @return 埋点参数
     */
    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        // Carries the same three values under the same keys as the click events.
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("pos", position);
        params.put("im_url", imUrl);
        return params;
    }

    @NonNull
    @Override
    public String getPageKey() {
        // The page key is the same as the page name.
        return PageType.WX_CONFIRM.getName();
    }
}
