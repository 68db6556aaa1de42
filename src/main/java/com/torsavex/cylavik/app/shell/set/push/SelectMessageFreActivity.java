/*
 * Screen for choosing how often push messages are sent, out of four fixed levels shown as four
 * bound rows. On start it lays out the rows, then marks the stored choice as selected, falling
 * back to the second row when nothing is stored. A tap on a row clears every row, selects the
 * tapped one, sends its tracking event and stores its index in shared preferences under
 * notify_item_tag, which the next visit reads back. The page-tracking overrides at the end mostly
 * delegate to PageTrackDefaults.
 */
package com.torsavex.cylavik.app.shell.set.push;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.databinding.ActivityMsgFrequencyLayoutBinding;
import com.torsavex.cylavik.app.shell.databinding.ItemSettingNotifyBinding;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

/**
 * 消息推送次数选择页
 */
@Route(path = "/set/push")
public class SelectMessageFreActivity extends GZBaseActivity implements View.OnClickListener {

    ActivityMsgFrequencyLayoutBinding mActivityMsgFrequencyLayoutBinding;
    /**
     * The four row bindings in display order; a row's index here equals its view tag, its label
     * index and its event id index.
     */
    ItemSettingNotifyBinding[] mItemNotifyPermitBindings = null;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mActivityMsgFrequencyLayoutBinding =
                (ActivityMsgFrequencyLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_msg_frequency_layout);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mActivityMsgFrequencyLayoutBinding.title.setTitleText("消息推送次数");
        mActivityMsgFrequencyLayoutBinding.title.setOnClickListener(this);
        // Rows must be built before initFirstSelect, which indexes into the array this creates.
        initSelectItems();
        initFirstSelect();
    }


    /*set status bar*/
    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setStatusBar(this);
    }

    private void initSelectItems() {
        if (mActivityMsgFrequencyLayoutBinding == null) {
            return;
        }
        // Built once; later calls from onClick reuse the array and only reset the rows.
        if (mItemNotifyPermitBindings == null) {
            mItemNotifyPermitBindings = new ItemSettingNotifyBinding[]{mActivityMsgFrequencyLayoutBinding.selectItem1,
                    mActivityMsgFrequencyLayoutBinding.selectItem2,
                    mActivityMsgFrequencyLayoutBinding.selectItem3,
                    mActivityMsgFrequencyLayoutBinding.selectItem4};
        }

        String[] itemNames = new String[]{"少量", "适中", "较多", "不限"};

        for (int i = 0; i < mItemNotifyPermitBindings.length; i++) {
            mItemNotifyPermitBindings[i].getRoot().setSelected(false);
            mItemNotifyPermitBindings[i].setTitle(itemNames[i]);
            mItemNotifyPermitBindings[i].setOnClickListener(this);
            // The index stored as the tag is what onClick reads back to know which row was tapped.
            mItemNotifyPermitBindings[i].getRoot().setTag(i);
        }
    }

    private void initFirstSelect() {
        // A missing preference reads as -1, which maps to index 1, so with nothing stored the
        // second row is selected; the bounds check skips stored values of 4 or more.
        int selectPosition = getSelectPosition() == -1 ? 1 : getSelectPosition();
        if (mItemNotifyPermitBindings != null && selectPosition < mItemNotifyPermitBindings.length) {
            mItemNotifyPermitBindings[selectPosition].getRoot().setSelected(true);
        }
        // The restored choice is tracked each time the page opens, not only on taps.
        commitClickTrack(selectPosition);
    }

    private void commitClickTrack(int position) {
        String[] eventIds = getEventIds();
        // Event ids line up with row indexes, so an index past the array sends nothing.
        if (position < eventIds.length) {
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.MY.getName(), "", NotifyPermissionInstance.class.getSimpleName())
                    .setEventId(eventIds[position])
                    .getParams());
        }
    }

    private String[] getEventIds() {
        return new String[]{"901577076123", "901577076124", "901577076125", "901577076126"};
    }

    private void saveSelectPosition(int position) {
        SharePreferenceManager.getInstance(this).putInt3("notify_item_tag", position);
    }

    private int getSelectPosition() {
        return SharePreferenceManager.getInstance(this).getInt("notify_item_tag", -1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.select_item1 || id == R.id.select_item2 || id == R.id.select_item3 || id == R.id.select_item4) {
            // A view with no tag counts as the first row.
            int tag = 0;
            if (v.getTag() != null) {
                tag = (int) v.getTag();
            }
            if (tag >= mItemNotifyPermitBindings.length) {
                return;
            }
            // Clearing all rows first leaves exactly one selected after the tap.
            initSelectItems();
            mItemNotifyPermitBindings[tag].getRoot().setSelected(true);
            commitClickTrack(tag);
            // Saved after tracking; this stored index is what initFirstSelect restores on the next
            // visit.
            saveSelectPosition(tag);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @NotNull
    @Override
    public String getPageKey() {
        // The page key reuses the page type name.
        return getPageType();
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @NotNull
    @Override
    public String getPageType() {
        return PageType.MY.getName();
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}
