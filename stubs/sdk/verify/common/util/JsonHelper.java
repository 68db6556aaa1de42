// Stand-in for the one-key verify SDK's JSON helper, written from its caller auth.core.ParamBuilder, which reads the
// cached log list back with fromJson(text, ArrayList.class). Local work with org.json and the SDK's JsonUtil: a JSON object
// becomes a HashMap, an array an ArrayList (nested alike); text that does not parse, or whose value is not of the asked class,
// gives null (the caller then starts a fresh list).
package sdk.verify.common.util;

import app.sdk.core.utils.JsonUtil;

import org.json.JSONTokener;

public class JsonHelper {

    public <T> T fromJson(String json, Class<T> type) {
        if (json == null || type == null) {
            return null;
        }
        try {
            Object value = JsonUtil.fromJsonValue(new JSONTokener(json).nextValue());
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
