/*
 * Declares command 28,3 with ReportData, a response class that defines no fields, and keeps a
 * static TLV mapper from ISOUtils at class level.
 */
package com.newland.me.transaction;

import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.tlv.mapping.TlvObjectMapper;
import com.newland.mtypex.command.BasicCommand;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;

@CommandEntity(code={28,3},responseClass=ReportModule.ReportData.class)
public class ReportModule
  extends BasicCommand
{
  private static final TlvObjectMapper isoUtils = ISOUtils.getTlvObjectMapper();
  
  @ResponseEntity
  public static final class ReportData
    extends CommandResponse
  {}
}
