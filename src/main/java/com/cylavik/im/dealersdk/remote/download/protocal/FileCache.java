package com.cylavik.im.dealersdk.remote.download.protocal;

/***
 * 文件缓存器接口,用来实现缓存的控制,支持更换缓存器
 */
public interface FileCache {

    /**
     * 取得文件地址
     *
     * @param url 源下载路径
     * @return 本地文件路径
     */
    String getFile(String url);

    /**
     * 放入临时文件,不存在源文件时调用
     *
     * @param url      源下载路径
     * @param fullName 临时文件名称,通常是src下的
     */
    void putFile(String url, String fullName);

    /**
     * 退出后清空缓存的文件
     */
    void uninit();

}
