/*
 * Shows the about page: the app version, a title, a fixed introduction, a certification image that
 * opens a page through OpenAPIService, and a tappable license link. A hidden view copies the
 * device id to the clipboard after eight taps within 1.5 seconds. Each onStart commits a page-load
 * track of type MY.
 */
package com.cylavik.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends GZBaseActivity {


    private TextView versionNameText;
    private String versionName = null;
    private TextView titleView;
    private TextView introductionView;
    private ImageView backView;
    private ImageView mIvSecurityCertification;
    private TextView mBussinessPermitText;
    /**
     *
     * APP安全证书跳转，专属路径
     *
     */
    private static final String SECURITY_CERTIFICATION_URL = "https://credit.szfw.org/CX23070000262320170627.html";

    private static final String SECURITY_CERTIFICATION_TITLE = "APP安全认证";
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);
        StatusBarUtil.applyDefaultStatusBar(this);
        versionNameText = (TextView) findViewById(R.id.tv_version_name);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        introductionView = (TextView) findViewById(R.id.cylavik_introduction);
        backView = (ImageView) findViewById(R.id.iv_back);
        mIvSecurityCertification = (ImageView) findViewById(R.id.iv_security_certification);
        mBussinessPermitText = findViewById(R.id.tv_bussiness_permit_1);
        versionName = getAppVersionName(this);
        // When the version is empty, the layout's default text stays in place.
        if (!TextUtils.isEmpty(versionName)) {
            versionNameText.setText("V" + versionName);
        }
        titleView.setText("关于示例");
        introductionView.setText("示例二手车，成立于2015年9月，致力于用创新重塑二手车产业，为用户创造更大的价值。目前，示例二手车构建了严选直卖与全国购两大业务体系，为用户提供二手车检测定价、居间服务、汽车金融、跨区域流转、售后保障、维修保养等一站式服务。截至目前，示例二手车业务覆盖全国200多个主流城市。\n"
                + "\n"
                + "作为行业领军者，示例二手车基于大数据与人工智能能力，在国内率先实现了二手车非标品的标准定价——示例价，该定价逐步成为中国消费者买卖二手车的重要依据。在强大技术基因的助力下，示例二手车正在推动二手车车况与车价的透明化，对于行业的高速发展起到了革命性的作用。\n"
                + "\n"
                + "示例二手车严选直卖店构建了线上线下高度融合的一站式二手车消费场景，为卖家提供实车寄售，为买家提供一次多看、一站购车的综合服务，在技术能力的助力下持续推动服务效率与用户体验的优化升级。示例二手车严选直卖店已成为二手车的新一代消费服务空间，为消费者提供超越国际水平的二手车消费服务选择。\n"
                + "\n"
                + "示例二手车全国购是与严选直卖店高度协同的跨区域二手车交易服务，为用户提供个人车源与开放平台第三方车源，丰富用户购车选择。示例全国购让卖家能以更高效率、更优价格售出车辆，买家能够享受全国车源与跨区域比价购车带来的实惠，打破了传统二手车交易的区域价格壁垒，加速了二手车在全国范围内的流通。示例二手车全国购开放平台接入第三方商户，扩大了服务范围，满足用户多样化购车需求，并向行业输出检测、定价、AI智能应用、金融、保险、物流、交付等技术和服务能力，引领二手车行业由分散经济向平台经济的转型发展。");
        // Dip units are not scaled by the user's font-size setting, unlike sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mIvSecurityCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the certification page with its title; the last argument is passed empty.
                Common.getInstance()
                        .getService(OpenAPIService.class)
                        .openPageWithParams(AboutUsActivity.this, SECURITY_CERTIFICATION_URL, SECURITY_CERTIFICATION_TITLE
                                , "");
            }
        });
        registerLogoClick();

        setPermitText();

    }

    private void registerLogoClick() {
        // Each tap on this view feeds the eight-tap detector in onDisplayDeviceIdButton.
        findViewById(R.id.white_palce1).setOnClickListener(v -> onDisplayDeviceIdButton());
    }

    private void setPermitText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("营业执照：https://static-pages.company.example/license-1.html");
        // Offset 5 is the length of the label prefix before the address, and 56 is 5 plus the 51
        // characters of the address, so the span covers exactly the address text. Changing either
        // string means updating these offsets here and in the color span below.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Common.getInstance()
                        .getService(OpenAPIService.class)
                        .openPageWithParams(AboutUsActivity.this, "https://static-pages.company.example/license-1.html"
                                , "", "");
            }
        }, 5, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 5, 56,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; without it the text
        // shows but does nothing.
        mBussinessPermitText.setMovementMethod(LinkMovementMethod.getInstance());
        mBussinessPermitText.setText(spannableString);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again when the activity returns to view, so a track is sent each time, for
        // example after coming back from an opened page.
        new DefaultPageLoadTrack(PageType.MY, this).commit();
    }

    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        return packInfo.versionName;
    }


    /**
     * Returns "" when the version is null or empty, or when getPackageInfo throws, because
     * versionName keeps its initial "" in that case.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            DLog.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }


    /**
     * Slots start at zero, so until eight taps are recorded, mHints[0] is 0 and the elapsed time
     * equals the full uptime, which keeps the 1500 ms check false.
     */
    long[] mHints = new long[8];

    /**
     * Once eight quick taps trigger the copy, every further tap that still falls within 1.5
     * seconds of the tap seven earlier copies again.
     */
    public void onDisplayDeviceIdButton() {
        // 用长度为8的数组记录最近8次点击的时刻，每次点击时整体左移一位
        System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
        // 更新最后一个值为本次点击的uptime(毫秒单位)
        mHints[mHints.length - 1] = SystemClock.uptimeMillis();
        // 如果最近8次点击在1.5秒内完成，则把设备id复制到剪贴板
        if (SystemClock.uptimeMillis() - mHints[0] <= 1500) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", DeviceId.getId(this));
            clipboard.setPrimaryClip(clip);
        }
    }
}
