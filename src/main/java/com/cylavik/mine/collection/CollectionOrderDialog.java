/*
 * Bottom-anchored dialog that lists the sort options of one collection tab. Picking an option
 * posts a FilterChangedEvent tagged with that tab's status, closes the dialog and sends a tracking
 * event. Each FilterGroupBean becomes a data-bound row whose click listener is the dialog itself,
 * through ItemOrderClickListener. show and dismiss do nothing when the activity is missing,
 * destroyed or finishing, or when the dialog is already in the state asked for.
 */
package com.cylavik.mine.collection;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionSortByTypeBtnClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.ItemCollectionOrderBinding;
import com.cylavik.mine.event.FilterChangedEvent;

import java.util.ArrayList;
import java.util.List;

public class CollectionOrderDialog extends Dialog implements ItemOrderClickListener {

    private View rootView;
    private LinearLayout orderContainer;
    private Activity activity;
    private String tabStatus;
    /**
     * The constructor replaces this list with its argument, which may be null; addOrderItems then
     * adds no rows.
     */
    private List<MyCollectionModel.FilterGroupBean> filterList = new ArrayList<>();

    public CollectionOrderDialog(Activity activity, String tabStatus, List<MyCollectionModel.FilterGroupBean> filterList) {
        super(activity);
        this.activity = activity;
        this.tabStatus = tabStatus;
        this.filterList = filterList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(activity).inflate(R.layout.collection_order_pop_layout, null);
        setCanceledOnTouchOutside(true);
        // A tap on the root view that no row consumes closes the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView, params);
        orderContainer = (LinearLayout) rootView.findViewById(R.id.ll_collection_order);
        addOrderItems();
        // Window setup runs after setContentView and places the dialog at the bottom, at full
        // screen width and content height, over a transparent background.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(activity);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void addOrderItems() {
        if (filterList == null || filterList.size() <= 0) {
            return;
        }
        int count = filterList.size();
        for (int i = 0; i < count; i++) {
            MyCollectionModel.FilterGroupBean filterGroupBean = filterList.get(i);
            // Null entries are skipped, so there can be fewer rows than list entries.
            if (null != filterGroupBean) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_collection_order, null);
                ItemCollectionOrderBinding binding = DataBindingUtil.bind(view);
                binding.setFilterGroup(filterGroupBean);
                binding.setClickListener(this);
                orderContainer.addView(view);
            }
        }
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        // The same guards as show, so dismiss is ignored after the activity is torn down or when
        // the dialog is not showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onItemClick(MyCollectionModel.FilterGroupBean item) {
        // The event carries this dialog's tab status so only the matching fragment reloads, with
        // item.order passed through unchanged.
        FilterChangedEvent event = new FilterChangedEvent(tabStatus);
        event.setOrder(item.order);
        EventBusService.getInstance().post(event);
        dismiss();
        // Tracking is committed asynchronously after the dialog is dismissed.
        new MyCollectionSortByTypeBtnClickTrack(activity).setOrderType(item.order).asyncCommit();
    }

}
