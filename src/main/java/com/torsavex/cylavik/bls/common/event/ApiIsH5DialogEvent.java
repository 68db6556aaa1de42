package com.torsavex.cylavik.bls.common.event;

/**
 * H5弹窗
 */
public class ApiIsH5DialogEvent {
}
