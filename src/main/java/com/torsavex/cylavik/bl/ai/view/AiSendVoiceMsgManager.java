/*
 * Exposes AiSendVoiceViewGroup to React Native as SendVoiceView. The buttonText, pageType and
 * pageKey props are forwarded to setters on each view, and the view uses the page values when it
 * opens voice input. Of the three commands in getCommandsMap, only long-click does anything.
 * receiveCommand parses the id and calls startVoiceInput, the same path the view's own 500 ms long
 * press takes.
 */
package com.torsavex.cylavik.bl.ai.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RN 侧语音发送按钮的 ViewManager
 */
@ReactModule(name = AiSendVoiceMsgManager.REACT_CLASS)
public class AiSendVoiceMsgManager extends ViewGroupManager<AiSendVoiceViewGroup> {

    protected static final String REACT_CLASS = "SendVoiceView";
    private static final String PROP_BUTTON_TEXT = "buttonText";
    private static final String PROP_PAGE_TYPE = "pageType";
    private static final String PROP_PAGE_KEY = "pageKey";
    public static final int COMMAND_ON_LONG_CLICK = 1;
    public static final int COMMAND_ON_TOUCH_DOWN = 2;
    public static final int COMMAND_ON_TOUCH_UP = 3;

    @ReactProp(name = PROP_PAGE_KEY)
    public void setPageKey(AiSendVoiceViewGroup maiDianView, @Nullable String pageKey) {
        maiDianView.setPageKey(pageKey);
    }

    @ReactProp(name = PROP_PAGE_TYPE)
    public void setPageType(AiSendVoiceViewGroup maiDianView, @Nullable String pageType) {
        maiDianView.setPageType(pageType);
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * A null or empty value makes the view fall back to its default label, so clearing the prop
     * restores that label.
     */
    @ReactProp(name = PROP_BUTTON_TEXT)
    public void setButtonText(AiSendVoiceViewGroup root, @Nullable String buttonText) {
        // 更新按钮文本
        root.setButtonText(buttonText);
    }

    @Override
    public void addViews(AiSendVoiceViewGroup parent, List<View> views) {
        super.addViews(parent, views);
    }

    @NonNull
    @Override
    protected AiSendVoiceViewGroup createViewInstance(@NonNull ThemedReactContext reactContext) {
        // 创建语音消息发送者视图
        return new AiSendVoiceViewGroup(reactContext);
    }

    @Override
    public void receiveCommand(@NonNull AiSendVoiceViewGroup root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        // A non-numeric id, such as the name "onLongClick" instead of "1", throws
        // NumberFormatException here.
        int commandIdInt = Integer.parseInt(commandId);
        // Touch-down (2) and touch-up (3) parse fine but do nothing, because this view tracks
        // touches in its own OnTouchListener.
        if (commandIdInt == COMMAND_ON_LONG_CLICK) {
            root.startVoiceInput();
        }
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // 在 commandsMap 定义的事件
        Map<String, Integer> commands = new HashMap<>();
        commands.put("onLongClick", COMMAND_ON_LONG_CLICK);
        commands.put("onTouchDown", COMMAND_ON_TOUCH_DOWN);
        commands.put("onTouchUp", COMMAND_ON_TOUCH_UP);
        return commands;
    }

    @Override
    public void addView(AiSendVoiceViewGroup parent, View child, int index) {
        super.addView(parent, child, index);
    }
}
