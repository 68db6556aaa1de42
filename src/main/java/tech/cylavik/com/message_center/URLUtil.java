/*
 * Copies each query parameter of a URL into a String Bundle; a name repeated in the query keeps
 * only its first value.
 */
package tech.cylavik.com.message_center;

import android.net.Uri;
import android.os.Bundle;

import java.util.Set;

public class URLUtil {

    public static Bundle parseParams(String url){

        Uri uri = Uri.parse(url);
        Set<String> names = uri.getQueryParameterNames();
        Bundle params = new Bundle();
        for (String key:names) {
            String value = uri.getQueryParameter(key);
            params.putString(key,value);
        }

        return params;
    }
}
