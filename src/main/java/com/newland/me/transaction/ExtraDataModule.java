/*
 * Declares command 28,9, whose response holds up to 1024 bytes that are handed back as raw bytes
 * with no parsing.
 */
package com.newland.me.transaction;

import com.newland.me.serializer.BaseSerializer;
import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={28,9},responseClass=ExtraDataModule.ExtraDataInfo.class)
public class ExtraDataModule
  extends BasicCommand
{
  // Subclass of BaseSerializer that adds nothing of its own.
  public static class ExtraDataBase
    extends BaseSerializer
  {}
  
  @ResponseEntity
  public static class ExtraDataInfo
    extends CommandResponse
  {
    @InstructionField(description="交易相关数据", index=0, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] data;
    
    public byte[] getData()
    {
      // Returns the stored array itself, so changes made by the caller also change this response.
      return this.data;
    }
  }
}
