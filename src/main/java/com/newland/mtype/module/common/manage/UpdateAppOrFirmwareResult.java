/*
 * Holds the state, response code and data bytes of an app or firmware update, exposing only the
 * response code.
 */
package com.newland.mtype.module.common.manage;

public class UpdateAppOrFirmwareResult {
    private UpdateAppState appState;
    private UpdateAppRespCode respCode;
    private byte[] data;

    public UpdateAppOrFirmwareResult(UpdateAppState appState, UpdateAppRespCode respCode, byte[] data){
        this.appState = appState;
        this.respCode = respCode;
        this.data = data;
    }

    public UpdateAppRespCode getRespCode() {
        return respCode;
    }
}
