/*
 * Base type for ORM models, giving each row a long column named _id.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite;

/**
 * ORM对象的基类
 */
public class ORMModel {

    @DBColumn(name = "_id")
    public long _id;
}
