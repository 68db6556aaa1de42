package com.cylavik.im.model.remote.bean;

import java.io.Serializable;

/**
 * Data of sdk/getVoiceConnStatusById, the connection state of a voice call. No caller reads its
 * fields yet, so it holds none.
 */
public class ConnStatusData implements Serializable {
}
