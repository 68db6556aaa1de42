/*
 * Holds a thread priority, 20 until set, and a ThreadType for native code, which reads both
 * through the @CalledByNative getters; the type crosses over as its enum ordinal.
 */
package com.melveren.org.chromium.net;

import com.melveren.org.chromium.base.annotations.CalledByNative;

public class TTThreadConfigInfoProvider$ThreadConfigInfo {
   private int threadPriority = 20;
   private ThreadType threadType;

   public void setThreadPriority(int threadPriority) {
      this.threadPriority = threadPriority;
   }

   public void setThreadType(ThreadType threadType) {
      this.threadType = threadType;
   }

   @CalledByNative
   public int getThreadPriority() {
      return this.threadPriority;
   }

   /**
    * Reordering ThreadType's constants changes the number native code receives. Calling this
    * before setThreadType throws NullPointerException on the null type.
    */
   @CalledByNative
   public int getThreadType() {
      return this.threadType.ordinal();
   }
}
