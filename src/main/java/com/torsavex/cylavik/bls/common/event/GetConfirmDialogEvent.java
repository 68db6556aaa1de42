package com.torsavex.cylavik.bls.common.event;

/**
 * @description 弹窗
 */
public class GetConfirmDialogEvent {
}
