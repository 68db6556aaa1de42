// Stand-in for the Tencent Cloud ASR SDK: parameters of a flash (whole-file) recognition (plain data).
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/**
 * The stub recognizer never reads these and fails every request; the SDK sends the audio and
 * options to its service.
 */
public class QCloudFlashRecognitionParams {
    byte[] data;
    String voiceFormat;
    String engineModelType;
    int filterDirty;
    int filterModal;
    int filterPunc;
    int convertNumMode;
    int speakerDiarization;
    int firstChannelOnly;
    int wordInfo;
    String customizationId;
    String hotwordId;

    public static Object defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    public void setData(byte[] data) { this.data = data; }

    public byte[] getData() { return data; }

    public void setVoiceFormat(String format) { voiceFormat = format; }

    public void setEngineModelType(String type) { engineModelType = type; }

    public void setFilterDirty(int v) { filterDirty = v; }

    public void setFilterModal(int v) { filterModal = v; }

    public void setFilterPunc(int v) { filterPunc = v; }

    public void setConvertNumMode(int v) { convertNumMode = v; }

    public void setSpeakerDiarization(int v) { speakerDiarization = v; }

    public void setFirstChannelOnly(int v) { firstChannelOnly = v; }

    public void setWordInfo(int v) { wordInfo = v; }

    public void setCustomizationID(String id) { customizationId = id; }

    public void setHotwordID(String id) { hotwordId = id; }
}
