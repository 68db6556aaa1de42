package common.base;

/**
 * 数据包装类
 */
public interface Wrapper<T> {
}
