package com.torsavex.awesome.sql.storage;

/**
 * 默认表结构，继承于此类的可以不写该字段
 * <p/>
 */
public class ORMModel {
    /**
     * 数据表id
     */
    @DBColumn(name = "_id")
    public long _id;
}
