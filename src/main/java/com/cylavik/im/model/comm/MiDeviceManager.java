/*
 * Decides whether the device is a particular work phone. A marker in the build's incremental
 * version is enough on its own. Otherwise it reads the ro.product.mod_device system property
 * through a getprop child process. If that property contains a marker, it hashes each signing
 * certificate of the "android" system package and compares the Base64 digest with a fixed value.
 * getRomType takes no part in these checks.
 */
package com.cylavik.im.model.comm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MiDeviceManager {

    private static final String TAG = MiDeviceManager.class.getSimpleName();

    private static final String ROM_TYPE_MI = "mi";

    public static boolean checkWorkPhone(Context context){
        // String.valueOf turns a null field into the text "null", so versionIncremental itself is
        // never null.
        String versionIncremental = String.valueOf(Build.VERSION.INCREMENTAL);//ro.build.version.incremental
        Log.i("MiDeviceManager.checkWorkPhone:", "versionIncremental:" + versionIncremental);
        // "EP.GZ" anywhere in the incremental version returns true at once, without the property
        // or signature checks.
        if (versionIncremental != null && versionIncremental.contains("EP.GZ")){
            return true;
        }else {
            return checkModeDevice(context);
        }
    }

    private static boolean checkModeDevice(Context context){
        // getProp returns null only when starting or reading the process throws IOException.
        // Otherwise it returns the output, which may be empty.
        Object modDevicePro = getProp("ro.product.mod_device");

        android.util.Log.i("", "MiDeviceManager.checkWorkPhone:modDevicePro:" + modDevicePro);

        // A "_gz" substring only unlocks the signature check; without a signature match the result
        // is still false.
        if(modDevicePro != null && String.valueOf(modDevicePro).contains("_gz")){
            return checkSignature(context);
        }

        return false;
    }


    private static boolean checkSignature(Context context) {
        PackageInfo localPackageInfo = null;
        try {
            // GET_SIGNATURES on the "android" package reads the platform's signing certificates,
            // so the result depends on how the system image was signed, not on this app.
            localPackageInfo = context.getPackageManager().getPackageInfo("android", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }
        Signature[] arrayOfSignature;
        if (localPackageInfo == null) {
            Log.i("MiDeviceManager.checkWorkPhone:", "packageInfo:packageInfo is null");
            return false;
        } else {
            Log.i("MiDeviceManager.checkWorkPhone:", "packageInfo:" + localPackageInfo.toString());
            // Each signature is checked in turn. The first match returns true, and when none match
            // the method falls through to false.
            int i = (arrayOfSignature = localPackageInfo.signatures).length;
            for (int j = 0; j < i; j++) {
                Signature localSignature = arrayOfSignature[j];
                MessageDigest localMessageDigest = null;
                try {
                    // A new MessageDigest is created for each signature, so each hash covers only
                    // that one signature's bytes.
                    localMessageDigest = MessageDigest.getInstance("SHA");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                    return false;
                }
                if (localMessageDigest != null) {
                    localMessageDigest.update(localSignature.toByteArray());
                    // Flag 0 is Base64.DEFAULT, which ends the output with a newline. The contains
                    // test below still matches, whereas equals against the bare value would not.
                    String str = Base64.encodeToString(localMessageDigest.digest(), 0);
                    Log.i("MiDeviceManager.checkWorkPhone:", "currentSignature:" + str);
                    if (str != null && str.contains("e23HB5w0c5zoEVlxn7XrYdKgMiU=")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String getProp(String property) {
        BufferedReader input = null;
        try {
            // Runs getprop as a child process and reads its standard output line by line.
            Process p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StringBuilder buffer = new StringBuilder();
            String content = "";
            // Reading stops at the end of output or at a line that is exactly "null". Each kept
            // line gets a newline appended.
            while ((content = input.readLine()) != null && !content.equals("null")) {
                buffer.append(content).append("\n");
            }
            //去除末尾换行符
            if (buffer.length() >= 1) {
                // Only the final newline is removed, so output "abc" comes back as "abc", and
                // empty output returns "".
                buffer.deleteCharAt(buffer.length() - 1);
            }
            return buffer.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.printErrStackTrace(TAG, ex, "");
            return null;
        } finally {
            // The finally block closes the reader on both success and IOException. A failure to
            // close is logged, not rethrown.
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
            }
        }
    }

    public static String getRomType() {
        // Returns "mi" regardless of the device it runs on.
        return ROM_TYPE_MI;
    }
}
