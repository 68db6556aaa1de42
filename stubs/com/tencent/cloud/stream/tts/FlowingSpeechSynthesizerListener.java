// Stand-in for the Tencent Cloud streaming TTS SDK: synthesis callbacks.
package com.tencent.cloud.stream.tts;

import java.nio.ByteBuffer;

/**
 * Only onSynthesisFail fires here; the SDK also reports audio.
 */
public abstract class FlowingSpeechSynthesizerListener {
    public abstract void onSynthesisStart(SpeechSynthesizerResponse response);

    public abstract void onSynthesisEnd(SpeechSynthesizerResponse response);

    public abstract void onAudioResult(ByteBuffer buffer);

    public abstract void onTextResult(SpeechSynthesizerResponse response);

    public abstract void onSynthesisFail(SpeechSynthesizerResponse response);

    public void onSynthesisCancel() {
    }
}
