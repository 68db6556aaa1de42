// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.cardreader;

/**
 * The card reader module. a(): cancels the card reading in progress.
 */
public interface CardReader {

    void a();
}
