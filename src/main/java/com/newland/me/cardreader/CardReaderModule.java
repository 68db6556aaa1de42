/*
 * Declares session command -47,1, whose one-byte response is a bit mask of enabled card-reading
 * modes that is turned into a ModuleType array.
 */
package com.newland.me.cardreader;

import com.newland.me.command.DefaultSession;
import com.newland.me.serializer.ByteSerializer;
import com.newland.mtype.ModuleType;
import com.newland.mtypex.command.SessionCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;
import com.newland.mtypex.protocol.Session;

import java.util.ArrayList;
import java.util.List;

@CommandEntity(code={-47,1},responseClass=CardReaderModule.ModelMaskInfo.class)
public class CardReaderModule
  extends SessionCommand
{
  // Hands out a new DefaultSession on every call rather than sharing one.
  @Override
  public Session getSession()
  {
    return new DefaultSession();
  }
  
  @ResponseEntity
  public static final class ModelMaskInfo
    extends CommandResponse
  {
    @InstructionField(description="开启的读卡模式", index=0, maxLength=1, minLength=1, serializer=ByteSerializer.class)
    private byte modelMask;
    
    // every enabled mode of the mask is reported
    public ModuleType[] getModuleTypes()
    {
      List<ModuleType> moduleTypes = new ArrayList();
      // Bits 0, 1 and 2 map to swiper, IC card and NC card in that order; for mask 0x05 the result
      // is [COMMON_SWIPER, COMMON_NCCARD], and bits above 0x4 are ignored.
      if ((this.modelMask & 0x1) != 0) {
        moduleTypes.add(ModuleType.COMMON_SWIPER);
      }
      if ((this.modelMask & 0x2) != 0) {
        moduleTypes.add(ModuleType.COMMON_ICCARD);
      }
      if ((this.modelMask & 0x4) != 0) {
        moduleTypes.add(ModuleType.COMMON_NCCARD);
      }
      // A mask with none of the three bits set yields an empty array, not null.
      return moduleTypes.toArray(new ModuleType[moduleTypes.size()]);
    }
  }
}
