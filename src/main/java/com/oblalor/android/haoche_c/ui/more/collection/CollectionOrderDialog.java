/*
 * Shows a full-width dialog at the bottom of the screen that lists the sort options in
 * filterGroups, one data-bound row each, for the tab given to the constructor. Picking a row posts
 * a FilterChangedEvent carrying that tab status and the row's order, which the matching collection
 * fragment turns into a reload from page 1. It then closes the dialog and commits a tracking
 * event. show and dismiss do nothing while the activity is destroyed or finishing, or when the
 * dialog is already in the requested state.
 */
package com.oblalor.android.haoche_c.ui.more.collection;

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

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemCollectionOrderBinding;
import com.oblalor.android.haoche_c.ui.more.event.FilterChangedEvent;
import com.oblalor.android.network.model.MyCollectionModel;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.my_collection.MyCollectionSortByTypeBtnClickTrack;
import com.oblalor.android.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionOrderDialog extends Dialog implements ItemOrderClickListener {

    private Activity activity;
    private String tabStatus;

    //筛选排序
    private LinearLayout orderContainer;
    /**
     * The constructor replaces this empty list with its argument, which may be null; addOrderItems
     * then adds no rows.
     */
    private List<MyCollectionModel.FilterGroupBean> filterGroups = new ArrayList<>();
    private View dialogView;

    public CollectionOrderDialog(Activity activity, String tabStatus, List<MyCollectionModel.FilterGroupBean> filterGroups) {
        super(activity);
        this.activity = activity;
        this.tabStatus = tabStatus;
        this.filterGroups = filterGroups;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.collection_order_pop_layout, null);
        setCanceledOnTouchOutside(true);
        // A tap anywhere on the dialog's root view closes it, in addition to taps outside the
        // window.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams modeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(dialogView, modeParams);

        orderContainer = (LinearLayout) dialogView.findViewById(R.id.ll_collection_order);
        //绑定Order Item
        addOrderItems();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Full screen width, with the height wrapping the rows, so the sheet spans the bottom
        // edge.
        params.width = DisplayUtil.getScreenWidth(activity);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * 获取显示model，绑定到order容器中
     */
    private void addOrderItems() {
        // With no groups, the container stays empty.
        if (filterGroups == null || filterGroups.size() <= 0) {
            return;
        }
        int size = filterGroups.size();
        for (int i = 0; i < size; i++) {
            MyCollectionModel.FilterGroupBean filterGroup = filterGroups.get(i);
            // Null entries are skipped, so there may be fewer rows than list entries.
            if (filterGroup != null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_collection_order, null);
                ItemCollectionOrderBinding collectionOrderBinding = DataBindingUtil.bind(view);
                collectionOrderBinding.setItem(filterGroup);
                // The dialog is the row listener, so a click on any row reaches onItemClick with
                // that row's bound group.
                collectionOrderBinding.setListener(this);
                orderContainer.addView(view);
            }
        }
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        // isDestroyed exists only from API 17, so older devices skip that check.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // A second call while the dialog is already showing does nothing.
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

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Mirrors show: dismissing only runs while the dialog is showing and the activity is still
        // alive.
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onItemClick(MyCollectionModel.FilterGroupBean filterGroup) {
        FilterChangedEvent event = new FilterChangedEvent(tabStatus);
        // The tab status from the constructor becomes the event's filter value and the chosen
        // order its pending value; the fragment compares the first and sends the second with its
        // requests.
        event.setPendingValue(filterGroup.order);
        EventBusService.getInstance().post(event);
        dismiss();
        new MyCollectionSortByTypeBtnClickTrack(activity).setOrderType(filterGroup.order).commit();
    }
}
