/*
 * Collects list-page ads from a preloaded ad group and shows them in three places, chosen by each
 * ad's showArea. The "top" renderer adds views to the container given to initRenders, the "header"
 * renderer adds views to the fragment's search-result ad area, and the "list" renderer only
 * gathers ads that insertAds or insertAdsAtOffset later splice into the car list. The preload
 * LiveData, the middle and header ad lists, the rendered-id list and the appointment listener are
 * static, so every dispatcher instance shares them. initRenders must run before refreshAds, and a
 * preload with status 2 must arrive before refreshAds has anything to draw.
 */
package com.cylavik.buy;

import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenTool;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.list.BuyCarAdGroupModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.buy.databinding.LayoutSearchResultBinding;
import com.cylavik.buy.list.listener.OnLiveAdAppointmentClickListener;
import com.cylavik.buy.view.BuyCarListLiveAdView;
import com.cylavik.buy.view.BuyListMiddleAdView;
import com.cylavik.buy.view.TopAdView;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.List;

public class BuyListAdsDispatcher {

    private static final String logTag = BuyListAdsDispatcher.class.getSimpleName();

    /**
     * The listener is stored in a static field, so the last one set serves every dispatcher; live
     * ad views reach it through notifyAppointmentClick at click time.
     */
    public void setLiveAdAppointmentClickListener(OnLiveAdAppointmentClickListener liveAdAppointmentClickListener) {
        BuyListAdsDispatcher.liveAdAppointmentListener = liveAdAppointmentClickListener;
    }

    private static OnLiveAdAppointmentClickListener liveAdAppointmentListener;

    /**
     * Static, so a producer can post through getPreloadLiveData before any dispatcher exists;
     * observePreload turns a successful value into adGroupModel.
     */
    private static final MutableLiveData<Resource<Model<BuyCarAdGroupModel>>> preloadLiveData = new MutableLiveData<>();
    /**
     * 中部插入的广告
     */
    public static final List<BuyCarAdGroupModel.AdModelWithExtra> middleAds = new ArrayList<>();

    /**
     * 头部广告
     */
    public static final List<BuyCarAdGroupModel.AdModelWithExtra> headerAds = new ArrayList<>();
    /**
     * Ids of middle ads already spliced into a list, so later insert calls skip them; emptied
     * together with middleAds when the "list" renderer is cleared.
     */
    public static final List<String> renderedAdIds = new ArrayList<>();
    /**
     * Latest successful preload payload; stays null until a status 2 value arrives, which makes
     * getTopBannerAd return null and refreshAds only clear.
     */
    private BuyCarAdGroupModel adGroupModel;

    private BaseUiFragment fragment;

    /**
     * Null until initRenders, in which case findRender returns null and clearRenders does nothing.
     */
    private IBuyCarListAdvertiseRender[] renders;

    public BuyListAdsDispatcher(BaseUiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Renders again from the cached model; renderAds clears first, so repeated refreshes do not
     * stack views or ad entries.
     */
    public void refreshAds() {
        renderAds(adGroupModel);
    }

    public BannerService.AdModel getTopBannerAd() {
        if (adGroupModel == null) {
            return null;
        }
        // A screen with a notch or cutout gets the notch variant of the top banner, others the
        // plain one.
        return hasNotchCutout() ? adGroupModel.mTopLiuHaiBannerAdInfo : adGroupModel.mTopBannerAdInfo;
    }

    /**
     * 按展示区域分发渲染广告
     */
    private void renderAds(BuyCarAdGroupModel model) {
        // Clearing happens even when the model is null or has no ads, so a refresh without data
        // removes every ad shown before.
        clearRenders();
        if (model != null && !EmptyUtil.isEmpty(model.mAdModelsWithExtra)) {
            final List<BuyCarAdGroupModel.AdModelWithExtra> models = model.mAdModelsWithExtra;

            for (int i = 0; i < models.size(); i++) {
                BuyCarAdGroupModel.AdModelWithExtra advertiseModel = models.get(i);
                // showArea is matched against each renderer's getType ("top", "header", "list");
                // an ad with any other area is dropped.
                IBuyCarListAdvertiseRender render = findRender(advertiseModel.showArea);
                if (render != null) {
                    render.render(advertiseModel);
                }
            }
        }
    }

    public void initRenders(LinearLayout container) {
        // Observes against the fragment's lifecycle, so values stop arriving once the fragment is
        // destroyed.
        observePreload();
        renders = new IBuyCarListAdvertiseRender[]{
                new FixTopBannerAdView().init(fragment, container),
                new ListHeaderAdView().init(fragment, container),
                new ListMiddleAdView().init(fragment, container),
        };
    }

    /**
     * Exact string match, first hit wins; a null area matches none of the three renderers, whose
     * types are never null.
     */
    public IBuyCarListAdvertiseRender findRender(String areaStyle) {
        if (!EmptyUtil.isEmpty(renders)) {
            for (IBuyCarListAdvertiseRender render : renders) {
                if (TextUtils.equals(render.getType(), areaStyle)) {
                    return render;
                }
            }
        }
        return null;
    }

    public boolean hasNotchCutout() {
        // On API 29 and above any non-null cutout on the decor view's display counts as a notch;
        // older versions ask NotchScreenTool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (fragment != null) {
                Window window = fragment.getSafeActivity().getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        Display display = decorView.getDisplay();
                        if (display != null) {
                            DisplayCutout displayCutout = display.getCutout();
                            if (displayCutout != null) {
                                return true;  // display cutout
                            }
                        }
                    }
                }
            }
        } else if (NotchScreenTool.hasNotch(fragment.getSafeActivity())) {
            return true;
        }

        return false;
    }

    public void clearRenders() {
        if (!EmptyUtil.isEmpty(renders)) {
            for (IBuyCarListAdvertiseRender render : renders) {
                // Each renderer decides what clearing means: removing views or emptying the shared
                // lists.
                render.clear();
            }
        }
    }

    public MutableLiveData<Resource<Model<BuyCarAdGroupModel>>> getPreloadLiveData() {
        return preloadLiveData;
    }


    /**
     * 订阅预加载数据
     */
    private void observePreload() {
        preloadLiveData.observe(fragment, new BaseObserver<Resource<Model<BuyCarAdGroupModel>>>() {

            @Override
            protected void onValue(Resource<Model<BuyCarAdGroupModel>> value) {
                // A value without data is ignored entirely, so an error status is logged only when
                // it still carries data.
                if (value != null && value.data != null) {
                    switch (value.status) {
                        case -2:
                        case -1: {
                            DLog.error(logTag, "Request preload interface error.");
                        }
                        break;
                        case 2: {
                            DLog.debug(logTag, "Request preload interface success.");
                            // Only stores the payload; nothing is drawn until refreshAds is
                            // called.
                            adGroupModel = value.data.data;
                        }
                        break;
                    }
                }
            }
        });
    }

    public List<BuyCarAdGroupModel.AdModelWithExtra> getHeaderAds() {
        return headerAds;
    }

    /**
     * 将广告插入到源数据中
     *
     * @param source 源列表数据
     * @return 带有广告数据的列表
     */
    public ArrayList<CarModel> insertAds(ArrayList<CarModel> source) {
        // Null or empty lists come back unchanged, with no ad marked as rendered.
        if (EmptyUtil.isEmpty(source)) {
            return source;
        }

        try {
            // Ads go in middleAds order and each insert shifts later items, so pos counts earlier
            // inserted ads; for 10 cars with ads at pos 3 and 7, the first lands at index 3 and
            // the second at index 7 of the 11-item list.
            for (int i = 0; i < middleAds.size(); i++) {
                final BuyCarAdGroupModel.AdModelWithExtra model = middleAds.get(i);

                if (model != null && model.adModel != null && renderedAdIds.contains(model.adModel.id)) {
                    continue;
                }

                // pos must be strictly below the current size; an ad at pos 10 in a 10-item list
                // is skipped and not marked rendered, so a later call with a longer list can still
                // place it.
                if (model != null && model.adModel != null && source.size() > model.pos) {
                    CarModel adData = new CarModel();
                    adData.mBannerStyleType = model.styleType;
                    adData.setAdBanner(model.adModel);

                    if (adData.mAdBanner != null) {
                        adData.mAdBanner.mPosition = model.pos;
                    }
                    source.add(model.pos, adData);
                    renderedAdIds.add(model.adModel.id);
                }
            }
        } catch (Exception e) {
        }

        return source;
    }

    /**
     * Here pos is an absolute list position and offsets is how many items precede this batch;
     * offsets 20 and pos 25 give index 5. Only indexes 0 to 19 are used, and a zero offset returns
     * the list unchanged.
     */
    public ArrayList<CarModel> insertAdsAtOffset(int offsets, ArrayList<CarModel> source) {
        if (EmptyUtil.isEmpty(source) || offsets == 0) {
            return source;
        }
        try {
            for (int i = 0; i < middleAds.size(); i++) {
                final BuyCarAdGroupModel.AdModelWithExtra model = middleAds.get(i);

                if (model != null && model.adModel != null && renderedAdIds.contains(model.adModel.id)) {
                    continue;
                }

                int index = model.pos - offsets;

                if (model != null && model.adModel != null && index >= 0 && index < 20) {
                    CarModel adData = new CarModel();
                    adData.mBannerStyleType = model.styleType;
                    adData.setAdBanner(model.adModel);

                    if (adData.mAdBanner != null) {
                        adData.mAdBanner.mPosition = model.pos;
                    }
                    source.add(index, adData);
                    renderedAdIds.add(model.adModel.id);
                }
            }
        } catch (Exception e) {
        }

        return source;
    }

    public List<BannerService.AdModel> getAdsInRange(int startPosition, int endPosition) {
        List<BannerService.AdModel> ads = new ArrayList<>();
        for (BuyCarAdGroupModel.AdModelWithExtra model : middleAds) {
            // Both ends are inclusive, and ads are returned whether or not they were inserted.
            if (model != null && model.adModel != null && model.pos >= startPosition && model.pos <= endPosition) {
                ads.add(model.adModel);
            }
        }

        return ads;
    }

    /**
     * 计算扣除前面中部广告后的位置
     *
     * @param position 列表中的位置
     * @return 扣除广告后的位置, 结果小于 0 时返回原位置
     */
    public int subtractAdOffset(int position) {
        int newId = position;
        // Counts every middle ad placed before position, inserted or not; ads at pos 2 and 5 turn
        // position 6 into 4 and position 3 into 2.
        for (int i = 0; i < middleAds.size(); i++) {
            final BuyCarAdGroupModel.AdModelWithExtra model = middleAds.get(i);
            if (model != null && model.pos < position) {
                newId--;
            }
        }
        // A negative result falls back to the unchanged position.
        return newId < 0 ? position : newId;
    }

    /**
     * 列表中部广告
     * 添加模型数据时, 根据 position 直接插入列表
     */
    public static class ListMiddleAdView extends BaseBannerAdView {

        @Override
        public void render(BuyCarAdGroupModel.AdModelWithExtra model) {

            LogHelper.withTag(logTag).error("ListMiddleAdView renderItems");

            if (model == null || model.adModel == null) {
                return;
            }

            // No view is created; the ad only waits in middleAds for the insert methods.
            middleAds.add(model);
        }

        @Override
        public void clear() {
            // 中部只是动态添加生效,但是没有挂载View.
            middleAds.clear();
            // Clearing the rendered ids lets the next insert call place the same ads again.
            renderedAdIds.clear();
        }

        @Override
        public String getType() {
            return "list";
        }
    }

    /**
     * 列表头部广告
     */
    public static class ListHeaderAdView extends BaseBannerAdView implements View.OnClickListener {

        LayoutSearchResultBinding binding;

        @Override
        public void render(BuyCarAdGroupModel.AdModelWithExtra model) {

            LogHelper.withTag(logTag)
                    .error("ListHeaderAdView renderItems");

            // The binding is looked up again on each render; for any other fragment type it keeps
            // its earlier value, which is null at first, and the ad is skipped.
            if (fragment instanceof NewNativeBuyFragment) {
                binding = ((NewNativeBuyFragment) fragment).getSearchResultBinding();
            } else if (fragment instanceof OnlineNativeBuyFragment) {
                binding = ((OnlineNativeBuyFragment) fragment).getSearchResultBinding();
            }

            if (model == null || model.adModel == null || binding == null) {
                return;
            }

            // The ad is recorded before the view is built, so a style createAdView does not know
            // still counts in headerAds.
            headerAds.add(model);

            LinearLayout.LayoutParams headLp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 14 dp above and below each header ad.
            headLp.topMargin = DisplayUtil.dip2px(14.0F);
            headLp.bottomMargin = DisplayUtil.dip2px(14.0F);

            final View view = createAdView(model);
            if (view != null) {
                binding.adFixtop.addView(view, headLp);
            }
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void clear() {
            headerAds.clear();
            // The binding is only set by an earlier render, so clearing before any render removes
            // nothing.
            if (binding != null) {
                binding.adFixtop.removeAllViews();
            }
        }

        @Override
        public String getType() {
            return "header";
        }
    }

    /**
     * 固顶广告
     */
    public static class FixTopBannerAdView extends BaseBannerAdView {

        @Override
        public void render(BuyCarAdGroupModel.AdModelWithExtra model) {

            LogHelper.withTag(logTag)
                    .error("FixTopBannerAdView renderItems");

            if (model == null || model.adModel == null) {
                return;
            }

            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = createAdView(model);
            if (view != null) {
                // Views go straight into the container passed to init.
                container.addView(view, lp);
            }
        }

        @Override
        public void clear() {
            if (container != null) {
                // Empties the whole container, so it should hold nothing but these ad views.
                container.removeAllViews();
            }
        }

        @Override
        public String getType() {
            return "top";
        }
    }

    /**
     * 广告视图
     */
    public abstract static class BaseBannerAdView implements IBuyCarListAdvertiseRender {

        protected LinearLayout container;
        protected BaseUiFragment fragment;

        /**
         * Returns this so the renderers can be built and initialised inside the array in
         * initRenders.
         */
        public IBuyCarListAdvertiseRender init(BaseUiFragment fragment, LinearLayout container) {
            this.container = container;
            this.fragment = fragment;
            return this;
        }

        /**
         * Picks the view class from styleType; an unknown style, or a missing fragment, gives null
         * and the caller adds nothing.
         */
        protected View createAdView(BuyCarAdGroupModel.AdModelWithExtra model) {
            if (fragment == null) {
                return null;
            }

            View adView = null;

            if ("app_list_strict_selection_fix_top".equals(model.styleType)) {
                TopAdView fixTopAd = new TopAdView(fragment.getSafeActivity());
                adView = fixTopAd;
                fixTopAd.setAdInfo(model.adModel);
            } else if ("app_list_live_top".equals(model.styleType)) {
                BuyCarListLiveAdView liveAd = new BuyCarListLiveAdView(fragment.getSafeActivity());
                adView = liveAd;
                // The live ad gets its page and tracking keys from whichever of the two buy
                // fragments hosts it; other fragments leave it unbound.
                if (fragment instanceof NewNativeBuyFragment) {
                    liveAd.bindAd(model.adModel, fragment, ((NewNativeBuyFragment) fragment).getLiveAdPageKey(),
                            ((NewNativeBuyFragment) fragment).getLiveAdTrackingKey());
                } else if (fragment instanceof OnlineNativeBuyFragment) {
                    liveAd.bindAd(model.adModel, fragment, ((OnlineNativeBuyFragment) fragment).getLiveAdPageKey(),
                            ((OnlineNativeBuyFragment) fragment).getLiveAdTrackingKey());
                }
                liveAd.setOnLiveAdAppointmentListener(adModel -> notifyAppointmentClick(adModel));
            } else if ("app_list_strict_selection_middle".equals(model.styleType)) {
                BuyListMiddleAdView middleAd = new BuyListMiddleAdView(fragment.getSafeActivity());
                adView = middleAd;
                middleAd.setAdInfo(model.adModel);
            }
            return adView;
        }

        private static void notifyAppointmentClick(BannerService.AdModel adModel) {
            // Reads the static listener at click time, so a listener set after the view was built
            // still receives the click.
            if (liveAdAppointmentListener != null) {
                liveAdAppointmentListener.onAppointmentClick(adModel);
            }
        }
    }

    /**
     * render is called once per ad after clear, and getType must equal the showArea value that
     * renderer serves.
     */
    public interface IBuyCarListAdvertiseRender {

        void render(BuyCarAdGroupModel.AdModelWithExtra model);

        String getType();

        void clear();
    }
}
