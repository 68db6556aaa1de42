/*
 * Declares command 28,3 paired with PrintData, a response class that defines no fields of its own
 * beyond CommandResponse.
 */
package com.newland.me.transaction;

import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={28,3},responseClass=PrintModule.PrintData.class)
public class PrintModule
  extends BasicCommand
{
  @ResponseEntity
  public static final class PrintData
    extends CommandResponse
  {}
}
