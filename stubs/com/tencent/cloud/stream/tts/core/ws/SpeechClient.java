// Stand-in for the Tencent Cloud streaming TTS SDK: websocket client holder; opens nothing here.
package com.tencent.cloud.stream.tts.core.ws;

public class SpeechClient {
    public void shutdown() {
    }
}
