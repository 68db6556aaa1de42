/*
 * Declares command 29,1 with a response class that adds no fields, so callers get only the data
 * CommandResponse itself provides.
 */
package com.newland.me.keymanage;

import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={29,1},responseClass=KeyManageModule.KeyInfo.class)
public class KeyManageModule extends BasicCommand
{
  @ResponseEntity
  public static class KeyInfo
    extends CommandResponse
  {}
}
