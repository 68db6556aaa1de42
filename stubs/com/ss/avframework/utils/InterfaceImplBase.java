/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.InterfaceImplBase (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.utils;

public class InterfaceImplBase {
    public InterfaceImplBase() { }
    public InterfaceImplBase(java.lang.Class<?> interfaceClass) { }
    protected java.lang.Class<?>[] getAlterParameterTypes(java.lang.reflect.Method method) throws Exception { return null; }
    public java.lang.Object getProxy() { return null; }
}
