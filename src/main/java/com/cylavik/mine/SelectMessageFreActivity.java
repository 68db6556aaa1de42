/*
 * Screen where the user picks one of four push-message frequency options. initViews inflates the
 * layout, then initSelectItems binds the four item views with titles, the click listener and an
 * index tag. initFirstSelect then highlights the stored choice. onClick clears every highlight,
 * marks the clicked item, sends a click-tracking event and saves the index in SharedPreferences
 * under "notify_item_tag". The saved index, the titles array and getEventIds are all addressed by
 * the same 0–3 position.
 */
package com.cylavik.mine;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.databinding.ActivityMsgFrequencyLayoutBinding;
import com.cylavik.mine.databinding.ItemSettingNotifyBinding;

public class SelectMessageFreActivity extends GZBaseActivity implements View.OnClickListener {

    ActivityMsgFrequencyLayoutBinding mActivityMsgFrequencyLayoutBinding;

    /**
     * Stays null until initSelectItems runs with a bound layout. After that it holds the four item
     * bindings in display order, and that order is what every position index refers to.
     */
    ItemSettingNotifyBinding[] mItemNotifyPermitBindings = null;


    /**
     * 保存选中的位置
     * @param position - 选中的位置
     */
    private void saveSelectPosition(int position) {
        SharePreferenceManager.getInstance(this).putInt2("notify_item_tag", position);
    }

    /**
     * 获取选中的位置
     * @return -  选中的位置
     */
    private int getSelectPosition() {
        // Returns -1 when nothing has been saved yet, which initFirstSelect treats as "use the
        // default".
        return SharePreferenceManager.getInstance(this).getInt("notify_item_tag", -1);
    }

    /**
     * 初始化默认选择
     */
    private void initFirstSelect() {
        // With no saved choice the default is index 1, the second item ("适中"). A saved value such
        // as 3 is used as is.
        int position = getSelectPosition() == -1 ? 1 : getSelectPosition();
        if (mItemNotifyPermitBindings != null && position < mItemNotifyPermitBindings.length) {
            mItemNotifyPermitBindings[position].getRoot().setSelected(true);
        }
        // A tracking event is sent for the initial selection even though the user has not clicked,
        // whenever the position is within the event id array.
        commitClickTrack(position);
    }

    /**
     * 操作click 埋点
     * @param position - 选中的位置
     */
    private void commitClickTrack(int position) {
        String[] strings = getEventIds();
        // Guards against a position with no matching event id. Positions 0–3 map to the four ids
        // in getEventIds.
        if (position < strings.length) {
            new CommonClickTrack(PageType.MY, NotifyPermissionInstance.class)
                    .setEventId(strings[position]).commit();
        }
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The content view must be bound first, because initSelectItems returns early while this
        // binding is null.
        mActivityMsgFrequencyLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg_frequency_layout);
        setSoftInputMode(1);
        this.mActivityMsgFrequencyLayoutBinding.titleBar.setTitle("消息推送次数");
        this.mActivityMsgFrequencyLayoutBinding.titleBar.setOnClickListener(this);
        initSelectItems();
        // Runs after initSelectItems, which clears every item's selected state, so the highlight
        // set here is not wiped out.
        initFirstSelect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.MY, this).commit();
    }

    /**
     * 初始化item
     */
    private void initSelectItems() {
        if (mActivityMsgFrequencyLayoutBinding == null) {
            return;
        }
        // The array is built only on the first call. Later calls from onClick reuse it and only
        // reset the state of each item.
        if (mItemNotifyPermitBindings == null) {
            this.mItemNotifyPermitBindings = new ItemSettingNotifyBinding[]{
                    mActivityMsgFrequencyLayoutBinding.selectItem1, this.mActivityMsgFrequencyLayoutBinding.selectItem2,
                    mActivityMsgFrequencyLayoutBinding.selectItem3, this.mActivityMsgFrequencyLayoutBinding.selectItem4};
        }
        String[] strings = new String[]{"少量", "适中", "较多", "不限"};
        for (int i = 0; i < mItemNotifyPermitBindings.length; i++) {
            this.mItemNotifyPermitBindings[i].getRoot().setSelected(false);
            this.mItemNotifyPermitBindings[i].setTitle(strings[i]);
            this.mItemNotifyPermitBindings[i].setClickListener(this);
            // The tag stores the item's index, which onClick reads back to find the position
            // without mapping view ids.
            mItemNotifyPermitBindings[i].getRoot().setTag(i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_title_back) {
            finish();
        } else if (viewId == R.id.select_item1
                || viewId == R.id.select_item2
                || viewId == R.id.select_item3
                || viewId == R.id.select_item4) {
            // A missing tag falls back to position 0. Otherwise the Integer tag set in
            // initSelectItems is unboxed.
            int position = v.getTag() == null ? 0 : (int) v.getTag();
            if (position >= mItemNotifyPermitBindings.length) {
                return;
            }
            // Clears the highlight on all four items before the clicked one is marked, so exactly
            // one item shows as selected.
            initSelectItems();
            this.mItemNotifyPermitBindings[position].getRoot().setSelected(true);
            commitClickTrack(position);
            // Saved after tracking, so the next visit's initFirstSelect restores this index, for
            // example 2 for the third item ("较多").
            saveSelectPosition(position);
        }
    }

    /**
     * 返回统计id
     * @return - 统计id
     */
    private String[] getEventIds() {
        // Index-aligned with the item titles: entry i is the tracking event id sent when item i is
        // selected.
        return new String[]{"901577076123", "901577076124", "901577076125", "901577076126"};
    }
}
