package com.torsavex.cylavik.bls.common.utils;

/**
 * Debug log of the shared business modules; the same switch and output as
 * com.oblalor.android.utils.DLog.
 */
public class DLog extends com.oblalor.android.utils.DLog {
}
