/*
 * Shows the about screen. onCreate inflates the layout, fills the version label from the installed
 * package's versionName, sets the title and a fixed introduction text, and wires the back and
 * certification images to click handlers. onStart and getTrackingPageType both report PageType.MY
 * for tracking. onDisplayEnvButton keeps a rolling window of the last five call times in mHints to
 * measure how quickly repeated calls arrive.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.OpenPageHelper;

/**
 * 产品介绍页面
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Title and address passed together to OpenPageHelper.a when the certification image is
     * clicked.
     */
    private static final String SECURITY_CERTIFICATION_TITLE = "APP安全认证";
    private static final String SECURITY_CERTIFICATION_URL = "https://credit.szfw.org/CX23070000262320170627.html";

    /**
     * 当前版本
     */
    private TextView versionNameText;

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 介绍
     */
    private TextView introductionView;

    /**
     * 返回
     */
    private ImageView backView;
    private ImageView mIvSecurityCertification;

    private String versionName = null;

    /**
     * Rolling window of the five latest uptime stamps, oldest at index 0, newest at the last
     * index.
     */
    long[] mHints = new long[5];// 初始全部为0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);
        versionNameText = (TextView) findViewById(R.id.tv_version_name);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        introductionView = (TextView) findViewById(R.id.cylavik_introduction);
        backView = (ImageView) findViewById(R.id.iv_back);
        mIvSecurityCertification = (ImageView) findViewById(R.id.iv_security_certification);

        // getAppVersionName returns an empty string on failure or a missing name, so the label
        // then keeps its layout text instead of showing a bare V; a versionName of 1.0 shows as
        // V1.0.
        versionName = getAppVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            versionNameText.setText("V" + versionName);
        }
        titleView.setText("关于瓜子");

        introductionView.setText("瓜子二手车直卖网(usedcars.example)于2015年9月27日正式上线，秉持二手车直卖模式，没有中间商赚差价，开创线上线下高度融合的新零售保卖服务，" +
                "在让二手车价格透明化的同时，将原本由中间环节层层加码产生的差价让渡给买卖双方，实现了“卖家多卖，买家多省”的双赢局面。\n\n" +
                "瓜子二手车直卖网涵盖二手车交易、评估检测、定价、汽车金融、保险、延保等服务。为了保证买卖双方优质的体验，瓜子二手车为广大车主提供免费上门评估，二手车帮卖，代办过户等服务；" +
                "对车源进行严格限制，建立专业评估师团队，并通过“五查一保机制”体系，确保买卖双方权益。目前，瓜子二手车服务覆盖全国30个省市、城市覆盖超过200个，金融服务覆盖超过150个城市。\n\n" +
                "2017年3月，旗下二手车新零售业务瓜子保卖启航。截止目前，26个城市大型瓜子保卖店正式对外营业，单店面积在1000-5000平米；全国87个城市以场地模式开通了保卖业务。\n\n" +
                "瓜子二手车直卖网隶属于车好多集团，与毛豆新车网实行双品牌运作。车好多集团A轮融资超2.5亿美元，B轮融资近6亿美元，C轮融资8.18亿美元。" +
                "主要投资方为红杉资本中国基金、H CAPITAL、腾讯、经纬创投、DST Global、山行资本、今日资本、云锋基金、招银电信新趋势股权投资基金、方源资本、GIC、工银国际、Dragoneer Investment Group、首钢基金、蓝驰创投、中银投资、泰合资本、IDG资本等。");

        // Size is given in dip so 18 scales with screen density rather than being raw pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whatever screen is beneath it on the back stack.
                finish();
            }
        });
        mIvSecurityCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPageHelper.a(AboutUsActivity.this, SECURITY_CERTIFICATION_URL, SECURITY_CERTIFICATION_TITLE, "");

            }
        });
        registerLogoClick();
    }

    private void registerLogoClick() {
        findViewById(R.id.white_palce1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void onDisplayEnvButton() {
        if (SharePreferenceManager.a(this).c("env_change")) {
        } else {
            // Shifts entries 1 to 4 into slots 0 to 3, dropping the oldest stamp so the newest can
            // take the last slot.
            System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);//数组整体左移一位
            mHints[mHints.length - 1] = SystemClock.uptimeMillis();//从开机到现在的毫秒数（手机睡眠的时间不包括在内）

            // After the shift, mHints[0] is the time of the fifth-latest call, so this holds only
            // when five calls fall within 1.5 s: calls at 0, 300, 600, 900 and 1200 ms give 1200 -
            // 0 = 1200, which passes. While an initial zero is still at index 0, the difference is
            // the whole uptime since boot.
            if (SystemClock.uptimeMillis() - mHints[0] <= 1500) {
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new tracker is built on every start, so returning to this screen counts again, with
        // the same page type that getTrackingPageType reports.
        DefaultPageLoadTrack pageLoadTrack = new DefaultPageLoadTrack(PageType.MY, this);
        pageLoadTrack.a();
    }


    /**
     * 获取versionname
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名，0表示不附加标志
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Static and taking any Context, so it needs no instance of this activity.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for the basic package details only.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty name is normalised to an empty string so callers only need an
            // emptiness check.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // Any lookup failure is logged and the initial empty string is returned instead of
            // propagating.
            DLog.a("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }
}
