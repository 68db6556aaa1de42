/*
 * Declares command 29,7, whose response carries up to 1024 bytes of parameter data that callers
 * read as a TLV package.
 */
package com.newland.me.battery;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtype.tlv.TLVPackage;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={29,7},responseClass=ParamsModule.ParamsInfo.class)
public class ParamsModule
  extends BasicCommand
{
  @ResponseEntity
  public static class ParamsInfo
    extends CommandResponse
  {
    @InstructionField(description="参数数据内容", index=0, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] paramsContent;
    
    /**
     * Builds a new package on each call; when no content was received, the new package is returned
     * without anything unpacked into it.
     */
    public TLVPackage getParamsPackage()
    {
      TLVPackage tlvPackage = ISOUtils.newTlvPackage();
      if (this.paramsContent != null) {
        tlvPackage.unpack(this.paramsContent);
      }
      return tlvPackage;
    }
  }
}
