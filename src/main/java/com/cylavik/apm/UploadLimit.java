/*
 * Spaces out upload attempts after failures using Fibonacci numbers.
 */
package com.cylavik.apm;

/**
 * * 限制上传
 * 兔子繁殖准则：
 * ----1、第一个月有一对刚诞生的兔子
 * ----2、从第二个月开始新生的兔子开始繁殖
 * ----3、每只母兔每个月都生一只兔子
 * ----4、兔子没有死亡
 * 用递归写法就是：
 * f(n)=f(n-1)+f(n-2)
 * 0、1、1、2、3、5、8、13、21、34、55、89、144、233
 */

public class UploadLimit {

    private volatile int mSkipCount = 0;
    private volatile int mFibCount = 0;
    private volatile int mIndex = 0;

    private int getFib(int i) {
        if (i < 0) {
            return -1;
        } else if (i == 0) {
            return 0;
        } else if (i == 1 || i == 2) {
            return 1;
        } else {
            //n>=3
            return getFib(i - 1) + getFib(i - 2);
        }
    }

    public boolean isCanUpload() {
        // Skips mFibCount calls, then allows one: with mFibCount 2 the first two calls return
        // false and the third true. Successive failures set 0, 1, 1, 2, 3 and so on, and reset
        // restores 0.
        if (mSkipCount++ < mFibCount) {
            return false;
        }
        mSkipCount = 0;
        return true;
    }

    public void updateFibCount() {
        mFibCount = getFib(mIndex++);
    }

    public void reset() {
        mSkipCount = 0;
        mFibCount = 0;
        mIndex = 0;
    }
}
