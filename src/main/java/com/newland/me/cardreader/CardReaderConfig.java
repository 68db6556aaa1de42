/*
 * Declares command -47,2, paired with a response class that defines no fields of its own beyond
 * CommandResponse.
 */
package com.newland.me.cardreader;

import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={-47,2},responseClass=CardReaderConfig.ConfigInfo2.class)
public class CardReaderConfig
  extends BasicCommand
{
  @ResponseEntity
  public static class ConfigInfo2
    extends CommandResponse
  {}
}
