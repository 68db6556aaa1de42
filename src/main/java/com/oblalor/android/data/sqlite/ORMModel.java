package com.oblalor.android.data.sqlite;

/**
 *
 * db model, include default column - _id
 *
 */
public class ORMModel{

    /**
     * Row id column that every model subclass inherits, so no subclass declares its own.
     */
    @DBColumn
    public long _id;
}
