package com.torsavex.awesome.common.base.function

import java.io.Serializable

/**
 * 将一个输入变量的结果给下一个方法
 */
interface Consumer<T> : Serializable {
    /**
     * 向结果中加入一个方法，然后获得返回结果再次调用
     * @param after 需要被追加的方法
     */
    fun andThen(after: Consumer<in T>): Consumer<T> = compose(this, after)

    /**
     * 执行
     */
    fun accept(t: T)

    companion object {
        /**
         * 用于链式调用，将两个 [Consumer] 组成对应的接口进行调用
         * @param consumer T 方法
         * @param after 需要被追加的方法
         */
        @JvmStatic
        fun <T> compose(consumer: Consumer<T>, after: Consumer<in T>): Consumer<T> {
            // Runs the first consumer, then the appended one, with the same value; an exception in
            // the first stops the second.
            return object : Consumer<T> {
                override fun accept(t: T) {
                    consumer.accept(t)
                    after.accept(t)
                }

                /**
                 * Chaining again wraps this composite, so calls run in the order they were
                 * appended.
                 */
                override fun andThen(after: Consumer<in T>): Consumer<T> {
                    return compose(this, after)
                }
            }
        }

        /**
         * 用于链式调用，将两个 [Consumer] 组成对应的接口进行调用
         * @param consumer T 方法
         * @param after 需要被追加的方法
         */
        @JvmStatic
        fun <T> composeWith(consumer: Consumer<T>, after: Consumer<in T>) = compose(consumer, after)
    }
}
