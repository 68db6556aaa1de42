/*
 * Shows a horizontal list of top-level progress items and, below it, a panel with a second
 * horizontal list holding the child items of one top item, plus an arrow placed under the selected
 * top item. setData fills the top adapter, finds the top item whose children hold the current
 * anchor, and records its index in selectedIndex. selectProgressItem later moves the selection by
 * anchor, first among top items and then among children. Both paths post alignArrowToPosition,
 * which reads on-screen positions to place the arrow and the panel, and both report the anchor's
 * confirm-button model to the listener.
 */
package com.torsavex.cylavik.bl.content.rtc.checkCarProgress;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter.CarChildProgressAdapter;
import com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter.CarChildProgressViewType;
import com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter.CarProgressAdapter;
import com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter.CarProgressViewType;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarProgressViewBinding;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmBtnModel;

import java.util.List;

/**
 * 代办事项
 */
public class CarProgressView extends LinearLayout {

    /**
     * Called with the model the top adapter returns for an anchor, and only when that model is
     * non-null.
     */
    public interface CarProgressListener {
        void onConfirmButtonClick(RtcConfirmBtnModel confirmBtnModel);
    }

    private RtcCarProgressViewBinding binding;
    private Context context;
    private CarProgressAdapter adapter;
    /**
     * Kept as a field so setData can push each new CheckCarProgressModel into it as config.
     */
    private CarProgressViewType progressViewType;
    private CarChildProgressAdapter childAdapter;
    private CarChildProgressViewType childViewType;
    // 子item数据来源的父item下标,默认为0
    private int selectedIndex;

    /**
     * May stay null; dispatchConfirmButton then does nothing.
     */
    private CarProgressListener listener;

    public CarProgressView(Context context) {
        super(context);
        init(context);
    }

    public CarProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(CarProgressListener listener) {
        this.listener = listener;
    }

    /**
     * 遍历元素列表，获取包含 数据源item是否选中的参照model 的子item列表
     */
    private List<CheckCarProgressModel.ProgressModel> findChildProcessItems(CheckCarProgressModel model) {
        if (model == null) {
            return null;
        }
        // A blank top anchor or an empty top list gives null, so setData leaves the child panel as
        // it was.
        if (TextUtils.isEmpty(model.topTalkingAnchor) || EmptyUtil.isEmpty(model.progressModelList)) {
            return null;
        }
        int size = model.progressModelList.size();
        for (int i = 0; i < size; i++) {
            CheckCarProgressModel.ProgressModel temModel = model.progressModelList.get(i);
            // A top item matches only if its anchor equals topTalkingAnchor and one of its
            // children has anchor equal to talkingAnchor. Example: topTalkingAnchor "A",
            // talkingAnchor "A2", list [X, A(A1, A2)] sets selectedIndex to 1 and returns [A1,
            // A2]. A blank talkingAnchor skips every item.
            if (temModel == null || !model.topTalkingAnchor.equals(temModel.anchor) ||
                    EmptyUtil.isEmpty(temModel.childProcessItems) || TextUtils.isEmpty(model.talkingAnchor)) {
                continue;
            }
            int length = temModel.childProcessItems.size();
            for (int j = 0; j < length; j++) {
                CheckCarProgressModel.ProgressModel tempChild = temModel.childProcessItems.get(j);
                if (tempChild == null || !model.talkingAnchor.equals(tempChild.anchor)) {
                    continue;
                }
                // selectedIndex changes only on a match; otherwise it keeps its earlier value.
                selectedIndex = i;
                return temModel.childProcessItems;
            }
        }
        return null;
    }

    /**
     * 更新小箭头位置，根据传入的位置
     */
    private void alignArrowToPosition(int position) {
        // findViewByPosition gives null for an item that is not laid out, and then neither the
        // arrow nor the panel moves.
        View selected = binding.recyclerView.getLayoutManager().findViewByPosition(position);
        if (selected != null) {
            View contentView = selected.findViewById(R.id.tv);
            if (contentView != null) {
                int[] pos = new int[2];
                contentView.getLocationOnScreen(pos);
                int left = pos[0];
                // 更新小箭头位置
                RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) binding.arrow.getLayoutParams();
                // The arrow's left margin puts it 16dp left of the text's horizontal center.
                // Example at 2px per dp: left 100, width 80 gives 100 + 40 - 8 - 24 = 108.
                int arLeft = left + contentView.getWidth() / 2 - ScreenUtil.dp2px(4) - ScreenUtil.dp2px(12);
                arrowParams.leftMargin = arLeft;
                binding.arrow.setLayoutParams(arrowParams);
                binding.arrow.setVisibility(VISIBLE);

                // 更新小箭头底部mode布局的位置
                int screenWidth = ScreenUtil.getScreenWidth() - arLeft - ScreenUtil.dp2px(4) - ScreenUtil.dp2px(12) * 2 - ScreenUtil.dp2px(8) - ScreenUtil.dp2px(40);
                // screenWidth is the room to the right of the arrow after the fixed dp offsets.
                // Continuing the example on a 1080px screen: 1080 - 108 - 8 - 48 - 16 - 80 = 820.
                int modeWidth = binding.carStatusLl.getWidth();
                int arrowCenterLeft = left + contentView.getWidth() / 2;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.carStatusLl.getLayoutParams();
                // Three cases. If half the panel fits both right of the arrow and left of its
                // center, the panel is right-aligned with margin room minus half: panel width 200
                // and arrow center 140 give margin 820 - 100 = 720. If only the right side fits,
                // it is left-aligned. Otherwise it is right-aligned with no margin.
                if ((modeWidth / 2 < screenWidth) && (modeWidth / 2 < arrowCenterLeft)) {
                    int rightSpace = screenWidth - modeWidth / 2;
                    if (rightSpace > 0) {
                        params.rightMargin = rightSpace;
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        binding.carStatusLl.setLayoutParams(params);
                    }
                } else if ((modeWidth / 2 < screenWidth) && (modeWidth / 2 >= arrowCenterLeft)) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.rightMargin = 0;
                    binding.carStatusLl.setLayoutParams(params);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.rightMargin = 0;
                    binding.carStatusLl.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Needs both a listener and the top adapter; the adapter maps the anchor to a button model,
     * and a null result sends nothing.
     */
    private void dispatchConfirmButton(String anchor) {
        if (listener != null && adapter != null) {
            RtcConfirmBtnModel confirmBtnModel = adapter.getConfirmBtnModel(anchor);
            if (confirmBtnModel != null) {
                listener.onConfirmButtonClick(confirmBtnModel);
            }
        }
    }


    /**
     * The layout is inflated and attached to this view first, because both lists come from the
     * binding. Each adapter gets its view type before it is set on its RecyclerView.
     */
    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.rtc_car_progress_view, this, true);
        // 初始化顶部代办列表
        LinearLayoutManager mgr = new LinearLayoutManager(context);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(mgr);
        adapter = new CarProgressAdapter(context);
        progressViewType = new CarProgressViewType(context);
        adapter.addViewType(progressViewType);
        binding.recyclerView.setAdapter(adapter);
        // 初始化车况列表
        LinearLayoutManager mgrChild = new LinearLayoutManager(context);
        mgrChild.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewCarStatus.setLayoutManager(mgrChild);
        childAdapter = new CarChildProgressAdapter(context);
        childViewType = new CarChildProgressViewType(context);
        childAdapter.addViewType(childViewType);
        binding.recyclerViewCarStatus.setAdapter(childAdapter);
    }

    /**
     * 处理 setData 之后，参照 selectedIndex 更新箭头位置
     */
    private void alignArrowOnSetData() {
        // Uses the index that findChildProcessItems recorded during setData.
        alignArrowToPosition(selectedIndex);
    }

    /**
     * 在 selectProgressItem 切换子item数据源之后，参照 selectedIndex 更新箭头位置
     */
    private void alignArrowOnSelect() {
        // Uses the index that selectProgressItem set when it matched a child anchor.
        alignArrowToPosition(selectedIndex);
    }

    /**
     * 传入 anchor 选择车况状态，并且替换小模型的数据
     *
     * @return 此状态对应的 PopDescModel
     */
    public CheckCarProgressModel.PopDescModel selectProgressItem(String anchor) {
        // A blank anchor or a missing adapter returns null without notifying the listener.
        if (adapter == null || TextUtils.isEmpty(anchor)) {
            return null;
        }
        if (childAdapter == null) {
            return null;
        }
        // The top adapter is tried first; a non-null result means the anchor names a top item.
        CheckCarProgressModel.PopDescModel model = adapter.selectByAnchor(anchor);
        if (model == null) {
            // anchor 不在顶层列表中时，在子状态列表中查找
            if (null != binding.carStatusLl) {
                List<CheckCarProgressModel.ProgressModel> datas = adapter.getData();
                if (!EmptyUtil.isEmpty(datas)) {
                    int length = datas.size();
                    for (int i = 0; i < length; i++) {
                        CheckCarProgressModel.ProgressModel temModel = datas.get(i);
                        if (temModel == null || EmptyUtil.isEmpty(temModel.childProcessItems)) {
                            continue;
                        }
                        int next = temModel.childProcessItems.size();
                        for (int k = 0; k < next; k++) {
                            CheckCarProgressModel.ProgressModel tempChildModel = temModel.childProcessItems.get(k);
                            if (tempChildModel == null || !anchor.equals(tempChildModel.anchor)) {
                                continue;
                            }
                            // On a match, the parent top item is marked, the child list is
                            // replaced and selected, and the arrow is hidden. alignArrowToPosition
                            // shows it again once the posted run finds the item view.
                            adapter.markProgress(i);
                            selectedIndex = i;
                            model = tempChildModel.popDescModel;
                            childAdapter.selectByAnchor(anchor);
                            childAdapter.setData(anchor, temModel.childProcessItems);
                            binding.arrow.setVisibility(INVISIBLE);
                            binding.carStatusLl.setVisibility(VISIBLE);
                            binding.recyclerViewCarStatus.post(() -> alignArrowOnSelect());
                            break;
                        }
                    }
                }
            }
        } else {
            // Each top item before the selected one that has children calls completeAll once.
            // Example: selecting index 3 when items 0 and 2 have children calls it twice.
            int docPosition = adapter.indexOfAnchor(anchor);
            if (docPosition >= 0) {  // 原始状态修改逻辑
                List<CheckCarProgressModel.ProgressModel> datas = adapter.getData();
                if (!EmptyUtil.isEmpty(datas) && docPosition < datas.size()) {
                    int length = docPosition;
                    for (int i = 0; i < length; i++) {
                        CheckCarProgressModel.ProgressModel temModel = datas.get(i);
                        if (temModel == null || EmptyUtil.isEmpty(temModel.childProcessItems)) {
                            continue;
                        }
                        childAdapter.completeAll();
                    }
                }
            }
        }
        // Runs on both paths, even when no PopDescModel was found.
        dispatchConfirmButton(anchor);
        return model;
    }

    /**
     * 传入顶部代办项目列表
     */
    public void setData(CheckCarProgressModel data) {
        // A null model or an empty top list hides the whole view and changes no adapter.
        if (data == null || EmptyUtil.isEmpty(data.progressModelList)) {
            // 隐藏整个view
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (adapter != null) {
            // The view type gets the full model before the top adapter receives the new list and
            // top anchor.
            progressViewType.setConfig(data);
            adapter.setData(data.topTalkingAnchor, data.progressModelList);
            dispatchConfirmButton(data.talkingAnchor);
        }
        if (childViewType != null) {
            childViewType.setUnselectColor(data.unselectColor);
        }
        if (childAdapter != null) {
            // With no matching child list, the method stops here, and the panel keeps its earlier
            // visibility and data.
            List<CheckCarProgressModel.ProgressModel> datas = findChildProcessItems(data);
            if (EmptyUtil.isEmpty(datas)) {
                return;
            }
            if (childAdapter != null) {
                childAdapter.setData(data.talkingAnchor, datas);
                binding.carStatusLl.setVisibility(VISIBLE);
                // Posted so the arrow and panel are placed from positions read after this call,
                // rather than from the views' state before the new lists are bound.
                binding.recyclerViewCarStatus.post(() -> alignArrowOnSetData());
            }
        }
    }
}
