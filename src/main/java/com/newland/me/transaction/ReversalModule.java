/*
 * Declares command 28,7 paired with ReversalInfo, a response class that defines no fields of its
 * own beyond CommandResponse.
 */
package com.newland.me.transaction;

import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={28,7},responseClass=ReversalModule.ReversalInfo.class)
public class ReversalModule
  extends BasicCommand
{
  @ResponseEntity
  public static final class ReversalInfo
    extends CommandResponse
  {}
}
