/*
 * A full-size vertical LinearLayout that holds pageType and pageKey strings, which
 * startVoiceRecording puts into a "longClick" VoiceMessageSenderEvent. The event is posted on the
 * event bus only when the top activity already has the record-audio permission. Without the
 * permission, the method requests it instead, and both result callbacks are empty, so a later call
 * is needed to post the event.
 */
package com.torsavex.cylavik.bl.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.ai.event.VoiceMessageSenderEvent;

import java.util.List;

public class VoiceMessageSenderView extends LinearLayout    {
    private String logTag = "VoiceMessageSenderView";
    /**
     * pageType and pageKey are set from outside and read only when the event is built, so they
     * must be set before startVoiceRecording for the event to carry them.
     */
    private String pageType;
    private String pageKey;

    public VoiceMessageSenderView(Context context) {
        super(context);
        initView(context);
    }

    public VoiceMessageSenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceMessageSenderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    /**
     * The permission is checked against whichever activity is on top at call time. The request
     * path casts that activity to FragmentActivity, so a top activity of another type throws
     * ClassCastException.
     */
    void startVoiceRecording(){
        if(Common.getService(IPermissionService.class).hasPermissions(ActivityHelper.getInstance().getTopActivity(), "android.permission.RECORD_AUDIO")){
            //发消息
            EventBusService.getInstance().post(new VoiceMessageSenderEvent("longClick",pageType,pageKey));

        }else{
            Common.getService(IPermissionService.class).requestPermissionsSimple(
                    (FragmentActivity) ActivityHelper.getInstance().getTopActivity(),
                    new String[]{"android.permission.RECORD_AUDIO"},
                    new IPermissionService.RequestPermissionListener() {
                        @Override
                        public void onRequestResult(@NonNull String[] permissions, List<String> grantedList, List<String> deniedList) {
                        }

                        @Override
                        public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedList) {
                        }
                    });
        }
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getPageType(){
        return pageType;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

}
