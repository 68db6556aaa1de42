package com.dorsaza.robert.comm.link;

/**
 * Interface for setting priority, setting and reading volume, and resetting.
 */
public interface AudioControl {

    void setPriority(int priority);

    void setVolume(short Volume);

    short getVolume();

    void reset();
}
