/*
 * Static heap helpers that read JVM memory figures from Runtime and keep no state between calls.
 * One asks for garbage collection once used heap passes 80% of the maximum. The other caps an
 * image's target size by screen size, and lowers the cap when free heap is short.
 */
package com.torsavex.awesome.choosefile.engine.impl;

import android.content.Context;
import android.util.Log;

/**
 * 内存优化工具
 */
public class MemoryOptimizedGlideModule {
    
    /**
     * 设备性能等级
     */
    enum DevicePerformance {
        LOW,    // 低端设备
        MEDIUM, // 中端设备
        HIGH    // 高端设备
    }

    /**
     * 内存清理
     */
    public static void performMemoryCleanup(Context context) {
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory();
        // Used heap is the allocated total minus its free part. maxMemory is the ceiling the heap
        // may grow to.
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        
        // 当内存使用超过80%时进行清理
        if (usedMemory > maxMemory * 0.8) {
            // 建议垃圾回收
            try {
                // System.gc and runFinalization are only requests, so the VM may reclaim nothing.
                System.gc();
                System.runFinalization();
                
                Log.d("MemoryOptimizedGlide", "System memory cleanup performed due to high memory usage");
            } catch (Exception e) {
                Log.w("MemoryOptimizedGlide", "Failed to perform system memory cleanup", e);
            }
        }
    }
    
    /**
     * 目标尺寸计算工具
     */
    public static int[] calculateTargetSize(Context context, int originalWidth, int originalHeight) {
        // 获取屏幕尺寸
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        
        // 基于屏幕尺寸计算合适的目标尺寸
        int maxWidth = Math.min(screenWidth * 2, 2048); // 最大不超过2048px
        // The cap is twice each screen side, limited to 2048. For example, a 1080x2340 screen
        // gives 2048x2048, because 2160 and 4680 both exceed 2048.
        int maxHeight = Math.min(screenHeight * 2, 2048);
        
        // 可用内存信息
        Runtime runtime = Runtime.getRuntime();
        // Available counts the room the heap has not yet grown into, as well as its free part.
        long availableMemory = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        
        // 如果可用内存少于30%，则减小目标尺寸
        if (availableMemory < runtime.maxMemory() * 0.3) {
            // Under pressure the cap is halved and limited to 1024, so a 2048 cap becomes 1024 and
            // a 1440 cap becomes 720.
            maxWidth = Math.min(maxWidth / 2, 1024);
            maxHeight = Math.min(maxHeight / 2, 1024);
        }
        
        // Each side is clamped on its own, so the aspect ratio is not kept: 4000x3000 against a
        // 2048 cap gives 2048x2048.
        return new int[]{
            Math.min(originalWidth, maxWidth),
            Math.min(originalHeight, maxHeight)
        };
    }
}
