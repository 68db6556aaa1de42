/*
 * Plain holder for a vote reply: result, message and clueId, all kept as strings.
 */
package com.oblalor.android.network.model.video;

public class LiveVoteCarModel {
    /**
     * clueId : 97103212514738178
     * result : 1
     * message :
     */
    public String result;
    public String message;
    public String clueId;
}
