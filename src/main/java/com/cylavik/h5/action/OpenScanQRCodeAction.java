package com.cylavik.h5.action;

import common.base.PermissionsCallback;

import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 扫一扫
 */
public class OpenScanQRCodeAction extends AsyncBaseJsAction implements PermissionsCallback {
}
