// Stand-in for the MobTech common SDK's device helper (com.mob.tools.utils.DH), written from its
// callers LoginImplMob, LoginImplMultiCustom and LoginImplMultiCustomV1, which read the telephony
// service and call getMobileDataEnabled reflectively, inside try/catch. The reflective call is real;
// no SDK context is held here (no MobSDK is initialised in this build), so getSystemServiceSafe gives
// null.
package com.mob.tools.utils;

import java.lang.reflect.Method;

public class DH {

    private DH() {
    }

    public static class SyncMtd {

        private SyncMtd() {
        }

        /**
         * The system service of that name from the SDK's context; null, as no context is held.
         */
        public static Object getSystemServiceSafe(String name) {
            return null;
        }

        /**
         * Calls the receiver's method of that name and argument count (public or not, declared on its
         * class or a superclass) and gives its result; failures are thrown to the caller.
         */
        public static Object invokeInstanceMethod(Object receiver, String methodName, Object... args)
                throws Throwable {
            if (receiver == null) {
                throw new NullPointerException("receiver is null");
            }
            int count = args == null ? 0 : args.length;
            for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(methodName) && m.getParameterTypes().length == count) {
                        m.setAccessible(true);
                        return m.invoke(receiver, args == null ? new Object[0] : args);
                    }
                }
            }
            throw new NoSuchMethodException(receiver.getClass().getName() + "." + methodName);
        }
    }
}
