/*
 * Hosts the favourites screen with an on-sale tab and a sold tab, each backed by its own
 * collection fragment that a MoreTabManager switches between. mCurrentFragment is set from the
 * manager's current tab at start-up and on each TabChangeEvent. Every edit, select, sort and
 * delete action is routed to that fragment. The fragments report back through the event bus: tab
 * changes, selection counts and load status arrive as events and update the observable model bound
 * to the layout. Deleting goes through MyCollectionViewModel, whose LiveData result drives the
 * progress dialog, the removal of cars from the fragment and the return to the non-editing state.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.data.event.profile.TabChangeEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.MyCollectionLayoutBinding;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.adapter.MyCollectionAdapter;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.more.collection.BaseCollectionFragment;
import com.oblalor.android.haoche_c.ui.more.collection.CollectionOrderDialog;
import com.oblalor.android.haoche_c.ui.more.collection.FragmentCollectionOnSale;
import com.oblalor.android.haoche_c.ui.more.collection.FragmentCollectionSold;
import com.oblalor.android.haoche_c.ui.more.collection.module.RecommendCarsViewHolder;
import com.oblalor.android.haoche_c.ui.more.event.CollectSelectedCountEvent;
import com.oblalor.android.haoche_c.ui.more.event.MyCollectRequestStatusEvent;
import com.oblalor.android.haoche_c.ui.more.viewmodel.MyCollectionObservableModel;
import com.oblalor.android.haoche_c.ui.more.viewmodel.MyCollectionViewModel;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.network.retrofit.ModelNoData;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionCancelBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionEditBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionFinishBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionSortBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionTabClickTrack;
import com.oblalor.android.utils.ToastUtil;

import common.mvvm.model.Resource;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, MyCollectionAdapter.OnItemLongClickListener {

    /**
     * Issues the batch delete request and exposes its result, which is observed once in
     * bindBatchDelLiveData.
     */
    private MyCollectionViewModel myCollectionViewModel;
    private FragmentCollectionOnSale mOnSaleFragment;
    private FragmentCollectionSold mSoldFragment;
    private MoreTabManager mTabManager;
    /**
     * Order matters: index 0 is the on-sale tab and index 1 the sold tab. This matches the index
     * the tab manager returns and the index check that picks the sort dialog in onClick.
     */
    private ArrayList<MoreTabManager.MoreTab> mTabList = new ArrayList<>();
    private MoreTabManager.MoreTab mOnSaleTab;
    private MoreTabManager.MoreTab mSoldTab;
    /**
     * Fragment of the selected tab, read by every handler and action, so initTab must set it
     * before any of them run.
     */
    private BaseCollectionFragment mCurrentFragment;
    private RecommendCarsViewHolder mRecommendCarsViewHolder;
    /**
     * Observable fields (editMode, selectedCount, allSelected, bottomBarVisible) bound into the
     * layout; setting one updates the views that use it.
     */
    private MyCollectionObservableModel mMyCollectionObservableModel;
    private MyCollectionLayoutBinding mMyCollectionLayoutBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMyCollectionLayoutBinding = DataBindingUtil.setContentView(this, R.layout.my_collection_layout);
        myCollectionViewModel = new MyCollectionViewModel();
        mMyCollectionObservableModel = new MyCollectionObservableModel();
        mMyCollectionLayoutBinding.setViewModel(mMyCollectionObservableModel);
        mMyCollectionLayoutBinding.setClickListener(this);
        // Registered here and unregistered in onDestroy; the three onEventMainThread handlers
        // receive events only in between.
        EventBusService.getInstance().register(this);
        mRecommendCarsViewHolder = new RecommendCarsViewHolder();
        initTitlebar();
        initTab();
        bindBatchDelLiveData();
    }

    private void initTitlebar() {
        mMyCollectionLayoutBinding.titleLayout.setTitle(getResources().getString(R.string.collect_title));
    }

    /**
     * 初始化在售、已售列表
     */
    private void initTab() {
        mOnSaleFragment = new FragmentCollectionOnSale();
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
        // The tab buttons go inside the root LinearLayout of the included tab layout, and the
        // manager decides which tab is current at start.
        mTabManager.setup(this, getSupportFragmentManager(), mTabList, (LinearLayout) mMyCollectionLayoutBinding.tabLayout.getRoot());

        // Gives the handlers a fragment before any tab change happens. The cast holds because both
        // tabs were given BaseCollectionFragment subclasses above.
        mCurrentFragment = (BaseCollectionFragment) mTabList.get(mTabManager.getCurrentTab()).fragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TabChangeEvent event) {
        // Re-read from the manager rather than the event, so the fragment always matches the index
        // the manager now reports.
        mCurrentFragment = (BaseCollectionFragment) mTabList.get(mTabManager.getCurrentTab()).fragment;
        //恢复非编辑状态
        resetView();

        // Both values follow from whether the newly shown list is empty: an empty list hides the
        // title action and sets allSelected, a non-empty one shows the action.
        mMyCollectionObservableModel.allSelected.set(mCurrentFragment.isEmpty());
        mMyCollectionLayoutBinding.titleLayout.setActionVisible(!mCurrentFragment.isEmpty());

        // Records which tab was chosen, using the status the fragment itself reports.
        new MyCollectionTabClickTrack(this).setTabStatus(mCurrentFragment.getTabStatus()).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CollectSelectedCountEvent event) {
        mMyCollectionObservableModel.selectedCount.set(event.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MyCollectRequestStatusEvent event) {
        // The fragment may not have built its adapter yet, hence the null check. Reattaching on
        // each status event keeps long press wired to whichever adapter exists at that moment.
        if (mCurrentFragment.getMyCollectionAdapter() != null) {
            mCurrentFragment.getMyCollectionAdapter().setOnItemLongClickListener(this);
        }
        // Status 2 hides the bottom bar; any other status shows it.
        mMyCollectionObservableModel.bottomBarVisible.set(event.status != 2);
        mMyCollectionObservableModel.allSelected.set(mCurrentFragment.isEmpty());
        mMyCollectionLayoutBinding.titleLayout.setActionVisible(!mCurrentFragment.isEmpty());
        //刷新页面无收藏展示推荐车辆
        if (event.status == 2) {
            // The view holder is bound to the root view first, so the recommended cars have
            // somewhere to render when they load.
            mRecommendCarsViewHolder.bindView(this, mMyCollectionLayoutBinding.getRoot());
            mRecommendCarsViewHolder.loadRecommendCars();
        }
    }

    //埋点
    @Override
    protected void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.MY, this).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_back:
                finish();
                break;

            case R.id.tv_action:
                dealWithActionViewClick();
                break;
            case R.id.iv_order:
                // Tab 0 is on-sale: the dialog gets "0" and that fragment's filter list. Any other
                // index gets "1" and the sold fragment's list.
                if (mTabManager.getCurrentTab() == 0) {
                    new CollectionOrderDialog(this, "0", mOnSaleFragment.getFilterList()).show();
                } else {
                    new CollectionOrderDialog(this, "1", mSoldFragment.getFilterList()).show();
                }
                new MyCollectionSortBtnClickTrack(this).commit();
                break;
            case R.id.btn_cancel_collection:
                // Deletes whatever the current fragment has selected; the result comes back
                // through the observer set up in bindBatchDelLiveData.
                batchDeleteBargainRecords();
                new MyCollectionCancelBtnClickTrack(this).commit();
            default:
                break;
        }
    }

    private void dealWithActionViewClick() {
        // Toggles the editing flag, and every later step reads the new value. Example: from
        // browsing, editing becomes true, editMode is set true, the action text becomes Finish,
        // the count is reset to 0, pull-down refresh is turned off and the Edit click is tracked.
        mCurrentFragment.setEditing(!getCurrentFragmentIsEditing());
        mMyCollectionObservableModel.editMode.set(mCurrentFragment.isEditing());
        mMyCollectionLayoutBinding.titleLayout.setActionText(
                mCurrentFragment.isEditing() ?
                        getString(R.string.btn_common_finish) : getString(R.string.btn_common_edit));
        mCurrentFragment.notifyEditStatusChanged();
        // Entering or leaving an edit session starts with no items counted as selected.
        mMyCollectionObservableModel.selectedCount.set(0);
        mCurrentFragment.setPullDownRefreshEnable(!getCurrentFragmentIsEditing());
        if (mCurrentFragment.isEditing()) {
            new MyCollectionEditBtnClickTrack(this).commit();
        } else {
            new MyCollectionFinishBtnClickTrack(this).commit();
        }
    }

    private boolean getCurrentFragmentIsEditing() {
        return mCurrentFragment.isEditing();
    }

    //编辑页面恢复初始状态
    public void resetView() {
        // Unlike dealWithActionViewClick, this forces the non-editing state whatever the current
        // one and always re-enables pull-down refresh. It runs on each tab change and after a
        // delete finishes or fails.
        mCurrentFragment.setEditing(false);
        mCurrentFragment.notifyEditStatusChanged();
        mMyCollectionObservableModel.editMode.set(mCurrentFragment.isEditing());
        mMyCollectionObservableModel.selectedCount.set(0);
        mCurrentFragment.setPullDownRefreshEnable(true);
        mMyCollectionLayoutBinding.titleLayout.setActionText(getString(R.string.btn_common_edit));
    }

    private void batchDeleteBargainRecords() {
        // Sends the string form of the current fragment's selected ids. On the long-press path,
        // the pressed item was marked isSelected before this runs.
        myCollectionViewModel.batchDelete(mCurrentFragment.getSelectedCarIds().toString());
    }

    private void bindBatchDelLiveData() {
        myCollectionViewModel.observeDeleteResult(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The raw Observer hands over an Object, so it is cast to the resource type that
                // the delete LiveData carries.
                handleBatchDeleteResult((Resource<ModelNoData>) o);
            }

            public void handleBatchDeleteResult(@Nullable Resource<ModelNoData> deleteResource) {
                if (deleteResource == null) {
                    return;
                }
                // Status 1 shows progress. Status 2 removes the deleted cars from the fragment's
                // list and then leaves edit mode. Any other status clears the selection, shows a
                // failure toast and also resets the view.
                switch (deleteResource.status) {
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
                        ToastUtil.showToast(getString(R.string.delete_collection_fail));
                        resetView();
                }
            }
        });
    }

    private void showCancelDialog(final MyCollectionModel.DataBean data) {
        // A dialog should not be shown for an activity that is finishing, so the long press is
        // ignored then.
        if (isFinishing()) {
            return;
        }
        // Confirming runs the same batch delete as the bottom cancel-collection button.
        new SimpleDialog.Builder(this).setType(2)
                .setTitle(getString(R.string.collection_tip))
                .setMessage(getString(R.string.collection_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.collection_btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        batchDeleteBargainRecords();
                    }
                })
                .setNegativeButton(getString(R.string.collection_btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining clears the mark that onItemLongClick set on the pressed item.
                        data.isSelected = false;
                    }
                })
                .build()
                .show();
    }

    @Override
    public boolean onItemLongClick(View view, MyCollectionModel.DataBean data) {
        // Marked before the dialog opens; the dialog's negative button clears it again.
        data.isSelected = true;
        showCancelDialog(data);
        return false;
    }

    @Override
    protected String getStatisticPageName() {
        return "收藏页";
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }
}
