package com.oblalor.android.network.model.gson;

public class HotPatch {
    /**
     * The values 0, 1 and 2 are listed here; others are not described.
     */
    public int update_status;	//	0不需要下载 1补丁更新 2全量更新
    public String download_url;	//	补丁下载地址
    public int switch_status;	//	0 关闭 1打开
    public String secret_key;	//	补丁签名证书key
}
