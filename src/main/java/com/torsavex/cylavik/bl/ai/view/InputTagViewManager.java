/*
 * Exposes GzTagInputView to React Native as the native view "InputTagView". JavaScript props set
 * the hint text and the view name, while pageKey and pageType are accepted and their values
 * dropped. Commands arrive by name through getCommandsMap, are mapped to integer ids, and are
 * dispatched in receiveCommand to add or remove a tag, clear everything, or show or hide the
 * keyboard. Each input change in a view made by createViewInstance is broadcast as an
 * "inputTagTextChange" event carrying the ordered element list and the view's name.
 */
package com.torsavex.cylavik.bl.ai.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ReactModule(name = InputTagViewManager.REACT_CLASS)
public class InputTagViewManager extends ViewGroupManager<GzTagInputView> {
    /**
     * Used by the ReactModule annotation and returned by getName, so JavaScript must refer to the
     * view by this name.
     */
    protected static final String REACT_CLASS = "InputTagView";

    private static final String PROP_VIEW_NAME = "viewName";
    private static final String PROP_PAGE_KEY = "pageKey";
    private static final String PROP_PAGE_TYPE = "pageType";
    private static final String PROP_HINT_TEST = "hintText";

    /**
     * receiveCommand parses its command id with Integer.parseInt and matches it against these
     * values, so a JavaScript command must resolve to one of them to have an effect.
     */
    private static final int COMMAND_ADD_TAG = 1;
    private static final int COMMAND_CLEAR_ALL = 3;
    private static final int COMMAND_REMOVE_TAG = 4;
    private static final int COMMAND_SHOW_KEY_BOARD = 5;
    private static final int COMMAND_HIDE_KEY_BOARD = 6;

    /**
     * 包含所有子元素在内的有顺序的List
     * 里面是键值对
     */
    private WritableArray convertInputTagsToWritableArray(List<GzTagInputView.InputTag> tags) {
        WritableArray writableArray = Arguments.createArray();
        for (GzTagInputView.InputTag inputTag : tags) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("id", inputTag.id == null ? "" : inputTag.id);
            writableMap.putString("name", inputTag.name == null ? "" : inputTag.name);
            writableMap.putString("other", inputTag.other == null ? "" : inputTag.other);
            writableArray.pushMap(writableMap);
        }
        return writableArray;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // A new map is built on each call; the keys are the command names JavaScript uses, each
        // mapped to one of the ids above.
        Map<String, Integer> commandsMap = new HashMap<>();
        commandsMap.put("addTagText", COMMAND_ADD_TAG);
        commandsMap.put("clearAllText", COMMAND_CLEAR_ALL);
        commandsMap.put("removeTagText", COMMAND_REMOVE_TAG);
        commandsMap.put("showKeyboard", COMMAND_SHOW_KEY_BOARD);
        commandsMap.put("hideKeyboard", COMMAND_HIDE_KEY_BOARD);
        return commandsMap;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = PROP_HINT_TEST)
    public void setHintText(GzTagInputView view, @Nullable String hintText) {
        // Null and empty both end up as "", so clearing the prop in JavaScript sets an empty hint
        // rather than passing null on.
        if (TextUtils.isEmpty(hintText)) {
            hintText = "";
        }
        view.setHintText(hintText);
    }

    @ReactProp(name = PROP_PAGE_KEY)
    public void setPageKey(GzTagInputView view, @Nullable String pageKey) {
    }

    @ReactProp(name = PROP_PAGE_TYPE)
    public void setPageType(GzTagInputView view, @Nullable String pageType) {
    }

    @ReactProp(name = PROP_VIEW_NAME)
    public void setViewName(GzTagInputView view, @Nullable String viewName) {
        // Null is passed through unchanged; the name is later sent with each change event.
        view.setViewName(viewName);
    }

    @Override
    public void addViews(GzTagInputView parent, List<View> views) {
        super.addViews(parent, views);
    }

    @NonNull
    @Override
    protected GzTagInputView createViewInstance(@NonNull ThemedReactContext reactContext) {
        GzTagInputView view = new GzTagInputView(reactContext);
        // The listener is set once here, so every created instance reports its changes without
        // further setup from JavaScript.
        view.setInputChangeListener(new GzTagInputView.GzTagInputViewListener() {
            @Override
            public void onInputChanged() {
                // The full ordered element list, tags and text together, is read fresh on each
                // change and logged at error level.
                List<GzTagInputView.InputTag> tags = view.getAllElementsInOrder();
                Log.e("InputTagView", "tags：" + tags.toString());
                WritableMap writableMap = Arguments.createMap();
                WritableArray writableArray = convertInputTagsToWritableArray(tags);
                writableMap.putArray("list", writableArray);
                // Lets JavaScript tell which view the event came from; it is null if the viewName
                // prop was never set.
                writableMap.putString("viewName", view.getViewName());
                GRNInstanceManager.broadcastEvent("inputTagTextChange", writableMap);
            }
        });
        return view;
    }

    @Override
    public void receiveCommand(@NonNull GzTagInputView root, String commandId, @Nullable ReadableArray args) {
        // The superclass gets the command first. A non-numeric id makes parseInt throw
        // NumberFormatException, and a number not listed below matches no case and does nothing.
        super.receiveCommand(root, commandId, args);
        switch (Integer.parseInt(commandId)) {
            case COMMAND_ADD_TAG:
                if (args != null) {
                    if (args.size() > 0) {
                        // Only the first argument map is read. A missing key is read as null,
                        // and an empty name means the command is ignored.
                        ReadableMap map = args.getMap(0);
                        String id = map.hasKey("id") ? map.getString("id") : null;
                        String name = map.hasKey("name") ? map.getString("name") : null;
                        String other = map.hasKey("other") ? map.getString("other") : null;
                        if (!TextUtils.isEmpty(name)) {
                            GzTagInputView.InputTag inputTag = new GzTagInputView.InputTag(id, name, other);
                            root.addTag(inputTag);
                        }
                    }
                }
                break;
            case COMMAND_CLEAR_ALL:
                root.clearAll();
                break;
            case COMMAND_REMOVE_TAG:
                // Arguments are read the same way as for adding, but only the name affects
                // removal, and the boolean result of removeTag is ignored.
                if (args != null) {
                    if (args.size() > 0) {
                        ReadableMap map = args.getMap(0);
                        String id = map.hasKey("id") ? map.getString("id") : null;
                        String name = map.hasKey("name") ? map.getString("name") : null;
                        String other = map.hasKey("other") ? map.getString("other") : null;
                        if (!TextUtils.isEmpty(name)) {
                            GzTagInputView.InputTag inputTag = new GzTagInputView.InputTag(id, name, other);
                            root.removeTag(inputTag);
                        }
                    }
                }
                break;
            case COMMAND_SHOW_KEY_BOARD:
                root.showKeyboard();
                break;
            case COMMAND_HIDE_KEY_BOARD:
                root.hideKeyboard();
                break;
        }
    }

    @Override
    public void addView(GzTagInputView parent, View child, int index) {
        super.addView(parent, child, index);
    }
}
