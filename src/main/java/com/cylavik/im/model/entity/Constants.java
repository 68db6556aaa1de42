/*
 * Integer type codes, from 0 for unknown up to 8 for empty, with 6 left unassigned.
 */
package com.cylavik.im.model.entity;

/**
 * 常量
 */
public interface Constants {
    int TYPE_UNKNOWN = 0;
    int TYPE_PERSON = 1;
    int TYPE_GROUP = 2;
    int TYPE_CONV = 3;
    int TYPE_SUB = 4;
    int TYPE_FILE_TRANS = 5;
    int TYPE_TITLE = 7;
    int TYPE_EMPTY = 8;
}
