package com.torsavex.beetle.mp.bsl.ai.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsl.ai.R;
import com.torsavex.beetle.mp.bsl.ai.databinding.ViewVoiceStartBinding;
import com.torsavex.beetle.mp.bsl.ai.utils.TrackUtils;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;

import java.util.List;

/**
 * Full-width voice entry panel. A long press on the start button begins speaking, and lifting the
 * finger after that long press ends it.
 */
public class VoiceStartView extends FrameLayout {

    private ViewVoiceStartBinding binding;

    /**
     * Set only by a long press and cleared on ACTION_UP or ACTION_CANCEL. This keeps a short tap
     * from reporting onSpeakEnd.
     */
    private boolean longPressed = false;

    private OnVoiceStartListener listener;

    private String pageId;
    private String pageName;

    public VoiceStartView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VoiceStartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceStartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view. The layout and click setup below need
        // binding, so they run after it.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_voice_start, this, true);
        adjustTopLayout();
        bindListeners();
    }

    private void bindListeners() {
        if (binding == null) {
            return;
        }
        binding.flClose.setOnClickListener(this::onCloseClicked);
        binding.tvStart.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This is set before the permission check. ACTION_UP still reports onSpeakEnd even
                // when permission was missing and onSpeakStart never fired.
                longPressed = true;
                TrackUtils.trackVoiceInput(pageId, pageName, "input", "speak_hold", "", null);
                checkRecordPermission();
                return true;
            }
        });
        // Returns false so the touch is not consumed. The long-click detection on the same view
        // still needs these events.
        binding.tvStart.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A cancelled gesture clears the flag without calling onSpeakEnd.
                    case MotionEvent.ACTION_CANCEL:
                        longPressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (longPressed) {
                            if (listener != null) {
                                listener.onSpeakEnd();
                            }
                        }
                        longPressed = false;
                        break;
                }
                return false;
            }
        });
    }

    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onClickClose();
        }
    }

    /**
     * onSpeakStart fires only when RECORD_AUDIO is already granted. Otherwise permission is
     * requested, and both result callbacks do nothing, so the user must long-press again after
     * granting.
     */
    private void checkRecordPermission() {
        if (Common.getService(IPermissionService.class).hasPermissions(ActivityHelper.getInstance().getTopActivity(), Manifest.permission.RECORD_AUDIO)) {
            if (listener != null) {
                listener.onSpeakStart();
            }
        } else {
            // The top activity is cast to FragmentActivity, so this path expects the foreground
            // activity to be one.
            Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) ActivityHelper.getInstance().getTopActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, new IPermissionService.RequestPermissionListener() {
                @Override
                public void onRequestResult(@NonNull String[] permissions, List<String> granted, List<String> denied) {
                }

                @Override
                public void onPermissionDenied(@NonNull String[] deniedPermissions, List<String> grantedPermissions) {
                }
            });
        }
    }

    private void adjustTopLayout() {
        if (binding == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.draweeTop.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ScreenUtil.getScreenWidth();
            // Keeps a 414:284 width-to-height ratio. For example, a 1080 px screen gives 1080 *
            // 284 / 414 = 740 px, because integer division truncates.
            layoutParams.height = ScreenUtil.getScreenWidth() * 284 / 414;
            binding.draweeTop.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the panel height in pixels. If the panel has no layout params yet, null is passed
     * through unchanged.
     */
    public void setContentHeight(int height) {
        if (binding == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = binding.rlVoiceStart.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
        }
        binding.rlVoiceStart.setLayoutParams(layoutParams);
    }

    public void setTrackInfo(String pageId, String pageName) {
        this.pageName = pageName;
        this.pageId = pageId;
    }

    public void setOnVoiceStartListener(OnVoiceStartListener listener) {
        this.listener = listener;
    }

    public interface OnVoiceStartListener {
        void onSpeakStart();

        void onSpeakEnd();

        void onClickClose();
    }
}
