/*
 * Declares the response for instruction code {-63, 0x01}, whose data class declares no fields of
 * its own beyond AbstractResponseData.
 */
package com.newland.me.file;

import com.newland.mtypex.connection.AbstractResponse;
import com.newland.mtypex.protocol.AbstractResponseData;
import com.newland.mtypex.protocol.InstructionData;
import com.newland.mtypex.protocol.InstructionMeta;

@InstructionMeta(code = {-63, 0x01}, responseData = EmptyFileResponse.EmptyFileData.class)
public class EmptyFileResponse extends AbstractResponse {

    @InstructionData
    public static class EmptyFileData extends AbstractResponseData{

    }
}
