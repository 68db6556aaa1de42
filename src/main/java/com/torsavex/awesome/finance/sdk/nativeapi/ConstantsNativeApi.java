/*
 * Names that the SDK-info and AQ video native APIs return from getName.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

public class ConstantsNativeApi {
    public static final String NAME_FIN_GET_SDK_INFO = "fin_getSdkInfo";
    public static final String NAME_FIN_OPEN_AQ_VIDEO = "fin_openAQVideo";
}
