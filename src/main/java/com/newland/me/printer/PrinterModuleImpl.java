/*
 * Printer module that maps each call to one command object and sends it through the inherited
 * a(...) overloads, with or without a caller timeout. Print calls take text or raw bytes, while
 * init and status take no arguments.
 */
package com.newland.me.printer;

import com.newland.me.command.printer.PrintDataCommand;
import com.newland.me.command.printer.PrinterInitCommand;
import com.newland.me.command.printer.PrinterStatusCommand;
import com.newland.mtype.module.common.printer.Printer;
import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtype.module.common.printer.PrinterStatus;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

import java.util.concurrent.TimeUnit;

public class PrinterModuleImpl extends d_2 implements Printer {

    private int waitTimeout = 16777215;
    private int readTimeout = 600;

    public PrinterModuleImpl(b_2 connection) {
        super(connection);
    }

    /**
     * Sends the text with the caller's timeout and returns the print result from the response.
     */
    @Override
    public PrinterResult a(String text, long timeout, TimeUnit unit) {
        return ((PrintDataCommand.PrintDataResponse) a(new PrintDataCommand(text), timeout, unit)).getPrintResult();
    }

    @Override
    public void a() {
        a(new PrinterInitCommand());
    }

    /**
     * Works like the text variant but takes raw bytes and discards the response.
     */
    @Override
    public void a(byte[] data, long timeout, TimeUnit unit) {
        a(new PrintDataCommand(data), timeout, unit);
    }

    @Override
    public PrinterStatus b() {
        return ((PrinterStatusCommand.PrinterStatusResponse) a(new PrinterStatusCommand())).getPrinterStatus();
    }

}
