/*
 * Declares session command 28,5, whose response carries up to 1024 bytes of TLV data that is
 * mapped into an EmvTransInfo when asked for.
 */
package com.newland.me.transaction;

import com.newland.me.command.DefaultSession;
import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.tlv.mapping.TlvObjectMapper;
import com.newland.mtypex.command.SessionCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;
import com.newland.mtypex.protocol.Session;

@CommandEntity(code={28,5},responseClass=EmvModule2.EmvTransHolder.class)
public class EmvModule2
  extends SessionCommand
{
  // Static mapper shared by all EmvTransHolder instances.
  private static TlvObjectMapper isoUtils = ISOUtils.getTlvObjectMapper();
  
  @Override
  public Session getSession()
  {
    // A new DefaultSession is created on each call.
    return new DefaultSession();
  }
  
  @ResponseEntity
  public static final class EmvTransHolder
    extends CommandResponse
  {
    @InstructionField(description="交易相关数据", index=0, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] params;
    
    public EmvTransInfo getEmvTransInfo()
    {
      // Mapping runs on every call; the result is not cached in the response.
      return isoUtils.toObject(this.params, EmvTransInfo.class);
    }
  }
}
