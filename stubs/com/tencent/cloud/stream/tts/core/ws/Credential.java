// Stand-in for the Tencent Cloud streaming TTS SDK: account credential (plain data).
package com.tencent.cloud.stream.tts.core.ws;

public class Credential {
    public final String appId;
    public final String secretId;
    public final String secretKey;
    public final String token;

    public Credential(String appId, String secretId, String secretKey, String token) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
    }
}
