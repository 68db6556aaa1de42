/*
 * Serializable base for response models, giving each one a message field.
 */
package com.torsavex.galaxy.spectre.network;

import java.io.Serializable;

public class BaseResponse implements Serializable{

    public String message;

}
