/*
 * Shows a bottom sheet that lists the cars tied to a live or playback scene. The data comes from a
 * shared view model, and the sheet observes its related-car, similar-car, prepay, vote and
 * voted-car results from the constructor on, so a result can arrive before or after the sheet is
 * shown. The adapter mixes car rows with string rows: related cars come first, then a
 * similar-section title row, then similar cars in pages, and a final end-marker row once the last
 * similar page arrives. The view model also reports pinned-car changes through onCarChanged,
 * onCarRemoved and onCarsAdded, which reorder the rows in place. Row and button taps go through a
 * floating-window permission step on the live page and a login check before a URL is opened or a
 * clue is submitted, and they record click and exposure tracking events.
 */
package com.cylavik.liveroom.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.SafeFragment;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.video.LivePopCarInfo;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.model.video.LiveSimilarCarListModel;
import com.oblalor.android.network.model.video.LiveVoteCarModel;
import com.oblalor.android.network.model.video.LiveVotedCarsModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.LiveLoginTransferInfo;
import com.cylavik.liveroom.LiveVideoFragment;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemDividerLiveSimilarCarsBinding;
import com.cylavik.liveroom.databinding.ItemLiveRelateCarLayoutBinding;
import com.cylavik.liveroom.databinding.LayoutLiveRelateCarViewBinding;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.viewmodel.LiveRelatedCarsViewModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveRelateCarDialog implements View.OnClickListener,
        MultiTypeAdapter.OnItemClickListener, LiveRelatedCarsViewModel.RelateCarChangeListener {

    private static final String logTag = LiveRelateCarDialog.class.getSimpleName();

    /**
     * Car whose prepay button was last tapped, or null if findCarById found no match.
     * grabLoadingCar queries its prepay state, onPrepayStatusResult copies the answer into it, and
     * each prepay result clears it.
     */
    public LiveRelatedCarListModel.RelativeLiveCar prepayCar;
    private DialogPlus dialog;
    private LayoutLiveRelateCarViewBinding binding;
    private MultiTypeAdapter adapter;
    private Activity activity;
    /**
     * Car the user asked to vote on while logged out. After the voted-cars result arrives, the
     * vote is sent if its mVoteState is 0. It is cleared after every voted-cars result and on the
     * -10006 vote code.
     */
    private LiveRelatedCarListModel.RelativeLiveCar votingCar;
    /**
     * True for 1500 ms after show(). During that window every car row that gets bound records
     * exposure events; after it, exposures are recorded only when scrolling settles.
     */
    private boolean trackExposure = false;
    /**
     * Bound to the main looper, so the delayed exposure-flag reset and the delayed vote dialog
     * both run on the UI thread.
     */
    private Handler handler = null;
    /**
     * Set after a prepay tap. resumePendingGrab consumes it once to query the car's new prepay
     * state.
     */
    private boolean pendingGrab = false;
    /**
     * Text of the string row placed before the first similar car. The divider view type also
     * compares row text against it to choose side lines and padding.
     */
    private String similarTitle = "相似好车";
    /**
     * Next similar page to request. It starts at 1 and only advances while it is below the
     * reported totalPage.
     */
    private int similarPage = 1;

    /**
     * Set by the dismiss listener and reset by show(). The pinned-car callbacks skip all adapter
     * work while it is true.
     */
    private boolean dismissed = false;
    /**
     * Total similar pages from the last similar result. A value of 0 means no similar page has
     * reported yet, so show() will not add the end marker.
     */
    private int totalPage = 0;
    public String groupId;
    public String sceneId;
    /**
     * Passed to every car row binding as its expanded flag.
     */
    private boolean showTopFlag;
    private String channelId;
    RelateItemClickListener listener;
    LiveRelatedCarsViewModel viewModel;
    /**
     * Most recent related-car page. Its lastClueId is both the cursor for the next request and the
     * key used to skip a repeated page; resetScene sets it to null.
     */
    LiveRelatedCarListModel carListModel;
    /**
     * Class of the host fragment, passed to every click and exposure tracking event.
     */
    public Class hostClass;

    /**
     * Wires the sheet to the host's view model and registers every result observer once per
     * instance. Results that arrive before show() find no adapter, and most handlers then ignore
     * them.
     */
    public LiveRelateCarDialog(String groupId, String sceneId, String channelId, boolean showTopFlag, RelateItemClickListener clickListener) {
        this.groupId = groupId;
        this.sceneId = sceneId;
        this.showTopFlag = showTopFlag;
        this.channelId = channelId;
        this.listener = clickListener;
        this.viewModel = listener.getViewModel();
        // Starts from the view model's inject() result, so the paging cursor and the repeated-page
        // check begin from that model rather than from null.
        carListModel = this.viewModel.inject();
        this.viewModel.setRelateCarChangeListener(this);
        this.hostClass = listener.getFragment().getClass();
        handler = new Handler(Looper.getMainLooper());
        observeSimilarCars();
        observeRelatedCars();
        observePrepayStatus();
        observeVoteStates();

    }

    /**
     * Moves a car out of the top slot, but only when row 0 is a car. If row 0 has this clueId, it
     * is unpinned, removed and put back next to its label neighbours. If row 0 is a different car,
     * the car stays at row 0; getIndexToInsert then meets that car's equal label at index 0 and
     * returns -1, so nothing is inserted and the only effect is a redraw.
     */
    @Override
    public void onCarRemoved(String clueId) {
        DLog.d(logTag, "onUnTop car id:" + clueId);
        if (adapter == null || dismissed) {
            return;
        }
        if (adapter.getItem(0) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
            LiveRelatedCarListModel.RelativeLiveCar car = (LiveRelatedCarListModel.RelativeLiveCar) adapter.getItem(0);
            if (TextUtils.equals(car.clueId + "", clueId)) {
                car.sort = 0;
                DLog.d(logTag, "mAdapter remove item,top car label:" + car.carLabel);
                adapter.removeItem(car);
            }

            // An empty list, or a list that now starts with a title or end-marker string, has no
            // related neighbours left, so the car goes to the front.
            if (adapter.getItemCount() == 0 || adapter.getItem(0) instanceof String) {
                if (adapter.getItemCount() == 0) {
                    adapter.addItem(car);
                } else {
                    adapter.insertItem(0, car);
                }
            } else {
                // 在第一个item是cars的情况下
                int indexToInsert = getIndexToInsert(car);
                // A result of -1 means no neighbour label was found before an equal label or a
                // string row, and the car is left out of the list.
                if (indexToInsert >= 0) {
                    DLog.d(logTag, "mAdapter add item,top car label:" + car.carLabel + ",origin index is :" + indexToInsert);
                    // An index equal to the item count comes from a neighbour in the last row, so
                    // the car is appended instead of inserted.
                    if (indexToInsert >= adapter.getItemCount()) {
                        adapter.addItem(car);
                    } else {
                        adapter.insertItem(indexToInsert, car);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts newly added cars at the top, or just below a pinned top car, then refreshes the count
     * on the more button.
     */
    @Override
    public void onCarsAdded(List<LiveRelatedCarListModel.RelativeLiveCar> carList) {
        if (EmptyUtil.isEmpty(carList)) {
            return;
        }
        if (dismissed || adapter == null) {
            return;
        }
        // The start index becomes 1 only when row 0 is a car with sort 1, so a pinned car stays
        // first.
        int startIndex = 0;
        if (adapter.getItemCount() > 0 && adapter.getItem(0) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
            LiveRelatedCarListModel.RelativeLiveCar topCar = (LiveRelatedCarListModel.RelativeLiveCar) adapter.getItem(0);
            if (topCar.sort == 1) {
                startIndex = 1;
            }
        }
        // Each car is inserted at the same index, walking backwards, so the final order matches
        // carList. Example: with pinned T and carList [A,B], inserting B at 1 gives [T,B,…], then
        // inserting A at 1 gives [T,A,B,…].
        for (int i = carList.size() - 1; i >= 0; i--) {
            DLog.d(logTag, "mAdapter add item,top car label:" + carList.get(i).carLabel);
            adapter.insertItem(startIndex, carList.get(i));
        }
        adapter.notifyDataSetChanged();

        if (viewModel != null) {
            // Here a totalRecord of 0 is used as it is, whereas show() falls back to the list
            // size. The button reads sceneSpecial plus "(n)" when sceneSpecial is set, otherwise
            // the all_cars_s string.
            int size = viewModel.inject() == null ? viewModel.relatedCars.size() :
                    viewModel.inject().totalRecord;
            LiveRelatedCarListModel model = carListModel;
            String title = model == null ? "" : model.sceneSpecial;
            binding.moreButton.setText(TextUtils.isEmpty(title) ?
                    activity.getString(R.string.all_cars_s, String.valueOf(size)) : (title + "(" + size + ")"));
        }
    }

    /**
     * Finds where a car belongs among the leading car rows, which are kept in descending label
     * order. It scans only until the first string row. Example: rows labelled 7, 6, 4 and a car
     * labelled 5: at index 1, 6 minus 5 is 1, so it returns 2 and the rows become 7, 6, 5, 4. An
     * empty adapter gives 0. An equal label, or no adjacent label, gives -1.
     */
    private int getIndexToInsert(LiveRelatedCarListModel.RelativeLiveCar car) {
        DLog.d(logTag, " getIndexToInsert car label:" + car.carLabel);
        if (adapter.getItemCount() == 0) {
            return 0;
        } else {
            for (int i = 0; i < adapter.getItemCount() && adapter.getItem(i) instanceof LiveRelatedCarListModel.RelativeLiveCar; i++) {
                LiveRelatedCarListModel.RelativeLiveCar originCar = (LiveRelatedCarListModel.RelativeLiveCar) adapter.getItem(i);
                // Labels must be numeric strings, because Integer.valueOf throws
                // NumberFormatException on anything else.
                int labelCurrent = Integer.valueOf(car.carLabel);
                int labelInAdapter = Integer.valueOf(originCar.carLabel);
                if (labelCurrent == labelInAdapter) {
                    break;
                }
                // A neighbour one label lower means the car goes in its place, before it. A
                // neighbour one label higher means the car goes right after it.
                if (labelInAdapter - labelCurrent == -1) {
                    DLog.d(logTag, "find ahead from label:" + labelInAdapter);
                    return i;
                } else if (labelInAdapter - labelCurrent == 1) {
                    DLog.d(logTag, "find behind of label:" + labelInAdapter);
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /**
     * Pins a car to row 0. A different car already pinned there is unpinned first and moved back
     * to its label position. Then rows with the new car's clueId are removed, and the car is
     * marked sort 1 and inserted at 0.
     */
    @Override
    public void onCarChanged(LiveRelatedCarListModel.RelativeLiveCar car) {
        if (dismissed || adapter == null) {
            return;
        }
        DLog.d(logTag, "onTop car id:" + car.clueId);
        if (adapter.getItem(0) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
            LiveRelatedCarListModel.RelativeLiveCar topCar = (LiveRelatedCarListModel.RelativeLiveCar) adapter.getItem(0);
            // The old top car is taken out before getIndexToInsert runs, so its neighbours are
            // looked up among the remaining rows.
            if (topCar.sort == 1 && topCar.clueId != car.clueId) {
                topCar.sort = 0;
                DLog.d(logTag, "mAdapter remove item,top car label:" + topCar.carLabel);
                adapter.removeItem(topCar);
                int indexToInsert = getIndexToInsert(topCar);
                if (indexToInsert >= 0) {
                    DLog.d(logTag, "mAdapter add item,top car label:" + topCar.carLabel + ",origin index is :" + indexToInsert);
                    if (indexToInsert >= adapter.getItemCount()) {
                        adapter.addItem(topCar);
                    } else {
                        adapter.insertItem(indexToInsert, topCar);
                    }
                }
            }
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
                LiveRelatedCarListModel.RelativeLiveCar originCar = (LiveRelatedCarListModel.RelativeLiveCar) adapter.getItem(i);
                if (originCar.clueId == car.clueId) {
                    // 把原来位置上的车辆数据删除掉
                    DLog.d(logTag, "onTop mAdapter.removeItem:" + originCar.carLabel);
                    adapter.removeItem(originCar);
                }
            }
        }
        // 将置顶车辆数据插入第一条
        DLog.d(logTag, "onTop mAdapter.addItem:" + car.carLabel);
        // Setting sort to 1 is what onCarsAdded, onRelatedCarsResult and the row binding read to
        // treat this car as pinned.
        car.sort = 1;
        adapter.insertItem(0, car);
        adapter.notifyDataSetChanged();
    }


    /**
     * Stops the load-more footer. The list result handlers call it on each exit path so the footer
     * does not stay in the loading state.
     */
    private void finishRefresh() {
        if (binding == null) {
            return;
        }
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
        }
    }

    private void observeSimilarCars() {
        viewModel.observeSimilarCarList(listener.getFragment(), resource -> onSimilarCarsResult(resource));
    }

    /**
     * Applies one page of similar cars. Only status 2 with a non-null payload changes anything;
     * other results just stop the footer.
     */
    private void onSimilarCarsResult(Resource resource) {

        if (resource == null || adapter == null) {
            finishRefresh();
            return;
        }
        if (2 == resource.status) {
            DLog.d(logTag, "similar data result success");
            if (resource.data == null || ((Model) resource.data).data == null) {
                finishRefresh();
                return;
            }
            LiveSimilarCarListModel similarCarListModel = (LiveSimilarCarListModel) ((Model) resource.data).data;
            //加载更多
            if (similarCarListModel.carList != null && similarCarListModel.carList.size() > 0) {
                // An empty cache means this is the first similar page, so the title row goes in
                // before its cars.
                if (viewModel.relatedCarCache.size() == 0) {
                    adapter.addItem(similarTitle);
                }
                for (LiveRelatedCarListModel.RelativeLiveCar liveRelatedCar : similarCarListModel.carList) {
                    // The isSimilar flag makes the row binding hide the status label and badge. It
                    // also excludes these cars from the related list that findCarById searches.
                    liveRelatedCar.isSimilar = true;
                }
                // Keeping the cars in the view model's cache lets show() rebuild the similar
                // section when the sheet is reopened.
                viewModel.relatedCarCache.addAll(similarCarListModel.carList);
                adapter.addItems(similarCarListModel.carList);
            }
            totalPage = similarCarListModel.totalPage;
            // Example with totalPage 3: the results for pages 1 and 2 move similarPage to 2 and
            // then 3. The page 3 result takes the else branch, marks the last cached car as
            // sectionBottom, appends the end marker and turns off load-more.
            if (similarPage < similarCarListModel.totalPage) {
                similarPage++;
                DLog.d(logTag, "similar page ++");
            } else {
                if (!EmptyUtil.isEmpty(viewModel.relatedCarCache)) {
                    viewModel.relatedCarCache.get(viewModel.relatedCarCache.size() - 1).sectionBottom = true;
                }
                adapter.addItem("到底了～");
                binding.refreshLayout.setEnableLoadMore(false);
                DLog.d(logTag, "similar page reach bottom, blrefresh set enable false");
            }
            adapter.notifyDataSetChanged();
        }
        finishRefresh();
    }

    private void observePrepayStatus() {
        viewModel.observePrepayCarInfo(listener.getFragment(), resource -> onPrepayStatusResult(resource));
    }

    /**
     * Applies a prepay query result. Only the first car in the result is compared with prepayCar
     * by clueId. On a match, the status, text and URL are copied into prepayCar, the element
     * findCarById took from viewModel.relatedCars, and the view model is told to update its
     * current car.
     */
    private void onPrepayStatusResult(Resource resource) {
        if (resource.status == 2 && resource.data != null &&
                ((Model) resource.data).data != null
                && !EmptyUtil.isEmpty(((LiveRelatedCarListModel) ((Model) resource.data).data).carList)) {
            LiveRelatedCarListModel.RelativeLiveCar carToQuery =
                    ((LiveRelatedCarListModel) ((Model) resource.data).data).carList.get(0);
            if (prepayCar != null && prepayCar.clueId == carToQuery.clueId) {
                DLog.d(logTag, "bind one car info ,data car list get 0 clue id is " + carToQuery.clueId);
                prepayCar.prepayStatus = carToQuery.prepayStatus;
                prepayCar.prepayText = carToQuery.prepayText;
                prepayCar.prepayUrl = carToQuery.prepayUrl;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                viewModel.updateCurrentCar();
            }
        }
        // Cleared whatever the outcome, so a second result cannot update a car the user tapped
        // earlier.
        prepayCar = null;
    }

    private void observeRelatedCars() {
        viewModel.observeRelatedCarList(listener.getFragment(), resource -> onRelatedCarsResult(resource));
    }


    /**
     * Appends one page of related cars. It skips a page whose lastClueId equals the current
     * model's and drops a duplicate of the pinned car. It adds the rest to both the view model and
     * the adapter. When the page is the end page, it starts similar paging.
     */
    private void onRelatedCarsResult(Resource resource) {
        if (resource == null) {
            finishRefresh();
            return;
        }
        if (2 == resource.status) {
            if (resource.data == null || ((Model) resource.data).data == null || adapter == null) {
                finishRefresh();
                return;
            }
            // Captured before this page is added, so it reflects only the cars that were already
            // loaded.
            boolean hasOld = viewModel.relatedCars.size() > 0;

            LiveRelatedCarListModel liveRelatedCarListModel = (LiveRelatedCarListModel) ((Model) resource.data).data;

            // A page with the same lastClueId as the stored model is treated as one already
            // applied, which keeps a repeated delivery from doubling the rows.
            if (carListModel != null && TextUtils.equals(carListModel.lastClueId, liveRelatedCarListModel.lastClueId)) {
                finishRefresh();
                DLog.d(logTag, "last model is same as cur model,return");
                return;
            }
            List<LiveRelatedCarListModel.RelativeLiveCar> needToInsert = liveRelatedCarListModel.carList;

            // 去掉与置顶重复的车辆item
            if (viewModel.relatedCars.size() > 0) {
                // Example: relatedCars[0] has sort 1 and clueId 42, and the new page holds 42 at
                // index 3. That entry is removed because the pinned row already shows it. The
                // value -1 means no car is pinned.
                long topCarId = viewModel.relatedCars.get(0).sort == 1 ?
                        viewModel.relatedCars.get(0).clueId : -1;
                if (hasOld && topCarId != -1) {
                    for (int i = 0; i < needToInsert.size(); i++) {
                        if (needToInsert.get(i).clueId == topCarId) {
                            needToInsert.remove(i);
                            break;
                        }
                    }
                }
            }
            // 刷新相关车辆数据
            viewModel.relatedCars.addAll(needToInsert);
            // The view model gets the new page model before the UI changes, so its own state
            // follows the loaded pages.
            viewModel.setRelatedCarListModel(liveRelatedCarListModel);
            // 刷新UI
            adapter.addItems(needToInsert);
            adapter.notifyDataSetChanged();
            // 加载相似车辆数据
            if (liveRelatedCarListModel.isEndPage == 1) {
                requestSimilarCars();
            }
            // Stored last, so the next load-more request uses this page's lastClueId as its
            // cursor.
            this.carListModel = liveRelatedCarListModel;
        }
        finishRefresh();
    }

    /**
     * Requests prepay info for prepayCar. The answer arrives in onPrepayStatusResult through the
     * observer set in the constructor.
     */
    private void grabLoadingCar() {
        if (prepayCar != null) {
            viewModel.requestPrepayCarInfo(sceneId, groupId, "" + prepayCar.clueId);
        } else {
            DLog.d(logTag, "grap loading car is null");
        }
    }


    /**
     * Asks for 10 more related cars after the current cursor. Callers must make sure carListModel
     * is not null; onLoadMore checks it first.
     */
    private void requestRelatedCars() {
        DLog.d(logTag, "getRelateCarList last clue id is " + carListModel.lastClueId);
        viewModel.requestRelatedCarList(groupId, sceneId, "10", carListModel.lastClueId);
    }


    /**
     * Runs the prepay query once for a car whose prepay page was opened, then clears the flag so
     * that repeated calls do not query again.
     */
    public void resumePendingGrab() {
        if (pendingGrab) {
            grabLoadingCar();
            pendingGrab = false;
        }
    }

    /**
     * Points the sheet at another scene and resets the paging cursors and pending per-car state.
     * The adapter rows, the view-model lists and the observers are left as they are.
     */
    public void resetScene(String sceneId, String groupId) {
        this.sceneId = sceneId;
        this.groupId = groupId;
        pendingGrab = false;
        carListModel = null;
        similarPage = 1;
        totalPage = 0;
        prepayCar = null;
        votingCar = null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a new sheet only when the activity is alive and related cars exist. A fresh binding
     * and adapter are created on every call, and the rows are rebuilt from the view-model lists:
     * related cars, then the title and cached similar cars, then the end marker if the last
     * similar page already arrived.
     */
    public void show(Activity activity) {
        if (activity != null && !activity.isFinishing() && !EmptyUtil.isEmpty(viewModel.relatedCars)) {
            this.activity = activity;
            binding = LayoutLiveRelateCarViewBinding.bind(activity.getLayoutInflater().inflate(R.layout.layout_live_relate_car_view, null));
            dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(binding.getRoot()))
                    .setGravity(Gravity.BOTTOM)
                    .b(R.color.transparent)
                    .b(false)
                    .d((int) (ScreenUtil.getScreenHeight(activity) * 0.5))
                    .setOnCancelListener(this::onCancel)
                    .setOnDismissListener(this::onDismiss)
                    .create();
            LinearLayoutManager manager = new LinearLayoutManager(this.activity);
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.carRecyclerView.setLayoutManager(manager);
            // createAdapter also assigns the adapter field. The result handlers check that field
            // and ignore results while it is null.
            binding.carRecyclerView.setAdapter(createAdapter());
            // Tells the host about every intercepted touch, and returns false so scrolling and row
            // clicks still go through.
            binding.carRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    if (listener != null) {
                        listener.onListTouched();
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            });
            binding.carRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When scrolling settles, every visible car row records exposure events. Rows
                    // that scroll in after the first 1500 ms are tracked only this way.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && binding.carRecyclerView != null
                            && binding.carRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        //1.获取控件当前的布局管理器
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.carRecyclerView.getLayoutManager();
                        //2.获取当前第一条和最后一条显示的条目位置
                        int firstPos = layoutManager.findFirstVisibleItemPosition();
                        int lastPos = layoutManager.findLastVisibleItemPosition();
                        DLog.d(logTag, String.format("first pos is %d,last pos is %d", firstPos, lastPos));
                        // Visible positions can be -1 when nothing is laid out. Example: first and
                        // last both -1 pass the checks, first is clamped to 0, and the loop from 0
                        // to -1 runs no times.
                        if (firstPos <= lastPos &&
                                adapter.getItemCount() > firstPos &&
                                adapter.getItemCount() > lastPos) {
                            firstPos = firstPos < 0 ? 0 : firstPos;
                            for (int pos = firstPos; pos <= lastPos; pos++) {
                                if (adapter.getItem(pos) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
                                    // 曝光回调可回调多次，后续应针对item添加曝光回调标志位
                                    LiveRelatedCarListModel.RelativeLiveCar exposureCar =
                                            (LiveRelatedCarListModel.RelativeLiveCar) adapter.getItem(pos);
                                    trackCarExposure(exposureCar);
                                }
                            }
                        }
                    }
                }
            });
            binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
            binding.refreshLayout.setEnableLoadMore(true);
            // Only load-more paging is used; pull-to-refresh is turned off.
            binding.refreshLayout.setEnableRefresh(false);
            adapter.setOnItemClickListener(this);
            binding.setClickListener(this);
            adapter.addItems(viewModel.relatedCars);
            if (!EmptyUtil.isEmpty(viewModel.relatedCarCache)) {
                adapter.addItem(similarTitle);
                adapter.addItems(viewModel.relatedCarCache);
                // Example: with totalPage 2 and similarPage 2, the end marker is restored and
                // load-more is turned off. A totalPage of 0 means no similar page has arrived, so
                // no marker is added.
                if (totalPage != 0 && similarPage >= totalPage) {
                    adapter.addItem("到底了～");
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
            LiveRelatedCarListModel model = carListModel;
            String title = model == null ? "" : model.sceneSpecial;
            // Falls back to the list size when there is no injected model or its totalRecord is 0.
            // Example: totalRecord 0 with 5 related cars shows 5.
            int size = viewModel.inject() == null || viewModel.inject().totalRecord == 0 ?
                    viewModel.relatedCars.size() : viewModel.inject().totalRecord;
            binding.moreButton.setText(TextUtils.isEmpty(title) ?
                    this.activity.getString(R.string.all_cars_s, String.valueOf(size)) : (title + "(" + size + ")"));
            if (EmptyUtil.isEmpty(viewModel.relatedCars)) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
            }
            dialog.show();
            // Runs after the adapter exists, so the similar result it may trigger is applied
            // rather than dropped.
            checkSimilarOnShow();

            // 处理曝光埋点
            trackExposure = true;
            // Clearing the flag lets the pinned-car callbacks update this new adapter again.
            dismissed = false;
            if (handler != null) {
                // After 1500 ms, newly bound rows stop recording exposure events.
                handler.postDelayed(this::clearExposureFlag, 1500);
            }
        }
    }


    /**
     * Closing the sheet by cancel records the same close event as the header close buttons.
     */
    private void onCancel(DialogPlus dialog) {
        new CommonClickTrack(getPageType(), hostClass)
                .setEventId("901545643625")
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .asyncCommit();
    }

    /**
     * The adapter is kept after dismissal, but the pinned-car callbacks check this flag and leave
     * it alone.
     */
    private void onDismiss(DialogPlus dialogPlus) {
        dismissed = true;
    }

    /**
     * Picks the next page source in a fixed order. It stops if the last row is the end marker.
     * Otherwise it continues related paging while a cursor exists and isEndPage is 0, and falls
     * through to similar paging when isEndPage is 1 or no cursor exists.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        //到底了
        if (adapter.getItem(adapter.getItemCount() - 1) instanceof String) {
            // Only the end-marker text stops paging; a last row holding the similar title does
            // not.
            if (TextUtils.equals("到底了～", (String) adapter.getItem(adapter.getItemCount() - 1))) {
                finishRefresh();
                return;
            }
        }
        //相关车辆数据
        if (carListModel != null && !TextUtils.isEmpty(carListModel.lastClueId) &&
                carListModel.isEndPage == 0) {
            // The related-page result ends the footer, and its end page starts the similar pages.
            requestRelatedCars();
            return;
        }
        //相似车辆数据
        requestSimilarCars();
    }


    private void clearExposureFlag() {
        trackExposure = false;
    }

    /**
     * Starts the first similar page when the current related model is already at its end page and
     * nothing similar is cached. Without this, the similar section would never load after a
     * reopen.
     */
    private void checkSimilarOnShow() {
        if (carListModel != null
                && carListModel.isEndPage == 1
                && EmptyUtil.isEmpty(viewModel.relatedCarCache)) {
            DLog.d(logTag, "checkLoadSimilarOnShow get similar car list ");
            requestSimilarCars();
        }
    }

    /**
     * Requests the current similarPage. The number only advances when a result arrives in
     * onSimilarCarsResult.
     */
    private void requestSimilarCars() {
        DLog.d(logTag, "getSimilarCarList mReviewSimilarPageNumber is " + similarPage);
        viewModel.requestSimilarCarList(sceneId, similarPage);
    }

    /**
     * Registers two view types: car objects use the car row layout and strings use the divider
     * layout. Each item is matched by its isForItem check.
     */
    private MultiTypeAdapter createAdapter() {
        adapter = new MultiTypeAdapter(activity);

        RelateItemViewType itemViewType = new RelateItemViewType();

        adapter.addItemViewType(itemViewType);
        adapter.addItemViewType(new LiveSimilarDividerViewType());
        return adapter;
    }

    /**
     * Maps an action type to a login source that depends on the page. Types 1 and 3 map to the
     * car-click source, type 6 to the prepay source and type 7 to the vote source, which is the
     * same on both pages. Any other type maps to the list source.
     */
    private int getLoginSource(int type) {

        if (isLiveFragment()) {
            if (type == 3 || type == 1) {
                return UserService.LoginSourceConfig.LIVE_CAR_CLICK;
            } else if (type == 6) {
                return UserService.LoginSourceConfig.LIVE_PREPAY;
            } else if (type == 7) {
                return UserService.LoginSourceConfig.LIVE_VOTE;
            }
            return UserService.LoginSourceConfig.LIVE_CAR_LIST;
        } else {
            if (type == 6) {
                return UserService.LoginSourceConfig.PLAYBACK_PREPAY;
            } else if (type == 7) {
                return UserService.LoginSourceConfig.LIVE_VOTE;
            } else if (type == 3 || type == 1) {
                return UserService.LoginSourceConfig.PLAYBACK_CAR_CLICK;
            }
            return UserService.LoginSourceConfig.PLAYBACK_CAR_LIST;
        }
    }


    /**
     * Searches only viewModel.relatedCars, so taps on similar cars, which are held in
     * relatedCarCache, find null.
     */
    private LiveRelatedCarListModel.RelativeLiveCar findCarById(long clueId) {

        if (EmptyUtil.isEmpty(viewModel.relatedCars)) {
            return null;
        }
        for (int i = 0; i < viewModel.relatedCars.size(); i++) {
            if (viewModel.relatedCars.get(i).clueId == clueId) {
                return viewModel.relatedCars.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the clue position string used for clue submission and login transfer info. Type 7
     * returns the same string on live and playback pages.
     */
    public String getCluePosition(int type) {
        if (type == 1) {
            return isLiveFragment() ? "app_live_detail_popup_car_list_similarity" : "app_live_playback_popup_car_list_similarity";
        } else if (type == 6) {
            return isLiveFragment() ? "app_live_detail_popup_intention_gold" : "app_live_playback_popup_intention_gold";
        } else if (type == 7) {
            return "app_live_detail_popup_vote_car";
        } else {
            return isLiveFragment() ? "app_live_detail_popup_car_sources_list" : "app_live_playback_popup_car_list";
        }
    }

    /**
     * The header, close button and title all record the close event and dismiss the sheet. These
     * views are reachable only after show() has created the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_head ||
                id == R.id.layout_relate_close ||
                id == R.id.tv_relate_title) {
            new CommonClickTrack(getPageType(), hostClass)
                    .setEventId("901545643625")
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .asyncCommit();
            dialog.dismiss();

        }
    }

    /**
     * With no listener, the page counts as live. The result decides the page type, login source,
     * clue position and which row actions work.
     */
    private boolean isLiveFragment() {
        if (listener == null) {
            return true;
        }
        return listener.getFragment() instanceof LiveVideoFragment;
    }

    public PageType getPageType() {
        return isLiveFragment() ? PageType.LIVE : PageType.LIVE_PLAY_BACK;
    }

    /**
     * Only car rows react to a tap. A click event is recorded, and the detail URL, if the car has
     * one, goes through the permission and login path as action type 3.
     */
    @Override
    public void onItemClick(View view, com.torsavex.galaxy.common.adapter.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        if (position < adapter.getItemCount() && adapter.getItem(position) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
            LiveRelatedCarListModel.RelativeLiveCar car = (LiveRelatedCarListModel.RelativeLiveCar) adapter.getItem(position);
            if (car != null) {
                new CommonClickTrack(getPageType(), hostClass)
                        .setEventId("901545643623")
                        .putParams("carid", "" + car.clueId)
                        .putParams("sceneId", sceneId)
                        .putParams("groupId", groupId)
                        .asyncCommit();
                if (!TextUtils.isEmpty(car.detailUrl)) {
                    clickWithPermission(car.detailUrl, String.valueOf(car.clueId), 3);
                }
            }
        }
    }

    /**
     * On the live page, the action is handed to the floating-window permission helper as a
     * callback. On playback it runs at once.
     */
    private void clickWithPermission(String url, String clueId, int type) {
        // 直播页先申请悬浮窗权限再执行
        FloatPermissionHelper.FloatPmisClickListener listener = () -> handleAction(type, url, clueId);
        if (isLiveFragment()) {
            FloatPermissionHelper.requestFloatPermission(activity, listener);
        } else {
            listener.doAction();
        }
    }

    /**
     * When logged out, it starts login with the source for this type and gives the host the URL,
     * clue id and clue position, then returns. When logged in, it opens the URL and submits a
     * clue.
     */
    private void handleAction(int type, String url, String clueId) {
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            Common.getInstance().getService(UserService.class).login(activity, getLoginSource(type));
            if (this.listener != null) {
                this.listener.setLoginTransferInfo(new LiveLoginTransferInfo(url, clueId, getCluePosition(type)));
            }
            return;
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, url, null, null);

        DLog.d(logTag, "clue pos is " + getCluePosition(type));
        if (this.listener != null && this.listener.getViewModel() != null) {
            // With a channel id, type 6 submits a prepay clue, type 3 a detail clue, and other
            // types submit nothing. Without a channel id, a generic clue is submitted with the
            // position from getCluePosition.
            if (!TextUtils.isEmpty(channelId)) {
                if (type == 6) {
                    viewModel.submitPrepayClue("" + clueId, channelId, "app_live_detail_prepay_clue", groupId, sceneId);
                } else if (type == 3) {
                    viewModel.submitDetailClue("" + clueId, channelId, "2", "0", groupId, sceneId);
                }
            } else {
                this.listener.getViewModel().submitClue(getCluePosition(type), clueId, groupId, sceneId);
            }
        }
    }

    /**
     * After a login from one of the four live sources, on the live page with cars loaded, it
     * requests the voted-car set. That result then completes any vote queued in votingCar.
     */
    public void onLoginResult(int loginSource) {
        boolean support = false;
        int[] supportArray = new int[]{
                UserService.LoginSourceConfig.LIVE_CAR_CLICK,
                UserService.LoginSourceConfig.LIVE_PREPAY,
                UserService.LoginSourceConfig.LIVE_VOTE,
                UserService.LoginSourceConfig.LIVE_CAR_LIST};
        for (int i = 0; i < supportArray.length; i++) {
            if (loginSource == supportArray[i]) {
                support = true;
                break;
            }
        }
        if (support && isLiveFragment() && viewModel != null && !EmptyUtil.isEmpty(viewModel.relatedCars)) {
            refreshVotedCars();
        }
    }

    private void refreshVotedCars() {
        viewModel.requestVotedCars(sceneId);
    }

    /**
     * Registers two observers: one for a single vote result and one for the list of cars already
     * voted.
     */
    private void observeVoteStates() {
        viewModel.observeVoteResult(listener.getFragment(), resource -> onVoteResult(resource));

        viewModel.observeVotedCars(listener.getFragment(), resource -> onVotedCarsResult(resource));
    }

    /**
     * Handles the answer to a single vote. Status -1 or -2 shows a failure toast. Status 2 marks
     * the returned clueId as voted, shows a success toast and, one second later, asks the host to
     * show its result dialog with the car's vote texts.
     */
    private void onVoteResult(Resource resource) {
        if (resource == null || adapter == null) {
            return;
        }
        switch (resource.status) {
            case -2:
            case -1:
                // For code -10006, the server message is shown and votingCar is cleared before the
                // voted set is refreshed, so the refresh cannot send the vote again.
                if (resource.code == -10006) {
                    ToastUtil.showFailure(resource.message);
                    votingCar = null;
                    refreshVotedCars();
                } else {
                    ToastUtil.showFailure(activity.getString(R.string.net_error_check_net));
                }
                break;
            case 2:
                if (EmptyUtil.isEmpty(viewModel.relatedCars) ||
                        resource.data == null ||
                        ((Model) resource.data).data == null) {
                    return;
                }
                String clueId = ((LiveVoteCarModel) ((Model) resource.data).data).clueId;
                List<String> clueIdList = new ArrayList<>(1);
                clueIdList.add(clueId);
                // The list is redrawn only when the view model reports that marking the id changed
                // some car.
                boolean dataChanged = viewModel.updateVotedCars(clueIdList);
                DLog.d(logTag, "bind vote car,vote changed is " + dataChanged);
                if (dataChanged) {
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.showSuccess(activity.getString(R.string.message_vote_success));
                if (this.listener != null) {
                    try {
                        // Long.valueOf throws NumberFormatException on a non-numeric id. The catch
                        // logs it and skips the dialog.
                        LiveRelatedCarListModel.RelativeLiveCar car = findCarById(Long.valueOf(clueId));
                        if (car != null) {
                            handler.postDelayed(() -> showVoteDialog(car), 1000);
                        }
                    } catch (Exception e) {
                        DLog.e(logTag, e);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showVoteDialog(LiveRelatedCarListModel.RelativeLiveCar car) {
        this.listener.showResultDialog(7, car.mVoteTitle, car.mVoteDes);
    }

    /**
     * Applies the voted-car id list, then sends the vote queued before login. Example: a
     * logged-out user taps vote, startVoting stores the car and starts login, onLoginResult
     * requests voted cars, and this handler sends the vote if the car's mVoteState is still 0.
     */
    private void onVotedCarsResult(Resource resource) {
        if (resource == null || adapter == null) {
            return;
        }
        if (resource.status == 2 && resource.data != null && ((Model) resource.data).data != null) {
            LiveVotedCarsModel votedCarsModel = (LiveVotedCarsModel) ((Model) resource.data).data;
            List<String> clueIdList = votedCarsModel.votedCars;
            boolean dataChanged = false;
            if (!EmptyUtil.isEmpty(clueIdList)) {
                dataChanged = viewModel.updateVotedCars(clueIdList);
                DLog.d(logTag, "bind list voted cars,dataChanged is " + dataChanged);
            }
            if (votingCar != null) {
                if (votingCar.mVoteState == 0) {
                    DLog.d(logTag, "bind list voted cars,voting car status is 0");
                    voteCar(votingCar.clueId + "");
                } else {
                    DLog.d(logTag, "bind list voted cars,voting car status is 1");
                }
            } else {
                DLog.d(logTag, "bind list voted cars,voting car is null");
            }
            if (dataChanged) {
                adapter.notifyDataSetChanged();
            }
        }
        DLog.d(logTag, "set voting car = null");
        // Cleared after every result, whatever its status, so a queued vote is attempted at most
        // once.
        votingCar = null;
    }

    private void voteCar(String carId) {
        viewModel.voteCar(sceneId, carId);
    }

    /**
     * Records three exposure events for the car, plus a fourth when it has prepay text. It can run
     * several times for the same car, from binding and from scroll settling.
     */
    private void trackCarExposure(LiveRelatedCarListModel.RelativeLiveCar car) {
        if (car == null) {
            return;
        }
        new CommonBeseenTrack(getPageType(), hostClass)
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .putParams("carid", "" + car.clueId)
                .setEventId("901545643623")
                .asyncCommit();
        if (!TextUtils.isEmpty(car.prepayText)) {
            new CommonBeseenTrack(getPageType(), hostClass)
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .putParams("carid", "" + car.clueId)
                    .setEventId("901545645885")
                    .asyncCommit();
        }
        new CommonBeseenTrack(getPageType(), hostClass)
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .putParams("carid", "" + car.clueId)
                .setEventId("901545646104")
                .asyncCommit();
        new CommonBeseenTrack(getPageType(), hostClass)
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .putParams("carid", String.valueOf(car.clueId))
                .setEventId("901545647542")
                .asyncCommit();
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(View view, com.torsavex.galaxy.common.adapter.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Contract with the host. The host supplies the fragment, which the observers are registered
     * with and which decides live or playback; the view model; and the pop car info used for
     * status labels. It receives touch, review, login-transfer and result-dialog calls.
     */
    public interface RelateItemClickListener {
        SafeFragment getFragment();

        LiveRelatedCarsViewModel getViewModel();

        LivePopCarInfo getPopCarInfo();

        void onListTouched();

        void onReviewCar(LiveRelatedCarListModel.RelativeLiveCar car);

        void setLoginTransferInfo(LiveLoginTransferInfo loginTransferInfo);

        void showResultDialog(int type, String title, String description);
    }

    /**
     * Renders every string row: the similar title gets side lines and 20 dp of top padding, and
     * any other string, such as the end marker, gets no lines and 10 dp of padding above and
     * below.
     */
    private class LiveSimilarDividerViewType implements ItemViewType<Object> {
        @Override
        public boolean isForItem(Object o, int position) {
            return o != null && o instanceof String;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_divider_live_similar_cars;
        }

        @Override
        public void bindViewHolder(com.torsavex.galaxy.common.adapter.ViewHolder holder, Object o, int position) {
            if (holder == null || o == null) {
                return;
            }
            ItemDividerLiveSimilarCarsBinding binding = (ItemDividerLiveSimilarCarsBinding) holder.getBinding();
            String title;
            // The text is read back from the adapter at this position rather than from the bound
            // object.
            if (adapter.getItem(position) instanceof String) {
                title = (String) adapter.getItem(position);
            } else {
                return;
            }
            boolean isSimilar = TextUtils.equals(similarTitle, title);
            binding.setText(title);
            binding.lineLeft.setVisibility(isSimilar ? View.VISIBLE : View.GONE);
            binding.lineRight.setVisibility(isSimilar ? View.VISIBLE : View.GONE);
            // The names four and two hold 20 dp and 10 dp converted to pixels.
            int four = DisplayUtil.dip2px(20.0F);
            int two = DisplayUtil.dip2px(10.0F);
            if (isSimilar) {
                binding.getRoot().setPadding(0, four, 0, 0);
            } else {
                binding.getRoot().setPadding(0, two, 0, two);
            }
        }
    }

    /**
     * Binds car rows and handles taps on their action buttons by reading the clueId stored as a
     * view tag.
     */
    private class RelateItemViewType implements View.OnClickListener, ItemViewType<Object> {

        @Override
        public boolean isForItem(Object o, int position) {
            return o != null && o instanceof LiveRelatedCarListModel.RelativeLiveCar;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_live_relate_car_layout;
        }

        @Override
        public void bindViewHolder(com.torsavex.galaxy.common.adapter.ViewHolder holder, Object o, int position) {
            if (holder == null || o == null) {
                return;
            }
            LiveRelatedCarListModel.RelativeLiveCar car = (LiveRelatedCarListModel.RelativeLiveCar) o;
            holder.setItem(car);
            ItemLiveRelateCarLayoutBinding binding = (ItemLiveRelateCarLayoutBinding) holder.getBinding();
            binding.setCar(car);
            binding.setShowAction(isLiveFragment());
            binding.setExpanded(showTopFlag);
            binding.setCarList(carListModel);
            binding.setClickListener(this);
            // Similar cars show neither the status label nor the badge.
            if (car.isSimilar) {
                binding.statusView.setVisibility(View.GONE);
                binding.badgeIcon.setVisibility(View.GONE);
            } else {
                binding.statusView.setVisibility(View.VISIBLE);
                // The badge shows only on the live page, for cars with isInsert 1 that are not
                // pinned.
                if (isLiveFragment() && car.isInsert == 1 && car.sort != 1) {
                    binding.badgeIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.badgeIcon.setVisibility(View.GONE);
                }
                // On the live page without pop info, a pinned car shows the model's topText and
                // other cars show their label. With pop info, topText goes only to the car whose
                // car_id matches while operate is 1. Playback rows always show the label.
                if (listener != null && isLiveFragment()) {
                    if (listener.getPopCarInfo() == null) {
                        binding.statusView.setText(car.sort == 1 && carListModel != null ? carListModel.topText : car.carLabel);
                    } else {
                        if (listener.getPopCarInfo().operate == 1 && TextUtils.equals(listener.getPopCarInfo().car_id, car.clueId + "")) {
                            binding.statusView.setText(carListModel != null ? carListModel.topText : car.carLabel);
                        } else {
                            binding.statusView.setText(car.carLabel);
                        }
                    }
                } else {
                    binding.statusView.setText(car.carLabel);
                }
            }
            // These tags carry the clueId that onClick reads back. A value of 0 makes onClick
            // ignore the tap.
            binding.priceView.setTag(car.clueId);
            binding.actionLayout.setTag(car.clueId);
            binding.countView.setTag(car.clueId);
            binding.durationView.setTag(car.clueId);
            // The last similar car, marked sectionBottom when the last page arrived, hides its top
            // divider.
            if (car.sectionBottom && car.isSimilar) {
                binding.dividerTop.setVisibility(View.GONE);
            } else {
                binding.dividerTop.setVisibility(View.VISIBLE);
            }
            // Pending bindings run first so the data-bound visibility of the duration, count and
            // action views is current before it is read below.
            binding.executePendingBindings();
            // During the 1500 ms after show(), each bound row records exposure.
            if (LiveRelateCarDialog.this.trackExposure) {
                trackCarExposure(car);
            }
            // The info area is hidden when all three of its parts are hidden.
            if (binding.durationView.getVisibility() == View.GONE &&
                    binding.countView.getVisibility() == View.GONE
                    && binding.actionLayout.getVisibility() == View.GONE) {
                binding.infoLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Prepay tap: prepayCar is set to the lookup result, and a null result clears it. The
            // prepay page opens as action type 6 only when prepayStatus is 0 and a URL exists;
            // pendingGrab then makes the next resumePendingGrab query the new state.
            if (id == R.id.tv_pre_pay || id == R.id.layout_prepay) {
                // 点击了付定金按钮
                long clueId = (long) v.getTag();
                if (clueId == 0) {
                    return;
                }
                LiveRelatedCarListModel.RelativeLiveCar relativeLiveCar = findCarById(clueId);
                prepayCar = relativeLiveCar;
                if (relativeLiveCar != null && relativeLiveCar.prepayStatus == 0 &&
                        !TextUtils.isEmpty(relativeLiveCar.prepayUrl)) {
                    clickWithPermission(relativeLiveCar.prepayUrl, "" + relativeLiveCar.clueId, 6);
                    pendingGrab = true;
                }
                if (relativeLiveCar != null) {
                    new CommonClickTrack(getPageType(), hostClass)
                            .setEventId("901545645885")
                            .putParams("carid", "" + relativeLiveCar.clueId)
                            .putParams("groupId", groupId)
                            .putParams("sceneId", sceneId)
                            .asyncCommit();
                }
            } else if (id == R.id.tv_review_car) {
                // Review tap works only on playback. The host gets the car when one is found, and
                // the sheet closes either way.
                long clueId = (long) v.getTag();
                if (clueId == 0) {
                    return;
                }
                if (isLiveFragment()) {
                    return;
                }
                LiveRelatedCarListModel.RelativeLiveCar car = findCarById(clueId);
                if (listener != null && car != null) {
                    listener.onReviewCar(car);
                }
                dismiss();
            } else if (id == R.id.tv_talk_car) {
                // Vote tap works only on the live page. When logged out, the permission step runs
                // startVoting, which logs in and queues the car. When logged in, the vote is sent
                // at once and a click event is recorded.
                long clueId = (long) v.getTag();
                if (clueId == 0) {
                    return;
                }
                if (!isLiveFragment()) {
                    return;
                }

                LiveRelatedCarListModel.RelativeLiveCar relativeLiveCar = findCarById(clueId);
                if (!Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                    FloatPermissionHelper.requestFloatPermission(activity, () -> startVoting(relativeLiveCar));
                } else if (relativeLiveCar != null) {
                    voteCar("" + relativeLiveCar.clueId);
                    new CommonClickTrack(getPageType(), hostClass)
                            .setEventId("901545646104")
                            .putParams("carid", "" + relativeLiveCar.clueId)
                            .putParams("groupId", groupId)
                            .putParams("sceneId", sceneId)
                            .asyncCommit();
                }
            }
        }

        /**
         * Starts login with the vote source and stores the car. The vote is sent later by
         * onVotedCarsResult, once the voted-car set has been fetched after login.
         */
        private void startVoting(LiveRelatedCarListModel.RelativeLiveCar carToVote) {
            Common.getInstance().getService(UserService.class).login(activity, getLoginSource(7));
            votingCar = carToVote;
            DLog.d(logTag, "set voting car ,id is " + votingCar.clueId);
        }

    }

}
