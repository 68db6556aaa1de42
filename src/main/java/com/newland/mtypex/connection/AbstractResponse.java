package com.newland.mtypex.connection;

/**
 * Base of the instruction responses; the response data class is named by InstructionMeta.
 */
public abstract class AbstractResponse {
}
