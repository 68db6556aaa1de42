package com.torsavex.beetle.mp.cbl.liveplayer;

import android.view.View;

/**
 * 直播拉流播放器
 */
public interface LivePlayerService {

    /**
     * 创建渲染视图，之后 {@link #getRenderView()} 返回同一个视图
     *
     * @param type 播放器类型（1 腾讯，2 火山）
     */
    View createRenderView(int type);

    /**
     * @return 渲染视图，未创建时为 null
     */
    View getRenderView();

    void play(String url);

    /**
     * 重新播放上一次 {@link #play(String)} 的地址
     */
    void start();

    void pause();

    void resume();

    void stop();

    void release();

    boolean isPlaying();

    void setMute(boolean mute);

    /**
     * @param volume 0 - 100
     */
    void setVolume(int volume);

    /**
     * @param renderMode 0 充满，1 适应，2 拉伸
     */
    void setRenderMode(int renderMode);

    void setPlayViewListener(PlayViewListener listener);

    void removePlayViewListener(PlayViewListener listener);
}
