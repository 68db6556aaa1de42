/*
 * Exposes a native live video player to React Native as a FrameLayout container view.
 * createViewInstance builds the container and a fresh LivePlayerService, and the "type" prop asks
 * the service for a render view and places it inside the container. JS commands map to numeric
 * ids, which receiveCommand turns into play, pause, volume and similar service calls. Player
 * callbacks travel back as one direct event, told apart by an action string and an argument map.
 * The service, container and context fields are overwritten by each new view instance, and
 * releasePlayer nulls the service so later commands and props do nothing.
 */
package com.torsavex.beetle.mp.cbl.liveplayer.rn;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerService;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerServiceImpl;
import com.torsavex.beetle.mp.cbl.liveplayer.PlayViewListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ReactModule(name = RNLivePlayViewManager.REACT_CLASS)
public class RNLivePlayViewManager extends ViewGroupManager<FrameLayout> {

    protected static final String REACT_CLASS = "RNLivePlayerView";

    /**
     * Event name registered in getExportedCustomDirectEventTypeConstants; JS receives it through
     * the onEventListener prop.
     */
    protected static final String LIVE_PLAYER_CALLBACK_EVENT = "live_player_callback_event";

    /**
     * JS gets these ids through getCommandsMap, and receiveCommand matches them again after
     * parsing, so both places must use the same values.
     */
    public static final int COMMAND_ON_START_PLAY = 1;
    public static final int COMMAND_ON_PAUSE = 2;
    public static final int COMMAND_ON_RESUME = 3;
    public static final int COMMAND_ON_STOP = 4;
    public static final int COMMAND_ON_SET_VOLUME = 5;
    public static final int COMMAND_ON_SET_MUTE = 6;
    public static final int COMMAND_ON_IS_PLAYING = 7;
    public static final int COMMAND_ON_RENDER_MODE = 8;
    public static final int COMMAND_ON_RELEASE_PLAYER = 9;
    public static final int COMMAND_ON_CREATE_PLAYER = 10;

    /**
     * Null before the first view instance and after releasePlayer, so every use checks for null
     * first.
     */
    private LivePlayerService livePlayerService;
    /**
     * Always the most recently created container; events, the render view and the release check in
     * removeAllViews all go through it.
     */
    private FrameLayout playerContainerView;


    /**
     * Last listener given to the service, kept so that releasePlayer can remove it.
     */
    PlayViewListener playViewListener;
    private ThemedReactContext themedReactContext;

    /**
     * The root argument is not used: the render view goes into playerContainerView, the container
     * made by the latest createViewInstance.
     */
    @ReactProp(name = "type")
    public void createPlayer(FrameLayout root, int type) {
        LogHelper.debug("RNLivePlayerView" + "createPlayer: type" + type);
        createPlayerView(type);
    }

    private void createPlayerView(int type) {
        // Nothing is built if the prop arrives after releasePlayer has nulled the service.
        if (livePlayerService == null) {
            return;
        }
        // type is passed through unchanged to pick the kind of render view.
        View view = livePlayerService.createRenderView(type);
        // Each callback becomes one event with a fixed action name; for example, onPlayError(3,
        // "timeout") sends action "onError" with {code: 3, msg: "timeout"}.
        playViewListener = new PlayViewListener() {
            @Override
            public void onPlayError(int code, @NonNull String msg) {
                Map<String, Object> arg = new HashMap<>();
                arg.put("code", code);
                arg.put("msg", msg);
                onRtcCallback("onError", arg);
                LogHelper.debug("onPlayErrorcode:" + code + ",msg:" + msg);
            }

            @Override
            public void onVideoLoading() {
                onRtcCallback("onVideoLoading", new HashMap<>());
                LogHelper.debug("onVideoLoading");
            }

            @Override
            public void onVideoPlaying(boolean firstPlay) {
                HashMap<String, Object> arg = new HashMap<>();
                arg.put("firstPlay", firstPlay);
                onRtcCallback("onVideoPlaying", arg);
                LogHelper.debug("onVideoPlaying,firstPlay:" + firstPlay);
            }

            @Override
            public void onVideoStallStart() {
                onRtcCallback("onVideoStallStart", new HashMap<>());
                LogHelper.debug("onVideoStallStart");
            }

            @Override
            public void onStatisticsUpdate(@NonNull Map<String, String> statistics) {
                // Copies the entries into a Map<String, Object> because Java generics do not allow
                // a Map<String, String> to be passed as onRtcCallback's parameter.
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, String> entry : statistics.entrySet()) {
                    map.put(entry.getKey(), entry.getValue());
                }
                onRtcCallback("onStatisticsUpdate", map);
                LogHelper.debug("onStatisticsUpdate" + statistics.toString());
            }

            @Override
            public void onPlayStopped() {
                onRtcCallback("onPlayStopped", new HashMap<>());
                LogHelper.debug("onPlayStopped");

            }

            @Override
            public void onPlayPaused() {
                onRtcCallback("onPlayPaused", new HashMap<>());
                LogHelper.debug("onPlayPaused");
            }

            @Override
            public void onDisconnected() {
                onRtcCallback("onDisconnected", new HashMap<>());
                LogHelper.debug("onDisconnected");
            }
        };
        livePlayerService.setPlayViewListener(playViewListener);

        // An Android view can have only one parent, so the render view is detached from any
        // earlier container first; otherwise addView would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // MATCH_PARENT in both directions makes the video fill the container.
        playerContainerView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    private void onRtcCallback(String action, Map<String, Object> arg) {
        // The dispatcher and the event target are both keyed by the container's React tag, read
        // from its view id, so events reach the JS component for the current container.
        EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(themedReactContext, playerContainerView.getId());
        // Arguments.makeNativeMap converts the Java map into a map the bridge can carry.
        RNLivePlayerCallbackEvent event = new RNLivePlayerCallbackEvent(playerContainerView.getId(), action, Arguments.makeNativeMap(arg));
        eventDispatcher.dispatchEvent(event);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Keys are the command names JS may call, and the values come back to receiveCommand in
        // text form.
        Map<String, Integer> result = new HashMap<>();
        result.put("createPlayerView", COMMAND_ON_CREATE_PLAYER);
        result.put("startPlay", COMMAND_ON_START_PLAY);
        result.put("pause", COMMAND_ON_PAUSE);
        result.put("resume", COMMAND_ON_RESUME);
        result.put("stop", COMMAND_ON_STOP);
        result.put("setVolume", COMMAND_ON_SET_VOLUME);
        result.put("setMute", COMMAND_ON_SET_MUTE);
        result.put("isPlaying", COMMAND_ON_IS_PLAYING);
        result.put("setRenderFillMode", COMMAND_ON_RENDER_MODE);
        result.put("releasePlayer", COMMAND_ON_RELEASE_PLAYER);
        return result;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Keeps any events the base class exports and adds this one; a null result from the base
        // class is replaced by an empty map.
        Map<String, Object> parentMap = super.getExportedCustomDirectEventTypeConstants();
        if (parentMap == null) {
            parentMap = new HashMap<>();
        }

        Map<String, Object> map = new HashMap<>();

        // registrationName names the JS prop that receives this event.
        map.put(LIVE_PLAYER_CALLBACK_EVENT, MapBuilder.of("registrationName", "onEventListener"));

        parentMap.putAll(map);
        return parentMap;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Detaches the stored listener, releases the service and nulls it, which turns later commands
     * and the type prop into no-ops; repeated calls do nothing.
     */
    void releasePlayer() {
        if (livePlayerService != null) {
            if (playViewListener != null) {
                livePlayerService.removePlayViewListener(playViewListener);
            }
            livePlayerService.release();
            livePlayerService = null;
        }
    }

    @Override
    public void addViews(FrameLayout parent, List<View> views) {
        super.addViews(parent, views);
    }

    @NonNull
    @Override
    protected FrameLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        playerContainerView = new FrameLayout(reactContext);
        // The service is built with the context from Common, not with the themed React context
        // passed in.
        livePlayerService = new LivePlayerServiceImpl(Common.getInstance().getContext());
        // Kept so that onRtcCallback can look up the event dispatcher.
        themedReactContext = reactContext;
        LogHelper.debug("RNLivePlayerView" + "createViewInstance: " + hashCode());
        // Opaque black background behind the render view.
        playerContainerView.setBackgroundColor(Color.parseColor("#FF000000"));
        return playerContainerView;
    }

    @Override
    public void receiveCommand(@NonNull FrameLayout root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        // commandId is the text form of an id from getCommandsMap, for example "1" for startPlay;
        // a non-numeric string makes parseInt throw NumberFormatException.
        int commandIdInt = Integer.parseInt(commandId);
        // args is dereferenced here, so every command must arrive with an argument array, even an
        // empty one.
        LogHelper.debug("RNLivePlayerView" + "commandIdInt: " + commandIdInt + " args: " + args.toString());
        switch (commandIdInt) {
            case COMMAND_ON_START_PLAY:
                if (livePlayerService != null) {
                    // Expects args[0] to be a map that holds the stream address under "url".
                    livePlayerService.play(args.getMap(0).getString("url"));
                }
                break;
            case COMMAND_ON_PAUSE:
                if (livePlayerService != null) {
                    livePlayerService.pause();
                }
                break;
            case COMMAND_ON_RESUME:
                if (livePlayerService != null) {
                    livePlayerService.resume();
                }
                break;
            case COMMAND_ON_STOP:
                if (livePlayerService != null) {
                    livePlayerService.stop();
                }
                break;
            case COMMAND_ON_SET_VOLUME:
                if (livePlayerService != null) {
                    // Volume is read as an int from args[0] and passed on without a range check.
                    livePlayerService.setVolume(args.getInt(0));
                }
                break;
            case COMMAND_ON_SET_MUTE:
                if (livePlayerService != null) {
                    // Mute state is read as a boolean from args[0].
                    livePlayerService.setMute(args.getBoolean(0));
                }
                break;
            case COMMAND_ON_IS_PLAYING:
                if (livePlayerService != null) {
                    livePlayerService.isPlaying();
                }
                break;
            case COMMAND_ON_RENDER_MODE:
                if (livePlayerService != null) {
                    // Render mode is read as an int from args[0] and passed through unchanged.
                    livePlayerService.setRenderMode(args.getInt(0));
                }
                break;
            case COMMAND_ON_RELEASE_PLAYER:
                // Release needs no arguments and does nothing if the service is already gone.
                releasePlayer();
                break;
        }
    }

    @Override
    public void addView(FrameLayout parent, View child, int index) {
        super.addView(parent, child, index);
    }

    @Override
    public void removeAllViews(FrameLayout parent) {
        // Removing all children of the current container also tears down the player; after this
        // every command is ignored until a new view instance is created.
        super.removeAllViews(parent);
        // Only the current container triggers a release; clearing an older container leaves the
        // live player alone.
        if (parent == playerContainerView) {
            releasePlayer();
        }
    }
}
