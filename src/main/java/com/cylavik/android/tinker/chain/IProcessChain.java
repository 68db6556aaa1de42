package com.cylavik.android.tinker.chain;

import com.cylavik.android.tinker.TinkerConfigContext;

/**
 * 使用责任链模式
 */
public interface IProcessChain {

    /**
     * Each link decides whether to forward to next; a link that ignores this ends the chain.
     */
    void setNext(IProcessChain next);

    /**
     * 处理当前环节
     *
     * @param configContext 配置上下文
     * @param extras        额外数据
     */
    void process(TinkerConfigContext configContext, Object... extras);

}
