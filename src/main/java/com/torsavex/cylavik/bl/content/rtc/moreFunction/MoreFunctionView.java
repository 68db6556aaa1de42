/*
 * Renders the more-functions panel: a title, a close control and a four-column grid of option
 * items. setData stores the top-part model and builds a fresh adapter. An item click sends
 * tracking and a user action report, opens the item's action as a web page, then asks the listener
 * to close. The close control notifies the listener and then tracks with the model's tracking
 * info, while a title click copies room info.
 */
package com.torsavex.cylavik.bl.content.rtc.moreFunction;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMoreFunctionLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bl.content.rtc.utils.RtcTestHelper;
import com.torsavex.cylavik.bl.content.rtc.view.TopBtnsView;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.Map;

public class MoreFunctionView extends LinearLayout implements View.OnClickListener {

    /**
     * Context from construction, reused for the layout manager, the adapter, opening web pages and
     * copying room info.
     */
    private Context context;

    private RtcMoreFunctionLayoutBinding binding;
    private MoreFunctionViewListener listener;
    private RtcOptionTopPartItemModel topPartModel;

    public MoreFunctionView(Context context) {
        super(context);
        init(context);
    }

    public MoreFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoreFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        this.context = context;
        // Passing true attaches the inflated layout to this view, so no separate addView is
        // needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rtc_more_function_layout, this, true);
        // Caps the list height at 384 dp.
        binding.recyclerView.setMaxHeight(ScreenUtil.dp2px(384.0F));
        // The binding gets this view as its click handler, and onClick dispatches on the clicked
        // view's id.
        binding.setOnClickListener(this);
    }

    public void setListener(MoreFunctionViewListener btnListener) {
        this.listener = btnListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            // The listener is told first, so the panel closes even when the checks below skip
            // tracking.
            if (listener != null) {
                listener.onClose();
            }
            if (topPartModel == null) {
                return;
            }
            if (TextUtils.isEmpty(topPartModel.trackingInfo)) {
                return;
            }
            // handleTrackingInfo turns the tracking string into a map; an empty map sends no
            // event.
            Map<String, String> params = topPartModel.handleTrackingInfo(topPartModel.trackingInfo);
            if (EmptyUtil.isEmptyMap(params)) {
                return;
            }
            // Close events carry only the model's params plus the name "关闭", without the room
            // tracking params that item clicks add.
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", TopBtnsView.class.getName())
                    .putAll(params)
                    .put("name", "关闭")
                    .getParams());
        } else if (id == R.id.tv_title) {
            // A title click copies room info through RtcTestHelper.
            RtcTestHelper.copyRoomInfo(context);
        }
    }

    public void setData(RtcOptionTopPartItemModel model) {
        // Stored before the checks, so onClick sees the latest model even when it is null or has
        // no items.
        this.topPartModel = model;
        if (model == null) {
            return;
        }
        if (EmptyUtil.isEmptyList(model.topPartList)) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // More than four items fill at least two rows of four and get a 15 dp margin; four or
        // fewer get 56 dp. So 6 items give 15 dp and 3 items give 56 dp.
        layoutParams.bottomMargin = ScreenUtil.dp2px(model.topPartList.size() > 4 ? 15.0F : 56.0F);
        binding.recyclerView.setLayoutParams(layoutParams);
        binding.setTopPartItemModel(model);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // setData can run more than once on the same view, and adding the decoration only when
        // none exists keeps the spacing from stacking.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(ScreenUtil.dp2px(31.0F), ScreenUtil.dp2px(36.0F), ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(20.0F)));
        }
        // A new adapter is built on every call, replacing the previous adapter and its listener.
        MultiTypeAdapter<RtcOptionItemModel> adapter = new MoreFunctionAdapter(context);
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, ViewHolder item, int viewType) {
                return false;
            }

            @Override
            public void onItemClick(View v, ViewHolder item, int viewType) {
                if (item == null) {
                    return;
                }
                // The adapter stored the model on the holder in convert, so getItem returns it
                // here.
                RtcOptionItemModel itemModel = (RtcOptionItemModel) item.getItem();
                if (itemModel == null) {
                    return;
                }
                // Merges the item's params with the room manager's tracking params. An empty
                // tracking string or map skips the event, but the click still goes on.
                if (!TextUtils.isEmpty(itemModel.trackingInfo)) {
                    Map<String, String> params = itemModel.handleTrackingInfo(itemModel.trackingInfo);
                    if (!EmptyUtil.isEmptyMap(params)) {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIVE_ROOM.getName(), "", TopBtnsView.class.getName())
                                .putAll(params)
                                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                                .getParams());
                    }
                }

                // Reports the click with the room id, item id and title, then opens the item's
                // action URL; the panel closes last.
                LiveUserActionUtils.sendUserAction(RtcRoomManager.getInstance().getRoomId(), itemModel.id, itemModel.title, null, null, null);
                Common.getService(OpenAPIService.class).openWebPage(context, itemModel.action, "", "");
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        adapter.setData(model.topPartList);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Implemented by MoreFunctionDialog, whose onClose dismisses the dialog.
     */
    public interface MoreFunctionViewListener {
        void onClose();
    }
}
