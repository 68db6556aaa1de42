package com.newland.mtype.module.common.cardreader;

/**
 * The card reader module. a(): cancels the card reading in progress.
 */
public interface CardReader {

    void a();
}
