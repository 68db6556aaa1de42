/*
 * Places advertising into the car-buying list screen, using ads delivered through a shared preload
 * LiveData. initRenders registers the preload observer and builds three renderers, keyed "top",
 * "header" and "list", all bound to one fragment and container. The observer stores a successful
 * result, and refreshAds clears every renderer, then hands each ad to the renderer whose key
 * equals its showArea. Top ads become views in the container and header ads views in the
 * fragment's search-result binding. List ads are only collected, for insertAds or insertFixedAds
 * to splice into a car list later. Those collections, the preload LiveData and the appointment
 * listener are static, so every dispatcher instance shares them.
 */
package com.torsavex.cylavik.bl.wares;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.BaseUiFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchResultBinding;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.BuyCarAdGroupModel;
import com.torsavex.cylavik.bl.wares.view.BuyCarListLiveAdView;
import com.torsavex.cylavik.bl.wares.view.BuyListMiddleAdView;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarModel;

import java.util.ArrayList;
import java.util.List;

public class BuyListAdsDispatcher {

    private static final String TAG = "BuyListAdsDispatcher";
    /**
     * Static, so every dispatcher sees the same value; callers post preload results through
     * getPreloadLiveData, and each registerPreloadObserver call adds one more observer to it.
     */
    private static final MutableLiveData<Resource<Model<BuyCarAdGroupModel>>> preloadLiveData = new MutableLiveData<>();
    // 列表中插入广告数据
    public static final List<BuyCarAdGroupModel.AdModelWithExtra> adListData = new ArrayList<>();
    // 列表头部插入广告数据
    public static final List<BuyCarAdGroupModel.AdModelWithExtra> adHeaderData = new ArrayList<>();
    // 防止添加重复广告
    public static final List<String> hasAddListAds = new ArrayList<>();

    /**
     * Static but set through an instance method, so the last listener set applies to every
     * dispatcher and every live ad view.
     */
    private static OnLiveAdAppointmentClickListener liveAdAppointmentListener;

    /**
     * Last successful preload result; stays null until a status-2 resource arrives, and refreshAds
     * renders whatever it holds at call time.
     */
    private BuyCarAdGroupModel adGroupModel;
    /**
     * Null until initRenders runs, so before that clearAllRenders does nothing and findRender
     * always returns null.
     */
    private IBuyCarListAdvertiseRender[] renders;
    private BaseUiFragment fragment;

    public BuyListAdsDispatcher(BaseUiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observes with the fragment as lifecycle owner; statuses other than 2, -1 and -2 fall through
     * the switch without any effect.
     */
    private void registerPreloadObserver() {
        preloadLiveData.observe(fragment, new BaseObserver<Resource<Model<BuyCarAdGroupModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<BuyCarAdGroupModel>> resource) {
                if (resource == null || resource.model == null) {
                    return;
                }
                switch (resource.status) {
                    case 2:
                        DLog.info(TAG, "Request preload interface success.");
                        // Only stores the data; nothing is drawn until refreshAds is called.
                        adGroupModel = resource.model.data;
                        break;
                    case -1:
                    case -2:
                        DLog.error(TAG, "Request preload interface error.");
                        break;
                }
            }
        });

    }

    /**
     * Clearing first keeps repeated refreshes from stacking views or duplicating list entries;
     * null or empty data leaves every area cleared, and ads whose showArea matches no key are
     * dropped.
     */
    private void renderAds(BuyCarAdGroupModel data) {
        clearAllRenders();
        if (data == null || EmptyUtil.isEmpty(data.mAdModelsWithExtra)) {
            return;
        }
        List<BuyCarAdGroupModel.AdModelWithExtra> adModelsWithExtra = data.mAdModelsWithExtra;
        for (int index = 0; index < adModelsWithExtra.size(); index++) {
            BuyCarAdGroupModel.AdModelWithExtra extra = adModelsWithExtra.get(index);
            IBuyCarListAdvertiseRender render = findRender(extra.showArea);
            if (render != null) {
                render.renderItem(extra);
            }
        }
    }

    /**
     * 清除所有区域数据
     */
    public void clearAllRenders() {
        // The list renderer's clearAll also empties hasAddListAds, so after a refresh the same ads
        // can be inserted into car lists again.
        if (!EmptyUtil.isArrayEmpty(renders)) {
            for (IBuyCarListAdvertiseRender render : renders) {
                render.clearAll();
            }
        }
    }

    /**
     * Both bounds are inclusive: with start 0 and end 10, ads at pos 0 and pos 10 are both
     * returned. It reads all collected list ads, whether or not they were already inserted.
     */
    public List<AdModel> getAdModelsInRange(int start, int end) {
        List<AdModel> adModels = new ArrayList<>();
        for (BuyCarAdGroupModel.AdModelWithExtra adGroupModel : adListData) {
            if (adGroupModel != null
                    && adGroupModel.adModel != null
                    && adGroupModel.pos >= start
                    && adGroupModel.pos <= end) {
                adModels.add(adGroupModel.adModel);
            }
        }
        return adModels;
    }

    public MutableLiveData<Resource<Model<BuyCarAdGroupModel>>> getPreloadLiveData() {
        return preloadLiveData;
    }

    public List<BuyCarAdGroupModel.AdModelWithExtra> getAdHeaderData() {
        return adHeaderData;
    }

    /**
     * Returns the first renderer whose key equals showArea; TextUtils.equals is null-safe, and
     * since none of the three keys is null, a null showArea yields null.
     */
    public IBuyCarListAdvertiseRender findRender(String showArea) {
        IBuyCarListAdvertiseRender result = null;
        if (!EmptyUtil.isArrayEmpty(renders)) {
            for (IBuyCarListAdvertiseRender render : renders) {
                if (TextUtils.equals(render.getTypeKey(), showArea)) {
                    result = render;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Must run before refreshAds; a second call registers another observer and replaces the
     * renderers.
     */
    public void initRenders(LinearLayout container) {
        registerPreloadObserver();
        renders = new IBuyCarListAdvertiseRender[]{
                new FixTopBannerAdView().bind(fragment, container),
                new ListHeaderAdView().bind(fragment, container),
                new ListMiddleAdView().bind(fragment, container),
        };
    }

    /**
     * 插入数据
     *
     * @param pos     开始位置
     * @param carList 车源列表
     */
    public ArrayList<CarModel> insertFixedAds(int pos, ArrayList<CarModel> carList) {
        // A pos of 0 returns the list untouched, leaving the first page to insertAds.
        if (EmptyUtil.isEmpty(carList) || pos == 0) {
            return carList;
        }
        try {
            for (int index = 0; index < adListData.size(); index++) {
                BuyCarAdGroupModel.AdModelWithExtra extra = adListData.get(index);
                // Ads whose id was already inserted by either insert method are skipped.
                if (extra != null && extra.adModel != null && hasAddListAds.contains(extra.adModel.id)) {
                    continue;
                }
                // Skips every ad whose pos is below 20.
                if (extra != null
                        && (extra.pos < 0 || extra.pos - 20 < 0)) {
                    continue;
                }
                // 空元素在此抛出异常并结束插入
                if ((extra.pos - pos) < 20
                        && extra.adModel != null) {
                    CarModel model = new CarModel();
                    model.mBannerStyleType = extra.styleType;
                    model.setAdBanner(extra.adModel);
                    if (model.mAdBanner != null) {
                        model.mAdBanner.mPosition = extra.pos;
                    }
                    // The ad goes at extra.pos - pos when that is not negative, otherwise at extra.pos
                    // - 20. For example, with pos 20 and ad pos 25 the index is 5; with pos 40 and
                    // ad pos 35 the index is 15. An index beyond the list size throws and stops
                    // further inserts.
                    carList.add(extra.pos - pos >= 0 ? (extra.pos - pos) : (extra.pos - 20), model);
                    // The id is recorded only after a successful add, so an ad whose add throws is
                    // not marked as inserted.
                    hasAddListAds.add(extra.adModel.id);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        return carList;
    }

    /**
     * 按广告位置插入数据
     */
    public ArrayList<CarModel> insertAds(ArrayList<CarModel> carList) {
        if (EmptyUtil.isEmpty(carList)) {
            return carList;
        }
        try {
            for (int index = 0; index < adListData.size(); index++) {
                BuyCarAdGroupModel.AdModelWithExtra extra = adListData.get(index);
                if (extra != null && extra.adModel != null && hasAddListAds.contains(extra.adModel.id)) {
                    continue;
                }
                // pos must be an existing index: with 10 cars, an ad at pos 9 goes before the
                // current tenth car and one at pos 10 is skipped. Each insert grows the list, so
                // later ads use positions in the grown list.
                if (extra != null
                        && extra.adModel != null && carList.size() > extra.pos) {
                    CarModel model = new CarModel();
                    model.mBannerStyleType = extra.styleType;
                    model.setAdBanner(extra.adModel);
                    if (model.mAdBanner != null) {
                        model.mAdBanner.mPosition = extra.pos;
                    }
                    // A negative pos makes add throw, which the catch below turns into an early
                    // end of the loop.
                    carList.add(extra.pos, model);
                    hasAddListAds.add(extra.adModel.id);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        return carList;
    }

    public void setLiveAdAppointmentListener(OnLiveAdAppointmentClickListener liveAdAppointmentListener) {
        BuyListAdsDispatcher.liveAdAppointmentListener = liveAdAppointmentListener;
    }

    public void refreshAds() {
        renderAds(adGroupModel);
    }

    /**
     * bind stores the shared container and fragment and returns this, so a renderer can be built
     * and bound inside the array initializer in initRenders.
     */
    public static abstract class BaseBannerAdView implements IBuyCarListAdvertiseRender {

        protected LinearLayout container;
        protected BaseUiFragment fragment;

        /**
         * Static so the lambda in createAdView can reach the static listener; if no listener is
         * set, the click is ignored.
         */
        private static void dispatchAppointmentClick(AdModel config) {
            if (liveAdAppointmentListener != null) {
                liveAdAppointmentListener.onLiveAdAppointmentClick(config);
            }
        }

        public IBuyCarListAdvertiseRender bind(BaseUiFragment fragment, LinearLayout container) {
            this.container = container;
            this.fragment = fragment;
            return this;
        }

        /**
         * Returns null when the fragment is null or the style is neither of the two known ones.
         * The live style binds its ad only inside OnlineNativeBuyFragment, passing that fragment's
         * current filter and condition, but gets the appointment listener in every case.
         */
        protected View createAdView(BuyCarAdGroupModel.AdModelWithExtra extra) {

            if (fragment == null) {
                return null;
            }
            LinearLayout result = null;
            if (TextUtils.equals(extra.styleType, "app_list_live_top")) {

                BuyCarListLiveAdView adView = new BuyCarListLiveAdView(fragment.getHostActivity());
                if (fragment instanceof OnlineNativeBuyFragment) {
                    adView.bindAd(extra.adModel, fragment, ((OnlineNativeBuyFragment) fragment).getCurrentFilter(), ((OnlineNativeBuyFragment) fragment).getCurrentCondition());
                }
                adView.setOnLiveAdAppointmentListener(config -> dispatchAppointmentClick(config));
                result = adView;
            } else if (TextUtils.equals(extra.styleType, "app_list_strict_selection_middle")) {

                BuyListMiddleAdView middleAdView = new BuyListMiddleAdView(fragment.getHostActivity());
                middleAdView.setAdInfo(extra.adModel);
                result = middleAdView;
            }
            return result;
        }
    }

    /**
     * 顶部banner
     */
    public static class FixTopBannerAdView extends BaseBannerAdView {

        @Override
        public void renderItem(BuyCarAdGroupModel.AdModelWithExtra extra) {
            LogHelper.tag(TAG).debug("FixTopBannerAdView renderItems");
            // Views are added to the same container that clearAll empties, so clearing also
            // removes any other children of that container.
            if (extra != null && extra.adModel != null) {
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View adView = createAdView(extra);

                if (adView != null) {
                    container.addView(adView, itemLp);
                }
            }

        }

        @Override
        public String getTypeKey() {
            return "top";
        }

        @Override
        public void clearAll() {
            ViewGroup container = this.container;
            if (container != null) {
                container.removeAllViews();
            }
        }

    }

    /**
     * header添加广告
     */
    public static class ListHeaderAdView extends BaseBannerAdView implements View.OnClickListener {

        LayoutSearchResultBinding binding;

        @Override
        public void renderItem(BuyCarAdGroupModel.AdModelWithExtra extra) {
            LogHelper.tag(TAG).debug("ListHeaderAdView renderItems");
            // The binding is fetched again on each render; outside OnlineNativeBuyFragment it
            // stays null and the ad is ignored.
            if (fragment instanceof OnlineNativeBuyFragment) {
                binding = ((OnlineNativeBuyFragment) fragment).getSearchResultBinding();
            }
            if (extra == null || extra.adModel == null || binding == null) {
                return;
            }
            // The ad is recorded before its view is built, so it stays in adHeaderData even when
            // createAdView returns null.
            adHeaderData.add(extra);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; 14dp margins go above and below each
            // header ad.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = ScreenUtil.dip2px(14);
            params.bottomMargin = ScreenUtil.dip2px(14);
            View adView = createAdView(extra);
            if (adView != null) {
                binding.llAdFixtop.addView(adView, params);
            }
        }

        @Override
        public String getTypeKey() {
            return "header";
        }

        @Override
        public void clearAll() {
            // Uses the binding from the last render; if nothing has been rendered yet, only the
            // shared header list is cleared.
            adHeaderData.clear();
            if (null != binding) {
                binding.llAdFixtop.removeAllViews();
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * 列表中插入的广告
     */
    public static class ListMiddleAdView extends BaseBannerAdView {

        @Override
        public void renderItem(BuyCarAdGroupModel.AdModelWithExtra extra) {
            LogHelper.tag(TAG).debug("ListMiddleAdView renderItems");
            if (extra == null || extra.adModel == null) {
                return;
            }
            // Only collects the ad; it reaches the car list later through insertAds or
            // insertFixedAds.
            adListData.add(extra);
        }

        @Override
        public String getTypeKey() {
            return "list";
        }

        @Override
        public void clearAll() {
            adListData.clear();
            hasAddListAds.clear();
        }
    }

    /**
     * getTypeKey is compared with each ad's showArea by findRender, so keys should be unique among
     * the renderers.
     */
    public interface IBuyCarListAdvertiseRender {

        /**
         * 绑定数据
         */
        void renderItem(BuyCarAdGroupModel.AdModelWithExtra extra);

        /**
         * 每个广告区域对应的唯一标识
         */
        String getTypeKey();

        /**
         * 清除所有数据
         */
        void clearAll();
    }
}
