package com.newland.mtypex.connection;

import com.newland.mtypex.protocol.Response2;
import com.newland.mtypex.protocol.Session;

import java.io.Closeable;
import java.io.IOException;

/**
 * 连接
 *
 */
public interface Connection2 extends Closeable {

    /**
     * 传输，发送请求，接收响应
     *
     * @param session 加载请求，接收响应所要用到会话
     * @param millis  连接超时
     * @return 响应
     * @throws IOException          IO异常
     * @throws InterruptedException 中断错误
     */
    Response2 transceive(Session session, long millis) throws IOException, InterruptedException;


    /**
     * Callback used by transceiveAsync to deliver the response.
     */
    interface Listener2 {
        /**
         * 响应回调
         *
         * @param response 响应消息
         */
        void onResponse(Response2 response);
    }

    /**
     * Unlike transceive, the response may also arrive through the listener; timeout bounds the
     * wait.
     */
    Response2 transceiveAsync(Session session, Listener2 listener, final long timeout) throws IOException, InterruptedException;


    /**
     * Reports whether the connection can still carry a transceive call.
     */
    boolean isOpen();

    public String getId();
}
