/*
 * Shows up to two floating image bubbles on a list page and turns taps on them into navigation and
 * tracking events. loadBubbles requests the bubble list into resultLiveData and registers a single
 * observer on the first call. The observer keeps a successful model and stores it under a fixed
 * key, or falls back to the stored copy for any other status, and then calls updateBubbles, which
 * passes the first two entries to showBubbles. onBubbleClick records the tapped slot in
 * selectedIndex, and onImHookClick later reads it. Every public method except parseTrackInfo and
 * isReady reads listBubbleModel, so those calls come after a model has arrived.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.RepositoryGetBubbleList;
import com.torsavex.cylavik.bls.common.base.imageloader.PlaceholderDrawable;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.databinding.LayoutBuyBubbleBinding;
import com.torsavex.cylavik.bls.common.databinding.LayoutImHookImageBinding;
import com.torsavex.cylavik.bls.common.model.CarListBubbleModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;

/**
 * Hosts the inflated bubble layout. The two image slots are bound lazily from view stubs the first
 * time showBubbles runs.
 */
public class BuyFloatView extends LinearLayout {
    private Context context;
    private LayoutBuyBubbleBinding bubbleBinding;
    /**
     * Holds two slots: index 0 is bound from viewstubImHookImage2 and index 1 from
     * viewstubImHookImage1. It stays null until initImageViews runs.
     */
    private LayoutImHookImageBinding[] imHookBindings;

    private final MutableLiveData<Resource<Model<CarListBubbleModel>>> resultLiveData = new MutableLiveData<>();
    private CarListBubbleModel listBubbleModel;
    /**
     * Set to -1 until a bubble is tapped. After that it holds the last tapped slot, even when that
     * click returned early on an empty list.
     */
    private int selectedIndex = -1;
    /**
     * Becomes true on the first loadBubbles call, so later calls only re-request data into the
     * same LiveData and never add a second observer.
     */
    private boolean hasObserved = false;
    private Bra bra;
    /**
     * Set only when loadBubbles receives a fragment. Otherwise getSafeAct falls back to the
     * current activity.
     */
    private Activity activity;

    /**
     * Reads the model that the observer stored under "buy_float_key". It is used as the fallback
     * when a request does not come back with status 2.
     */
    private CarListBubbleModel getBubbleModel() {
        if (bra == null) {
            return null;
        }
        return bra.getObject("buy_float_key", CarListBubbleModel.class);
    }

    private Activity getSafeAct() {
        return activity != null ? activity : Common.getInstance().getCurrentActivity();
    }

    /**
     * Inflates the stub only once. Later calls return the view that is already inflated, so
     * calling this again never creates a duplicate image view.
     */
    private SimpleDraweeView inflateImageView(ViewStubProxy viewStubProxy) {
        if (viewStubProxy.isInflated()) {
            return (SimpleDraweeView) viewStubProxy.getRoot();
        } else {
            return (SimpleDraweeView) viewStubProxy.getViewStub().inflate();
        }
    }

    /**
     * Runs its body only once, because of the null check. Each slot starts hidden, gets a
     * placeholder drawable that is centred inside and an image scaled with FIT_XY, and sends its
     * clicks to onBubbleClick with its slot index.
     */
    private void initImageViews() {
        if (imHookBindings != null) {
            return;
        }
        imHookBindings = new LayoutImHookImageBinding[2];
        imHookBindings[0] = DataBindingUtil.bind(inflateImageView(bubbleBinding.viewstubImHookImage2));
        imHookBindings[1] = DataBindingUtil.bind(inflateImageView(bubbleBinding.viewstubImHookImage1));
        for (LayoutImHookImageBinding binding : imHookBindings) {
            binding.getRoot().setVisibility(GONE);
            if (binding.getRoot() instanceof SimpleDraweeView) {
                SimpleDraweeView imageView = (SimpleDraweeView) binding.getRoot();
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getContext().getResources())
                        .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .build();
                imageView.setHierarchy(hierarchy);
            }
        }
        imHookBindings[0].setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                onBubbleClick(0);
            }
        });

        imHookBindings[1].setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                onBubbleClick(1);
            }
        });
    }

    /**
     * Attaches the inflated layout directly to this LinearLayout, so every constructor leaves the
     * view with the same children.
     */
    private void init(Context context) {
        bra = Bra.getInstance("im_bublle_list_name");
        bubbleBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.torsavex.cylavik.bls.common.R.layout.layout_buy_bubble, this, true);
    }

    /**
     * Needs listBubbleModel to be non-null; both callers assign it just before this call. A list
     * with one entry passes null as the second bubble, and an empty list hides everything.
     */
    private void updateBubbles() {
        if (!EmptyUtil.isEmpty(listBubbleModel.mBubbleList)) {
            int bubbleSize = listBubbleModel.mBubbleList.size();
            showBubbles(listBubbleModel.mBubbleList.get(0), bubbleSize > 1 ? listBubbleModel.mBubbleList.get(1) : null);
        } else {
            showBubbles(null, null);
        }
    }

    /**
     * 点击处理
     *
     * @param index
     */
    public void onBubbleClick(int index) {
        // The index is stored before the empty check so that onImHookClick can act on the same
        // slot later.
        this.selectedIndex = index;
        if (EmptyUtil.isEmpty(listBubbleModel.mBubbleList)) {
            return;
        }
        CarListBubbleModel.BubbleBtnBean bubble = listBubbleModel.mBubbleList.get(index);
        boolean processed = false;
        Activity activity = getSafeAct();
        // When needLogin is 1, a logged-out user is sent to login with a source tag such as
        // "BuyFloatView_buttonClick1", and a logged-in user gets the native page. The processed
        // flag stops the page from opening a second time below.
        if (bubble.needLogin == 1) {
            if (!Common.getInstance().getService(UserService.class).getUserData().isLogin()) {
                Common.getInstance().getService(UserService.class)
                        .startLoginActivity(activity, UserService.LoginSourceConfig.LOGIN_FROM_BUY_CAR_LIST_IM_HOOK,
                                "BuyFloatView_buttonClick" + index);
            } else {
                Common.getService(OpenAPIService.class).openNativePage(activity, bubble.mUrl, "", "",
                        MtiTrackCarExchangeConfig.buildPageMti("list", "browse_record", "foot", ""));
            }
            processed = true;
        }

        if (!processed) {
            Common.getService(OpenAPIService.class).openNativePage(activity, bubble.mUrl, "", "",
                    MtiTrackCarExchangeConfig.buildPageMti("list", "browse_record", "foot", ""));
        }

        // tracking
        Map<String, String> extra = parseTrackInfo(bubble.trackInfo);
        // Fires for every click that gets past the empty-list check, whichever branch handled it.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", BuyFloatView.class.getSimpleName())
                .putAll(extra)
                .getParams()
        );
    }

    /**
     * IM 钩子点击
     */
    public void onImHookClick() {
        if (EmptyUtil.isEmpty(listBubbleModel.mBubbleList)) {
            return;
        }
        // A value of -1 means no bubble has been tapped yet. The upper bound covers a list that
        // shrank after the tap, for example selectedIndex 1 when the new list has one entry.
        if (selectedIndex == -1 || selectedIndex >= listBubbleModel.mBubbleList.size()) {
            return;
        }

        CarListBubbleModel.BubbleBtnBean bubble = listBubbleModel.mBubbleList.get(selectedIndex);
        Activity activity = getSafeAct();
        // A type of 1 opens an IM consult, using the bubble's pos or "buy_car_list_right_bottom"
        // when pos is empty. Any other type opens mUrl as a web page.
        if (bubble.type == 1) {
            Common.getService(ImService.class).openImConsult(activity,
                    "", TextUtils.isEmpty(bubble.pos) ? "buy_car_list_right_bottom" : bubble.pos);
        } else {
            Common.getService(OpenAPIService.class).openWebPage(activity, bubble.mUrl, "", "");
        }
    }

    /**
     * Parses the JSON string into a string map and turns an empty result into null.
     */
    public Map<String, String> parseTrackInfo(String trackInfo) {
        Map<String, String> map = JSON.parseObject(trackInfo, new TypeReference<Map<String, String>>() {
        });
        return EmptyUtil.isEmptyMap(map) ? null : map;
    }

    /**
     * Returns true before loadBubbles has ever been called. After that it returns true only once a
     * model has been accepted, either fresh or from the stored copy.
     */
    public boolean isReady() {
        if (!hasObserved) {
            return true;
        }
        return listBubbleModel != null;
    }

    /**
     * 曝光打点
     */
    public void trackExposure() {
        if (listBubbleModel == null || EmptyUtil.isEmpty(listBubbleModel.mBubbleList)) {
            return;
        }

        int size = listBubbleModel.mBubbleList.size();
        // Caps the reports at the two slots the view can show. For example, a list of 5 bubbles
        // produces 2 exposure events.
        size = size > 2 ? 2 : size;
        for (int i = 0; i < size; i++) {
            CarListBubbleModel.BubbleBtnBean bubble = listBubbleModel.mBubbleList.get(i);

            // tracking
            Map<String, String> extra = parseTrackInfo(bubble.trackInfo);
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", BuyFloatView.class.getSimpleName())
                    .put("type", bubble.type + "")
                    .put("text", bubble.mText + "")
                    .putAll(extra)
                    .getParams()
            );
        }

    }

    /**
     * Makes a slot visible and loads its image, but never hides it. Hiding is left to showBubbles,
     * and a null bean leaves the slot as it was.
     */
    public void bindBubble(int index, CarListBubbleModel.BubbleBtnBean bubbleBtnBean) {
        if (imHookBindings != null
                && index < imHookBindings.length) {
            if (bubbleBtnBean != null) {
                imHookBindings[index].getRoot().setVisibility(VISIBLE);
                imHookBindings[index].setImageUrl(bubbleBtnBean.mImg);
                // Sizes are halved before the dp conversion, using integer division, and are
                // applied only when both are non-zero. For example, imgWidth 121 and imgHeight 80
                // become 60dp by 40dp.
                if (bubbleBtnBean.imgHeight != 0 && bubbleBtnBean.imgWidth != 0) {
                    ViewGroup.LayoutParams layoutParams = imHookBindings[index].imHookAnimIv.getLayoutParams();
                    layoutParams.height = ScreenUtil.dp2px(bubbleBtnBean.imgHeight / 2);
                    layoutParams.width = ScreenUtil.dp2px(bubbleBtnBean.imgWidth / 2);
                    imHookBindings[index].imHookAnimIv.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 展示气泡
     *
     * @param bubbleBtnBean
     * @param bubble2BtnBean
     */
    public void showBubbles(CarListBubbleModel.BubbleBtnBean bubbleBtnBean,
                            CarListBubbleModel.BubbleBtnBean bubble2BtnBean) {
        initImageViews();

        // A bubble counts as usable only if it is non-null and has a non-empty mImg. When neither
        // bubble is usable, the whole container is hidden and the slots keep their previous
        // visibility.
        if ((bubbleBtnBean == null || TextUtils.isEmpty(bubbleBtnBean.mImg))
                && (bubble2BtnBean == null || TextUtils.isEmpty(bubble2BtnBean.mImg))) {
            bubbleBinding.getRoot().setVisibility(GONE);
        } else {
            bubbleBinding.getRoot().setVisibility(VISIBLE);
            if (bubbleBtnBean != null && !TextUtils.isEmpty(bubbleBtnBean.mImg)
                    && bubble2BtnBean != null && !TextUtils.isEmpty(bubble2BtnBean.mImg)) {
                bindBubble(0, bubbleBtnBean);
                bindBubble(1, bubble2BtnBean);
            } else {
                // A single usable bubble goes into the slot matching its list position, and the
                // other slot is hidden.
                if (bubbleBtnBean != null && !TextUtils.isEmpty(bubbleBtnBean.mImg)) {
                    bindBubble(0, bubbleBtnBean);
                    if (imHookBindings != null) {
                        imHookBindings[1].getRoot().setVisibility(GONE);
                    }
                } else if (bubble2BtnBean != null && !TextUtils.isEmpty(bubble2BtnBean.mImg)) {
                    bindBubble(1, bubble2BtnBean);
                    if (imHookBindings != null) {
                        imHookBindings[0].getRoot().setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * 获取浮层信息
     *
     * @param fragment
     */
    public void loadBubbles(ExpandFragment fragment, String fromPage) {
        boolean isMainTab;

        // With no fragment the request is treated as the main tab. Otherwise it is the main tab
        // only when the host is a GZBaseActivity that reports it came from main.
        if (fragment != null) {
            this.activity = fragment.getHostActivity();
            isMainTab = fragment.getHostActivity() instanceof GZBaseActivity
                    && ((GZBaseActivity) fragment.getHostActivity()).isSourceFromMain();
        } else {
            isMainTab = true;
        }

        if (!hasObserved) {
            hasObserved = true;
            BaseObserver<Resource<Model<CarListBubbleModel>>> observer = new BaseObserver<Resource<Model<CarListBubbleModel>>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<Model<CarListBubbleModel>> modelResource) {
                    // A status of 2 with data replaces the current model and stores it for later
                    // fallback. Any other status uses the stored model only if one exists, and
                    // otherwise leaves the view unchanged.
                    if (modelResource.status == 2) {
                        Model<CarListBubbleModel> model = modelResource.model;
                        if (model != null && model.data != null) {
                            listBubbleModel = model.data;
                            Bra bra = Bra.getInstance("im_bublle_list_name");
                            if (bra != null) {
                                bra.putObject("buy_float_key", listBubbleModel);
                            }
                            updateBubbles();
                        }
                    } else {
                        CarListBubbleModel listBubbleModel = getBubbleModel();
                        if (listBubbleModel != null) {
                            BuyFloatView.this.listBubbleModel = listBubbleModel;
                            updateBubbles();
                        }
                    }
                }
            };
            // A fragment ties the observer to that fragment's lifecycle. Without one,
            // observeForever keeps the observer active with no lifecycle owner.
            if (fragment != null) {
                resultLiveData.observe(fragment, observer);
            } else {
                resultLiveData.observeForever(observer);
            }

        }
        RepositoryGetBubbleList repository = new RepositoryGetBubbleList();
        // Sends "0" for the main tab and "1" otherwise. The result arrives asynchronously through
        // resultLiveData.
        repository.getBubbleList(resultLiveData, isMainTab ? "0" : "1", fromPage);

    }

    public BuyFloatView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public BuyFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public BuyFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }
}
