package common.base;

/**
 * [Request] 抽象出了一个数据请求,封装了请求时必要的参数,提供了请求的默认参数,在封装请求对象时,继承[Request]
 */
public abstract class Request<Tag> {
    //请求类型,为0时不发起加载,默认为1
    public Integer type = 1;
    //请求标示
    public Tag key;
    //任务执行策略,为1时若相同请求仍在执行则忽略本次请求
    public int policy = 0;
}
