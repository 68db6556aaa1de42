/*
 * Declares the device command with code 29,12 and its response, whose three annotated fields give
 * battery level, charging state and USB connection state, read back through plain getters.
 */
package com.newland.me.battery;

import com.newland.me.serializer.GbkStringSerializer;
import com.newland.me.serializer.IntegerSerializer;
import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={29,12},responseClass=BatteryModule.BatteryInfo.class)
public class BatteryModule
  extends BasicCommand
{
  @ResponseEntity
  public static class BatteryInfo
    extends CommandResponse
  {
    /**
     * Exactly two bytes, decoded as a GBK string, so the level arrives as text rather than a
     * number.
     */
    @InstructionField(description="电池电量", index=0, maxLength=2, minLength=2, serializer=GbkStringSerializer.class)
    private String batteryLevel;
    /**
     * Single-byte fields at positions 1 and 2 are decoded to int; no mapping of their values is
     * applied here.
     */
    @InstructionField(description="充电状态", index=1, maxLength=1, minLength=1, serializer=IntegerSerializer.class)
    private int chargeState;
    @InstructionField(description="usb插入状态", index=2, maxLength=1, minLength=1, serializer=IntegerSerializer.class)
    private int usbState;
    
    public String getBatteryLevel()
    {
      return this.batteryLevel;
    }
    
    public int getChargeState()
    {
      return this.chargeState;
    }
    
    public int getUsbState()
    {
      return this.usbState;
    }
  }
}
