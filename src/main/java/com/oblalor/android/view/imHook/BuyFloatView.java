/*
 * A floating bubble for the buy-car feed: it fetches a bubble list, caches it in a Bra store, and
 * shows up to two bubble images. Tapping a bubble tracks the click, asks for login when the bubble
 * requires it, and then opens either an IM chat or a page URL. observeFragment attaches one
 * observer to bubbleLiveData and requests a load on every call. The observer stores the model and
 * calls refreshBubbles, which calls showImages. selectedIndex remembers the last tapped bubble, so
 * openSelectedBubble can open it again later without repeating the tracking or the login check.
 */
package com.oblalor.android.view.imHook;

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
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutBuyBubbleBinding;
import com.oblalor.android.haoche_c.databinding.LayoutImHookImageBinding;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.home.CarListBubbleModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.view.PlaceholderDrawable;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

/**
 * 专门做买车feed流的浮层气泡
 */
public class BuyFloatView extends LinearLayout {
    /**
     * Each view owns its repository; loadBubbleList posts its result into bubbleLiveData below.
     */
    private final BubbleListRepository repository = new BubbleListRepository();
    /**
     * Only a Resource with status 2 has its data read; any other status makes the observer fall
     * back to the cached model.
     */
    private final MutableLiveData<Resource<Model<CarListBubbleModel>>> bubbleLiveData = new MutableLiveData<>();
    private Context context;
    private LayoutBuyBubbleBinding buyBubbleBinding;
    /**
     * Opened in initView and used only by getBubbleModel to read the cached model back.
     */
    private Bra bra;
    /**
     * Created lazily by initImageBindings with exactly two entries. Index 0 is bound to
     * imHookImage2Stub and index 1 to imHookImage1Stub.
     */
    private LayoutImHookImageBinding[] imageBindings;
    /**
     * Keeps observer registration to one per view. Without it, each observeFragment call would add
     * another observer, and every result would refresh and report exposure once per observer.
     */
    private boolean observerAttached = false;
    private CarListBubbleModel bubbleModel;
    /**
     * Stays -1 until a bubble is tapped. openSelectedBubble treats -1 as nothing to open.
     */
    private int selectedIndex = -1;
    /**
     * Set from the observed fragment. getSafeAct falls back to the app's current activity while it
     * is null.
     */
    private Activity activity;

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

    private Activity getSafeAct() {
        return activity != null ? activity : Common.getInstance().getCurrentActivity();
    }

    /**
     * With a null fragment, isMainPage stays true, so the request sends 0. The observer is then
     * registered with observeForever, so no lifecycle ever removes it. With a non-null fragment,
     * the request sends 0 only when the fragment's activity is a MainActivity, and 1 otherwise.
     */
    public void observeFragment(ExpandFragment fragment) {
        boolean isMainPage = true;
        if (fragment != null) {
            activity = fragment.getCurrentActivity();
            isMainPage = activity instanceof MainActivity;
        }

        if (!observerAttached) {
            observerAttached = true;
            BaseObserver<Resource<Model<CarListBubbleModel>>> observer = new BaseObserver<Resource<Model<CarListBubbleModel>>>() {
                @Override
                protected void onValue(Resource<Model<CarListBubbleModel>> data) {
                    if (data.status == 2) {
                        if (data.data != null && data.data.data != null) {
                            bubbleModel = data.data.data;
                            // Writes under the same store name and key that getBubbleModel reads,
                            // so a failed later load can still show this result.
                            Bra moduleBra = Bra.open("im_bublle_list_name");
                            if (moduleBra != null) {
                                moduleBra.putObject("buy_float_key", bubbleModel);
                            }
                            refreshBubbles();
                        }
                    } else {
                        // On a non-success status, the last cached model is shown if there is one;
                        // otherwise the current display is left unchanged.
                        CarListBubbleModel model = getBubbleModel();
                        if (model != null) {
                            bubbleModel = model;
                            refreshBubbles();
                        }
                    }
                }
            };
            if (fragment != null) {
                bubbleLiveData.observe(fragment, observer);
            } else {
                bubbleLiveData.observeForever(observer);
            }
        }
        // 在首页需要入参 singlePageList=0
        repository.loadBubbleList(bubbleLiveData, isMainPage ? 0 : 1);
    }

    /**
     * Callers set bubbleModel to a non-null value first. A list of 3 bubbles shows the images of
     * the first two. A list of 1 passes "" as the second URL, so showImages hides the second
     * image. An empty list hides the whole bubble.
     */
    private void refreshBubbles() {
        if (!EmptyUtil.isEmpty(bubbleModel.mBubbleList)) {
            int length = bubbleModel.mBubbleList.size();
            boolean hasFoot = false;
            // 只要有浏览记录类型的气泡就上报曝光
            for (int i = 0; i < length; i++) {
                // The scan stops at the first type 0 bubble, so exposure is committed at most once
                // per refresh, however many such bubbles the list has.
                if (bubbleModel.mBubbleList.get(i).type == 0) {
                    hasFoot = true;
                    break;
                }
            }

            if (hasFoot) {
                new CommonBeseenTrack(
                        PageType.LIST,
                        BuyFloatView.class).
                        setMti(MtiTrackCarExchangeConfig.
                                buildTrackKey("list",
                                        "browse_record",
                                        "foot",
                                        "")).commit();
            }

            showImages(bubbleModel.mBubbleList.get(0).mImg, (length > 1) ? bubbleModel.mBubbleList.get(1).mImg : "");
        } else {
            showImages("", "");
        }
    }

    private void initView(Context context) {
        bra = Bra.open("im_bublle_list_name");
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToParent set to true, so the layout becomes a child of this
        // LinearLayout.
        buyBubbleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_buy_bubble, this, true);
    }

    private CarListBubbleModel getBubbleModel() {
        return bra == null ? null : bra.getObject("buy_float_key", CarListBubbleModel.class);
    }

    /**
     * An index of 2 or more, or a call made before the bindings exist, is ignored silently.
     */
    public void showImage(int index, String url) {
        if (imageBindings != null && index < imageBindings.length) {
            imageBindings[index].getRoot().setVisibility(VISIBLE);
            imageBindings[index].setImageUrl(url);
        }
    }

    /**
     * Idempotent. The first call inflates both stubs and hides both images until showImage makes
     * them visible.
     */
    private void initImageBindings() {
        if (imageBindings != null) {
            return;
        }

        imageBindings = new LayoutImHookImageBinding[2];
        imageBindings[0] = DataBindingUtil.bind(getStubView(buyBubbleBinding.imHookImage2Stub));
        imageBindings[1] = DataBindingUtil.bind(getStubView(buyBubbleBinding.imHookImage1Stub));

        // 添加占位图样式
        for (int i = 0; i < imageBindings.length; i++) {
            LayoutImHookImageBinding imageBinding = imageBindings[i];
            imageBinding.getRoot().setVisibility(GONE);
            // The placeholder hierarchy is installed only when the root is a SimpleDraweeView;
            // getStubView already casts the root to that type.
            if (imageBinding.getRoot() instanceof SimpleDraweeView) {
                SimpleDraweeView imageView = (SimpleDraweeView) imageBinding.getRoot();
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                        Common.getInstance().getAppContext().getResources())
                        .setPlaceholderImage((new PlaceholderDrawable(getContext())))
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .build();
                imageView.setHierarchy(hierarchy);
            }
        }

        // Each image reports its own fixed index, which onBubbleClick uses to pick the bubble at
        // the same position in mBubbleList.
        imageBindings[0].setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                onBubbleClick(0);
            }
        });
        imageBindings[1].setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                onBubbleClick(1);
            }
        });
    }

    /**
     * Records selectedIndex before the login check, so a tap that ends in the login screen can be
     * replayed by openSelectedBubble. This relies on bubbleModel having been set, which holds once
     * any image is visible.
     */
    public void onBubbleClick(int index) {
        selectedIndex = index;
        if (!EmptyUtil.isEmpty(bubbleModel.mBubbleList)) {
            CarListBubbleModel.BubbleBtnBean bubbleBtn = bubbleModel.mBubbleList.get(index);
            if (bubbleBtn.type == 0) {
                // 点击跳转某一个页面中，统计为历史点击
                new CommonClickTrack(PageType.LIST,
                        BuyFloatView.class).
                        setMti(MtiTrackCarExchangeConfig.
                                buildTrackKey("list", "browse_record", "foot", "")).
                        commit();
            }
            Activity activity = getSafeAct();
            // When needLogin is 1 and the user is not logged in, login starts and nothing is
            // opened.
            if (bubbleBtn.needLogin == 1) {
                if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                    Common.getInstance().getService(UserService.class).
                            login(activity, UserService.LoginSourceConfig.BUY_BUBBLE);
                    return;
                }
            }

            // Type 1 opens an IM chat using the bubble's pos; every other type opens mUrl as a
            // page.
            if (bubbleBtn.type == 1) {
                ImService.getInstance().startIm(activity, "", bubbleBtn.pos, null, "");
            } else {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, bubbleBtn.mUrl, "", "");
            }
        }
    }

    /**
     * Repeats only the navigation of onBubbleClick. The guard covers a missing model, an empty
     * list, no selection, and an index beyond a list that has since shrunk.
     */
    public void openSelectedBubble() {
        if (bubbleModel == null || EmptyUtil.isEmpty(bubbleModel.mBubbleList) || selectedIndex == -1 ||
                selectedIndex >= bubbleModel.mBubbleList.size()) {
            return;
        }

        CarListBubbleModel.BubbleBtnBean bubbleBtn = bubbleModel.mBubbleList.get(selectedIndex);
        Activity activity = getSafeAct();
        if (bubbleBtn.type == 1) {
            ImService.getInstance().startIm(activity, "", bubbleBtn.pos, null, "");
        } else {
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, bubbleBtn.mUrl, "", "");
        }
    }

    /**
     * Both URLs empty hides the whole bubble. When only one URL is present, it always goes to
     * image 0 and image 1 is hidden; for example, ("", "b") shows "b" in image 0.
     */
    public void showImages(String url1, String url2) {
        initImageBindings();
        if (TextUtils.isEmpty(url1) && TextUtils.isEmpty(url2)) {
            buyBubbleBinding.getRoot().setVisibility(GONE);
        } else {
            buyBubbleBinding.getRoot().setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2)) {
                showImage(0, url1);
                showImage(1, url2);
            } else if (!TextUtils.isEmpty(url1)) {
                // 只有一个数据的情况
                showImage(0, url1);
                if (imageBindings != null) {
                    imageBindings[1].getRoot().setVisibility(GONE);
                }

            } else if (!TextUtils.isEmpty(url2)) {
                showImage(0, url2);
                if (imageBindings != null) {
                    imageBindings[1].getRoot().setVisibility(GONE);
                }
            }
        }
    }

    /**
     * A ViewStub can be inflated only once, so an already inflated stub returns its existing root
     * instead.
     */
    private SimpleDraweeView getStubView(ViewStubProxy stubProxy) {
        SimpleDraweeView view;
        if (stubProxy.isInflated()) {
            view = (SimpleDraweeView) stubProxy.getRoot();
        } else {
            view = (SimpleDraweeView) stubProxy.getViewStub().inflate();
        }

        return view;
    }

    /**
     * Carries the singlePageList value to onProcess through the request headers, and from there
     * into the API call as a header value.
     */
    public static class BubbleListRepository extends CylavikCloudRepository {
        public void loadBubbleList(MutableLiveData<Resource<Model<CarListBubbleModel>>> resultLiveData, int singlePageList) {
            NetworkRequest request = new NetworkRequest<>((MutableLiveData) resultLiveData);
            request.headers = new HashMap<>();
            // The int is sent as text, so 0 becomes "0".
            request.headers.put("singlePageList", "" + singlePageList);
            load(request);
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            // Without headers there is no parameter to send, so no response is produced.
            if (request.headers == null) {
                return null;
            }
            String singlePageList = request.headers.get("singlePageList");
            return mCylavikCloudApi.fetchBubbleList(singlePageList);
        }
    }
}
