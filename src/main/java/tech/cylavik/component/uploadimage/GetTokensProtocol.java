package tech.cylavik.component.uploadimage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the newsign.php upload-authorisation request: {code, message, data: {channel,
 * upload_url, download_domain, signs: [...]}}, with one sign per requested file in request order.
 */
public class GetTokensProtocol {
    /**
     * 0 means success.
     */
    public int code = -1;
    public String message;
    /**
     * 1: 金山云存储, 2: 七牛云存储.
     */
    public int channel;
    public String uploadUrl;
    /**
     * Download domain, always ending in "/", so domain + key is the image URL.
     */
    public String downLoadUrl;
    public List<Token> tokens = new ArrayList<>();

    public void parseFromJSONObject(JSONObject jsonObject) {
        code = jsonObject.optInt("code", -1);
        message = jsonObject.optString("message");
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return;
        }
        channel = data.optInt("channel");
        uploadUrl = data.optString("upload_url");
        downLoadUrl = data.optString("download_domain");
        if (!downLoadUrl.isEmpty() && !downLoadUrl.endsWith("/")) {
            downLoadUrl = downLoadUrl + "/";
        }
        tokens = new ArrayList<>();
        JSONArray signs = data.optJSONArray("signs");
        if (signs != null) {
            for (int i = 0; i < signs.length(); i++) {
                JSONObject sign = signs.optJSONObject(i);
                if (sign != null) {
                    tokens.add(Token.fromJSONObject(sign));
                }
            }
        }
    }
}
