/*
 * Declares command 29,6 with a response type that adds no fields, so callers get only what
 * CommandResponse itself carries.
 */
package com.newland.me.battery;

import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={29,6},responseClass=TerminalModule.TerminalInfo.class)
public class TerminalModule
  extends BasicCommand
{
  @ResponseEntity
  public static class TerminalInfo
    extends CommandResponse
  {}
}
