/*
 * Shows a bottom sheet that lists cars for a live session, lets the viewer vote for one, and
 * reports exposure and click events. The constructor builds the dialog and list, then subscribes
 * to vote results. updateCarList fills carList, which the adapter displays and which onVoteClick
 * later reorders in place. A vote stores selectedCar and asks the view model to load the vote, and
 * a successful result is passed to the TopVoteClickListener with that car's title and description.
 * Completely visible cards are reported after show and whenever scrolling comes to rest.
 */
package com.cylavik.liveroom.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.model.video.LiveVoteCarModel;
import com.oblalor.android.statistic.track.liveplay.LiveVoteTopTrack;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.liveroom.LiveVideoFragment;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.adapter.LiveTopVoteAdapter;
import com.cylavik.liveroom.adapter.LiveTopVoteCarViewType;
import com.cylavik.liveroom.databinding.LayoutLiveTopVoteCarBinding;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.viewmodel.TopVoteCarViewModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

public class TopVoteCarDialog implements View.OnClickListener, LiveTopVoteCarViewType.OnTopVoteItemClickListener {
    private LiveVideoFragment fragment;
    private LayoutLiveTopVoteCarBinding binding;
    private LiveTopVoteAdapter adapter;
    private DialogPlus dialog;
    private String liveId;
    private String sourceTag;
    private List<LiveRelatedCarListModel.RelativeLiveCar> carList;
    private TopVoteCarViewModel viewModel;

    private LiveRelatedCarListModel.RelativeLiveCar selectedCar;

    /**
     * initViews runs first because updateCarList, show and the click handlers all use the binding,
     * adapter and dialog it creates.
     */
    public TopVoteCarDialog(LiveVideoFragment fragment, String liveId, String sourceTag, TopVoteClickListener clickListener) {
        this.fragment = fragment;
        this.liveId = liveId;
        this.sourceTag = sourceTag;
        this.clickListener = clickListener;
        initViews();
        observeVoteData();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getSafeActivity()), R.layout.layout_live_top_vote_car, null, false);

        // The sheet is anchored to the bottom, takes half the screen height and is built
        // non-cancelable, so closing goes through dismiss.
        dialog = DialogPlus.newDialog(fragment.getSafeActivity())
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setContentHeight((int) (ScreenUtil.getScreenHeight(fragment.getSafeActivity()) * 0.5))
                .setContentBackgroundResource(R.color.transparent)
                .create();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getSafeActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.carList.setLayoutManager(linearLayoutManager);
        binding.carList.setItemAnimator(new DefaultItemAnimator());

        adapter = new LiveTopVoteAdapter(fragment.getSafeActivity());
        // A single item view type renders every card, and its item and vote clicks come back to
        // onItemClick and onVoteClick.
        LiveTopVoteCarViewType carTypr = new LiveTopVoteCarViewType(fragment.getSafeActivity());
        carTypr.setOnTopVoteItemClickListener(this);
        adapter.addItemViewType(carTypr);
        binding.carList.setAdapter(adapter);

        binding.setClickListener(this);

        //添加滑动监听，上报可见的车源卡片
        binding.carList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only once scrolling stops, not for each scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleCars();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void observeVoteData() {
        viewModel = new TopVoteCarViewModel(Common.getInstance().getApplication());
        viewModel.observeCarVotes(new BaseObserver<Resource<Model<LiveVoteCarModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveVoteCarModel>> entity) {
                // Only a result with status 2 and a body is forwarded. The clue id comes from the
                // response, while title and description are read from selectedCar at the moment
                // the result arrives.
                if (entity.status == 2 && entity.data != null) {
                    LiveVoteCarModel model = entity.data.data;
                    if (clickListener != null && model != null && selectedCar != null) {
                        clickListener.onVoteSucceeded(entity.data.data.clueId, selectedCar.mVoteTitle, selectedCar.mVoteDes);
                    }
                }
            }
        });
    }

    public void updateCarList(LiveRelatedCarListModel data) {
        if (data == null) {
            return;
        }
        // The list is kept by reference, and onVoteClick later removes and inserts items in it
        // before handing it back to the adapter.
        carList = data.carList;
        binding.setVoteSubtitle(data.mTopDes);
        binding.setVoteTitle(data.mTopTitle);
        if (adapter != null) {
            adapter.setData(carList);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            // The exposure report is posted only when a dialog exists, and it is delayed so the
            // cards have been laid out before visibility is checked.
            dialog.show();
            //这里延迟500ms进行一次曝光上报
            ThreadManager.postDelayed(TopVoteCarDialog.this::trackAfterShow, 500);
        }
    }

    private void trackAfterShow() {
        trackVisibleCars();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header view closes the sheet.
        if (v.getId() == R.id.rl_head) {
            dismiss();
        }
    }

    //车源卡片点击，进行页面跳转
    @Override
    public void onItemClick(LiveRelatedCarListModel.RelativeLiveCar liveRelativeCar) {
        if (liveRelativeCar == null) {
            return;
        }

        new LiveVoteTopTrack(StatisticTrack.StatisticTrackType.CLICK, fragment).withVoteState(liveRelativeCar.clueId, sourceTag, liveId, liveRelativeCar.mVoteState).setEventId("901545646109").asyncCommit();
        // The detail page opens only through the permission helper's callback, after the click has
        // been tracked.
        FloatPermissionHelper.requestFloatPermission(fragment.getSafeActivity(), () -> openCarDetail(liveRelativeCar));
    }

    private void openCarDetail(LiveRelatedCarListModel.RelativeLiveCar liveRelativeCar) {
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(fragment.getSafeActivity(), liveRelativeCar.detailUrl, "", "");
    }

    @Override
    public void onVoteClick(LiveRelatedCarListModel.RelativeLiveCar liveRelativeCar, int position) {
        if (liveRelativeCar == null) {
            return;
        }
        new LiveVoteTopTrack(StatisticTrack.StatisticTrackType.CLICK, fragment).withClueAndGroup(liveRelativeCar.clueId, sourceTag, liveId).setEventId("901545646106").asyncCommit();

        // selectedCar must be set before the request, because the vote result observer reads it to
        // build the success callback.
        selectedCar = liveRelativeCar;
        viewModel.loadCarVotes(sourceTag, String.valueOf(liveRelativeCar.clueId));
        int targetPosition = -1;
        // The count is read from the clicked car as it is now, before any vote result arrives.
        int mCurVoteCount = selectedCar.mVoteCount;

        //如果列表数据不为空且列表数据长度大于当前选中车源的位置，则进行移动位置
        if (!EmptyUtil.isEmpty(carList) && carList.size() > position) {
            targetPosition = -1;
            //从数据头部开始查找，找到第一个比当前投票车源票数少的，则认为是要移动到的位置
            for (int i = 0; i < position; i++) {
                if (mCurVoteCount > carList.get(i).mVoteCount) {
                    //break跳出循环，此时i的值就是要移动到的位置
                    targetPosition = i;
                    break;
                }
            }
        }
        //targetPosition != -1则说明找到了要移动的位置
        if (targetPosition != -1) {
            // The item moved is the one at position in carList. Removal and insertion are notified
            // separately so the adapter can animate the move.
            LiveRelatedCarListModel.RelativeLiveCar carEntity = carList.get(position);
            //移除旧位置的数据并更新
            carList.remove(position);
            adapter.setData(carList);
            adapter.notifyItemRemoved(position);
            //增加数据到新位置并更新
            carList.add(targetPosition, carEntity);
            adapter.setData(carList);
            adapter.notifyItemInserted(targetPosition);
            //通知列表刷新全部位置
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        // These are the completely visible positions, which are NO_POSITION (-1) when no card is
        // fully shown.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.carList.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        //如果移动后的位置在第一个完全可见位置之前或移到了第一位，则滑动到对应位置
        if (targetPosition < firstVisibleItemPosition || firstVisibleItemPosition > lastVisibleItemPosition || targetPosition == 0) {
            binding.carList.scrollToPosition(targetPosition);
        }
    }

    //上报卡片可见的同时，也要上报是否已经被点赞
    private void trackVisibleCars() {
        if (EmptyUtil.isEmpty(carList)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.carList.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // One track object is reused, with withVoteState applied again for each card before its
        // commit.
        LiveVoteTopTrack statisticTrack = new LiveVoteTopTrack(StatisticTrack.StatisticTrackType.BESEEN, fragment);
        for (int index = 0; index < carList.size(); index++) {
            // Only cards whose index lies within the completely visible range are reported. With
            // no such card the range is -1 to -1 and nothing is committed.
            if (index >= firstVisibleItemPosition && index <= lastVisibleItemPosition) {
                //卡片完全可见则进行上报
                LiveRelatedCarListModel.RelativeLiveCar carItem = carList.get(index);
                statisticTrack.withVoteState(carItem.clueId, sourceTag, liveId, carItem.mVoteState).setEventId("901545646109").asyncCommit();
            }
        }
    }

    /**
     * Receives successful vote results. When it is null, results are dropped.
     */
    private TopVoteClickListener clickListener;

    public interface TopVoteClickListener {
        void onVoteSucceeded(String clueId, String voteTitle, String voteDes);
    }
}
