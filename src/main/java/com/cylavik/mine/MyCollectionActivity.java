/*
 * Hosts two tabbed fragments of collected cars, one for cars on sale and one for sold cars, and
 * runs an edit mode for removing them in batches. onCreate builds the binding and view models,
 * registers with the event bus, builds the tabs and starts observing batch-delete results. Events
 * for tab switches, selection counts and request status keep mCurrentFragment, the observable
 * model's flags and the title action in step. Deletes go through MyCollectionViewModel with the
 * current fragment's selected ids. The observer shows progress, then either removes rows or clears
 * the selection, and both of those branches end with resetView.
 */
package com.cylavik.mine;

import android.arch.lifecycle.Observer;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblalor.android.data.event.profile.TabChangeEvent;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionCancelBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionEditBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionFinishBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionSortBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionTabClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.mine.adapter.MyCollectionAdapter;
import com.cylavik.mine.collection.BaseCollectionFragment;
import com.cylavik.mine.collection.CollectionOrderDialog;
import com.cylavik.mine.collection.FragmentCollectionOnSale;
import com.cylavik.mine.collection.FragmentCollectionSold;
import com.cylavik.mine.collection.module.RecommendCarsViewHolder;
import com.cylavik.mine.databinding.MyCollectionLayoutBinding;
import com.cylavik.mine.event.CollectSelectedCountEvent;
import com.cylavik.mine.event.MyCollectRequestStatusEvent;
import com.cylavik.mine.viewmodel.MyCollectionObservableModel;
import com.cylavik.mine.viewmodel.MyCollectionViewModel;

import common.mvvm.model.Resource;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, MyCollectionAdapter.OnItemLongClickListener {
    private MyCollectionLayoutBinding mMyCollectionLayoutBinding;
    /**
     * Fragment of the selected tab. It is set in initTab and again on every TabChangeEvent, and
     * every edit, empty-state and delete action here works on it.
     */
    private BaseCollectionFragment mCurrentFragment;
    private ArrayList<MoreTabManager.MoreTab> mTabList = new ArrayList<>();
    private FragmentCollectionOnSale mOnSaleFragment;
    private FragmentCollectionSold mSoldFragment;
    private MoreTabManager.MoreTab mOnSaleTab;
    private MoreTabManager.MoreTab mSoldTab;
    private MoreTabManager mTabManager;
    private MyCollectionObservableModel mMyCollectionObservableModel;
    private RecommendCarsViewHolder mRecommendCarsViewHolder;

    /**
     * Sends batch deletes and exposes their results as observable data. bindBatchDelLiveData
     * subscribes to it once, from onCreate.
     */
    private MyCollectionViewModel myCollectionViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMyCollectionLayoutBinding = DataBindingUtil.setContentView(this, R.layout.my_collection_layout);
        myCollectionViewModel = new MyCollectionViewModel();
        mMyCollectionObservableModel = new MyCollectionObservableModel();
        // The layout reads isEmpty, isEditing, selectedCount and showContent from this model, so
        // the handlers below change the screen by setting those fields.
        mMyCollectionLayoutBinding.setViewModel(mMyCollectionObservableModel);
        mMyCollectionLayoutBinding.setClickHandler(this);

        // The three @Subscribe handlers receive events only between this call and the unregister
        // in onDestroy.
        EventBusService.getInstance().register(this);
        // Created here, but only initialised and filled when a request-status event with status 2
        // arrives.
        mRecommendCarsViewHolder = new RecommendCarsViewHolder();
        initTitlebar();
        initTab();
        bindBatchDelLiveData();
    }

    private void initTitlebar() {
        mMyCollectionLayoutBinding.titleBinding.setTitle(getResources().getString(R.string.collect_title));
    }

    private void initTab() {
        // 当前在售 Fragment
        mOnSaleFragment = new FragmentCollectionOnSale();
        // 已售 Fragment
        mSoldFragment = new FragmentCollectionSold();
        mOnSaleTab = new MoreTabManager.MoreTab();
        mOnSaleTab.title = getResources().getString(R.string.radio_on_sale);
        mOnSaleTab.fragment = mOnSaleFragment;
        mSoldTab = new MoreTabManager.MoreTab();
        mSoldTab.title = getResources().getString(R.string.radio_sold);
        mSoldTab.fragment = mSoldFragment;

        mTabList.add(mOnSaleTab);
        mTabList.add(mSoldTab);
        mTabManager = new MoreTabManager();
        // The manager gets the tabs in list order: on sale at index 0, sold at index 1. onClick's
        // sort branch relies on that order.
        mTabManager.setup(this, getSupportFragmentManager(), mTabList, (LinearLayout) findViewById(R.id.tab_layout));
        // The starting fragment comes from the manager's current index, not from a fixed tab.
        mCurrentFragment = (BaseCollectionFragment) mTabList.get(mTabManager.getCurrentIndex()).fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabChangeEvent event) {
        // mCurrentFragment is reassigned first, so resetView below clears the edit state and
        // selection count of the newly shown fragment.
        mCurrentFragment = (BaseCollectionFragment) mTabList.get(mTabManager.getCurrentIndex()).fragment;
        resetView();
        mMyCollectionObservableModel.isEmpty.set(mCurrentFragment.isEmpty());
        // The edit action is hidden whenever the shown tab has no items.
        mMyCollectionLayoutBinding.titleBinding.setShowAction(!mCurrentFragment.isEmpty());
        MyCollectionTabClickTrack myCollectionTabClickTrack = new MyCollectionTabClickTrack(this);
        myCollectionTabClickTrack.setTabId(mCurrentFragment.getTabStatus());
        myCollectionTabClickTrack.asyncCommit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectSelectedCountEvent event) {
        mMyCollectionObservableModel.selectedCount.set(event.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyCollectRequestStatusEvent event) {
        // The adapter may still be null before the first load, so the long-click listener is
        // attached again on each status event.
        if (mCurrentFragment.getMyCollectionAdapter() != null) {
            mCurrentFragment.getMyCollectionAdapter().setOnItemLongClickListener(this);
        }
        // Status 2 hides the list content and loads recommended cars instead; any other status
        // shows the content.
        mMyCollectionObservableModel.showContent.set(event.status != 2);
        mMyCollectionObservableModel.isEmpty.set(mCurrentFragment.isEmpty());
        mMyCollectionLayoutBinding.titleBinding.setShowAction(!mCurrentFragment.isEmpty());
        if (event.status == 2) {
            // Init and load both run each time a status-2 event arrives.
            mRecommendCarsViewHolder.init(this, mMyCollectionLayoutBinding.g());
            mRecommendCarsViewHolder.loadRecommendCars();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DefaultPageLoadTrack defaultPageLoadTrack = new DefaultPageLoadTrack(PageType.MY, this);
        defaultPageLoadTrack.asyncCommit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.tv_action) {
            dealWithActionViewClick();
        } else if (id == R.id.iv_order) {
            // Index 0 opens the sort dialog with "0" and the on-sale filters; any other index uses
            // "1" and the sold filters.
            if (mTabManager.getCurrentIndex() == 0) {
                new CollectionOrderDialog(this, "0",
                        mOnSaleFragment.getFilterList()).show();
            } else {
                new CollectionOrderDialog(this, "1",
                        mSoldFragment.getFilterList()).show();
            }
            MyCollectionSortBtnClickTrack myCollectionSortBtnClickTrack = new MyCollectionSortBtnClickTrack(this);
            myCollectionSortBtnClickTrack.asyncCommit();
        } else if (id == R.id.btn_cancel_collection) {
            // The delete request is sent before the tracking event is committed.
            batchDeleteBargainRecords();
            MyCollectionCancelBtnClickTrack myCollectionCancelBtnClickTrack = new MyCollectionCancelBtnClickTrack(this);
            myCollectionCancelBtnClickTrack.asyncCommit();
        }
    }

    private void dealWithActionViewClick() {
        // Flips the fragment's flag; every line after this reads the new value. For example,
        // leaving view mode sets editing to true, shows the finish text and disables pull-down
        // refresh.
        mCurrentFragment.setEditing(!getCurrentFragmentIsEditing());
        mMyCollectionObservableModel.isEditing.set(mCurrentFragment.isEditing());
        mMyCollectionLayoutBinding.titleBinding.setActionText(getString(mCurrentFragment.isEditing() ?
                R.string.btn_common_finish : R.string.btn_common_edit));
        mCurrentFragment.notifyEditStatusChanged();
        // The selection count goes back to 0 in both directions.
        mMyCollectionObservableModel.selectedCount.set(0);
        mCurrentFragment.setPullDownRefreshEnable(!getCurrentFragmentIsEditing());
        if (mCurrentFragment.isEditing()) {
            MyCollectionEditBtnClickTrack myCollectionEditBtnClickTrack = new MyCollectionEditBtnClickTrack(this);
            myCollectionEditBtnClickTrack.asyncCommit();
        } else {
            MyCollectionFinishBtnClickTrack myCollectionFinishBtnClickTrack = new MyCollectionFinishBtnClickTrack(this);
            myCollectionFinishBtnClickTrack.asyncCommit();
        }
    }

    private boolean getCurrentFragmentIsEditing() {
        return mCurrentFragment.isEditing();
    }

    /**
     * Forces view mode whatever the current state is. It is called on tab switches and after each
     * delete result.
     */
    public void resetView() {
        mCurrentFragment.setEditing(false);
        mCurrentFragment.notifyEditStatusChanged();
        mMyCollectionObservableModel.isEditing.set(mCurrentFragment.isEditing());
        mMyCollectionObservableModel.selectedCount.set(0);
        mCurrentFragment.setPullDownRefreshEnable(true);
        mMyCollectionLayoutBinding.titleBinding.setActionText(getString(R.string.btn_common_edit));
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    private void batchDeleteBargainRecords() {
        // The ids are sent as the toString form of whatever getSelectedCarIds returns.
        myCollectionViewModel.batchDelete(mCurrentFragment.getSelectedCarIds().toString());
    }

    private void bindBatchDelLiveData() {
        // The observer is a raw Observer, so each value is cast to Resource before it is handled.
        myCollectionViewModel.observeBatchDelete(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleDeleteResult((Resource) o);
            }

            public void handleDeleteResult(@Nullable Resource<ModelNoData> resource) {
                if (resource == null) {
                    return;
                }
                // Status 1 shows progress. Status 2 removes the deleted cars from the fragment and
                // resets. Any other status dismisses the dialog, clears the selection, shows a
                // failure toast and resets.
                switch (resource.status) {
                    case 1:
                        showProgressDialog();
                        break;
                    case 2:
                        dismissDialog();
                        mCurrentFragment.deleteCollectionCars();
                        resetView();
                        break;
                    default:
                        dismissDialog();
                        mCurrentFragment.clearSelectedList();
                        ToastUtil.showFailure(getString(R.string.delete_collection_fail));
                        resetView();
                        break;
                }
            }
        });
    }

    @Override
    public boolean onItemLongClick(final View itemView, final MyCollectionModel.DataBean bean) {
        // The row is marked selected before the dialog opens, so confirming runs the same batch
        // delete as the cancel button. Declining clears the flag again.
        bean.isSelected = true;
        showCancelDialog(bean);
        // Consumed, so the row's click does not also fire after the dialog opens.
        return true;
    }

    private void showCancelDialog(final MyCollectionModel.DataBean bean) {
        // When the activity is finishing no dialog is shown, and the bean stays marked as
        // selected.
        if (isFinishing()) {
            return;
        }
        // A non-cancelable dialog of type 2, so the outcome is left to the two buttons, which
        // settle the bean's isSelected flag.
        new SimpleDialog.Builder(this).setType(2)
                .setTitle(getString(R.string.collection_tip))
                .setMessage(getString(R.string.collection_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.collection_btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        batchDeleteBargainRecords();
                    }
                }).setNegativeButton(getString(R.string.collection_btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.isSelected = false;
            }
        }).create().show();
    }

}
