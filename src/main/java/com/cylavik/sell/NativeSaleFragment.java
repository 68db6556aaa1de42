/*
 * Runs the sell-car page: SellViewModel loads a sell detail and recent deal records into LiveData
 * fields, and their observers render the banner, clue count, sell-process steps, IM hook and
 * record rows. A phone number from either of two apply forms is sent as a clue, and the result
 * opens the clue pages, a success dialog or a login dialog. EventBus login and phone-verification
 * events resubmit that clue, using the shared phone, fromSource and submitPending state. Data
 * reloads on lazy load, network reconnect, city change and retry. When the AB flag is set, the
 * last successful results are cached and shown first on the next creation.
 */
package com.cylavik.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.sell.SellCarEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.interf.OnLoadDataListener;
import com.oblalor.android.haoche_c.databinding.ItemSellOrderRecordLayoutBinding;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.imhook.viewmodel.ImHookViewModel;
import com.oblalor.android.haoche_c.ui.main.viewmodel.MainViewModel;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.model.home.ImHookModel;
import com.oblalor.android.network.model.sell.SellBaomaiModel;
import com.oblalor.android.network.model.sell.SellClueModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.im_hook.ImHookHomeExposureTrack;
import com.oblalor.android.statistic.track.order_record.CheckAllRecordsBtnClickTrack;
import com.oblalor.android.statistic.track.order_record.SellTabRecordItemClickTrack;
import com.oblalor.android.statistic.track.sell_page.BookingCarTopClickTrack;
import com.oblalor.android.statistic.track.sell_page.CarValuationClickTrack;
import com.oblalor.android.statistic.track.sell_page.DealPriceClickTrack;
import com.oblalor.android.statistic.track.sell_page.FreeConsultationClickTrack;
import com.oblalor.android.statistic.track.sell_page.SellCarClickTrack;
import com.oblalor.android.statistic.track.sell_page.SellTopBannerClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.PlaceholderDrawable;
import com.oblalor.android.view.imHook.ImHookView;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.sell.databinding.FragmentSaleBinding;
import com.cylavik.sell.databinding.ItemSellCarProcessBinding;
import com.cylavik.sell.sellcar_clue_collect.CarInfoCommitSuccessActivity;
import com.cylavik.sell.sellcar_clue_collect.ClueCarInfoActivity;
import com.cylavik.sell.sellcar_clue_collect.ClueCarInfoTwoActivity;
import com.cylavik.sell.viewmodel.SellViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles its own clicks through onSafeClick and IM hook callbacks through onShow, onTrack and
 * onHide.
 */
public class NativeSaleFragment extends BaseUiFragment implements View.OnClickListener, ImHookView.ImHookListener {

    /**
     * Created in bindViews, so it is null until the view exists; canGoBack checks for that.
     */
    private SellViewModel sellViewModel;
    private FragmentSaleBinding binding;
    private ImHookViewModel imHookViewModel;
    /**
     * Sent with every clue submission; set to "1" after a verified phone event and back to "0"
     * when verification fails.
     */
    private String fromSource = "0";
    /**
     * Replaced on each valid apply click with the parent's source string plus "14" for the top
     * form or "15" for the bottom one. "36" is used only for a submission made before any apply
     * click.
     */
    private String sourceCode = "36";
    /**
     * Holds the last number taken from an apply form and is also passed as the clue id to the clue
     * pages. A non-empty value makes a login event resubmit the clue.
     */
    private String phone;
    private String gujiaUrl;
    private String moreUrl;
    /**
     * Set true only by an apply click; resubmissions after login or phone verification set it
     * false, so their success clears the phone instead of showing the success dialog.
     */
    private boolean submitPending;
    /**
     * Holds the latest detail from the network or the local cache; handlers check it for null
     * because it stays unset until the first successful load.
     */
    private SellDetailModel sellDetail;
    /**
     * SellViewModel fills these and observers added in safeViewCreated consume them; this fragment
     * is the lifecycle owner, so delivery follows its lifecycle.
     */
    private final MutableLiveData<Resource<Model<SellDetailModel>>> sellDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SellClueModel>>> clueLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<DealRecordsModel>>> recordsLiveData = new MutableLiveData<>();

    /**
     * Reloads page data whenever a connected network appears; it is registered in safeCreate and
     * unregistered in safeDestroy.
     */
    private NetWorkConnectionReceiver networkReceiver = new NetWorkConnectionReceiver();

    /**
     * Bound into the layout; both apply forms share phoneField, so one set clears both inputs.
     */
    private final ObservableField<Boolean> hasRecords = new ObservableField<>();
    private final ObservableField<String> phoneField = new ObservableField<>();
    private final ObservableField<String> extraField = new ObservableField<>();

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        setFlags(256);
        // With the AB flag on, the detail and records cached by the success handlers under the
        // same keys are shown before the network answers. Each callback repeats the steps of the
        // matching network success path.
        if (CacheDataSingleton.getInstance().isAbTestEnabled()) {
            CacheDataSingleton.getInstance().asyncLoadLocalData(getContext(), "clientc_selldetail_selldetainfo", new OnLoadDataListener() {
                @Override
                public void onResult(boolean z, final Object obj, Object... objArr) {
                    // Views may only be changed on the main thread, so the result is applied
                    // there; anything not a SellDetailModel, including null, is ignored.
                    getCurrentActivity().runOnUiThread(() -> {
                        if (obj instanceof SellDetailModel) {
                            final SellDetailModel sellDetailModel = (SellDetailModel) obj;
                            getLoadingView().dismiss();
                            getEmptyView().dismiss();
                            getRootView2().setVisibility(View.VISIBLE);
                            NativeSaleFragment.this.sellDetail = sellDetailModel;
                            sellViewModel.setPurchaseModel(NativeSaleFragment.this.sellDetail.mSellPurchaseModel);
                            updateDetailUi();
                        }
                    });
                }
            });
            CacheDataSingleton.getInstance().asyncLoadLocalData(getContext(), "clientc_selldetail_records", new OnLoadDataListener() {
                @Override
                public void onResult(boolean z, final Object obj, Object... objArr) {
                    getCurrentActivity().runOnUiThread(() -> {
                        if (obj instanceof DealRecordsModel) {
                            DealRecordsModel recordModel = (DealRecordsModel) obj;
                            List<DealRecordsModel.DetailModel> list = recordModel.list;
                            NativeSaleFragment.this.moreUrl = recordModel.mMoreUrl;
                            showDealRecords(list);
                        }
                    });
                }
            });
        }
        // Each registration here is undone in safeDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getCurrentActivity().registerReceiver(networkReceiver, filter);
        EventBusService.getInstance().register(this);
    }

    @Override
    public String getTagName() {
        return PageType.SELL.getPageType();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_sale, viewGroup, false);
    }

    private class NetWorkConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only a change to a connected active network reloads; no active network or a
                // disconnected one returns early. Any exception during the check is caught and
                // dropped.
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (info == null || !info.isConnected()) {
                        return;
                    }
                    canGoBack();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle bundle) {
        // bindViews must run first, because initTitleBar and the observers use binding and
        // sellViewModel.
        super.safeViewCreated(view, bundle);
        bindViews();
        initTitleBar();
        observeSellDetail();
        observeClueResult();
        observeDealRecords();
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // A page-load track is sent every time the page becomes visible. The phone prefill runs
        // only while the parent MainViewModel reports refreshing and then clears that flag, so it
        // happens once per parent refresh. getParentFragment must be non-null here.
        if (visibility == View.VISIBLE) {
            DefaultPageLoadTrack defaultPageLoadTrack = new DefaultPageLoadTrack(PageType.SELL, this);
            defaultPageLoadTrack.asyncCommit();
            if (isParentReady()) {
                fillPhoneInput(binding.layoutTopApply.getRoot());
                fillPhoneInput(binding.layoutBottomApply.getRoot());
                ViewModelProviders.of(getParentFragment()).get(MainViewModel.class).setRefreshing(false);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Re-runs the detail binding so the screen-width-based step widths and arrow padding in
        // bindSellProcess are recomputed for the new configuration.
        updateDetailUi();
    }

    /**
     * Fills the form's input with the logged-in user's stored phone; the input is left untouched
     * when the view has no edit_input or the stored phone is empty.
     */
    private void fillPhoneInput(View view) {
        EditText editText = view.findViewById(R.id.edit_input);
        if (editText != null && !TextUtils.isEmpty(Common.getInstance().getService(UserService.class).getUserInfo().phone)) {
            editText.setText(Common.getInstance().getService(UserService.class).getUserInfo().phone);
        }
    }

    @Override
    protected void onLazyLoad() {
        // Starts the first network load when the page is lazily shown.
        canGoBack();
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }


    /**
     * Creates both ViewModels and the binding on the inflated root. It wires the shared observable
     * fields and click listeners into every sub-layout.
     */
    private void bindViews() {
        sellViewModel = ViewModelProviders.of(this).get(SellViewModel.class);
        binding = DataBindingUtil.bind(getRootView2());
        binding.setOnClickListener(this);
        binding.layoutBottomActions.setOnClickListener(this);
        binding.layoutTopApply.setPhone(phoneField);
        binding.layoutBottomApply.setPhone(phoneField);
        binding.layoutDealRecords.setOnClickListener(this);
        binding.setHasRecords(hasRecords);
        binding.setExtraField(extraField);
        binding.imHookView.setAutoHideContent(false);
        binding.imHookView.setOnImHookClickListener(this);

        imHookViewModel = ViewModelProviders.of(this).get(ImHookViewModel.class);
        // When the launch state is "2", an empty ImHookModel replaces the "im_hook_key" entry, but
        // only if the store opens.
        if ("2".equals(GlobalCache.resolveLaunchState())) {
            Bra obj = Bra.open("im_hook_name");
            if (obj != null) {
                obj.put("im_hook_key", new ImHookModel());
            }
        }
    }

    private void observeDealRecords() {
        recordsLiveData.observe(this, resource -> onDealRecordsLoaded(resource));
    }

    private void onDealRecordsLoaded(Resource<Model<DealRecordsModel>> resources) {
        // Only status 2 is applied: the list and more-link are shown and, with the AB flag on, the
        // whole model is cached for safeCreate. Status -1 and any other status leave the current
        // rows as they are.
        switch (resources.status) {
            case 2:
                List<DealRecordsModel.DetailModel> list = resources.data.data.list;
                moreUrl = resources.data.data.mMoreUrl;
                showDealRecords(list);
                if (CacheDataSingleton.getInstance().isAbTestEnabled()) {
                    CacheDataSingleton.getInstance().asyncStoreData(getContext(), resources.data.data, "clientc_selldetail_records", null);
                }
                break;
            case -1:
                break;
        }
    }

    private void showDealRecords(List<DealRecordsModel.DetailModel> list) {
        // clampCount caps the rows shown, and hasRecords drives the block's visibility. When the
        // result is zero, the block is hidden and the row container is not rebuilt.
        int clampCount = sellViewModel.clampCount(list.size());
        hasRecords.set(clampCount > 0);
        if (clampCount > 0) {
            fillRecordLayout(binding.layoutDealRecords.llRecords, list, clampCount);
        }
    }

    /**
     * Rebuilds the rows from scratch, so a cache load followed by a network load does not stack
     * duplicates. count must not exceed list.size(), or list.get throws; showDealRecords passes
     * the clamped count.
     */
    private void fillRecordLayout(LinearLayout linearLayout, List<DealRecordsModel.DetailModel> list, int count) {
        if (linearLayout == null) {
            return;
        }
        linearLayout.removeAllViews();
        int i = 0;
        while (i < count) {
            DealRecordsModel.DetailModel model = list.get(i);
            ItemSellOrderRecordLayoutBinding itemSellOrderRecordLayoutBinding = (ItemSellOrderRecordLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.item_sell_order_record_layout, null, false);
            itemSellOrderRecordLayoutBinding.setModel(model);
            // The loop index is copied into an effectively final local so the lambda can capture
            // it; it is the position sent with the click track.
            int finalI = i;
            itemSellOrderRecordLayoutBinding.getRoot().setOnClickListener(v -> onRecordClicked(model, finalI, v));
            linearLayout.addView(itemSellOrderRecordLayoutBinding.getRoot());
            i++;
        }
    }

    private void onRecordClicked(DealRecordsModel.DetailModel detailModel, int index, View view) {
        if (getCurrentActivity() == null) {
            return;
        }
        // Rows without a puid are neither tracked nor opened.
        if (!TextUtils.isEmpty(detailModel.mPuid)) {
            SellTabRecordItemClickTrack sellTabRecordItemClickTrack = new SellTabRecordItemClickTrack(getCurrentActivity());
            sellTabRecordItemClickTrack.addCarId(index, detailModel.mPuid);
            sellTabRecordItemClickTrack.asyncCommit();
            DetailUtil.openDetailByPuidOnly(getContext(), detailModel.mPuid);
        }
    }

    private void observeClueResult() {
        clueLiveData.observe(this, resource -> onClueResult(resource));
    }

    private void onClueResult(Resource<Model<SellClueModel>> resources) {
        // Status 2 goes to handleClueSuccess and -1 shows a failure toast; other statuses are
        // ignored.
        switch (resources.status) {
            case 2:
                handleClueSuccess(resources);
                break;
            case -1:
                ToastUtil.showFail("预约失败，请重试");
                break;
        }
    }

    private void handleClueSuccess(Resource<Model<SellClueModel>> resources) {
        // The first branch opens the clue pages with phone as the clue id, when the detail is
        // loaded and the server returned a collect URL. Otherwise a logged-in user sees the
        // success dialog only for an apply-click submission. A guest gets the login dialog, and
        // the later login event resubmits the clue.
        if (sellDetail != null && resources.data.data != null && !TextUtils.isEmpty(resources.data.data.mCollectUrl)) {
            openClueActivity(phone);
            phone = "";
            // phone is cleared at once, but the bound inputs are cleared 200 ms later through
            // ThreadManager, after the clue page has been started.
            ThreadManager.postDelayed(() -> clearPhone(), 200);
        } else if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            if (submitPending) {
                showSubmitSuccessDialog();
            } else {
                phone = "";
                phoneField.set("");
            }
        } else {
            showLoginDialog();
        }
    }

    private void clearPhone() {
        phoneField.set("");
    }

    /**
     * Picks the first clue page from the detail's page switch: carInfoPage "1" wins, then
     * timeAddrPage "1", otherwise the commit-success page opens directly. For example, carInfoPage
     * "0" with timeAddrPage "1" opens ClueCarInfoTwoActivity. Without a page switch, the
     * four-argument ClueCarInfoActivity.start is used.
     */
    private void openClueActivity(String clueId) {
        if (sellDetail != null && sellDetail.mAppointSellCarPageSwitch != null) {
            String carInfoPage = sellDetail.mAppointSellCarPageSwitch.mCarInfoPage;
            String timeAddrPage = sellDetail.mAppointSellCarPageSwitch.mTimeAddrPage;

            if ("1".equals(carInfoPage)) {
                ClueCarInfoActivity.start(getContext(), clueId, sellDetail.mProgress, sellDetail.mSellBmService, sellDetail.mAppointSellCarPageSwitch);
            } else if ("1".equals(timeAddrPage)) {
                ClueCarInfoTwoActivity.start(getCurrentActivity(), "", clueId, sellDetail.mProgress, "", sellDetail.mAppointSellCarPageSwitch);
            } else {
                CarInfoCommitSuccessActivity.startActivity(getCurrentActivity(), "", "", sellDetail.mProgress, "");
            }
        } else if (sellDetail != null) {
            // Nothing opens when sellDetail is still null. This can happen when a
            // SellCarEvent arrives before the detail has loaded.
            ClueCarInfoActivity.start(getContext(), clueId, sellDetail.mProgress, sellDetail.mSellBmService);
        }
    }

    private void observeSellDetail() {
        sellDetailLiveData.observe(this, resources -> onSellDetailLoaded(resources));
    }

    private void onSellDetailLoaded(Resource<Model<SellDetailModel>> resources) {
        // On status 2 the content is revealed, and the purchase model is handed to the ViewModel
        // before updateDetailUi runs. The detail is cached when the AB flag is on. Every other
        // status hides the loading view and arms retry on the empty view, which reloads through
        // canGoBack.
        switch (resources.status) {
            case 2:
                getLoadingView().dismiss();
                getEmptyView().dismiss();
                getRootView2().setVisibility(View.VISIBLE);
                sellDetail = resources.data.data;
                sellViewModel.setPurchaseModel(sellDetail.mSellPurchaseModel);
                updateDetailUi();
                if (CacheDataSingleton.getInstance().isAbTestEnabled()) {
                    CacheDataSingleton.getInstance().asyncStoreData(getContext(), resources.data.data, "clientc_selldetail_selldetainfo", null);
                }
                break;
            default:
                getLoadingView().dismiss();
                getEmptyView().setRetryListener(this::onRetryClick);
                break;
        }
    }

    private void onRetryClick(View v) {
        canGoBack();
    }

    /**
     * Starts both network loads: the detail for the currently selected city and the deal records.
     * It does nothing until bindViews has created sellViewModel. Called on lazy load, retry,
     * reconnect and city change.
     */
    public void canGoBack() {
        if (sellViewModel != null) {
            sellViewModel.loadDataDetail(sellDetailLiveData, CityInfoHelper.getInstance().getSelectCityId());
            sellViewModel.loadRecords(recordsLiveData);
        }
    }

    /**
     * Runs after cache loads, network loads and configuration changes, so each part is overwritten
     * or rebuilt rather than appended.
     */
    private void updateDetailUi() {
        if (sellDetail == null) {
            return;
        }
        // Kept for the btn_evaluate click, which opens this URL.
        gujiaUrl = sellDetail.mGujiaUrl;
        if (binding.imageBanner != null && !EmptyUtil.isEmpty(sellDetail.mTopBanners)) {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources2())
                    .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                    .build();
            binding.imageBanner.setHierarchy(hierarchy);
            // Only the first banner is shown, matching onTopBannerClick, which opens index 0.
            DraweeViewBindingAdapter.loadImageWithDefaultSuffix(binding.imageBanner, sellDetail.mTopBanners.get(0).imgUrl, 2, "sell_top_banner");
        }
        updateOrderCount(sellDetail.mClueNum);
        if (sellDetail != null && sellDetail.mSellBaomaiModel != null && sellDetail.mSellBaomaiModel.sell != null) {
            bindSellProcess(sellDetail.mSellBaomaiModel.sell);
        }

        if (imHookViewModel != null) {
            // The listener is replaced on each call; it sets the hook image only for a non-null
            // model.
            imHookViewModel.setDataListener(new ImHookViewModel.ImHookDataListener() {
                @Override
                public void onDataLoaded(ImHookModel model) {
                    if (model != null) {
                        binding.imHookView.setImageUrl(model.mImgUrl);
                    }
                }
            });
        }
        if (sellDetail != null && sellDetail.mImModel != null) {
            binding.imHookView.setVisibility(View.VISIBLE);

            long currentTime = System.currentTimeMillis();
            Bra bra = Bra.open("im_hook_name");
            // The gap is in milliseconds and the limit is 60*60*24*60 = 5,184,000 ms, about 86
            // minutes. With no saved time, the default 0 makes the gap the whole current time, so
            // the content shows.
            long showSaleImHookTime = bra.getLong("show_sale_imhook_time", 0L);
            long invalidTime = currentTime - showSaleImHookTime;
            Boolean isShowDuration = (invalidTime >= 60 * 60 * 24 * 60);
            if (isShowDuration) {
                binding.imHookView.showContent(sellDetail.mImModel.text, sellDetail.mImModel.img);
            }
        } else {
            binding.imHookView.setVisibility(View.GONE);
        }
    }

    private void bindSellProcess(SellBaomaiModel.SellProcess sellProcess) {
        // Returns without touching the existing views when there are no items. The title fontSize
        // must be an integer string and color a format Color.parseColor accepts, otherwise these
        // calls throw.
        if (sellProcess == null || sellProcess.data == null || EmptyUtil.isEmpty(sellProcess.data.items)) {
            return;
        }
        if (sellProcess.data.title != null) {
            binding.layoutSellProcess.tvTitle.setText(sellProcess.data.title.label);
            binding.layoutSellProcess.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(sellProcess.data.title.fontSize));
            binding.layoutSellProcess.tvTitle.setTextColor(Color.parseColor(sellProcess.data.title.color));
        }
        binding.layoutSellProcess.llItems.removeAllViews();
        binding.layoutSellProcess.llArrows.removeAllViews();
        int size = sellProcess.data.items.size();
        for (int i = 0; i < size; i++) {
            SellBaomaiModel.SellProcess.Data.Item item = sellProcess.data.items.get(i);
            ItemSellCarProcessBinding itemSellCarProcessBinding = (ItemSellCarProcessBinding) DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.item_sell_car_process, null, false);
            itemSellCarProcessBinding.setItem(item);
            // Each step gets an equal share of the screen width; for example, 1080 px and 4 steps
            // gives 270 px each.
            itemSellCarProcessBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams((DisplayUtil.getScreenWidth() / size), LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.layoutSellProcess.llItems.addView(itemSellCarProcessBinding.getRoot());
        }

        // Arrows appear only for more than two steps: size - 1 arrows, with weighted spacers
        // between them and none after the last. With 4 steps the row is arrow, spacer, arrow,
        // spacer, arrow.
        if (size > 2) {
            for (int i = 0; i < size - 1; i++) {
                ImageView imageView = new ImageView(getCurrentActivity());
                imageView.setBackgroundResource(R.drawable.icon_sell_process);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(16.0F), ScreenUtil.dip2px(16.0F)));
                View view = new View(getCurrentActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                view.setLayoutParams(params);
                // A padding of one step width minus 8 dp puts the first 16 dp arrow's centre on
                // the border between the first two steps. For example, 1080 px, 4 steps and 3x
                // density give 270 - 24 = 246 px on each side. The same value is set on every
                // pass.
                binding.layoutSellProcess.llArrows.setPadding((DisplayUtil.getScreenWidth() / size) - ScreenUtil.dip2px(8.0F), 0, (DisplayUtil.getScreenWidth() / size) - ScreenUtil.dip2px(8.0F), 0);
                binding.layoutSellProcess.llArrows.addView(imageView);
                if (i != size - 2) {
                    binding.layoutSellProcess.llArrows.addView(view);
                }
            }
        }
    }

    /**
     * Sets up the title bar IM button, scroll-driven keyboard hiding, focus handling and both
     * apply buttons; it needs binding from bindViews.
     */
    private void initTitleBar() {
        ((SuperTitleBar) getTitleBar()).setTitle("我要卖车");
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setImageResource(R.drawable.icon_sell_im_black);
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setOnClickListener(v -> onSellTopClick(v));
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
        binding.scrollView.setHeader(new View(getContext()));
        binding.scrollView.setOnScrollListener(scrollY -> { // 收起键盘
            onScrollChanged(scrollY);
        });

        // The scroll view takes focus before its children, so a touch moves focus onto it and away
        // from the phone inputs, and their focus backgrounds revert.
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener((v, event) -> requestFocusOnTouch(v, event));

        // The flag selects the sourceCode suffix in onApplyClick: true gives "14" for the top
        // form, false gives "15" for the bottom one.
        bindApplyButton(binding.layoutTopApply.getRoot(), true);
        bindApplyButton(binding.layoutBottomApply.getRoot(), false);
        binding.layoutTopApply.editInput.setFocusChangeListener((v, b) -> updateImInputBg(v, b));
        binding.layoutBottomApply.editInput.setFocusChangeListener((v, b) -> updateBottomInputBg(v, b));
        setSoftInputMode2(1);
        addKeyboardListener2(keyboardListener);
    }

    private void onSellTopClick(View v) {
        SellCarClickTrack sellCarClickTrack = new SellCarClickTrack(this, DefaultPhoneService.getInstance().getDefaultPhone());
        sellCarClickTrack.asyncCommit();
        startLoginOrIm(UserService.LoginSourceConfig.SELL_TOP_IM, "app_sell_top_sell_car");
    }

    private void onScrollChanged(int y) {
        // Any scroll hides the keyboard; the offset itself is not used.
        hideKeyboard(getCurrentActivity());
    }

    /**
     * When the keyboard opens over the bottom input, the page is scrolled to the end to keep that
     * input visible. fullScroll moves focus to the bottom-most focusable view, so focus is given
     * back to the input 10 ms later.
     */
    private KeyboardUtil.KeyboardHelper.KeyboardListener keyboardListener = new KeyboardUtil.KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardChange(int offset, Rect keyboardBounds) {
            // Only acts when offset exceeds the bottom of the keyboard bounds.
            if (offset > keyboardBounds.bottom) {
                View currentFocus = getCurrentActivity().getCurrentFocus();
                if (currentFocus == binding.layoutBottomApply.editInput) {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    ThreadManager.postDelayed(() -> requestFocusView(currentFocus), 10);
                }
            }
        }

        private void requestFocusView(View view) {
            view.requestFocus();
        }
    };

    /**
     * Returns false so the touch is not consumed and the scroll view still handles it.
     */
    private static boolean requestFocusOnTouch(View v, MotionEvent event) {
        v.requestFocusFromTouch();
        return false;
    }

    private void updateImInputBg(View view, boolean hasFocus) {
        binding.layoutTopApply.editInput.setBackgroundResource(hasFocus ? R.drawable.sell_car_edittext_green_bg : R.drawable.sell_car_edittext_bg);
    }

    private void updateBottomInputBg(View view, boolean hasFocus) {
        binding.layoutBottomApply.editInput.setBackgroundResource(hasFocus ? R.drawable.sell_car_edittext_green_bottom_bg : R.drawable.sell_car_edittext_bottom_bg);
    }

    /**
     * A logged-in user goes straight to IM at pos. Otherwise login is started with loginSource,
     * which the LoginEvent handler uses to open the matching IM entry.
     */
    private void startLoginOrIm(int loginSource, String pos) {
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            ImService.getInstance().startIm(getCurrentActivity(), "", pos, getKeyboardHelper(), "");
        } else {
            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), loginSource);
        }
    }

    private String getParentSource() {
        // Returns MainViewModel's getPageSize value, used as the prefix of sourceCode.
        return ViewModelProviders.of(getParentFragment()).get(MainViewModel.class).getPageSize();
    }

    private boolean isParentReady() {
        return ViewModelProviders.of(getParentFragment()).get(MainViewModel.class).isRefreshing();
    }

    private void bindApplyButton(View view, boolean heightportion) {
        view.findViewById(R.id.btn_apply).setOnClickListener(v -> onApplyClick(view, heightportion, v));
    }

    private void onApplyClick(View view, boolean heightportion, View v) {
        // Reads the phone from the form whose button was tapped; an invalid number only shows a
        // toast. For example, a parent value "3" and the top form give sourceCode "314".
        phone = ((EditText) view.findViewById(R.id.edit_input)).getText().toString();
        if (!DefaultPhoneService.getInstance().isValidPhone(phone)) {
            ToastUtil.showAction(Common.getInstance().getAppContext().getString(R.string.tips_phone_input));
        } else {
            new BookingCarTopClickTrack(this, phone).asyncCommit();
            sourceCode = getParentSource() + (heightportion ? "14" : "15");
            submitPending = true;
            submitClue();
        }
    }

    private void submitClue() {
        // Sends "0" as the login flag for logged-in users and "1" for guests; the result arrives
        // in clueLiveData.
        sellViewModel.applyOrder(clueLiveData, phone, CityInfoHelper.getInstance().getSelectCityId(),
                Common.getInstance().getService(ChannelService.class).getChannel(),
                Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn() ? "0" : "1", fromSource, sourceCode);
    }

    private void showSubmitSuccessDialog() {
        // Skips the dialog if the fragment is no longer attached when the result arrives.
        if (!isAdded()) {
            return;
        }
        new SimpleDialog.Builder(getCurrentActivity())
                .setLayoutRes(R.layout.dialog_simple_custom)
                .setType(1)
                .setTitleHidden(false)
                .setTitle("提交成功")
                .setMessage("示例车行将尽快与您联系")
                .setPositiveButton("我知道了", this::onSuccessDialogConfirm)
                .create()
                .show();
    }

    private void onSuccessDialogConfirm(View view) {
        // Confirming clears the stored phone and both bound inputs.
        phone = "";
        phoneField.set("");
    }

    private void showLoginDialog() {
        // Shown to guests after a successful submission; if the login posts a LoginEvent, its
        // handler resubmits the stored phone.
        if (!isAdded()) {
            return;
        }
        new SimpleDialog.Builder(getCurrentActivity())
                .setLayoutRes(R.layout.dialog_simple_custom)
                .setType(2)
                .setTitleHidden(false)
                .setTitle("提交成功")
                .setMessage("登录后客服会更快联系您，也可以实时查阅卖车进度哦")
                .setPositiveButton("去登录", this::onLoginDialogClick)
                .create()
                .show();
    }

    private void onLoginDialogClick(View view) {
        Common.getInstance().getService(UserService.class).startLogin(getCurrentActivity());
    }

    private void updateOrderCount(String mClueNum) {
        if (binding.tvClueNum == null) {
            return;
        }
        // An empty count is shown as "0"; the animation replays on every update.
        binding.tvClueNum.setText(TextUtils.isEmpty(mClueNum) ? "0" : mClueNum);
        binding.tvClueNum.playAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // A city change reloads the detail for the new city and the records.
        canGoBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent obj) {
        if (obj.mLoginFrom == UserService.LoginSourceConfig.SELL_TOP_IM) { // 卖车页顶部IM
            ImService.getInstance().startIm(getCurrentActivity(), "", "app_sell_top_sell_car", getKeyboardHelper(), "");
        } else if (obj.mLoginFrom == UserService.LoginSourceConfig.SELL_BOTTOM_IM) { // 卖车页底部IM
            ImService.getInstance().startIm(getCurrentActivity(), "", "app_sell_bottom_sell_car", getKeyboardHelper(), "");
        } else if (obj.mLoginFrom == UserService.LoginSourceConfig.SELL_IM_HOOK) { // IM Hook
            if (sellDetail != null && sellDetail.mImModel != null) {
                ImService.getInstance().startIm(getCurrentActivity(), "", sellDetail.mImModel.pos, getKeyboardHelper(), "");
            }
        }

        if (!TextUtils.isEmpty(phone)) {
            submitPending = false;
            submitClue();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.PhoneVerificationEvent obj) {
        // Verification sets fromSource to "1" and resubmits; it stays "1" for later submissions
        // until a failed verification resets it and clears the phone.
        if (obj.verified) {
            fromSource = "1";
            submitPending = false;
            submitClue();
        } else {
            fromSource = "0";
            phone = "";
            phoneField.set(phone);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SellCarEvent event) {
        // carId is passed as the clue id; openClueActivity opens nothing while the detail is still
        // null.
        if (event != null && !TextUtils.isEmpty(event.carId)) {
            openClueActivity(event.carId);
        }
    }

    @Override
    public void safeDestroy() {
        // Undoes the registrations from safeCreate; an exception from unregisterReceiver, for
        // example when the receiver is not registered, is dropped.
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
        try {
            getCurrentActivity().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onSafeClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_consult) {
            FreeConsultationClickTrack freeConsultationClickTrack = new FreeConsultationClickTrack(this);
            freeConsultationClickTrack.asyncCommit();
            startLoginOrIm(UserService.LoginSourceConfig.SELL_BOTTOM_IM, "app_sell_bottom_sell_car");
            return true;
        } else if (id == R.id.btn_deal_price) {
            DealPriceClickTrack dealPriceClickTrack = new DealPriceClickTrack(this);
            dealPriceClickTrack.asyncCommit();
            if (sellDetail != null) {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), sellDetail.mSellRecords, "", "sale_page");
            }
            return true;
        } else if (id == R.id.btn_evaluate) {
            CarValuationClickTrack carValuationClickTrack = new CarValuationClickTrack(this);
            carValuationClickTrack.asyncCommit();
            // gujiaUrl is null until a detail has been bound.
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), gujiaUrl, "爱车估价", "");
            return true;
        } else if (id == R.id.ll_check_deal_records) {
            CheckAllRecordsBtnClickTrack checkAllRecordsBtnClickTrack = new CheckAllRecordsBtnClickTrack(getCurrentActivity());
            checkAllRecordsBtnClickTrack.asyncCommit();
            // moreUrl comes from the latest records, cached or network.
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), moreUrl, "", "");
            return true;
        } else if (id == R.id.image_banner) {
            onTopBannerClick();
            return true;
        }
        return true;
    }

    private void onTopBannerClick() {
        // Opens the first banner's link and title; the click is tracked only when the banner has a
        // non-empty ge event id.
        if (sellDetail != null && !EmptyUtil.isEmpty(sellDetail.mTopBanners)) {
            BannerService.AdModel model = sellDetail.mTopBanners.get(0);
            String adLink = model.link;
            String title = model.title;
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), adLink, title, "");
            if (!TextUtils.isEmpty(model.ge)) {
                new SellTopBannerClickTrack(this).setEventId(model.ge).asyncCommit();
            }
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onTrack(String trackName) {
        if (sellDetail != null && sellDetail.mImModel != null) {
            String pos = this.sellDetail.mImModel.pos;
            new CommonClickTrack(PageType.SELL, NativeSaleFragment.class).setEventId("901545644171").asyncCommit();
            startLoginOrIm(UserService.LoginSourceConfig.SELL_IM_HOOK, pos);
        }
    }

    @Override
    public void onShow() {
        new ImHookHomeExposureTrack(getCurrentActivity()).asyncCommit();
    }
}
