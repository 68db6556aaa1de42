/*
 * React Native page fragment that adds a hidden voice input overlay to its root frame and connects
 * it to speech recognition. Event bus messages drive the overlay: a long press shows it, starts
 * input and locks swiping in the enclosing ViewPager2, and a touch release stops input and
 * recording. When the fragment becomes visible it starts listening and sends each recognised text,
 * tagged with the view name from its arguments, to the React bundle as an event; when it is
 * hidden, the overlay is hidden too. Hiding the overlay re-enables swiping, and releaseResources
 * stops recognition.
 */
package com.torsavex.cylavik.bl.ai;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.brl.rn.biz.NormalReactFragment;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsl.ai.VoiceAsrHelper;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceInputView;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.ai.event.AiEventConstants;
import com.torsavex.cylavik.bl.ai.event.VoiceMessageSenderEvent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/reactNativeAi/aiPageEnter")
public class GzRNNormalReactFragment extends NormalReactFragment {
    private final String className = getClass().getName();
    private VoiceAsrHelper voiceAsrHelper;
    private VoiceInputView voiceInputView;
    private String viewName3;

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        EventBusService.getInstance().registerIfAbsent(this);
        // The frame is looked up from the root view, so it may lie outside this fragment's own
        // view tree.
        FrameLayout frameLayout = view.getRootView().findViewById(R.id.grn_base_base_fragment_rfl);
        voiceInputView = new VoiceInputView(getHostActivity());
        voiceInputView.setViewStyle("subpage");
        // The overlay starts hidden; the long-press event below makes it visible.
        voiceInputView.setVisibility(View.GONE);
        voiceInputView.setVisibilityListener(new VoiceInputView.VisibilityListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // Only the hide transition restores swiping; locking happens where the long press
                // is handled.
                if (!visible) {
                    View childView = findViewPagerChild(voiceInputView);
                    if (childView != null) {
                        setViewPagerInputEnabled(childView, true);
                    }
                }
            }
        });
        frameLayout.addView(voiceInputView);
        // Must run after voiceInputView is created, because the helper is given that view.
        initVoiceAsr();
        final Bundle agentBundle = getArguments();
        if (agentBundle != null) {
            // viewName3 stays null when there are no arguments, and that null is then sent as the
            // viewName field.
            viewName3 = agentBundle.getString("arg_view_name");
        }
    }

     private void initVoiceAsr() {
        voiceAsrHelper = new VoiceAsrHelper();
        voiceAsrHelper.initAsr(getHostActivity());
        voiceAsrHelper.setInputView(voiceInputView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoiceMessageSenderEvent event) {
        // Each event is matched on its scene string; a null event or any other scene does nothing.
        if (event != null && "longClick".equals(event.scene)) {
            // Page type and key are set before startVoiceInput is called.
            voiceInputView.setPageInfo(event.pageType, event.pageKey);
            voiceInputView.startVoiceInput();
            voiceInputView.setVisibility(View.VISIBLE);
            // Pager swiping is locked while the overlay is shown, so drags are not taken by the
            // pager during recording.
            View childView = findViewPagerChild(voiceInputView);
            if (childView != null) {
                setViewPagerInputEnabled(childView, false);
            }
        } else if (event != null && "onTouchUp".equals(event.scene)) {
            // A touch release stops both the view's input and the helper's recording.
            voiceInputView.stopVoiceInput();
            if (voiceAsrHelper != null) {
                voiceAsrHelper.stopRecord();
            }
        } else if (event != null && "onTouchDown".equals(event.scene)) {
        }
    }

    @Override
    protected void onVisibilityChanged(int visible) {
        super.onVisibilityChanged(visible);
        // A new listener is registered on each transition to visible, and recognised text is sent
        // to this bundle under the IM_STT_INPUT event name.
        if (visible == View.VISIBLE) {
            if (voiceAsrHelper != null) {
                voiceAsrHelper.startListening(new VoiceAsrHelper.VoiceAsrListener() {
                    @Override
                    public void onResult2(String text) {
                        // For example, text hello on view name chat gives the map {text: hello,
                        // viewName: chat}.
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("text", text);
                        writableMap.putString("viewName", viewName3);
                        Common.getService(IRNService.class).sendRnEvent(GzRNNormalReactFragment.this.bundleName, AiEventConstants.IM_STT_INPUT.getEventName(), writableMap);
                    }
                });
            }
        } else {
            // The null check covers visibility changes that arrive before initViews2 has built the
            // overlay.
            if (voiceInputView != null) {
                voiceInputView.hide();
            }
        }
    }

    /**
     * 设置 viewPager 是否可滑动
     */
    void setViewPagerInputEnabled(View view, boolean enabled) {
        // Only a direct ViewPager2 parent is changed, so pass the child returned by
        // findViewPagerChild.
        if (view.getParent() instanceof ViewPager2) {
            ((ViewPager2) view.getParent()).setUserInputEnabled(enabled);
        }
    }

    /**
     * 查找 view 所在的 ViewPager2 的直接子 view
     */
    private View findViewPagerChild(View view) {
        if (view == null) {
            return null;
        }
        // Walks up the parents, keeping view as the last View seen, until it meets a ViewPager2;
        // that view is then the pager's direct child. For example, overlay, then frame, then pager
        // returns the frame. Returns null when no ancestor is a ViewPager2.
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof ViewPager2) {
                return view;
            }
            view = (parent instanceof View) ? (View) parent : view;
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * 释放资源
     */
    @Override
    public void releaseResources() {
        super.releaseResources();
        // voiceAsrHelper is null until initViews2 runs, hence the check.
        if (voiceAsrHelper != null) {
            voiceAsrHelper.stopRecognition();
        }
    }
}
