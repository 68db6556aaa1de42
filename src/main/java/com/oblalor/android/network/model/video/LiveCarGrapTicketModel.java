/*
 * A plain holder for a ticket-grab result: a payment id, a sent flag, a settle link, a message and
 * button text.
 */
package com.oblalor.android.network.model.video;

public class LiveCarGrapTicketModel {

    public String pay_id;
    public String sended;
    public String settle_url;
    public String msg;    // errorMsg
    public String btnName;
}
