/*
 * Result callback: success gets the request and response, failure gets a code and message.
 */
package common.base;

import android.support.annotation.NonNull;

public interface Callback<Request, Response> {

    void onSuccess(@NonNull Request request, @NonNull Response response);

    void onFailure(@NonNull Request request, int code, String message);

}
