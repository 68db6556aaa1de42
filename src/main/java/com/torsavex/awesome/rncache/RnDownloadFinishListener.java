package com.torsavex.awesome.rncache;

/**
 * 下载完成监听（已废弃）
 */
@Deprecated
public interface RnDownloadFinishListener {

}
