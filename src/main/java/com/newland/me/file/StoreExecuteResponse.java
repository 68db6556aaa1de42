/*
 * Maps the reply to instruction {-63, 0x03}, a single one-byte result code, and turns that code
 * into a StoreModule.ExecuteResultType.
 */
package com.newland.me.file;

import com.newland.me.serializer.IntegerSerializer;
import com.newland.mtype.module.common.store.StoreModule;
import com.newland.mtypex.connection.AbstractResponse;
import com.newland.mtypex.protocol.AbstractResponseData;
import com.newland.mtypex.protocol.InstructionData;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionMeta;

@InstructionMeta(code = {-63, 0x03}, responseData = StoreExecuteResponse.StoreExecuteData.class)
public class StoreExecuteResponse extends AbstractResponse {

    @InstructionData
    public static class StoreExecuteData extends AbstractResponseData {

        /**
         * 执行结果
         */
        @InstructionField(name = "执行结果", index = 0, maxLen = 1, fixedLen = 1, serializer = IntegerSerializer.class)
        private int executeRslt;

        /**
         * Code 0 gives SUCCESS, 1 gives FIEL_OS_ERROR and 2 gives LENGTH_TOO_LONG. Any other
         * value, including one outside 0 to 2 from the device, returns null, so callers must
         * expect null.
         */
        public StoreModule.ExecuteResultType getExecuteResultType() {
            switch (executeRslt) {
                case 0:
                    return StoreModule.ExecuteResultType.SUCCESS;
                case 1:
                    return StoreModule.ExecuteResultType.FIEL_OS_ERROR;
                case 2:
                    return StoreModule.ExecuteResultType.LENGTH_TOO_LONG;
                default:
                    return null;
            }
        }
    }
}
