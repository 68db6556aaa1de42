/*
 * Declares command 28,1, whose response exposes one byte field of up to 1024 bytes as raw data.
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

@CommandEntity(code={28,1},responseClass=TrackModule.TrackDataInfo.class)
public class TrackModule
  extends BasicCommand
{
  private static final TlvObjectMapper isoUtils = ISOUtils.getTlvObjectMapper();
  
  @ResponseEntity
  public static final class TrackDataInfo
    extends CommandResponse
  {
    /**
     * Annotated at index 1, and this class declares no field at index 0.
     */
    @InstructionField(description="参数", index=1, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] data;
    
    public byte[] getData()
    {
      // Returns the stored array itself, or null if nothing was assigned to it.
      return this.data;
    }
  }
}
