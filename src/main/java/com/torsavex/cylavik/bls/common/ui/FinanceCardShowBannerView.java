/*
 * A LinearLayout that shows one finance banner image loaded for an ad source, hides itself when
 * there is nothing to show, and handles taps according to a credit status. initView reads the
 * ad_source and auto_refresh attributes, inflates the banner binding, attaches the click handler
 * and starts observing adLiveData, then loads the ad if auto refresh is on. loadAd has
 * RepositoryGetFinanceAd deliver its result into adLiveData. The observer stores that result in
 * info, sets the image and reports exposure. A tap while the status is "crediting" sets
 * pendingCreditToast and reloads, so the next successful result shows the toast once.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.RepositoryGetFinanceAd;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.FinanceInfoModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutFinanceBannerCardBinding;

import java.util.HashMap;
import java.util.Map;

public class FinanceCardShowBannerView extends LinearLayout {
    public interface FinanceCardViewListener {
        void onCreditStatusClick(String status, boolean canJump);
    }

    private FinanceCardViewListener listener;
    /**
     * Shared by loadAd, which passes it to the repository, and by the observer from observeResult.
     * observeForever delivers updates without a lifecycle owner.
     */
    private final MutableLiveData<Resource<Model<FinanceInfoModel>>> adLiveData = new MutableLiveData<>();
    private LayoutFinanceBannerCardBinding binding;
    private String adSource;

    private FinanceInfoModel info;

    /**
     * Set by a tap on a banner whose status is "crediting". Cleared when the toast is shown or
     * when refreshAd runs.
     */
    private boolean pendingCreditToast;

    public FinanceCardShowBannerView(Context context) {
        super(context);
        initView(context, null);
    }

    public FinanceCardShowBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FinanceCardShowBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public FinanceCardShowBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Defaults to true when the XML omits the attribute. When attrs is null, as in the
     * one-argument constructor, it keeps Java's default of false, so a view built in code loads
     * nothing until refreshAd is called.
     */
    private boolean autoRefresh;

    private void observeResult() {
        adLiveData.observeForever(new BaseObserver<Resource<Model<FinanceInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FinanceInfoModel>> modelResource) {
                // Status -1 hides the view and 2 carries a result; any other status leaves the
                // view unchanged.
                switch (modelResource.status) {
                    case -1:
                        setVisibility(GONE);
                        break;
                    case 2:
                        // A missing model or missing data hides the view without replacing info,
                        // so taps still act on the previous result.
                        if (modelResource.model == null || modelResource.model.data == null) {
                            setVisibility(GONE);
                            return;
                        }
                        info = modelResource.model.data;
                        // info has already been replaced before this check, so a result with an
                        // empty image still changes what taps and getInfo see, even though the
                        // view is hidden.
                        if (TextUtils.isEmpty(info.imgUrl)) {
                            setVisibility(GONE);
                            return;
                        }
                        setVisibility(VISIBLE);
                        binding.setImageUrl(info.imgUrl);
                        // The toast appears only if the flag is set and the fresh status is still
                        // "crediting". If the status has changed, the flag stays set until
                        // refreshAd clears it.
                        if (pendingCreditToast && info.otherModel != null && "crediting".equals(info.otherModel.creditStatus)) {
                            ToastUtil.showHint(info.otherModel.toast);
                            pendingCreditToast = false;
                        }
                        // Exposure is reported each time a result with an image arrives, including
                        // reloads triggered by taps.
                        trackExposure();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadAd(String adSource) {
        // An empty ad source sends no request, so adLiveData never updates and the view keeps its
        // current visibility.
        if (TextUtils.isEmpty(adSource)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("adSource", adSource);
        RepositoryGetFinanceAd ad = new RepositoryGetFinanceAd();
        ad.getFinanceAd(adLiveData, params);
    }

    private void initView(final Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinanceCardView);
            adSource = typedArray.getString(R.styleable.FinanceCardView_ad_source);
            autoRefresh = typedArray.getBoolean(R.styleable.FinanceCardView_auto_refresh, true);
            typedArray.recycle();
        }
        // attachToParent is true, so the inflated banner becomes a child of this view. The binding
        // is also ready before observeResult registers the observer that calls setImageUrl on it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_finance_banner_card, this, true);
        binding.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (info == null) {
                    return;
                }
                if (listener != null) {
                    // For example, status "crediting" gives canClick false even when a link
                    // exists, while no otherModel (status "") together with a non-empty link gives
                    // true.
                    String status = info.otherModel != null ? info.otherModel.creditStatus : "";
                    boolean canClick = !"crediting".equals(status) && !TextUtils.isEmpty(info.link);
                    listener.onCreditStatusClick(status, canClick);
                }
                // The "crediting" case reloads the ad instead of opening the link. The flag makes
                // the reloaded result show its toast.
                if (info.otherModel != null && "crediting".equals(info.otherModel.creditStatus)) {
                    pendingCreditToast = true;
                    loadAd(adSource);
                    return;
                }
                if (!TextUtils.isEmpty(info.link)) {
                    Common.getService(OpenAPIService.class).openWebPage(context, info.link, "", "");
                }
            }
        });
        // Registered once per initView call.
        observeResult();
        if (autoRefresh) {
            refreshAd();
        }
    }

    public FinanceInfoModel getInfo() {
        return info;
    }

    public void setListener(FinanceCardViewListener listener) {
        this.listener = listener;
    }

    public void refreshAd() {
        loadAd(adSource);
        // loadAd runs first and the flag is cleared afterwards. An explicit refresh therefore
        // drops any pending toast, unlike the reload from a tap, which calls loadAd directly and
        // keeps the flag.
        pendingCreditToast = false;
    }

    public void trackExposure() {
        if (info == null) {
            return;
        }
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", FinanceCardShowBannerView.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "price", "pre_credit", ""));
        FinanceInfoModel.OtherModel otherModel = info.otherModel;
        // pre_credit_type carries the credit status, or an empty string when otherModel is null.
        TrackingHelper.reportStats(builder.put("pre_credit_type", otherModel != null ? otherModel.creditStatus : "").getParams());
    }
}
