/*
 * Plain holder for QR scan screen settings: title, hint, autofocus flag and result strings;
 * isSupported always returns true.
 */
package com.torsavex.awesome.qrcode.scanner;

import java.util.ArrayList;

/**
 * 二维码扫描页面需要的参数
 */
public class ScanQrParams {

    /** 扫码界面标题 */
    public String scanTitle;
    public String scanHint;
    public boolean autoFocus;
    public ArrayList<String> resultList = new ArrayList<String>();

    public boolean isSupported() {
        // 始终返回true
        return true;
    }
}
