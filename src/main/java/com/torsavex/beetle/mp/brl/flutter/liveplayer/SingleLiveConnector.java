/*
 * Connects one live player, identified by an integer id, to Dart. The constructor reuses a player
 * registered in LiveGroupManager or creates one with a render view. It then opens a method channel
 * for commands and an event channel for callbacks, both named with the id. Player callbacks become
 * maps with a methodName key and are pushed over the event channel once setObserver installs the
 * listener, and dispose undoes the channel setup and releases the player.
 */
package com.torsavex.beetle.mp.brl.flutter.liveplayer;

import androidx.annotation.NonNull;

import com.torsavex.beetle.mp.brl.flutter.util.FlutterEventChannelHelper;
import com.torsavex.beetle.mp.brl.flutter.view.AutoFitTextureFrameLayout;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerService;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerServiceImpl;
import com.torsavex.beetle.mp.cbl.liveplayer.PlayViewListener;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class SingleLiveConnector {

    private LivePlayerService player;
    private MethodChannel methodChannel;
    private FlutterEventChannelHelper eventHelper;

    private Integer playerId;

    /**
     * Each callback becomes a map with methodName, plus data or statistics where the callback
     * carries values; these names are what Dart sees, not the Java callback names.
     */
    private PlayViewListener listener = new PlayViewListener() {
        @Override
        public void onError(int errorType, @NonNull String errorMsg) {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onError");
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("errorCode", errorType);
            errorMap.put("errorMsg", errorMsg);
            event.put("data", errorMap);
            sendEvent(event);
        }

        @Override
        public void onLoading() {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onVideoLoading");
            sendEvent(event);
        }

        @Override
        public void onFirstFrame(boolean hasAudio) {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onVideoPlaying");
            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put("isFirstFrame", hasAudio);
            event.put("data", valueMap);
            sendEvent(event);
        }

        @Override
        public void onStop() {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onVideoStallStart");
            sendEvent(event);
        }

        @Override
        public void onStatistics(@NonNull Map<String, String> params) {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onStatistics");
            event.put("statistics", params);
            sendEvent(event);
        }

        @Override
        public void onBuffering() {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onPlayStopped");
            sendEvent(event);
        }

        @Override
        public void onComplete() {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onPlayPaused");
            sendEvent(event);
        }

        @Override
        public void onDisconnected() {
            Map<String, Object> event = new HashMap<>();
            event.put("methodName", "onDisconnected");
            sendEvent(event);
        }
    };

    private FlutterPlugin.FlutterPluginBinding binding;

    /**
     * 构造函数
     *
     * @param playerId 播放器id
     * @param binding  flutter上下文
     */
    public SingleLiveConnector(Integer playerId, int fillMode, FlutterPlugin.FlutterPluginBinding binding) {
        this.playerId = playerId;
        this.binding = binding;
        // 找不到创建播放器
        if (LiveGroupManager.getInstance().getPlayers().containsKey(playerId)) {
            this.player = LiveGroupManager.getInstance().getPlayers().get(playerId);
        } else {
            this.player = new LivePlayerServiceImpl(binding.getApplicationContext());
            this.player.createRenderView(fillMode);
        }
        // setupChannels reads binding, so it must run after binding is assigned.
        setupChannels();
    }

    private void setupChannels() {
        // Both channel names end with the player id, so several players on one engine each get
        // their own pair of channels.
        eventHelper = new FlutterEventChannelHelper(
                binding.getBinaryMessenger(),
                "com.chehaoduo.live_player.observer.event." + playerId
        );

        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "com.chehaoduo.live_player." + playerId);
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                switch (call.method) {
                    case "setObserver":
                        // 设置回调函数
                        player.setPlayViewListener(listener);
                        result.success("设置回调成功");
                        break;
                    case "start":
                        String playUrl = call.argument("playUrl");
                        // 重新设置layout
                        AutoFitTextureFrameLayout target = LiveGroupManager.getInstance().getLayouts().get(playerId);
                        if (target != null) {
                            target.bindConnector(LiveGroupManager.getInstance().getConnectors().get(playerId));
                        }
                        player.play(playUrl);
                        result.success(null);
                        break;
                    case "isPlaying":
                        result.success(player.isPlaying());
                        break;
                    case "enableVideoFrameObserver":
                        // Frame observers are answered as not implemented, which Flutter surfaces
                        // to Dart as a MissingPluginException.
                        result.notImplemented();
                        break;
                    case "enableAudioFrameObserver":
                        result.notImplemented();
                        break;
                    case "setMute":
                        // call.argument returns a boxed value, so a missing mute or fillMode
                        // argument throws NullPointerException on unboxing.
                        boolean mute = call.argument("mute");
                        player.setMute(mute);
                        result.success("设置静音");
                        break;
                    case "setRenderFillMode":
                        int fillMode = call.argument("fillMode");
                        player.setRenderMode(fillMode);
                        result.success("配置播放器填充模式");
                        break;
                    case "pause":
                        player.pause();
                        result.success("暂停");
                        break;
                    case "resume":
                        player.resume();
                        result.success("恢复");
                        break;
                    case "stop":
                        player.start();
                        // 停止清理掉textureView的UI
                        AutoFitTextureFrameLayout target1 = LiveGroupManager.getInstance().getLayouts().get(playerId);
                        if (target1 != null) {
                            target1.reset();
                        }
                        result.success("停止");
                        break;
                }
            }
        });
    }

    /**
     * Every listener callback funnels through here, so changing the event transport only touches
     * this method.
     */
    private void sendEvent(Map<String, Object> event) {
        eventHelper.sendEvent(event);
    }

    /**
     * Called from LiveGroupManager.release; the player is released whether this connector created
     * it or reused it from the players map.
     */
    public void dispose() {
        eventHelper.dispose();
        methodChannel.setMethodCallHandler(null);
        player.release();
    }


    /**
     * Exposes the player this connector drives, whether reused or created in the constructor.
     */
    public LivePlayerService getPlayer() {
        return player;
    }
}
