/*
 * Shows an about screen built from the global configuration. It walks from the configure model to
 * the extend group to the about model, putting an empty instance in place of any null level, and
 * fills blank fields with built-in defaults before any view reads them. The slogan image and
 * description come from that model. The license line colors its link part blue and opens the
 * license link when tapped. The certification icon opens a fixed page, and both pages open through
 * OpenAPIService with this page's mti.
 */
package com.torsavex.cylavik.app.shell.set.about;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel.AboutConfigModel;
import com.torsavex.cylavik.bls.common.model.ConfigureModel.ExtendGroupConfigModel;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

/**
 * Describe:关于页面
 *
 */
@Route(path = "/set/introduction")
public class IntroductionActivity extends GZBaseActivity {
    /**
     * Address and title handed to openNativePage when the certification icon is tapped.
     */
    private static final String SECURITY_CERTIFICATION_URL = "https://credit.szfw.org/CX23070000262320170627.html";
    private static final String SECURITY_CERTIFICATION_TITLE = "APP安全认证";
    private TextView titleView;
    private SimpleDraweeView gzSlogan;
    private TextView introductionView;
    private ImageView backView;
    private ImageView mIvSecurityCertification;
    private TextView mBussinessPermitText;

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        Common.getService(OpenAPIService.class).inject(this);
        setContentView(R.layout.activity_introduction);
        StatusBarUtil.setStatusBarStyle(this);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        gzSlogan = (SimpleDraweeView) findViewById(R.id.gz_slogan);
        introductionView = (TextView) findViewById(R.id.cylavik_introduction);
        backView = (ImageView) findViewById(R.id.iv_back);
        mIvSecurityCertification = (ImageView) findViewById(R.id.iv_security_certification);
        mBussinessPermitText = (TextView) findViewById(R.id.tv_bussiness_permit_1);
        // A null global configuration is replaced with an empty model, so the nested field reads
        // below never dereference null.
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        if (configureModel == null) {
            configureModel = new ConfigureModel();
        }

        titleView.setText("关于示例优车");
        // COMPLEX_UNIT_DIP sizes the title in density-independent pixels, so the user's font scale
        // setting does not enlarge it.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        ExtendGroupConfigModel extendGroupConfigModel = configureModel.mExtendGroupConfigModel;
        if (extendGroupConfigModel == null) {
            extendGroupConfigModel = new ExtendGroupConfigModel();
        }
        AboutConfigModel aboutConfigModel = extendGroupConfigModel.aboutConfigModel;
        if (aboutConfigModel == null) {
            aboutConfigModel = new AboutConfigModel();
        }
        // This must run before the slogan, description and permit text are read, because
        // setPermitText calls licensePrefix.length() and needs a non-null prefix.
        setDefaultModel(aboutConfigModel);
        // The bundled drawable is set first, and the following setImageURI call then requests the
        // configured or default slogan address.
        gzSlogan.setActualImageResource(R.drawable.bg_slogan);
        gzSlogan.setImageURI(aboutConfigModel.gzSlogan);
        introductionView.setText(aboutConfigModel.gzDesc);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvSecurityCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.getService(OpenAPIService.class).openNativePage(IntroductionActivity.this, SECURITY_CERTIFICATION_URL, SECURITY_CERTIFICATION_TITLE, "", getPageMti());
            }
        });

        // Receives the model after defaults are filled, so the prefix and link text are non-empty
        // here.
        setPermitText(aboutConfigModel);
    }

    /**
     * Mutates the passed model in place. A field is replaced only when TextUtils.isEmpty reports
     * it null or empty, so any configured value wins over the default.
     */
    private void setDefaultModel(AboutConfigModel aboutConfigModel) {
        if (TextUtils.isEmpty(aboutConfigModel.gzSlogan)) {
            aboutConfigModel.gzSlogan = "https://static-images.example/qnbdp1066xd81e778cb2fe4f09bcd4358109989d1e1724743239.png";
        }
        if (TextUtils.isEmpty(aboutConfigModel.gzDesc)) {
            aboutConfigModel.gzDesc = "示例优车成立于2015年9月，是中国二手车电商交易与服务平台的领军者。公司以大数据与人工智能技术为驱动力，为用户提供二手车检测定价、交易服务、汽车金融、物流交付、售后保障等一站式电商化服务，在国内率先实现了二手车非标资产的数字化流通，业务覆盖全国200多个重点城市。\n" +
                    "\n" +
                    "示例优车致力于用创新重塑二手车产业，为用户创造更大价值。示例优车作为兼具产业互联网基因与数字技术能力的创新型企业，打造了数字化交易与服务生态体系，聚合、赋能全国优质二手车经销商，为行业高质量发展提供动力，助力全国二手车实现高效流通与规模化交易。\n" +
                    "\n" +
                    "示例优车以“让每个家庭都拥有更好的车”为使命，愿景是“用户喜爱、客户信赖，成为全球第一的汽车交易和服务平台”。";
        }

        if (TextUtils.isEmpty(aboutConfigModel.licensePrefix)) {
            aboutConfigModel.licensePrefix = "相关营业执照信息，点击链接查看：";
        }
        if (TextUtils.isEmpty(aboutConfigModel.licenseText)) {
            aboutConfigModel.licenseText = "《营业执照信息》";
        }
        if (TextUtils.isEmpty(aboutConfigModel.licenseLink)) {
            // Unlike the other defaults, the license link has no literal fallback and is fetched
            // from PrivacyService.
            aboutConfigModel.licenseLink = Common.getService(PrivacyService.class).getLicenseLink();
        }
    }

    private void setPermitText(final AboutConfigModel aboutConfigModel) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // With the defaults, the prefix is 16 characters and the link text is 8, so allStr has 24
        // characters and the colored span runs from index 16 to 24.
        String allStr = aboutConfigModel.licensePrefix + aboutConfigModel.licenseText;

        spannableStringBuilder.append(allStr);
        // The range starts at the prefix length, so only the link text turns blue.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), aboutConfigModel.licensePrefix.length(), allStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBussinessPermitText.setText(spannableStringBuilder);

        // The listener covers the whole TextView, so tapping the uncolored prefix also opens the
        // license link.
        mBussinessPermitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final parameter lets the listener read licenseLink when the tap happens,
                // after setDefaultModel has filled it.
                Common.getService(OpenAPIService.class).openNativePage(IntroductionActivity.this, aboutConfigModel.licenseLink, "", "", getPageMti());
            }
        });
    }

    @Override
    @NotNull
    public String getPageKey() {
        // The page key and the page type below both report the MY page type.
        return PageType.MY.getName();
    }

    @Override
    @NotNull
    public String getPageType() {
        return PageType.MY.getName();
    }
}
