// Stand-in for the Tencent Cloud streaming TTS SDK: the synthesis service is not reachable here, so start() reports
// onSynthesisFail at once and no audio is ever produced.
package com.tencent.cloud.stream.tts;

import com.tencent.cloud.stream.tts.core.ws.Credential;
import com.tencent.cloud.stream.tts.core.ws.SpeechClient;

public class FlowingSpeechSynthesizer {
    private final FlowingSpeechSynthesizerRequest request;
    private final FlowingSpeechSynthesizerListener listener;

    public FlowingSpeechSynthesizer(SpeechClient client, Credential credential,
                                    FlowingSpeechSynthesizerRequest request,
                                    FlowingSpeechSynthesizerListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void start(long timeoutMs) {
        if (listener != null) {
            listener.onSynthesisFail(new SpeechSynthesizerResponse(
                    request == null ? null : request.getSessionId(), -1, "speech synthesis service not available"));
        }
    }

    public void process(String text) {
    }

    public void stop(long timeoutMs) {
    }

    public void cancel() {
    }
}
