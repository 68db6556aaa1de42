/*
 * Connection base that gets a generated id and forwards encoding, sending, reader creation and
 * response decoding to the Transport given at construction. Subclasses pick the order of calls,
 * for example serialize a session, then transmit it to get a Response2.
 */
package com.newland.mtypex.connection;

import com.newland.mtype.util.SimIdGenerator;
import com.newland.mtypex.protocol.Response2;
import com.newland.mtypex.protocol.Session;
import com.newland.mtypex.protocol.Transport;
import com.newland.mtypex.field.Reader;

/**
 * 底层连接
 * 连接类的封装
 *
 */
public abstract class BaseConnection implements Connection2 {
    private static final Object LOCK = new Object();
    private SimIdGenerator idGenerator;

    private final String id;

    private Transport transport;

    public BaseConnection(Transport transport) {
        this.idGenerator = new SimIdGenerator(999L);
        // Each instance builds its own generator but passes the class-wide LOCK to nextId; the
        // resulting id never changes and is what getId returns.
        this.id = "DEVICE_CONN_" + idGenerator.nextId(LOCK);

        this.transport = transport;
    }

    /**
     * 发送事务
     *
     * @param session     加载请求时的会话对象
     * @param requestData 请求消息
     * @param <T>         会话类型
     * @return 响应
     */
    protected <T extends Session> Response2 transmit(T session, byte[] requestData) {
        return this.transport.transmit(session, requestData);
    }


    /**
     * 编码请求
     *
     * @param requestData 要编码的会话
     * @param <T>         会话类型
     * @return 请求
     */
    protected <T extends Session> byte[] serialize(T requestData) {
        // Returns the encoded bytes that transmit takes as requestData.
        return this.transport.encode(requestData);
    }

    protected <T extends Session> Reader createReader(T session) {
        return this.transport.createReader(session);
    }

    protected <T extends Session> Response2 receive(T session, byte[] responseData) {
        return this.transport.receive(session, responseData);
    }


    @Override
    public String getId() {
        return this.id;
    }
}
