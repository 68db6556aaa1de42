/*
 * Exposes VoiceMessageSenderView to React Native under the name VoiceMessageSenderView. The
 * pageType and pageKey props are copied onto each view instance. The commands listed in
 * getCommandsMap carry integer ids that receiveCommand parses back. Touch-down and touch-up build
 * a VoiceMessageSenderEvent from the scene and the view's current page values and hand it to
 * EventBusService, while long-click starts recording on the view itself.
 */
package com.torsavex.cylavik.bl.ai.view;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.ai.event.VoiceMessageSenderEvent;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RN 侧语音消息发送视图的 ViewManager
 */
@ReactModule(name = AiSendMsgViewManager.REACT_CLASS)
public class AiSendMsgViewManager extends ViewGroupManager<VoiceMessageSenderView> {

    private static final String PROP_PAGE_TYPE = "pageType";
    private static final String PROP_PAGE_KEY = "pageKey";

    /**
     * getName returns this, so JS refers to the component by this string.
     */
    protected static final String REACT_CLASS = "VoiceMessageSenderView";

    public static final int COMMAND_ON_LONG_CLICK = 1;
    public static final int COMMAND_ON_TOUCH_DOWN = 2;
    public static final int COMMAND_ON_TOUCH_UP = 3;

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = PROP_PAGE_KEY)
    public void setPageKey(VoiceMessageSenderView maiDianView, @Nullable String pageKey) {
        maiDianView.setPageKey(pageKey);
    }

    @ReactProp(name = PROP_PAGE_TYPE)
    public void setPageType(VoiceMessageSenderView maiDianView, @Nullable String pageType) {
        maiDianView.setPageType(pageType);
    }

    @Override
    public void addViews(VoiceMessageSenderView parent, List<View> views) {
        super.addViews(parent, views);
    }

    @NonNull
    @Override
    protected VoiceMessageSenderView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // 创建语音消息发送者视图
        return new VoiceMessageSenderView(reactContext);
    }

    /**
     * 多个事件传递都基于此处
     *
     * @param root      VoiceMessageSenderView
     * @param commandId String，事件类型
     * @param args      ReadableArray
     */
    @Override
    public void receiveCommand(@NonNull VoiceMessageSenderView root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        // A non-numeric id throws NumberFormatException. For example, sending the name
        // "onTouchDown" instead of its number "2" would fail here.
        int commandIdInt = Integer.parseInt(commandId);
        switch (commandIdInt) {
            case COMMAND_ON_TOUCH_DOWN:
                // The page type and key are read at this moment, so a later prop update does not
                // affect events already handed over.
                EventBusService.getInstance().register(new VoiceMessageSenderEvent(VoiceMessageSenderEvent.ON_TOUCH_DOWN_SCENE, root.getPageType(), root.getPageKey()));
                break;
            case COMMAND_ON_TOUCH_UP:
                Log.d("VoiceMessageSenderView", "onTouchUp");
                EventBusService.getInstance().register(new VoiceMessageSenderEvent(VoiceMessageSenderEvent.ON_TOUCH_UP_SCENE, root.getPageType(), root.getPageKey()));
                break;
            case COMMAND_ON_LONG_CLICK:
                // Long click raises no event here; recording is started directly on the view.
                root.startVoiceRecording();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // 在 commandsMap 定义的事件
        Map<String, Integer> commands = new HashMap<>();
        // Keys are the command names JS sees. The long-click key is "onLongClick", while the touch
        // keys reuse the scene strings, so "onTouchUp" maps to 3.
        commands.put("onLongClick", COMMAND_ON_LONG_CLICK);
        commands.put(VoiceMessageSenderEvent.ON_TOUCH_DOWN_SCENE, COMMAND_ON_TOUCH_DOWN);
        commands.put(VoiceMessageSenderEvent.ON_TOUCH_UP_SCENE, COMMAND_ON_TOUCH_UP);
        return commands;
    }

    @Override
    public void addView(VoiceMessageSenderView parent, View child, int index) {
        super.addView(parent, child, index);
    }
}
