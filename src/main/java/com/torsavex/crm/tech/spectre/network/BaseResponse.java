/*
 * Common parent of the response models; each subclass inherits the serializable message field.
 */
package com.torsavex.crm.tech.spectre.network;

import java.io.Serializable;

public class BaseResponse implements Serializable{
    public String message;
}
