package com.oblalor.android.data.sqlite;

/**
 * Base of the models stored in the app's own tables: a DBTable-annotated subclass with
 * DBColumn-annotated fields, plus the _id row column inherited from ORMModel.
 */
public class BaseDBModel extends ORMModel {
}
