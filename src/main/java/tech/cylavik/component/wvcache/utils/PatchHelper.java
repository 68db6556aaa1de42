/*
 * Loads the native library WVCachePatcher in a static initializer and exposes its applyPatch call.
 * combinedPatch reports the outcome as true or false instead of throwing. A failed library load is
 * only logged; applyPatch then throws an UnsatisfiedLinkError, which combinedPatch catches and
 * turns into false. isBsdiffPatch reads the first eight bytes of a file and compares them with a
 * fixed header.
 */
package tech.cylavik.component.wvcache.utils;

import android.util.Log;

import java.io.FileInputStream;

public class PatchHelper {

    static {
        try {
            System.loadLibrary("WVCachePatcher");
        } catch (UnsatisfiedLinkError e) {
            Log.e("wvcache", "loadLibrary" + e.getMessage(), e);
        } catch (Exception e) {
            Log.e("wvcache", "loadLibrary" + e.getMessage(), e);
        }
    }


    public static boolean combinedPatch(String oldFile,String newFile, String patch){
        try {

            Log.d("wvcache", "PatchHelper.combinedPatch 开始调用");
            // The three paths are passed to the native method unchanged and in the same order. Any
            // Throwable, including link errors, is logged and gives false.
            applyPatch(oldFile,newFile, patch);

            Log.d("wvcache", "applyPatch success");
            return  true;
        } catch (Throwable e) {
            Log.e("wvcache", "combinedPatch:" + e.getMessage(), e);
        }
        return false;
    }
    public static boolean isBsdiffPatch(String apatch){
        try {
            byte[] cmp={0x42,0x53,0x44,0x49,0x46,0x46,0x34,0x30};
            byte[] bytes= new byte[8];
            FileInputStream fileInputStream=new FileInputStream(apatch);
            // The count that read returns is not checked. Positions it did not fill stay zero and
            // are still compared, so a file shorter than eight bytes does not match. A missing
            // file throws, is logged, and gives false.
            fileInputStream.read(bytes);
            fileInputStream.close();
            for (int i = 0; i < cmp.length; i++) {
                if(cmp[i]!=bytes[i]){
                    return false;
                }
            }
            return true;
        }catch (Throwable e){
            Log.e("wvcache", "isBsdiffPatch"+e.getMessage(), e);
        }
        return false;
    }
    private static native void applyPatch(String oldFile,String newFile, String patch);
}
