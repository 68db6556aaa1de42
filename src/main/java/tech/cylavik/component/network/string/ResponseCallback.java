/*
 * Adapts a Retrofit String call: a 2xx body is parsed into the protocol given at construction, and
 * each outcome ends in one onSuccess or onFail call.
 */
package tech.cylavik.component.network.string;

import com.torsavex.awesome.network.string.BaseProtocol;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T extends BaseProtocol> implements Callback<String> {

    private T protocol;

    public ResponseCallback(T protocol) {
        this.protocol = protocol;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // A failed parse reports the code and message the protocol read from the body.
            if (protocol.parseResponse(response.body())) {
                onSuccess(protocol);
            } else {
                onFail(protocol.code, protocol.getMessage());
            }
        } else {
            onFail(response.code(), "网络异常：http 错误 " + response.code());
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(int code, String msg);

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // The code -1 marks a transport failure, which has no HTTP status.
        onFail(-1, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
    }
}
