/*
 * Shows up to three recommended cars from the home view model in a fixed horizontal row, and
 * reports exposure and click tracking for them. Data arrives in handleCarList, which copies at
 * most three cars into recommendCars and calls doRefresh. doRefresh loads that list into the
 * adapter, shows or hides the root view, and tells the grandparent HomePageFragment whether its
 * tab area should show. Each bound item gets a BehaviorBottomSwitcher that rotates the item's
 * bottom description groups every three seconds through a Handler; they are kept in switchers so
 * visibility changes and view destruction can stop them. Exposure is reported 1.5 seconds after
 * each successful load, once per load.
 */
package com.cylavik.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.HomeUserBehaviorModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.HomeBehaviorCarLayoutBinding;
import com.cylavik.home.databinding.ItemHomeUserBehaviorCarBinding;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页用户行为推荐-猜你喜欢
 */
public class HomeUserBehaviorCarFragment extends ExpandFragment {
    public static final String TAG = HomeUserBehaviorCarFragment.class.getSimpleName();

    /**
     * Set in createContentView; trackExposure checks it for null, but doRefresh and the click path
     * use it directly.
     */
    HomeBehaviorCarLayoutBinding binding;

    /**
     * Scoped to the grandparent fragment, not this one, so the hasBehavior and needsRefresh flags
     * live on a view model that outlives this fragment's own scope.
     */
    private HomeViewModel viewModel;

    /**
     * Created lazily by getAdapter, first called in safeViewCreated; doRefresh reads the field
     * directly and treats null the same as an empty list.
     */
    SingleTypeAdapter adapter;

    /**
     * Holds at most three cars and is the same list handed to the adapter, so click and exposure
     * code can index it by adapter position.
     */
    List<HomeUserBehaviorModel.BehaviorRecommendCar> recommendCars = new ArrayList<>();

    /**
     * One entry per bound item view; the capacity of four is only an initial size, not a limit.
     */
    List<BehaviorBottomSwitcher> switchers = new ArrayList<>(4);

    private void initViewModel() {
        if (viewModel == null) {
            // Requires both parent and grandparent fragments to exist when the view is created.
            viewModel = ViewModelProviders.of(getParentFragment().getParentFragment()).get(HomeViewModel.class);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_behavior_car_layout, container, false);
        initViewModel();
        // Must follow initViewModel because it dereferences viewModel.
        observeViewModel();
        return binding.getRoot();
    }

    private void observeViewModel() {
        viewModel.observeUserBehavior(this, this::handleCarList);
    }

    private void handleCarList(Resource<Model<HomeUserBehaviorModel>> resource) {
        // Only status 2 with a non-null payload and a non-empty car list fills the section; every
        // other result clears it.
        if (2 == resource.status
                && resource.data != null
                && resource.data.data != null
                && !EmptyUtil.isEmpty(resource.data.data.mCarList)) {
            final List<HomeUserBehaviorModel.BehaviorRecommendCar> carList = resource.data.data.mCarList;
            int size = carList.size();
            // Caps the list at three, e.g. 5 cars gives 3 and 2 cars gives 2.
            int max = size < 3 ? carList.size() : 3;
            // Cleared before refilling so cars from an earlier load cannot remain.
            recommendCars.clear();
            for (int i = 0; i < max; i++) {
                HomeUserBehaviorModel.BehaviorRecommendCar entity = carList.get(i);
                recommendCars.add(entity);
            }

            // 1.5s后统计曝光
            ThreadManager.postDelayed(this::onDelayedExpose, 1500);
        } else {
            // Clearing here makes doRefresh hide the section and notify the home page.
            recommendCars.clear();
        }
        // Runs on both branches so the view always matches recommendCars.
        doRefresh();
    }

    /**
     * 定时1.5s后重新统计曝光
     */
    private void onDelayedExpose() {
        // Resetting the flag lets the new list be reported; passing false skips the on-screen
        // check, so the event is sent as long as the laid-out child count matches the car count.
        hasTracked = false;
        trackExposure(false);
    }

    @Override
    public void safeDestroyView() {
        // Release clears each switcher's binding and pending message, so no delayed rotation
        // touches views after they are destroyed.
        for (int i = 0; i < switchers.size(); i++) {
            switchers.get(i).release();
        }
        switchers.clear();
        super.safeDestroyView();
    }

    /**
     * Set after an exposure is committed; cleared by onDelayedExpose or by a trackExposure(true)
     * call while the list is off screen.
     */
    private boolean hasTracked = false;

    /**
     * @param refreshCar 是否刷新车源数据
     */
    public void trackExposure(boolean refreshCar) {
        // Nothing to report without a view, adapter or items.
        if (binding == null || getAdapter() == null || getAdapter().getItemCount() == 0) {
            return;
        }
        // With refreshCar true and the list not on screen, only the flag is reset, so the next
        // call with the list visible reports again.
        if (!ViewExposureUtils.isViewExposed(binding.recyclerView) && refreshCar) {
            hasTracked = false;
        } else {
            if (hasTracked) {
                return;
            }
            int userBehaviorChildrenSize = binding.recyclerView.getChildCount();
            // A mismatch, e.g. three cars but two children laid out, returns without setting
            // hasTracked, so a later call can retry.
            if (EmptyUtil.isEmpty(recommendCars)
                    || recommendCars.size() != userBehaviorChildrenSize) {
                return;
            }
            CommonBeseenTrack commonBeseenTrack =
                    new CommonBeseenTrack(PageType.INDEX, HomeUserBehaviorCarFragment.class);
            commonBeseenTrack.setEventId("901577073170");
            // Builds one entry per car joined by "@", each "userType#recomendType#clueId#" or just
            // "clueId#" when adTracker is null, e.g. "a#b#c1#@c2#" for a tracked car followed by
            // an untracked one.
            StringBuilder connectRecommend = new StringBuilder();
            for (int i = 0; i < userBehaviorChildrenSize; i++) {
                if (i != 0) {
                    connectRecommend.append("@");
                }
                HomeUserBehaviorModel.BehaviorRecommendCar entity = recommendCars.get(i);
                if (entity.adTracker != null) {
                    connectRecommend.append(entity.adTracker.userType).append("#")
                            .append(entity.adTracker.recomendType).append("#");
                }
                connectRecommend.append(entity.clueId).append("#");
            }
            commonBeseenTrack.putParams("connect_recommend", connectRecommend.toString());
            commonBeseenTrack.asyncCommit();
            hasTracked = true;
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // 猜你喜欢禁止横向滑动
        LinearLayoutManager recycleLayoutManager = new LinearLayoutManager(getCurrentActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recycleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(recycleLayoutManager);
        // This is the first getAdapter call, after which doRefresh can find a non-null adapter.
        binding.recyclerView.setAdapter(getAdapter());
        binding.recyclerView.setNestedScrollingEnabled(false);

        getAdapter().setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Checks the position against recommendCars because the list may have been cleared
                // since the item was laid out.
                if (EmptyUtil.isEmpty(recommendCars) || position >= recommendCars.size() || position < 0) {
                    return;
                }

                HomeUserBehaviorModel.BehaviorRecommendCar entity = recommendCars.get(position);
                // Opens the car's link through OpenAPIService, passing empty strings for the two
                // remaining arguments.
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(getCurrentActivity(), entity.link, "", "");

                CommonClickTrack track = new CommonClickTrack(PageType.INDEX, HomeUserBehaviorCarFragment.class);
                track.setEventId("901577073171");
                // Same per-car format as the exposure parameter, but for the single clicked car,
                // so there is no "@".
                final StringBuilder connectRecommend = new StringBuilder();

                if (entity.adTracker != null) {
                    connectRecommend.append(entity.adTracker.userType).append("#")
                            .append(entity.adTracker.recomendType).append("#");
                }

                connectRecommend.append(entity.clueId).append("#");
                track.putParams("connect_recommend", connectRecommend.toString());
                track.asyncCommit();
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        // Renders whatever recommendCars already holds, now that the adapter exists.
        doRefresh();
    }

    /**
     * Runs a 300 ms linear slide-and-fade on all given views at once, using the height h of the
     * first view's parent. showOrHide true moves from 0 to -h and fades 1 to 0, sliding out
     * upward; false moves from h to 0 and fades 0 to 1, sliding in from below. For a 40 px parent,
     * hiding moves 0 to -40 and showing moves 40 to 0. Returns null when no views are given.
     */
    private AnimatorSet animateViews(boolean showOrHide, View... views) {
        if (views == null || views.length == 0) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);

        // All views share the first view's parent height, so they are expected to sit in the same
        // container.
        int h = ((View) views[0].getParent()).getHeight();
        ObjectAnimator[] animators1 = new ObjectAnimator[views.length];
        ObjectAnimator[] animators2 = new ObjectAnimator[views.length];

        for (int i = 0; i < views.length; i++) {
            animators1[i] = ObjectAnimator.ofFloat(views[i], "translationY",
                    showOrHide ? 0 : h, showOrHide ? -h : 0);
            animators2[i] = ObjectAnimator.ofFloat(views[i], "alpha",
                    showOrHide ? 1 : 0, showOrHide ? 0 : 1);
        }
        // Joins the translation animators and then the alpha animators into one array so
        // playTogether runs them in parallel.
        ObjectAnimator[] animators = new ObjectAnimator[views.length * 2];
        for (int i = 0; i < views.length * 2; i++) {
            if (i < views.length) {
                animators[i] = animators1[i];
            } else {
                animators[i] = animators2[i - views.length];
            }
        }
        animatorSet.playTogether(animators);
        animatorSet.start();
        return animatorSet;
    }

    private SingleTypeAdapter getAdapter() {
        if (adapter == null) {
            // Each item uses the given layout; convert binds one car and wires its bottom
            // switcher.
            adapter = new SingleTypeAdapter<HomeUserBehaviorModel.BehaviorRecommendCar>(getCurrentActivity(),
                    R.layout.item_home_user_behavior_car) {

                @Override
                protected void convert(ViewHolder holder, HomeUserBehaviorModel.BehaviorRecommendCar
                        item, int position) {
                    // Skips binding entirely when the holder or the car is null.
                    if (holder == null || item == null) {
                        return;
                    }
                    holder.setItem(item);

                    ItemHomeUserBehaviorCarBinding binding = (ItemHomeUserBehaviorCarBinding) holder.getBinding();
                    ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
                    // One third of the screen width minus 24 dp, e.g. (1080 - 72) / 3 = 336 px on
                    // a 1080 px screen at density 3.
                    lp.width = getItemWidth();
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.getRoot().setLayoutParams(lp);
                    binding.setRecommendCar(item);

                    // A recycled item binding may still belong to a switcher from its previous
                    // position; that switcher is released and removed so its old message stops. At
                    // most one match is removed.
                    if (!EmptyUtil.isEmpty(switchers)) {
                        for (int i = 0; i < switchers.size(); i++) {
                            if (switchers.get(i).itemBinding != null
                                    && switchers.get(i).itemBinding == binding) {
                                switchers.get(i).release();
                                switchers.remove(i);
                                break;
                            }
                        }
                    }

                    BehaviorBottomSwitcher switcher = null;
                    // The switcher is kept in the tag of layoutBottomContent, so an item view
                    // reuses the same switcher across rebinds.
                    if (binding.layoutBottomContent.getTag() != null) {
                        switcher = (BehaviorBottomSwitcher) binding.layoutBottomContent.getTag();
                    } else {
                        switcher = new BehaviorBottomSwitcher();
                        binding.layoutBottomContent.setTag(switcher);
                    }
                    // Rebinding resets the switcher to this item's groups and position and
                    // restarts rotation.
                    switcher.bind(binding, item.mBottomDescs, position);
                    // The contains check keeps a reused switcher from being listed twice.
                    if (!switchers.contains(switcher)) {
                        switchers.add(switcher);
                    }
                    // Applies setRecommendCar at once instead of on the next frame.
                    binding.executePendingBindings();
                }
            };
        }
        return adapter;
    }

    /**
     * Rotates one item's bottom description groups. With two or more groups, bind shows the first
     * group without animation and schedules a message three seconds later; each message animates
     * to the next group and schedules another, wrapping around. One group is shown statically, and
     * no groups leaves the views unchanged.
     */
    public class BehaviorBottomSwitcher {

        List<HomeUserBehaviorModel.BottomDescGroup> descGroups;

        /**
         * Null after release; the animation-end callback checks it before touching views.
         */
        public ItemHomeUserBehaviorCarBinding itemBinding;

        /**
         * Grows without bound; showGroup takes it modulo the group count, e.g. index 4 with 3
         * groups shows group 1.
         */
        private int index = 0;

        /**
         * Added to MSG_SCROLL_BEHAVIOR_CAR to form this switcher's message code, e.g. position 2
         * gives 11103.
         */
        private int position = 0;

        /**
         * Built with no looper argument, so it uses the Looper of the thread that creates it, the
         * one running convert.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the code for the current position is handled; any other message is ignored.
                if (msg.what == getMessageWhat()) {
                    // Animates to the current group first, then advance moves the index and
                    // schedules the next change.
                    showGroup(true);
                    advance();
                }
            }
        };

        private int getMessageWhat() {
            return position + MSG_SCROLL_BEHAVIOR_CAR;
        }

        private void release() {
            // Clears the binding before removing messages so a running animation stops at its null
            // check.
            itemBinding = null;
            if (handler != null) {
                handler.removeMessages(getMessageWhat());
            }
        }

        public void bind(ItemHomeUserBehaviorCarBinding binding, List<HomeUserBehaviorModel.BottomDescGroup>
                groups, int position) {
            this.itemBinding = binding;
            this.descGroups = groups;
            this.position = position;

            // With zero or one group there is nothing to rotate; a single group is shown directly.
            if (!hasMultipleGroups()) {
                if (!EmptyUtil.isEmpty(descGroups)
                        && descGroups.size() == 1) {
                    HomeUserBehaviorModel.BottomDescGroup first = descGroups.get(0);
                    itemBinding.tvBottomDesc.setText(first.text);
                    DraweeViewBindingAdapter.loadImageWithDefaultSuffix(itemBinding.ivBottomDesc,
                            first.icon, 0, "small@behavior");
                }
                // Cancels any rotation left from an earlier multi-group bind of this switcher.
                handler.removeMessages(getMessageWhat());
            } else {
                // Removing first keeps at most one pending message for this code.
                handler.removeMessages(getMessageWhat());
                index = 0;
                // Shows group 0 without animation, then advance sets index to 1 and schedules the
                // next change in three seconds.
                showGroup(false);
                advance();
            }
        }

        private boolean hasMultipleGroups() {
            return itemBinding != null && !EmptyUtil.isEmpty(descGroups) && descGroups.size() >= 2;
        }

        public void showGroup(boolean animated) {
            if (!hasMultipleGroups()) {
                handler.removeMessages(getMessageWhat());
                return;
            }

            int size = descGroups.size();
            // A local copy wrapped into range; the field itself is only changed by advance and
            // bind.
            int index = this.index % size;

            // 第N帧
            HomeUserBehaviorModel.BottomDescGroup group = descGroups.get(index);
            // The old text and icon slide up and fade out; when that ends, the new group is set
            // and slid in from below.
            if (animated) {
                animateViews(true, itemBinding.tvBottomDesc, itemBinding.ivBottomDesc).addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        super.onAnimationCancel(animator);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The switcher was released during the animation, so the views are no
                        // longer its own.
                        if (itemBinding == null) {
                            return;
                        }

                        // 第N+1帧
                        itemBinding.tvBottomDesc.setText(group.text);
                        DraweeViewBindingAdapter.loadImageWithDefaultSuffix(itemBinding.ivBottomDesc,
                                group.icon, 0, "small@behavior");
                        animateViews(false, itemBinding.tvBottomDesc, itemBinding.ivBottomDesc);
                    }
                });
            } else {
                // The non-animated path, used by bind for the first group.
                DraweeViewBindingAdapter.loadImageWithDefaultSuffix(itemBinding.ivBottomDesc,
                        group.icon, 0, "small@behavior");
                itemBinding.tvBottomDesc.setText(group.text);
            }
        }

        /**
         * Incrementing before scheduling means the next message shows the following group, e.g.
         * with 2 groups: 0 at bind, 1 after 3 s, then 2 % 2 = 0.
         */
        public void advance() {
            if (!hasMultipleGroups()) {
                handler.removeMessages(getMessageWhat());
                return;
            }

            // 第N帧
            this.index += 1;
            handler.sendEmptyMessageDelayed(getMessageWhat(), 3000L);
        }

        public void onVisibilityChanged(int visibility) {
            if (!hasMultipleGroups()) {
                handler.removeMessages(getMessageWhat());
                return;
            }
            // Becoming visible restarts rotation from the first group through bind; any other
            // visibility cancels the pending message.
            if (visibility == View.VISIBLE) {
                bind(itemBinding, descGroups, position);
            } else {
                handler.removeMessages(getMessageWhat());
            }
        }
    }

    /**
     * Divides the screen width less 24 dp evenly among three items.
     */
    protected int getItemWidth() {
        return (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(24)) / 3;
    }

    /**
     * Base for each switcher's message code, also passed to
     * HomePageFragment.notifyUsedCarFragments.
     */
    private static final int MSG_SCROLL_BEHAVIOR_CAR = 11101;

    @Override
    public void doRefresh() {
        // With no adapter or no cars the section is hidden, the home tab area shows unless
        // viewModel.hasBehavior is set, and needsRefresh is cleared. Otherwise the adapter's data
        // is replaced, the tab area is hidden and needsRefresh is set.
        if (adapter == null
                || EmptyUtil.isEmpty(recommendCars)) {
            binding.getRoot().setVisibility(View.GONE);
            setHomeTabVisible(!viewModel.hasBehavior);
            viewModel.needsRefresh = false;
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            // Clear, add and notify together replace the adapter's contents with the current list.
            adapter.clearData();
            adapter.addData(recommendCars);
            adapter.notifyDataSetChanged();
            setHomeTabVisible(false);
            viewModel.needsRefresh = true;
        }
    }

    private void setHomeTabVisible(boolean isVisible) {
        // Returns silently when either ancestor is missing or the grandparent is not a
        // HomePageFragment.
        if (getParentFragment() == null || getParentFragment().getParentFragment() == null) {
            return;
        }
        if (getParentFragment().getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment().getParentFragment())
                    .notifyUsedCarFragments(MSG_SCROLL_BEHAVIOR_CAR, isVisible);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void safeResume() {
        super.safeResume();
    }

    @Override
    public void safeStop() {
        super.safeStop();
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Forwards visibility to every switcher so hidden items stop rotating and visible ones
        // restart.
        if (!EmptyUtil.isEmpty(switchers)) {
            for (int i = 0; i < switchers.size(); i++) {
                switchers.get(i).onVisibilityChanged(visibility);
            }
        }
    }

    /**
     * Adds spacing around list items. Vertical lists get top, left and right space on every item
     * and bottom space on the last. Horizontal lists get left, top and bottom space on every item
     * and right space on the last.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int horizontalSpace;
        private int verticalSpace;

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Casts without a check, so the RecyclerView must use a LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int orientation = linearLayoutManager.getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {//纵向布局
                // The last adapter position is item count minus one.
                if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                    outRect.bottom = verticalSpace;
                }
                outRect.top = verticalSpace;
                outRect.left = horizontalSpace;
                outRect.right = horizontalSpace;
            } else {//横向
                if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                    outRect.right = horizontalSpace;
                }
                outRect.left = horizontalSpace;
                outRect.bottom = verticalSpace;
                outRect.top = verticalSpace;
            }
        }
    }

}
