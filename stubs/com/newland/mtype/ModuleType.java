// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype;

/**
 * The function modules of a Newland ME-series device, fetched with Device.a(ModuleType).
 */
public enum ModuleType {
    COMMON_LCD,
    COMMON_CARDREADER,
    COMMON_PININPUT,
    COMMON_DEVICEMANAGER,
    COMMON_SECURITY,
    COMMON_PRINTER,
    COMMON_ICCARD,
    COMMON_NCCARD,
    COMMON_SWIPER
}
