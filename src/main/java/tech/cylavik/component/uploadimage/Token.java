package tech.cylavik.component.uploadimage;

import org.json.JSONObject;

/**
 * Upload authorisation of one image, one entry of {@link GetTokensProtocol#tokens}: the storage key
 * and the signed form fields (KS cloud) or the upload token (Qiniu) that go with the file.
 */
public class Token {
    /**
     * Storage key of the image; the public URL is the download domain followed by this key.
     */
    public String key;
    public String kssId;
    public String policy;
    public String signature;
    public String acl;
    public String token;
    /**
     * Download URL of a private image, answered when show_url was asked for.
     */
    public String downUrl;

    static Token fromJSONObject(JSONObject json) {
        Token t = new Token();
        t.key = json.optString("key");
        t.kssId = json.optString("KSSAccessKeyId");
        t.policy = json.optString("Policy");
        t.signature = json.optString("Signature");
        t.acl = json.optString("acl", "public-read");
        t.token = json.optString("token");
        t.downUrl = json.optString("url");
        return t;
    }
}
