/*
 * Shows a confirmation page whose text, images and warning line come from the remote configure
 * model, or from a built-in default when that model lacks the section. The warning line is
 * assembled as HTML, and its links are rerouted so that taps open through OpenAPIService.
 * readArguments stores the four route arguments, which then feed every tracking event and the
 * confirm action. Close records a cancel time, forces the IM flow and finishes the activity after
 * a delay. Confirm records a confirm time, opens the tagged IM URL and finishes at once.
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
import com.torsavex.cylavik.bl.customer.communicate.databinding.FragmentImWxConfirm2Binding;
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
 * WxConfirmActivity picks this route when the configured newConfirmVersion is exactly 1.
 */
@Route(path = "/im/wxConfirmPage/vp2")
public class WxConfirm2Fragment extends GBaseUiFragment {

    /**
     * Assigned only in createContentView, and setupImages and initData dereference it, so they
     * must run after inflation.
     */
    private FragmentImWxConfirm2Binding binding;
    /**
     * Filled from the arguments bundle and left null when there is none; all four are sent as-is
     * in tracking params and getPageParams.
     */
    private String mti;
    private String imUrl;
    private String scene;
    private String pos;

    private void setupImages() {
        binding.sdvTop.setImageResource(R.drawable.wx_confirm2_bg_top);
        binding.sdvBottom.setImageResource(R.drawable.wx_confirm2_bg_bottom);
        StatusBarUtil.getStatusBarHeight();
    }

    /**
     * Keeps the span's range and flags, so the new span covers exactly the original link text, and
     * any exception is caught and logged.
     */
    private void replaceUrlSpan(SpannableStringBuilder spannable, final URLSpan urlSpan) {
        try {
            // 获取原 URLSpan 的位置信息
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            int flags = spannable.getSpanFlags(urlSpan);
            // 创建 ClickableSpan
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opening needs the host activity, so a tap after the fragment has lost it
                    // does nothing.
                    if (getHostActivity() == null) {
                        return;
                    }
                    if (urlSpan != null) {
                        String url = urlSpan.getURL();
                        // A link with an empty href is ignored instead of being opened.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Common.getService(OpenAPIService.class).openUrl(getHostActivity(), url, "", "");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#4E9B6D")); // 设置文本颜色
                    ds.setUnderlineText(false); // 是否有下划线
                }
            };
            // 移除原 URLSpan 并设置 ClickableSpan
            spannable.removeSpan(urlSpan);
            spannable.setSpan(clickableSpan, start, end, flags);
        } catch (Exception e) {
            DLog.error("LoginTermsDialog", e.getMessage());
        }

    }

    /**
     * A null at any of the three levels swaps in the whole default model, not just the missing
     * part. The warning HTML is then built as warnText1, then a link to warnUrl whose text is
     * warnText2, then warnText3. With the defaults, only the bracketed second phrase becomes the
     * tappable link.
     */
    private void initData() {
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        if (configureModel == null || configureModel.mExtendGroupConfigModel == null || configureModel.mExtendGroupConfigModel.wxConfirm2 == null) {
            // 兜底默认值
            configureModel = createDefaultConfig();
        }
        ConfigureModel.WxConfirmModel models = configureModel.mExtendGroupConfigModel.wxConfirm2;
        //拼接 html
        models.warnHtmlText = String.format("<span style=\"color: #303741;font-family: PingFangSC-Regular;font-size: 10px;\">%s<a href= \"%s\" style=\"color: #4E9B6D;font-family: PingFangSC-Regular;font-size: 10px;\">%s</a>%s</span>",
                models.warnText1, models.warnUrl, models.warnText2, models.warnText3);
        // imgRatio is a double and the view takes a float, so the default 4.18 is narrowed here.
        binding.sdvVip.setAspectRatio((float) models.imgRatio);
        binding.setModel(models);
        binding.setOnClickListener(this);
        //处理点击高亮文案
        binding.tvWarn.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence cs = buildWarnText(models.warnHtmlText);
        binding.tvWarn.setText(cs);
    }

    /**
     * The parsed HTML is copied into a SpannableStringBuilder because removeSpan and setSpan need
     * a mutable text. The URLSpan array is taken once over the full length before any replacement,
     * so the loop is not affected by the spans it swaps in.
     */
    private CharSequence buildWarnText(String htmlText) {
        CharSequence cs = Html.fromHtml(htmlText);
        SpannableStringBuilder spannable = new SpannableStringBuilder(cs);
        URLSpan[] s = spannable.getSpans(0, cs.length(), URLSpan.class);
        for (URLSpan span : s) {
            replaceUrlSpan(spannable, span);
        }
        return spannable;
    }

    /**
     * Builds the complete model, extend group and wxConfirm2 chain, so the dereference in initData
     * cannot hit a null. title holds HTML markup, while the three warnText parts are plain strings
     * that initData wraps into HTML.
     */
    private ConfigureModel createDefaultConfig() {
        ConfigureModel configureObject = new ConfigureModel();
        ConfigureModel.ExtendGroupConfigModel extend = new ConfigureModel.ExtendGroupConfigModel();
        ConfigureModel.WxConfirmModel wxConfirmObject = new ConfigureModel.WxConfirmModel();

        extend.wxConfirm2 = wxConfirmObject;
        configureObject.mExtendGroupConfigModel = extend;

        wxConfirmObject.title = "<span style=\"color: #303741;font-family: PingFangSC-Semibold;font-size: 20px;text-align:center\">为您推荐微信<span style=\"color: #009B3F;font-family: PingFangSC-Semibold;font-size: 20px;\">专属顾问</span></span>";
        wxConfirmObject.subTitle = "用心服务、全程陪同、及时响应";
        wxConfirmObject.imgUrl = "https://images.example/qnbdp1066x015ef8ab69ea400581f880885d82cb5e1732004737.png";
        wxConfirmObject.imgRatio = 4.18d;
        wxConfirmObject.wechatImg = "https://images.example/qnbdp1066xb9b39e4c938f4c09b19cce1849c5cafe1731293824.png";
        wxConfirmObject.buttonText = "同意并去跳转至微信";
        wxConfirmObject.warnText1 = "请阅读并同意";
        wxConfirmObject.warnText2 = "《个人信息保护声明》";
        wxConfirmObject.warnText3 = "示例平台将严格保护您的个人信息安全";
        wxConfirmObject.warnUrl = "https://pages.example/yinsixieyi";

        return configureObject;
    }

    @NonNull
    @Override
    public String getPageName() {
        return PageType.WX_CONFIRM.getName();
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    /**
     * Both handled ids send the same page info, pMti and params, and differ only in the last mti
     * segment, "close" or "agree". Every click, handled or not, still falls through to the base
     * handleClick.
     */
    @Override
    public boolean handleClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_close) {
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
            TrackingHelper.trackClick(builder.setPageInfo(PageType.WX_CONFIRM.getName(), PageType.WX_CONFIRM.getName(), WxConfirm2Fragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.WX_CONFIRM.getName(), "wx_auth", "close", ""))
                            .setPMti(mti)
                            .putParam("scene_id",scene) //场景
                            .putParam("pos",pos) //位置
                            .putParam("im_url",imUrl)
                            .build());
            // The cancel time is stored before forceToIm runs. Finishing is posted 600 ms after
            // onForce and is skipped if the fragment has been detached by then.
            ConsultHelper.getInstance().recordCancelWechatTime();
            ConsultHelper.getInstance().forceToIm(new ConsultHelper.OnForceListener() {
                @Override
                public void onForce() {
                    ThreadManager.postOnUiDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                // The zero animations suppress the exit transition when the
                                // activity finishes.
                                getActivity().overridePendingTransition(0, 0);
                                getActivity().finish();
                            }
                        }
                    }, 600);
                }
            });
        } else if (id == R.id.ll_button) {
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
            TrackingHelper.trackClick(builder.setPageInfo(PageType.WX_CONFIRM.getName(), PageType.WX_CONFIRM.getName(), WxConfirm2Fragment.class.getName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.WX_CONFIRM.getName(), "wx_auth", "agree", ""))
                            .setPMti(mti)
                            .putParam("scene_id",scene) //场景
                            .putParam("pos",pos) //位置
                            .putParam("im_url",imUrl)
                            .build());
            // The confirm time is stored before the URL is opened.
            ConsultHelper.getInstance().recordConfirmWechatTime();
            try {
                Uri.Builder uri = Uri.parse(imUrl).buildUpon();
                uri.appendQueryParameter("fromConfirmPage", "1");
                Common.getService(OpenAPIService.class).openUrl(getHostActivity(), uri.toString(),"","");
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(0, 0);
                    getActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.handleClick(v);
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        EventBusService.getInstance().register(this);
        if (getArguments() != null) {
            mti = getArguments().getString("p_mti");
            imUrl = getArguments().getString("wx_url");
            scene = getArguments().getString("scene");
            pos = getArguments().getString("pos");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the root is returned for the base class to
        // attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_wx_confirm2, container, false);
        setupImages();
        initData();
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * A show event is sent on every resume, not only the first, and its mti uses "wx_auth" as both
     * action segments.
     */
    @Override
    public void resumeFragment() {
        super.resumeFragment();
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
        TrackingHelper.trackShow(builder.setPageInfo(PageType.WX_CONFIRM.getName(), PageType.WX_CONFIRM.getName(), WxConfirm2Fragment.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.WX_CONFIRM.getName(), "wx_auth", "wx_auth", ""))
                        .setPMti(mti)
                        .putParam("scene_id",scene) //场景
                        .putParam("pos",pos) //位置
                        .putParam("im_url",imUrl)
                        .build());
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("scene_id", scene);
        params.put("pos", pos);
        params.put("im_url", imUrl);
        return params;
    }

    @NonNull
    @Override
    public String getPageKey() {
        return PageType.WX_CONFIRM.getName();
    }
}
