/*
 * Declares command 28,8, whose response carries up to 1024 bytes of TLV transaction data that is
 * decoded into an EmvTransInfo on request.
 */
package com.newland.me.transaction;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.tlv.mapping.TlvObjectMapper;
import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={28,8},responseClass=EmvTransModule.EmvTransRecord.class)
public class EmvTransModule
  extends BasicCommand
{
  // Final static mapper, created once and shared by every EmvTransRecord.
  private static final TlvObjectMapper isoUtils = ISOUtils.getTlvObjectMapper();
  
  @ResponseEntity
  public static class EmvTransRecord
    extends CommandResponse
  {
    @InstructionField(description="交易相关数据", index=0, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] transData;
    
    public EmvTransInfo getEmvTransInfo()
    {
      // Decodes transData on every call without keeping the result.
      return isoUtils.toObject(this.transData, EmvTransInfo.class);
    }
  }
}
