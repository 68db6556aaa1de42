/*
 * Shows a bottom sheet listing the online viewers of one live video. The constructor subscribes to
 * the view model's ranking list before any view exists. reset builds the dialog once through
 * createDialog, clears the old rows, asks the view model for data and shows the sheet. Results
 * come back through the observer, which fills a two-type adapter with viewer rows followed by one
 * String footer, or shows an empty-state message chosen by updateEmptyState. Tapping a viewer row
 * opens that user's page after a floating-window permission check and logs a click event with the
 * row's index.
 */
package com.cylavik.liveroom.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.liveroom.LiveTrackHelper;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemLiveOnlineNumBinding;
import com.cylavik.liveroom.databinding.ItemLiveOnlineNumFooterBinding;
import com.cylavik.liveroom.databinding.LayoutLiveOnlineNumViewBinding;
import com.cylavik.liveroom.model.LiveThumbRankingListModel;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.viewmodel.LiveVideoDetailViewModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Acts as the click handler for its own layout through data binding, so onClick receives taps on
 * the close views.
 */
public class LiveOnlineNumDialog implements View.OnClickListener {

    private static final String TAG = LiveOnlineNumDialog.class.getSimpleName();
    private DialogPlus dialogPlus;
    private LayoutLiveOnlineNumViewBinding binding;
    public String roomId;
    public String videoId;
    LiveVideoDetailViewModel viewModel;
    private ExpandFragment fragment;
    private MultiTypeAdapter adapter;
    private Activity activity;
    private LiveTrackHelper trackHelper;
    /**
     * Set at the end of createDialog once the binding, dialog and adapter all exist; later
     * createDialog calls return early because of it.
     */
    private boolean isInitialized = false;
    /**
     * Becomes true when the sheet is dismissed and false again each time reset shows it.
     */
    private boolean isDismissed = false;

    public LiveOnlineNumDialog(String roomId, String videoId, ExpandFragment fragment,
                               LiveVideoDetailViewModel viewModel) {
        this.roomId = roomId;
        this.videoId = videoId;
        this.viewModel = viewModel;
        this.fragment = fragment;
        // Captured once here; while it is null, createDialog returns early and no views are built.
        this.activity = fragment.getSafeActivity();
        // This tracker is shared with the viewer row type, which uses it for click events.
        trackHelper = new LiveTrackHelper(this.roomId, this.videoId);
        // Registering here, before any view exists, means the observer can fire while binding is
        // still null; handleRankingResult ignores results until the views exist.
        observeRankingData();
    }

    /**
     * Builds everything on the first call only: it inflates the layout, wraps it in a
     * bottom-gravity DialogPlus with transparent colours, and wires the list and the click
     * handler. Later calls return at once.
     */
    public void createDialog() {
        if (isInitialized || activity == null) {
            return;
        }
        binding = LayoutLiveOnlineNumViewBinding
                .bind(activity.getLayoutInflater().inflate(R.layout.layout_live_online_num_view, null));
        dialogPlus = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.BOTTOM)
                .b(false)
                .setOnCancelListener(plus -> onDialogCancelled(plus))
                .setOnDismissListener(plus -> onDialogDismissed(plus))
                .c(R.color.transparent)
                .b(R.color.transparent)
                .a(R.color.transparent)
                .create();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // createAdapter also assigns the adapter field, which handleRankingResult and
        // updateEmptyState check before touching any view.
        binding.recyclerView.setAdapter(createAdapter());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Pull-to-refresh and load-more are both off, so loadRankingList issues the only request.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // Routes the layout's bound clicks to onClick.
        binding.setClickHandler(this);
        isInitialized = true;
    }

    private static void onDialogCancelled(DialogPlus dialogPlus) {

    }

    /**
     * Records that the sheet closed, whether by the close views or by other means.
     */
    private void onDialogDismissed(DialogPlus dialogPlus) {
        isDismissed = true;
    }

    private void observeRankingData() {
        viewModel.observeRankingList(fragment, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRankingResult((Resource<Model<LiveThumbRankingListModel>>) o);
            }

            // A result that arrives before the views exist is ignored; reset requests it again.
            // Every other outcome hides the loading view first. A null resource, an unexpected
            // status, or a missing payload is treated as a network error (tag 0). A loaded but
            // empty list is treated as no viewers (tag 1).
            public void handleRankingResult(Resource<Model<LiveThumbRankingListModel>> resource) {
                if (binding == null || adapter == null) {
                    return;
                }
                binding.loadingView.setVisibility(View.GONE);
                if (resource == null) {
                    updateEmptyState(0);
                    return;
                }
                // status 2 is the one that carries loaded data
                if (2 == resource.status) {
                    if (resource.data == null || resource.data.data == null) {
                        updateEmptyState(0);
                        return;
                    }
                    LiveThumbRankingListModel data = resource.data.data;
                    // A missing count text leaves the previous label in place.
                    updateOnlineCountText(data.onlineUserCountText);
                    if (!CollectionUtil.isEmpty(data.thumpList)) {
                        // Rows are appended after whatever the adapter already holds. reset clears
                        // it first, so each opening shows one list followed by a single String
                        // footer, which OnlineFooterViewType renders.
                        adapter.addAll(data.thumpList);
                        adapter.add("最多显示200名观众哦");
                        adapter.notifyDataSetChanged();
                    } else {
                        // After reset the adapter is empty here, so updateEmptyState shows the
                        // no-viewers text.
                        updateEmptyState(1);
                    }
                } else {
                    updateEmptyState(0);
                }
            }
        });
    }

    /**
     * Entry point for opening the sheet. For a running activity it builds the views on first use,
     * clears the last opening's rows, hides the empty state, shows the loading view and requests
     * data, then shows the dialog and logs an exposure event. The argument is only checked; the
     * views use the activity captured in the constructor.
     */
    public void reset(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Must run before the next lines, because adapter and binding are created there.
        createDialog();
        adapter.clear();
        adapter.notifyDataSetChanged();
        binding.emptyLayout.setVisibility(View.GONE);
        // The loading view stays visible until the observer receives a result.
        loadRankingList();
        isDismissed = false;
        if (dialogPlus != null) {
            dialogPlus.show();
        }
        trackHelper.trackExposure(true, "userlist", "", null);
    }

    public boolean isShowing() {
        return dialogPlus != null && dialogPlus.isShowing();
    }

    public void dismissDialog() {
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }

    /**
     * Null or empty text leaves the label unchanged.
     */
    private void updateOnlineCountText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        binding.onlineNumText.setText(text);
    }

    /**
     * Registers two view types. Viewer rows match LiveThumbItem objects and the footer matches any
     * String, so the adapter picks the type from the item's class.
     */
    private MultiTypeAdapter createAdapter() {
        adapter = new MultiTypeAdapter(activity);
        adapter.addItemViewType(new OnlineItemViewType(activity, trackHelper));
        adapter.addItemViewType(new OnlineFooterViewType());
        return adapter;
    }

    private void loadRankingList() {
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.requestRankingList(videoId);
    }

    @Override
    public void onClick(View view) {
        // Either close view dismisses the sheet, and the dismiss listener then sets isDismissed.
        if (view.getId() == R.id.layout_close || view.getId() == R.id.close_iv) {
            dismissDialog();
        }
    }

    /**
     * Tag 0 selects the network-error text and any other value selects the no-viewers text. The
     * empty layout appears only while the adapter has no items. If rows already exist, it is
     * hidden whatever the tag.
     */
    private void updateEmptyState(int tag) {
        if (binding == null || adapter == null) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            if (tag == 0) {
                binding.noDataText.setText("网络异常，请稍后再试");
            } else {
                binding.noDataText.setText("暂无在线观众");
            }
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one viewer row and handles taps on it. It holds the activity and tracker only
     * through weak references.
     */
    private static class OnlineItemViewType implements View.OnClickListener, ItemViewType<Object> {
        private WeakReference<Activity> activityRef;
        private WeakReference<LiveTrackHelper> trackHelperRef;

        private OnlineItemViewType(Activity activity, LiveTrackHelper liveTrackHelper) {
            this.activityRef = new WeakReference<>(activity);
            this.trackHelperRef = new WeakReference<>(liveTrackHelper);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_live_online_num;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof LiveThumbRankingListModel.LiveThumbItem;
        }

        @Override
        public void bindViewHolder(com.torsavex.galaxy.common.adapter.ViewHolder viewHolder, Object item, int position) {
            if (viewHolder == null || item == null) {
                return;
            }
            LiveThumbRankingListModel.LiveThumbItem liveThumbItem = (LiveThumbRankingListModel.LiveThumbItem) item;
            viewHolder.setItem(liveThumbItem);
            ItemLiveOnlineNumBinding viewBinding = (ItemLiveOnlineNumBinding) viewHolder.getBinding();
            viewBinding.setThumbItem(liveThumbItem);
            viewBinding.setClickListener(this);
            // Stores the adapter position on the item so the click can report it as the tracking
            // index. The item is also set as the row's tag so onClick can read it back from the
            // clicked view.
            liveThumbItem.position = position;
            viewBinding.itemLayout.setTag(liveThumbItem);
            viewBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
           // Clicks from any view other than ll_item are ignored. The item comes from the clicked
           // view's tag.
           if (view.getId() != R.id.ll_item) {
               return;
           }
           LiveThumbRankingListModel.LiveThumbItem item = (LiveThumbRankingListModel.LiveThumbItem) view.getTag();
           Activity activity = activityRef.get();
           if (activity == null || item == null) {
               return;
           }
           // The user page opens only through the permission helper's callback. The click event
           // below is logged right after this call, whatever that callback does.
           FloatPermissionHelper.checkFloatPermission(activity, () -> openUserCentre(activity, item));
           LiveTrackHelper trackHelper = trackHelperRef.get();
           if (trackHelper != null) {
               HashMap<String, String> map = new HashMap<>();
               map.put("userId", item.userId);
               map.put("likes", item.thumpNum);
               // 观众列表点击埋点
               trackHelper.trackClickWithIndex(true, "userlist", "user", map, item.position);
           }
        }

        /**
         * Gets the OpenAPIService through Common and opens the item's user-centre URL, passing
         * empty strings for the other two arguments.
         */
        private static void openUserCentre(Activity activity, LiveThumbRankingListModel.LiveThumbItem item) {
            Common.getInstance();
            Common.getService(OpenAPIService.class).openPage(activity, item.userCentreUrl, "", "");
        }
    }


    /**
     * Renders the String footer that follows the viewer rows, passing its text straight to the
     * footer binding.
     */
    private static class OnlineFooterViewType implements ItemViewType<Object> {

        @Override
        public int getLayoutId() {
            return R.layout.item_live_online_num_footer;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof String;
        }

        @Override
        public void bindViewHolder(com.torsavex.galaxy.common.adapter.ViewHolder viewHolder, Object item, int position) {
            if (viewHolder == null || item == null) {
                return;
            }
            String text = (String) item;
            viewHolder.setItem(text);
            ItemLiveOnlineNumFooterBinding viewBinding = (ItemLiveOnlineNumFooterBinding) viewHolder.getBinding();
            viewBinding.setFooterText(text);
            viewBinding.executePendingBindings();
        }
    }
}
