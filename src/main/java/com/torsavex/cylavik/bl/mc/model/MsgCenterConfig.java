package com.torsavex.cylavik.bl.mc.model;

import java.io.Serializable;

/**
 * Message-center settings returned by MessageCenterApi.getConfigSetting. No caller reads a
 * setting yet, so the model carries no fields.
 */
public class MsgCenterConfig implements Serializable {
}
