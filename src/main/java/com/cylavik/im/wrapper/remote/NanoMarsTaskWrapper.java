package com.cylavik.im.wrapper.remote;

import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.google.protobuf.MessageLite;
import com.tencent.mars.xlog.Log;

/**
 * Long-link task whose request and reply are protobuf messages. T is the task class itself (what
 * its ITaskCallBack receives); the constructor takes the request and an empty reply of the right
 * type, which buf2resp replaces with the decoded one.
 */
public abstract class NanoMarsTaskWrapper<T extends NanoMarsTaskWrapper, Req, Resp> extends MarsTaskWrapper {

    private static final String TAG = "NanoMarsTaskWrapper";

    protected Req request;
    protected Resp response;
    /** The empty reply given at construction; it holds the parser and stands in once cleared. */
    private final Resp defaultResponse;

    public NanoMarsTaskWrapper(Req request, Resp response) {
        this.request = request;
        this.response = response;
        this.defaultResponse = response;
    }

    public Req getRequest() {
        return request;
    }

    public Resp getResponse() {
        return response;
    }

    /**
     * Drops the decoded reply once it has been handled; the task can be sent again afterwards.
     */
    public void clearResp() {
        response = defaultResponse;
    }

    public void setTaskCallBack(ITaskCallBack<T> taskCallBack) {
        setCallBack(taskCallBack);
    }

    @Override
    public byte[] req2buf() {
        onPreEncode(request);
        if (request instanceof MessageLite) {
            return ((MessageLite) request).toByteArray();
        }
        return new byte[0];
    }

    @Override
    @SuppressWarnings("unchecked")
    public int buf2resp(byte[] buf) {
        try {
            if (response instanceof MessageLite) {
                response = (Resp) ((MessageLite) response).getParserForType().parseFrom(buf);
            }
            return onPostDecode(response) ? ERR_TYPE_OK : ERR_TYPE_DECODE;
        } catch (Exception e) {
            Log.e(TAG, "decode failed: " + e);
            return ERR_TYPE_DECODE;
        }
    }

    /**
     * Last look at the request before it is encoded.
     */
    public abstract void onPreEncode(Req request);

    /**
     * First look at the decoded reply; false marks the reply as unusable.
     */
    public abstract boolean onPostDecode(Resp response);
}
