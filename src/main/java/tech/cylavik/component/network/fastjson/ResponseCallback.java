package tech.cylavik.component.network.fastjson;

/**
 * Retrofit callback for BaseResponse bodies: onSuccess for code 0, onFail otherwise (the handling
 * lives in com.torsavex.crm.tech.network.ResponseCallback).
 */
public abstract class ResponseCallback<T extends BaseResponse> extends com.torsavex.crm.tech.network.ResponseCallback<T> {
}
