package com.oblalor.android.network.model;

public class HotPatch {

    /**
     * switch_status is separate from update_status.
     */
    public int update_status; // 更新状态0为不存在 1为需要更新 2为可选更新

    public String download_url; //下载patch包的url

    public String secret_key; //patch包的md5值

    public int switch_status; //开关 1为打开 0为关闭
}
