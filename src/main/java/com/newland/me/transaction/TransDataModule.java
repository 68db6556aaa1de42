/*
 * Declares command 28,2, whose response only reports whether transaction data arrived, without
 * exposing the bytes.
 */
package com.newland.me.transaction;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.tlv.mapping.TlvObjectMapper;
import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={28,2},responseClass=TransDataModule.TransDataInfo.class)
public class TransDataModule
  extends BasicCommand
{
  private static final TlvObjectMapper isoUtils = ISOUtils.getTlvObjectMapper();
  
  @ResponseEntity
  public static final class TransDataInfo
    extends CommandResponse
  {
    /**
     * Up to 1024 bytes; it stays null unless a value is assigned to it.
     */
    @InstructionField(description="aid", index=0, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] transData;
    
    public boolean hasTransData()
    {
      // True for any non-null array, including an empty one.
      return this.transData != null;
    }
  }
}
