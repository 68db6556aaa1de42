/*
 * Declares command 28,1 paired with AuxData, a response class that defines no fields of its own
 * beyond CommandResponse.
 */
package com.newland.me.transaction;

import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={28,1},responseClass=AuxDataModule.AuxData.class)
public class AuxDataModule
  extends BasicCommand
{
  @ResponseEntity
  public static final class AuxData
    extends CommandResponse
  {}
}
