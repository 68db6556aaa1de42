package com.newland.mtypex.field;

import com.newland.mtypex.protocol.Processor;
import com.newland.mtypex.model.Status;

import java.lang.reflect.Field;

/**
 * Field metadata descriptor
 *
 * Holds the metadata of a single message field: its name, index,
 * raw offset bytes, reflected Java field, type, size values,
 * flags and value processor.
 */
public class FieldInfo {
    /** Field name */
    private final String name;

    /** Raw offset bytes */
    private final byte[] offset;

    /** Field index */
    private final int index;

    /** Field type */
    private final Status type;

    /** Field size */
    private final int size;

    /** Field length */
    private final int length;

    /** Field flags */
    private final byte flags;

    /** Reflection field reference */
    private final Field field;

    /** Value processor */
    private final Processor processor;

    /**
     * Stores every argument as given, with no null or range checks and no copying, so callers must
     * validate values before construction.
     */
    public FieldInfo(String name, int index, byte[] offset, Field field,
                     Status type, int size, int length, Processor processor,
                     byte flags) {
        this.name = name;
        this.index = index;
        // The offset array is kept by reference rather than copied, so later writes to the
        // caller's array show through this instance.
        this.offset = offset;
        this.field = field;
        this.type = type;
        this.size = size;
        this.length = length;
        // Flags is a single byte, so at most eight independent bits fit here.
        this.flags = flags;
        this.processor = processor;
    }

    /**
     * Returns field name
     *
     * @return Field name
     */
    public String getName() {
        // Every getter returns the value fixed at construction; the class exposes no setters.
        return this.name;
    }

    /**
     * Returns reflection Field reference
     *
     * @return Field instance
     */
    public Field getField() {
        return this.field;
    }

    /**
     * Returns field index
     *
     * @return Field index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Returns field type
     *
     * @return Field type
     */
    public Status getType() {
        return this.type;
    }

    /**
     * Returns field length
     *
     * @return Field length
     */
    public int getLength() {
        // Length and size are separate constructor arguments and are never checked against each
        // other.
        return this.length;
    }

    /**
     * Returns field value processor
     *
     * @return Processor instance
     */
    public Processor getProcessor() {
        return this.processor;
    }

    /**
     * Returns field flags
     *
     * @return Flags byte
     */
    public byte getFlags() {
        return this.flags;
    }

    /**
     * Returns field size
     *
     * @return Field size
     */
    public int getSize() {
        return this.size;
    }
}
