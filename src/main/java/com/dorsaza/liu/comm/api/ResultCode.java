/*
 * Pairs an integer result code with a message and defines the known codes and their texts as
 * constants. Callers can set the code and message separately, or derive the message from a code
 * with updateMessageFromCode. The two are not kept in step automatically: setCode leaves the
 * message untouched, and updateMessageFromCode leaves the code untouched.
 */
package com.dorsaza.liu.comm.api;

public class ResultCode {
    public static final int SUCCESS = 0;
    public static final int DECODE_FAILED = 3;
    public static final String DECODE_FAILED_MSG = "Failed to decode audio waveform, prompt send command again.";
    public static final int MEMORY_LOW = 4;
    public static final String MEMORY_LOW_MSG = "Not enough memory, call closeAudioResource and open device again.";
    public static final int TIMEOUT = 5;
    public static final String TIMEOUT_MSG = "Timeout,prompt check the device is power on. ";
    public static final int BYTE_FORMAT_ERROR = 6;
    public static final String BYTE_FORMAT_ERROR_MSG = "Byte format error, prompt send command again.";
    public static final int FRAME_FORMAT_ERROR = 7;
    public static final String FRAME_FORMAT_ERROR_MSG = "Frame format error, prompt send command again.";
    public static final int UNKNOWN_ERROR = 8;
    public static final String UNKNOWN_ERROR_MSG = "Unknown Error, call closeResource and open device again.";
    public static final int AUDIO_TRACK_WRITE_ERROR = 9;
    public static final String AUDIO_TRACK_WRITE_ERROR_MSG = "AudioTrack write data error, you must call openDevice again.";
    public static final int AUDIO_RECORD_READ_ERROR = 10;
    public static final String AUDIO_RECORD_READ_ERROR_MSG = "AudioRecord read data error, you must call openDevice again.";
    public static final int EXCHANGE_STATE_ERROR = 11;
    public static final String EXCHANGE_STATE_ERROR_MSG = "Exchage state error,prompt send command again.";
    public static final int CANCEL_SUCCESS = 12;
    public static final String CANCEL_SUCCESS_MSG = "Cancel success.";
    /**
     * CANCEL_IN_PROGRESS, BLUETOOTH_CHANNEL_ERROR and OPERATION_ABORTED have no message constant.
     */
    public static final int CANCEL_IN_PROGRESS = 13;
    public static final int CANCEL_FAILED = 14;
    public static final String CANCEL_FAILED_MSG = "Cancel failed.";
    /**
     * Same text as TIMEOUT_MSG.
     */
    public static final String TIMEOUT_HINT_MSG = "Timeout,prompt check the device is power on. ";
    public static final int BLUETOOTH_DISCONNECTED = 17;
    public static final int BLUETOOTH_CHANNEL_ERROR = 18;
    public static final int OPERATION_ABORTED = 20;
    public static final String BLUETOOTH_DISCONNECTED_MSG = "Bluetooth channel disconnected";
    private int code;
    private String message;

    /**
     * Stores the pair as given, without checking that the message belongs to the code.
     */
    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Maps codes 1-7 and 9-11 to fixed texts; 1 and 2 have texts but no code constant. Every other
     * code, including 0 (SUCCESS), 8, 12 (CANCEL_SUCCESS) and 17, keeps the starting unknown-error
     * text. Example: updateMessageFromCode(12) sets the unknown-error message, not
     * CANCEL_SUCCESS_MSG, and the stored code does not change.
     */
    public void updateMessageFromCode(int code) {
        // Starts as the UNKNOWN_ERROR_MSG text so that unmatched codes fall back to it.
        String text = "Unknown Error, call closeResource and open device again.";
        switch(code) {
            case 1:
                text = "Parse the wave data isn't over!";
                break;
            case 2:
                text = "Parse the wave data is already over!";
                break;
            case 3:
                text = "Failed to decode audio waveform, prompt send command again.";
                break;
            case 4:
                text = "Not enough memory, call closeAudioResource and open device again.";
                break;
            case 5:
                text = "Timeout,prompt check the device is power on. ";
                break;
            case 6:
                text = "Byte format error, prompt send command again.";
                break;
            case 7:
                text = "Frame format error, prompt send command again.";
                break;
            case 9:
                text = "AudioTrack write data error, you must call openDevice again.";
                break;
            case 10:
                text = "AudioRecord read data error, you must call openDevice again.";
                break;
            // This is the last case, so the missing break has no effect.
            case 11:
                text = "Exchage state error,prompt send command again.";
        }

        this.setMessage(text);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
