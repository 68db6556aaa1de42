package com.torsavex.awesome.apm;

import com.torsavex.awesome.apm.track.BaseTrack;

/**
 * 完成track队列的存取
 */
public interface ITrackCollect {

    /**
     * 添加Track
     */
    void addTrack(BaseTrack track);

    /**
     * 缓存Track到文件
     */
    void saveTrackCache(BaseTrack track, long allCount);

    /**
     * 上报track
     */
    void upload();

    /**
     * 清理缓存文件(删除)
     */
    void removeTrackCaches();

    /**
     * 清理本地文件(滚动窗口截断)
     * @param maxCounts 最大缓存条数
     */
    int removeTrackCaches(long maxCounts);
}
