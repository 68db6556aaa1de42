/*
 * Declares command 29,12, whose response carries two byte fields, encrypted transaction data and
 * encrypted second-track data, which are handed back raw.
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

@CommandEntity(code={29,12},responseClass=SecondTrackModule.SecondTrackInfo.class)
public class SecondTrackModule
  extends BasicCommand
{
  private static TlvObjectMapper isoUtils = ISOUtils.getTlvObjectMapper();
  
  @ResponseEntity
  public static final class SecondTrackInfo
    extends CommandResponse
  {
    /**
     * Its index is 1, so by the annotations transData at index 0 comes before it, even though it
     * is declared later in the source.
     */
    @InstructionField(description="加密后的二磁数据", index=1, maxLength=256, serializer=ByteArraySerializer.class)
    private byte[] secondTrackData;
    @InstructionField(description="加密后的数据", index=0, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] transData;
    
    public byte[] getTransData()
    {
      return this.transData;
    }
    
    public byte[] getSecondTrackData()
    {
      // Both getters return the stored arrays themselves, not copies.
      return this.secondTrackData;
    }
  }
}
