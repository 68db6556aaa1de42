package com.chinaums.umsswipe.api;

/**
 * Chip card capable reader; adds no members, so it serves as the type the factory returns.
 */
public interface UMSSwipeICC extends UMSSwipeBasic {

}
