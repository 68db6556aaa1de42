/*
 * Lets the user pick car sources from four tab fragments and send the picks to the comparison
 * list. The puids from the intent go to every tab and count against the user's limit. Selection
 * changes arrive as SelectedCountEvent on the event bus and are tracked in mSelectCount and
 * mModels. The choose button splits the picks into clue ids and puids and asks BrowseCarViewModel
 * to add them. The observer registered in bindData then shows a failure toast or finishes and
 * opens CarCompareListActivity. onCreate, onStart and onDestroy hand their real bodies to
 * TraceActivity advice through closure objects.
 */
package com.cylavik.detail.car_compare;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.data.event.car_compare.SelectedCountEvent;
import com.oblalor.android.data.event.car_compare.TabCheckedChangedEvent;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.network.model.BrowseCarSourceModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.compare.AddCompareInBrowserClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.car_compare.fragments.BargainFragment;
import com.cylavik.detail.car_compare.fragments.BaseSourceFragment;
import com.cylavik.detail.car_compare.fragments.BrowseFragment;
import com.cylavik.detail.car_compare.fragments.CarTabManager;
import com.cylavik.detail.car_compare.fragments.CollectionFragment;
import com.cylavik.detail.car_compare.fragments.PriceReduceFragment;
import com.cylavik.detail.car_compare.viewmodel.BrowseCarViewModel;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowseCarListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fallback limit, used when the config service returns -1.
     */
    private static final int MAX_CONTRAST_TOTAL = 10;
    private static final String EXTRA_PUIDS = "puids";
    /**
     * Static join point descriptors, built once by ajc$preClinit in the static initializer and
     * passed to Factory.makeJP on each lifecycle call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    /**
     * 已选中的个数
     */
    private int mSelectCount;
    /**
     * Puids from the intent. The same list object is handed to all four fragments, and its size
     * counts against the limit in updateSelectedCount.
     */
    private final List<String> mPuids = new ArrayList<>();
    /**
     * 用户可添加的对比源上限
     */
    private int mUserMaxContrastTotal;
    private View mRoot;
    private TextView mBackView;
    private TextView mTitleView;
    private TextView mActionView;
    private LinearLayout mTagLayout;
    private TextView mTextChoose;
    private CarTabManager mTabManager;
    private CollectionFragment mCollectionFragment;
    private BargainFragment mBargainFragment;
    private PriceReduceFragment mPriceReduceFragment;
    private BrowseFragment mBrowseFragment;
    private CarTabManager.ItemTab mCollectTab;
    private CarTabManager.ItemTab mBargainTab;
    private CarTabManager.ItemTab mPriceReduceTab;
    private CarTabManager.ItemTab mBrowseTab;
    private BaseSourceFragment mCurrentFragment;
    private final List<CarTabManager.ItemTab> mTabList = new ArrayList<>();

    /**
     * Current picks, kept unique by puid. Their order decides the order of ids sent in
     * getSelectedCarClueIds.
     */
    public final List<BrowseCarSourceModel> mModels = new ArrayList<>();

    private BrowseCarViewModel mBrowseCarViewModel;

    static {
        ajc$preClinit();
    }

    // Join point descriptors for the traced lifecycle methods
    private static void ajc$preClinit() {
        Factory factory = new Factory("BrowseCarListActivity.java", BrowseCarListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.cylavik.detail.car_compare.BrowseCarListActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 86);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.car_compare.BrowseCarListActivity", "", "",
                        "", "void"), 279);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "com.cylavik.detail.car_compare.BrowseCarListActivity", "", "",
                        "", "void"), 285);
    }

    /**
     * NEW_TASK lets callers start this screen from a non-activity context. A null list leaves
     * mPuids empty in onCreate.
     */
    public static void start(Context context, ArrayList<String> puids) {
        Intent i = new Intent(context, BrowseCarListActivity.class);
        i.putStringArrayListExtra(EXTRA_PUIDS, puids);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Must run after mTagLayout is found, because CarTabManager builds its tabs into that layout.
     * Positions reported by the manager index into mTabList in the order added: collection,
     * bargain, price reduce, browse.
     */
    private void initTabs() {
        mCollectionFragment = new CollectionFragment();
        mBargainFragment = new BargainFragment();
        mPriceReduceFragment = new PriceReduceFragment();
        mBrowseFragment = new BrowseFragment();

        mCollectionFragment.setPuidList(mPuids);
        mBargainFragment.setPuidList(mPuids);
        mPriceReduceFragment.setPuidList(mPuids);
        mBrowseFragment.setPuidList(mPuids);

        mCollectTab = new CarTabManager.ItemTab();
        mCollectTab.title = getResources().getString(R.string.collect_fragment_title);
        mCollectTab.fragment = mCollectionFragment;

        mBargainTab = new CarTabManager.ItemTab();
        mBargainTab.title = getResources().getString(R.string.bargain_fragment_title);
        mBargainTab.fragment = mBargainFragment;

        mPriceReduceTab = new CarTabManager.ItemTab();
        mPriceReduceTab.title = getResources().getString(R.string.price_reduce_fragment_title);
        mPriceReduceTab.fragment = mPriceReduceFragment;

        mBrowseTab = new CarTabManager.ItemTab();
        mBrowseTab.title = getResources().getString(R.string.browse_fragment_title);
        mBrowseTab.fragment = mBrowseFragment;

        mTabList.add(mCollectTab);
        mTabList.add(mBargainTab);
        mTabList.add(mPriceReduceTab);
        mTabList.add(mBrowseTab);

        mTabManager = new CarTabManager();
        mTabManager.setup(this, getSupportFragmentManager(), mTabList, mTagLayout);

        // Picks the starting fragment from whatever position the manager begins at, so
        // mCurrentFragment is set before any tab change event.
        mCurrentFragment = (BaseSourceFragment) mTabList.get(mTabManager.getCurrentPosition()).fragment;
    }

    private void initViews() {
        mBackView = findViewById(R.id.btn_title_back);
        mTitleView = findViewById(R.id.tv_title_name);
        mActionView = findViewById(R.id.tv_action);
        mTagLayout = findViewById(R.id.tab_layout);
        mTextChoose = findViewById(R.id.text_choose);

        // Starts the choose button disabled with a zero count. This needs mTextChoose found first.
        updateBottomLayout(0);

        mActionView.setVisibility(View.GONE);
        mTitleView.setText(getResources().getString(R.string.browsed_car_list));

        mBackView.setOnClickListener(this);
        mTextChoose.setOnClickListener(this);

        initTabs();
    }

    private void bindData() {
        // Every status first hides the progress dialog. Status -1 shows the message as a failure
        // toast, status 2 finishes this screen and opens CarCompareListActivity, and any other
        // status does nothing more.
        mBrowseCarViewModel.observeResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> response) {
                dismissDialog();
                switch (response.status) {
                    case -1:
                        ToastUtil.showFailToast(response.message);
                        break;
                    case 2:
                        finish();
                        CarCompareListActivity.start(BrowseCarListActivity.this);
                        break;
                }
            }
        });
    }

    /**
     * The real onCreate body, reached through closure 1. The content view must be set before views
     * are looked up. The limit and mPuids must be ready before initViews passes mPuids to the
     * fragments. Bus registration comes before the views, so events must not arrive before
     * onCreate.
     */
    static final void onCreateAroundBody(BrowseCarListActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);

        activity.mRoot = LayoutInflater.from(activity).inflate(R.layout.activity_browse_car_source_layout, null);
        activity.setContentView(activity.mRoot);

        EventBusService.getInstance().safeRegister(activity);

        activity.mBrowseCarViewModel = ViewModelProviders.of(activity).get(BrowseCarViewModel.class);

        activity.mUserMaxContrastTotal = GlobleConfigService.getInstance().getMaxContrastTotal();
        if (activity.mUserMaxContrastTotal == -1) {
            activity.mUserMaxContrastTotal = MAX_CONTRAST_TOTAL;
        }

        // The list extra is read twice. When it is absent, mPuids stays as it was.
        if (activity.getIntent().getStringArrayListExtra(EXTRA_PUIDS) != null) {
            activity.mPuids.clear();
            activity.mPuids.addAll(activity.getIntent().getStringArrayListExtra(EXTRA_PUIDS));
        }

        activity.initViews();
        activity.bindData();
    }

    // Lifecycle bodies run through the TraceActivity around-advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the join point with this as both caller and target plus the bundle, then packs
        // state in the order closure 1 reads it. Any Throwable from the advice is rethrown
        // unchanged through rethrow$.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            traceActivity.activityOnXXXAdvice(
                    new BrowseCarListActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The count fills the format string. The button is enabled, with a different color resource,
     * only when at least one car is picked.
     */
    private void updateBottomLayout(int selectedCount) {
        mTextChoose.setText(String.format(getResources().getString(R.string.add_compare_selected_count), selectedCount));
        if (selectedCount > 0) {
            mTextChoose.setBackgroundResource(R.color.color_22ac38);
            mTextChoose.setEnabled(true);
        } else {
            mTextChoose.setBackgroundResource(R.color.color_6022ac38);
            mTextChoose.setEnabled(false);
        }
    }

    /**
     * Unregisters from the bus after the base teardown, pairing with the registration in
     * onCreateAroundBody.
     */
    static final void onDestroyAroundBody(BrowseCarListActivity activity, JoinPoint point) {
        activity.super$onDestroy();
        EventBusService.getInstance().safeUnregister(activity);
    }

    @Override
    protected void onDestroy() {
        // Same wrapping as onCreate, using closure 3 and no bundle.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, point};
            traceActivity.activityOnXXXAdvice(
                    new BrowseCarListActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends a page-load track every time the activity starts, not only on first creation.
     */
    static final void onStartAroundBody(BrowseCarListActivity activity, JoinPoint point) {
        activity.super$onStart();
        new DefaultPageLoadTrack(PageType.COMPARE_LIST, activity).asyncCommit();
    }

    @Override
    public void onStart() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, point};
            traceActivity.activityOnXXXAdvice(
                    new BrowseCarListActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.COMPARE_LIST;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_back) {
            finish();
        } else if (v.getId() == R.id.text_choose) {
            // The track records the number of picks before the request is sent.
            new AddCompareInBrowserClickTrack(this, mModels.size()).asyncCommit();

            String[] ids = getSelectedCarClueIds();
            // ids[0] carries the joined clue ids and ids[1] the puids of picks without a clue id.
            addCompareList(ids[0], ids[1]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectedCountEvent event) {
        updateSelectedCount(event.carSource);
    }

    /**
     * For example, with a limit of 10, 8 puids in mPuids and 2 picks, a new pick raises the count
     * to 3. Since 3 + 8 = 11 exceeds 10, the count returns to 2, a tip toast shows, and the model
     * is not added. A deselect lowers the count only when the puid is in mModels, so deselecting a
     * rejected pick leaves the count unchanged.
     */
    public void updateSelectedCount(BrowseCarSourceModel carSourceModel) {
        if (carSourceModel.isSelected) {
            mSelectCount++;
            if ((mSelectCount + mPuids.size()) > mUserMaxContrastTotal) {
                mSelectCount--;
                ToastUtil.showActionToast(getString(R.string.max_add_compare_tip));
            } else {
                addModel(carSourceModel);
            }
        } else if (isSelected(carSourceModel)) {
            mSelectCount--;
            removeModel(carSourceModel);
        }
        // Runs on every event, including rejected and ignored ones, so the button text always
        // shows mSelectCount.
        updateBottomLayout(mSelectCount);
    }

    private void addModel(BrowseCarSourceModel carSourceModel) {
        // Skips a puid that is already present, so the same car is never listed twice.
        if (!isSelected(carSourceModel)) {
            mModels.add(carSourceModel);
        }
    }

    private void removeModel(BrowseCarSourceModel carSourceModel) {
        // Uses the iterator's remove to delete while looping without a
        // ConcurrentModificationException. Every entry with a matching puid is removed.
        Iterator<BrowseCarSourceModel> iterator = mModels.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().puid.equals(carSourceModel.puid)) {
                iterator.remove();
            }
        }
    }

    /**
     * Matches by puid rather than object identity, because events may carry different model
     * instances for the same car.
     */
    private boolean isSelected(BrowseCarSourceModel model) {
        for (BrowseCarSourceModel m : mModels) {
            if (m.puid.equals(model.puid)) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabCheckedChangedEvent event) {
        // Looks up the newly current fragment by the manager's position and tells it to refresh
        // for that position.
        mCurrentFragment = (BaseSourceFragment) mTabList.get(mTabManager.getCurrentPosition()).fragment;
        mCurrentFragment.notifyDataChanged(mTabManager.getCurrentPosition());
    }

    /**
     * Models with a non-empty clueId add to the first string, and all others add their puid to the
     * second. For example, A with clueId "c1", B with an empty clueId and puid "p2", and C with
     * clueId "c3" give {"c1,c3", "p2"}. The trailing comma is cut off, and an empty builder yields
     * "".
     */
    public String[] getSelectedCarClueIds() {
        StringBuilder clueIdSb = new StringBuilder();
        StringBuilder puidSb = new StringBuilder();
        for (BrowseCarSourceModel model : mModels) {
            if (!TextUtils.isEmpty(model.clueId)) {
                clueIdSb.append(model.clueId + ",");
            } else {
                puidSb.append(model.puid + ",");
            }
        }
        String clueId = "";
        String puid = "";
        if (clueIdSb.length() != 0) {
            clueId = clueIdSb.substring(0, clueIdSb.length() - 1);
        }
        if (puidSb.length() != 0) {
            puid = puidSb.substring(0, puidSb.length() - 1);
        }
        return new String[]{clueId, puid};
    }

    private void addCompareList(String clueIds, String puids) {
        // Shows the progress dialog before the request. The observer from bindData hides it on any
        // status.
        showProgressDialog();
        mBrowseCarViewModel.addToCompareList(clueIds, puids);
    }

    /**
     * Generic throw that lets a checked Throwable from the advice leave the lifecycle methods
     * without wrapping or a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static body methods cannot use super, so these helpers reach the BaseActivity lifecycle
     * implementations for them.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onStart() {
        super.onStart();
    }
}
