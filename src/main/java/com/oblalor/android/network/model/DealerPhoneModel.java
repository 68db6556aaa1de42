/*
 * Response holding one dealer phone number as a string, bound by the field name phone.
 */
package com.oblalor.android.network.model;

public class DealerPhoneModel {
    public String phone;
}
