/*
 * Reaches BluetoothDevice methods by reflection: callers pass the class to search and the device
 * to call on. The four setters look methods up with getDeclaredMethod, so they only find methods
 * declared directly in the given class. createBond and the two socket factories use getMethod,
 * which also finds inherited public methods, and they pass reflective failures up to the caller.
 */
package com.dorsaza.liu.comm.api;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Calls hidden BluetoothDevice methods through reflection. The setters always
 * report success; failures are only logged.
 */
public class ClsUtils {
    public static boolean setPairingConfirmation(Class<?> cls, BluetoothDevice device, boolean confirm) {
        String message;
        try {
            // The primitive boolean parameter type must match exactly; confirm is autoboxed for
            // invoke and unboxed again by reflection.
            Method method = cls.getDeclaredMethod("setPairingConfirmation", Boolean.TYPE);
            // If the invoked method itself throws, invoke wraps that in InvocationTargetException,
            // which lands in the generic Exception branch.
            Boolean result = (Boolean)method.invoke(device, confirm);
            message = "setPairingConfirmation=" + result;
            LogUtil2.print("ClsUtils", message);
        } catch (SecurityException e) {
            LogUtil2.print("ClsUtils", "setPairingConfirmation--SecurityException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            LogUtil2.print("ClsUtils", "setPairingConfirmation--IllegalArgumentException");
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil2.print("ClsUtils", "setPairingConfirmation--Exception");
            e.printStackTrace();
        }

        return true;
    }

    public static boolean setPin(Class<?> cls, BluetoothDevice device, String pin) {
        String message;
        try {
            Method method = cls.getDeclaredMethod("setPin", byte[].class);
            // getBytes uses the platform default charset, and the array is wrapped in an Object
            // array so invoke receives it as a single argument. A null pin throws
            // NullPointerException here, which the Exception branch catches.
            Boolean result = (Boolean)method.invoke(device, new Object[]{pin.getBytes()});
            message = "setPin returnValue=" + result;
            LogUtil2.print("ClsUtils", message);
        } catch (SecurityException e) {
            LogUtil2.print("ClsUtils", "setPin--SecurityException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            LogUtil2.print("ClsUtils", "setPin--IllegalArgumentException");
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil2.print("ClsUtils", "setPin--Exception");
            e.printStackTrace();
        }

        return true;
    }

    public static boolean setPasskey(Class<?> cls, BluetoothDevice device, String passkey) {
        String message;
        try {
            Method method = cls.getDeclaredMethod("setPasskey", Integer.TYPE);
            // new Integer parses decimal text, so "123456" passes 123456. Non-numeric text throws
            // NumberFormatException, a subclass of IllegalArgumentException, so that branch logs
            // it.
            Boolean result = (Boolean)method.invoke(device, new Integer(passkey));
            message = "setPasskey returnValue=" + result;
            LogUtil2.print("ClsUtils", message);
        } catch (SecurityException e) {
            LogUtil2.print("ClsUtils", "setPasskey--SecurityException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            LogUtil2.print("ClsUtils", "setPasskey--IllegalArgumentException");
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil2.print("ClsUtils", "setPasskey--Exception");
            e.printStackTrace();
        }

        return true;
    }

    public static boolean setRemoteOutOfBandData(Class<?> cls, BluetoothDevice device, String data) {
        try {
            // Looks up the no-argument form of the method, so the lookup only succeeds if cls
            // declares such an overload.
            Method method = cls.getDeclaredMethod("setRemoteOutOfBandData");
            Boolean result = (Boolean)method.invoke(device);
            LogUtil2.print("ClsUtils", "setRemoteOutOfBandData+" + result);
        } catch (SecurityException e) {
            LogUtil2.print("ClsUtils", "setRemoteOutOfBandData--SecurityException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            LogUtil2.print("ClsUtils", "setRemoteOutOfBandData--IllegalArgumentException");
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil2.print("ClsUtils", "setRemoteOutOfBandData--Exception");
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Unlike the setters, this returns the invoked method's own result and throws
     * NoSuchMethodException, IllegalAccessException or InvocationTargetException to the caller
     * instead of logging them.
     */
    public static boolean createBond(Class<?> cls, BluetoothDevice device) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = cls.getMethod("createBond");
        return (Boolean)method.invoke(device);
    }

    public static BluetoothSocket createInsecureRfcommSocket(Class<?> cls, BluetoothDevice device, int channel) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogUtil2.log("ClsUtils", "ClsUtils--createInsecureRfcommSocket...");
        // The channel is autoboxed to Integer and matched to an int parameter; the returned socket
        // is whatever the invoked method builds, and it is logged before returning.
        Method method = cls.getMethod("createInsecureRfcommSocket", Integer.TYPE);
        BluetoothSocket socket = (BluetoothSocket)method.invoke(device, channel);
        LogUtil2.log("ClsUtils", "createInsecureRfcommSocket returnValue:" + socket);
        return socket;
    }

    public static BluetoothSocket createInsecureRfcommSocketToServiceRecord(Class<?> cls, BluetoothDevice device, UUID uuid) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogUtil2.log("ClsUtils", "ClsUtils--createInsecureRfcommSocketToServiceRecord...");
        // Follows the same pattern as the channel variant but selects the service by UUID rather
        // than by channel number.
        Method method = cls.getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
        BluetoothSocket socket = (BluetoothSocket)method.invoke(device, uuid);
        LogUtil2.log("ClsUtils", "ClsUtils--createInsecureRfcommSocketToServiceRecord returnValue:" + socket);
        return socket;
    }
}
