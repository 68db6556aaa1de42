/*
 * Shows up to two bubble images in a floating bar and turns taps on them into a chat or a URL
 * opening. loadBubbles registers one LiveData observer and asks RepositoryGetBubbleList to fill
 * that LiveData. Each delivered result either caches the new CarListBubbleModel in the Bra store
 * or falls back to the cached copy. refreshBubbles then takes the first two image URLs, and
 * setBubbleImages inflates the two image stubs on first use and shows one or both. A tap records
 * selectedIndex so triggerSelectedBubble can repeat the same action later; both paths navigate
 * from the activity captured from the fragment, or from the current activity when none was
 * captured.
 */
package com.torsavex.cylavik.bls.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.RepositoryGetBubbleList;
import com.torsavex.cylavik.bls.common.databinding.LayoutBuyBubbleBinding;
import com.torsavex.cylavik.bls.common.databinding.LayoutImHookImageBinding;
import com.torsavex.cylavik.bls.common.imageloader.PlaceholderDrawable;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.CarListBubbleModel;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.mp.api.ImService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.UserService;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

public class BuyFloatView extends LinearLayout {
    private LayoutBuyBubbleBinding bubbleBinding;
    /**
     * Null until initImageViews runs. Index 0 is bound to the left stub and index 1 to the right
     * stub.
     */
    private LayoutImHookImageBinding[] imageBindings;
    /**
     * Filled by RepositoryGetBubbleList.load and watched by the single observer that loadBubbles
     * creates on its first call.
     */
    private final MutableLiveData<Resource<Model<CarListBubbleModel>>> bubbleLiveData = new MutableLiveData<>();
    /**
     * Null until a delivery carries data or the cache returns a model. isReady reads it, and the
     * click and replay methods read its list.
     */
    private CarListBubbleModel bubbleModel;
    /**
     * Set in initView and read only by getBubbleModel when a delivery has a status other than 2.
     */
    private Bra bubbleStore;
    private Context context;
    /**
     * Taken from the fragment's host in loadBubbles. It stays null until loadBubbles is called
     * with a non-null fragment.
     */
    private Activity activity;
    /**
     * -1 means no bubble has been tapped. onBubbleClick sets it and triggerSelectedBubble reads
     * it.
     */
    private int selectedIndex = -1;
    /**
     * Becomes true on the first loadBubbles call. It guards the observer registration, and isReady
     * uses it to tell "never loaded" from "loaded but empty".
     */
    private boolean initialized = false;

    public BuyFloatView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public BuyFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BuyFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Prefers the activity captured by loadBubbles. Otherwise it returns whatever Common reports
     * as current, so taps before a fragment was passed navigate from that activity.
     */
    private Activity getSafeAct() {
        if (activity != null) {
            return activity;
        }
        return Common.getInstance().getCurrentActivity();
    }

    public void loadBubbles(ExpandFragment fragment) {
        // Defaults to true, so a null fragment requests "0". With a fragment, the value is true
        // only when the host is a GZBaseActivity whose isSourceFromMain returns true. For example,
        // a host of any other activity class gives false and requests "1".
        boolean isCarExchange = true;
        if (fragment != null) {
            activity = fragment.getHostActivity();
            isCarExchange = fragment.getHostActivity() instanceof GZBaseActivity
                    && ((GZBaseActivity) fragment.getHostActivity()).isSourceFromMain();
        }
        // The observer is registered only once, because each registration would add another
        // callback. It is bound to the first fragment passed in; a null fragment on the first call
        // registers it without a lifecycle owner.
        if (!initialized) {
            initialized = true;
            BaseObserver<Resource<Model<CarListBubbleModel>>> observer = new BaseObserver<Resource<Model<CarListBubbleModel>>>() {
                @Override
                protected void onValue(Resource<Model<CarListBubbleModel>> resource) {
                    // A status-2 result with no data returns without touching the view or the
                    // cache. Any other status shows the cached model if one exists and otherwise
                    // leaves the view as it was.
                    if (resource.status == 2) {
                        if (resource.data == null || resource.data.data == null) {
                            return;
                        }
                        bubbleModel = resource.data.data;
                        // Same store name as bubbleStore. Writing under buy_float_key is what lets
                        // getBubbleModel show this model after a later delivery that does not have
                        // status 2.
                        Bra bra = Bra.getInstance("im_bublle_list_name");
                        if (bra != null) {
                            bra.putObject("buy_float_key", bubbleModel);
                        }
                        refreshBubbles();
                    } else {
                        // 请求未成功时使用缓存的气泡数据
                        CarListBubbleModel model = getBubbleModel();
                        if (model == null) {
                            return;
                        }
                        bubbleModel = model;
                        refreshBubbles();
                    }
                }
            };
            if (fragment != null) {
                // With the fragment as lifecycle owner, LiveData delivers only while the fragment
                // is started and drops the observer when the fragment is destroyed. observeForever
                // keeps delivering with no owner.
                bubbleLiveData.observe(fragment, observer);
            } else {
                bubbleLiveData.observeForever(observer);
            }
        }
        // Every call starts a fresh load, including calls after the first. The one observer
        // registered above handles each result.
        RepositoryGetBubbleList repository = new RepositoryGetBubbleList();
        repository.load(bubbleLiveData, isCarExchange ? "0" : "1");
    }

    /**
     * Needs bubbleModel to be non-null; both callers assign it just before. An empty or missing
     * list passes two empty URLs, which hides the whole bar.
     */
    private void refreshBubbles() {
        String secondImg = "";
        if (!EmptyUtil.isEmpty(bubbleModel.mBubbleList)) {
            int listSize = bubbleModel.mBubbleList.size();
            // 如果存在足迹曝光，进行曝光打点
            boolean exsitBlend = false;
            // Stops at the first type-0 item, so a refresh commits at most one exposure event
            // however many such items the list holds.
            for (CarListBubbleModel.BubbleBtnBean  item : bubbleModel.mBubbleList) {
                if (item.type == 0) {
                    exsitBlend = true;
                    break;
                }
            }
            if (exsitBlend) {
                new CommonBeseenTrack(PageType.LIST, BuyFloatView.class).setMti(
                        MtiTrackCarExchangeConfig.build("list", "browse_record", "foot", ""))
                        .asyncCommit();
            }
            // A one-item list leaves secondImg empty, so only slot 0 is shown. With three items,
            // the third is never displayed.
            secondImg = listSize > 1 ? bubbleModel.mBubbleList.get(1).mImg : secondImg;
            setBubbleImages(bubbleModel.mBubbleList.get(0).mImg, secondImg);
        } else {
            setBubbleImages("", "");
        }
    }

    /**
     * Runs from every constructor and attaches layout_buy_bubble to this view. The image stubs
     * stay uninflated until initImageViews.
     */
    private void initView(Context context) {
        bubbleStore = Bra.getInstance("im_bublle_list_name");
        bubbleBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_buy_bubble, this, true);
    }

    /**
     * Returns null when the store is unavailable or nothing has been saved under buy_float_key.
     */
    private CarListBubbleModel getBubbleModel() {
        if (bubbleStore == null) {
            return null;
        }
        return bubbleStore.getObject("buy_float_key", CarListBubbleModel.class);
    }

    /**
     * Does nothing before initImageViews has run or for an index past the two slots. Otherwise it
     * makes that slot visible and hands the URL to its binding.
     */
    public void setBubbleImage(int index, String url) {
        if (imageBindings != null && index < imageBindings.length) {
            imageBindings[index].getRoot().setVisibility(VISIBLE);
            imageBindings[index].setImageUrl(url);
        }
    }

    /**
     * Runs its body only once; later calls return at the null check, so click listeners are never
     * attached twice. The first call reuses already inflated stub roots, hides both slots, and
     * gives each SimpleDraweeView a placeholder hierarchy.
     */
    private void initImageViews() {
        if (imageBindings != null) {
            return;
        }
        imageBindings = new LayoutImHookImageBinding[2];
        imageBindings[0] = DataBindingUtil.bind(inflateImageView(bubbleBinding.leftImageStub));
        imageBindings[1] = DataBindingUtil.bind(inflateImageView(bubbleBinding.rightImageStub));
        // Both slots start hidden, so only slots given a URL through setBubbleImage become
        // visible.
        for (int i = 0; i < imageBindings.length; i++) {
            LayoutImHookImageBinding imageBinding = imageBindings[i];
            imageBinding.getRoot().setVisibility(GONE);
            if (imageBinding.getRoot() instanceof SimpleDraweeView) {
                ((SimpleDraweeView) imageBinding.getRoot()).setHierarchy(
                        new GenericDraweeHierarchyBuilder(Common.getInstance().getApplication().getResources())
                                .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                                .build());
            }
        }
        // Each slot passes its fixed position, so slot 0 always maps to list item 0 and slot 1 to
        // item 1.
        imageBindings[0].setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBubbleClick(0);
            }
        });

        imageBindings[1].setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBubbleClick(1);
            }
        });
    }

    /**
     * selectedIndex is stored before any check. If the method returns early for login,
     * triggerSelectedBubble can still repeat this tap afterwards.
     */
    public void onBubbleClick(int index) {
        selectedIndex = index;
        if (EmptyUtil.isEmpty(bubbleModel.mBubbleList)) {
            return;
        }
        CarListBubbleModel.BubbleBtnBean bubbleBean = bubbleModel.mBubbleList.get(index);
        if (bubbleBean.type == 0) {
            new CommonClickTrack(PageType.LIST, BuyFloatView.class).setMti(
                    MtiTrackCarExchangeConfig.build("list", "browse_record", "foot", ""))
                    .asyncCommit();
        }
        Activity safeAct = getSafeAct();
        // When needLogin is 1 and the user is logged out, only the login flow starts, tagged with
        // the index, for example "BuyFloatView_buttonClick1". No navigation happens on this tap.
        if (bubbleBean.needLogin == 1 && !Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            Common.getInstance().getService(UserService.class).login(safeAct,
                    UserService.LoginSourceConfig.BUY_FLOAT_VIEW, "BuyFloatView_buttonClick" + index);
            return;
        }
        // Type 1 opens a chat with the bean's pos. Every other type opens mUrl with the
        // browse-record mti config.
        if (bubbleBean.type == 1) {
            Common.getInstance().getService(ImService.class).startChat(safeAct, "", bubbleBean.pos,
                    (KeyboardUtil.KeyboardHelper) null, "");
        } else {
            Common.getInstance().getService(OpenAPIService.class).openUrlWithMti(safeAct,
                    bubbleBean.mUrl, "", "",
                    MtiTrackCarExchangeConfig.build("list", "browse_record", "foot", ""));
        }
    }

    /**
     * Repeats the last tapped bubble with no login check and no click tracking. It returns when
     * the list is empty, nothing was tapped, or the index no longer fits: for example, index 1 was
     * tapped and a refresh then left one item.
     */
    public void triggerSelectedBubble() {
        if (EmptyUtil.isEmpty(bubbleModel.mBubbleList)) {
            return;
        }
        if (selectedIndex == -1 || selectedIndex >= bubbleModel.mBubbleList.size()) {
            return;
        }
        CarListBubbleModel.BubbleBtnBean bubbleBean = bubbleModel.mBubbleList.get(selectedIndex);
        Activity safeAct = getSafeAct();
        if (bubbleBean.type == 1) {
            Common.getInstance().getService(ImService.class).startChat(safeAct, "", bubbleBean.pos,
                    (KeyboardUtil.KeyboardHelper) null, "");
        } else {
            // Unlike onBubbleClick, this opens the URL without an mti config.
            Common.getInstance().getService(OpenAPIService.class).openUrl(safeAct, bubbleBean.mUrl, "", "");
        }
    }

    /**
     * If both URLs are empty, the whole bar is hidden. If exactly one is non-empty, it goes into
     * slot 0 and slot 1 is hidden; for example, ("", "b") shows b on the left. If both are set,
     * left goes to slot 0 and right to slot 1.
     */
    public void setBubbleImages(String urlLeft, String urlRight) {
        initImageViews();
        if (TextUtils.isEmpty(urlLeft) && TextUtils.isEmpty(urlRight)) {
            bubbleBinding.getRoot().setVisibility(GONE);
            return;
        }
        bubbleBinding.getRoot().setVisibility(VISIBLE);
        if (TextUtils.isEmpty(urlLeft) || TextUtils.isEmpty(urlRight)) {
            if (!TextUtils.isEmpty(urlLeft)) {
                setBubbleImage(0, urlLeft);
                if (imageBindings != null) {
                    imageBindings[1].getRoot().setVisibility(GONE);
                }
            } else if (!TextUtils.isEmpty(urlRight)) {
                setBubbleImage(0, urlRight);
                if (imageBindings != null) {
                    imageBindings[1].getRoot().setVisibility(GONE);
                }
            }
        } else {
            setBubbleImage(0, urlLeft);
            setBubbleImage(1, urlRight);
        }
    }

    /**
     * Returns the existing root when the stub was already inflated. A ViewStub removes itself from
     * its parent on inflation and cannot be inflated a second time.
     */
    private SimpleDraweeView inflateImageView(ViewStubProxy stubProxy) {
        if (stubProxy.isInflated()) {
            return (SimpleDraweeView) stubProxy.getRoot();
        } else {
            return (SimpleDraweeView) stubProxy.getViewStub().inflate();
        }
    }

    /**
     * Returns true before loadBubbles has ever run. After that, it returns true only once a model
     * is held, whether from fresh data or from the cache.
     */
    public boolean isReady() {
        if (!initialized) {
            return true;
        }
        return bubbleModel != null;
    }

}
