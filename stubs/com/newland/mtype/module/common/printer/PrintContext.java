/*
 * Stand-in for the Newland card-terminal SDK's shared print context (the SDK is only partly in the tree and no
 * registry serves it), written from its caller PrintDataCommand, which reads the MAC settings from it when a print
 * command is built. Nothing here sets them, so the context asks for no MAC check (MAC_NONE) and holds no MAC data
 * and no working key; the caller reads those only for MAC_X99.
 */
package com.newland.mtype.module.common.printer;

public class PrintContext {

    private static final PrintContext INSTANCE = new PrintContext();

    public static PrintContext getInstance() {
        return INSTANCE;
    }

    public PrintMacCheckType getMacCheckType() {
        return PrintMacCheckType.MAC_NONE;
    }

    /** The 8-byte MAC field; null: none is set. */
    public byte[] getMacData() {
        return null;
    }

    /** The key the MAC is made with; null: none is set. */
    public WorkingKey getWorkingKey() {
        return null;
    }

    /** A working key: its index on the terminal and its (encrypted) key bytes. The type name is this stand-in's own. */
    public interface WorkingKey {
        int getIndex();

        byte[] getKeyData();
    }
}
