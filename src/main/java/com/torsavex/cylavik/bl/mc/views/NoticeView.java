/*
 * Shows the banner that asks the user to turn on notifications in the message centre. Every
 * constructor inflates the data-bound layout into this view and registers the view as the
 * binding's click listener, so onClick handles both the open-settings row and the close icon.
 * trackExposure and the open-settings tap report the same mti built from "message_centre_1",
 * "guide" and "on", with pmti set beforehand through setPmti. Closing is handed to the
 * NoticeClickListener set by the owner.
 */
package com.torsavex.cylavik.bl.mc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.mc.R;
import com.torsavex.cylavik.bl.mc.databinding.MsgNoticeLayoutBinding;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

/**
 * 消息通知view
 */

public class NoticeView extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned by inflateBinding, which each constructor calls.
     */
    private MsgNoticeLayoutBinding binding;

    private NoticeClickListener clickListener;

    /**
     * Parent mti attached to both tracking reports; it stays null if setPmti is never called.
     */
    private String pmti;

    public NoticeView(Context context) {
        super(context);
        inflateBinding(context);
    }

    public interface NoticeClickListener {
        void close();
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.msg_notice_layout, this, true);
        binding.setOnClickListener(this);
    }

    /**
     *  曝光埋点
     */
    public void trackExposure() {
        if (binding == null) {
            return;
        }
        // Reports only while the root is visible on screen, so calling this while the banner is
        // hidden sends nothing.
        if (ViewExposureUtils.isViewGlobalVisible(binding.getRoot())) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    "message_centre_1", "guide", "on", "");
            // Exposure goes through reportStats with the full class name, while the tap below goes
            // through track with the simple class name.
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.MESSAGE_CENTER.getName(), "" , NoticeView.class.getName())
                    .setPMti(pmti)
                    .setMti(mti).getParams());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        //去开启通知
        if (id == R.id.ll_open_notice) {
            // The settings screen is opened before the tap is tracked; both happen on every tap of
            // this row.
            NotifyPermissionInstance.openNotifySettings();
            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    "message_centre_1", "guide", "on", "");
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.MESSAGE_CENTER.getName(), "" , NoticeView.class.getSimpleName())
                    .setPMti(pmti)
                    .setMti(mti).getParams());
        } else if (id == R.id.iv_close) {
            // Without a listener the close icon does nothing, because the view never hides itself.
            if (clickListener != null) {
                clickListener.close();
            }
        }
    }

    public void setNoticeClickListener(NoticeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPmti(String pmti) {
        this.pmti = pmti;
    }
}
