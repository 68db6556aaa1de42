/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.cylavik.message.model;

public class MessageNoDataInfo {
}
