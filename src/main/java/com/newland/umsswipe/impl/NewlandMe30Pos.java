/*
 * Drives a card terminal through a device driver loaded by reflection, implementing UMSSwipeICC
 * with connection setup and teardown, reset, and a print pipeline for text, pauses and images. The
 * card, key and EMV operations are answered with an error instead. Each public operation starts
 * its own background thread, makes blocking device calls there, and reports back by posting
 * Runnables to mainHandler, which call the delegate given to setDelegate. The shared state is
 * device and btState: setOption fills device and marks the state connected, while the close
 * listener and disconnect mark it disconnected. connect, sendCommand and disconnect read that
 * state first, so setDelegate and then setOption or connectDevice must run before they can do more
 * than report onNoDeviceDetected.
 */
package com.newland.umsswipe.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeBasicDelegate;
import com.chinaums.umsswipe.api.UMSSwipeICC;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;
import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceDriver;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.ProcessTimeoutException;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.emv.EmvControllerListener;
import com.newland.mtype.module.common.lcd.LCD;
import com.newland.mtype.module.common.manage.DeviceManager;
import com.newland.mtype.module.common.pin.PinInput;
import com.newland.mtype.module.common.printer.Printer;
import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtype.module.common.printer.PrinterStatus;
import com.newland.mtype.module.common.security.GetDeviceInfo;
import com.newland.mtype.module.common.security.SecurityModule;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.bluetooth.BlueToothV100ConnParams;
import com.newland.mtypex.usb.UsbV100ConnParams;
import com.newland.umsswipe.impl.TagConstent.BTDeviceInnerState;
import com.newland.umsswipe.log.DeviceLoggerFactory;
import com.newland.umsswipe.log.MyDeviceLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class NewlandMe30Pos implements UMSSwipeICC {

    /**
     * Timeout in seconds passed with every p.a print call in sendCommand; TimeUnit.SECONDS is
     * supplied alongside it at each call.
     */
    private static final Integer PRINT_TIMEOUT_SECONDS = 60;
    private Device device;
    private UMSSwipeICCDelegate delegate;
    /**
     * Static, so it is shared by every instance. connect reads it to choose between
     * cancelCardReading and the reset path, and sets it back to false after cancelling.
     */
    public static boolean isCheckCarding=false;
    private GetDeviceInfo deviceInfo;
    /**
     * When true, connect waits 500 ms, cancels PIN input and calls the device manager before
     * device.a(). connect clears it at the end of each run that found a connected state.
     */
    private boolean isGetCardNoTrans = false;
    /**
     * Chooses the connection parameters in setOption: Bluetooth with the given MAC when true,
     * UsbV100ConnParams when false. setDelegate sets it to true.
     */
    private boolean isBlueTooth = true;
    /**
     * Only STATE_DISCONNECTED counts as disconnected in isDeviceConnected; every other value is
     * treated as connected.
     */
    private BTDeviceInnerState btState = BTDeviceInnerState.STATE_DISCONNECTED;
    private Boolean isOpened = false;
    private boolean isPrinting = false;
    private boolean isClosed = false;
    private DeviceDriver driver;
    private Context context;
    private ExecutorService threadPool = Executors.newFixedThreadPool(10);
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs this object,
     * so every delegate callback posted here runs on that thread. handleMessage is empty because
     * only post is used.
     */
    Handler mainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

        }
    };

    private UMSSwipeBasic.PrintInfoResult printResult = UMSSwipeBasic.PrintInfoResult.OK;




    EmvControllerListener emvListener = new EmvControllerListener() {
    };
    private MyDeviceLogger logger = DeviceLoggerFactory.getLogger(NewlandMe30Pos.class.getSimpleName());

    /**
     * Loads the driver class by name and instantiates it reflectively. If that fails, the stack
     * trace is printed and driver stays null; setOption's later call on it then throws inside its
     * try block, which reports onDeviceDisconnected.
     */
    public NewlandMe30Pos(Context context) {
        this.context = context;
        try {
            Class<?> clazz = Class.forName("com.newland.me.MESeriesDriver");
            driver = (DeviceDriver) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a pixel column to its bit within a byte, most significant bit first: column 0 gives bit
     * 7 (0x80) and column 9 gives 7 - 1 = 6 (0x40).
     */
    private int bitIndex(int i) {
        return 7 - (i % 8);
    }

    /**
     * Stretches the bitmap to exactly newWidth x newHeight through a scale Matrix, with filtering
     * on. For example, 200x100 scaled to 400x50 uses factors 2.0 and 0.5.
     */
    private Bitmap scaleBitmap(Bitmap bitmapOrg, int newWidth,
                               int newHeight) {
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap bitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height,
                matrix, true);
        return bitmap;
    }

    /**
     * Passing null asks the method to work out the status itself from the device, using the same
     * thresholds as checkBattery.
     */
    private void notifyBatteryStatus(final UMSSwipeBasic.BatteryStatus batteryStatus) {
        logger.info("---------------------------->onBatteryLow,batteryStatus="
                + batteryStatus);
        UMSSwipeBasic.BatteryStatus bs = batteryStatus;
        if (bs == null) {
            // The device is queried only when device.c().a() is 0. The string from device.b() is
            // parsed as an integer: below 13 gives CRITICALLY_LOW, and 13 or 14 gives LOW. For 15
            // and above, bs stays null and the delegate receives null. A non-numeric string throws
            // NumberFormatException to the caller.
            if (device.c().a() == 0) {
                String battery = device.b();
                int batteryInt = Integer.valueOf(battery);
                if (batteryInt < 13) {
                    bs = UMSSwipeBasic.BatteryStatus.CRITICALLY_LOW;
                } else if (batteryInt < 15) {
                    bs = UMSSwipeBasic.BatteryStatus.LOW;
                }
            }
        }

        // The anonymous Runnable can only capture a final local, so the possibly updated bs is
        // copied here.
        final UMSSwipeBasic.BatteryStatus batteryStatus1 = bs;
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                if (delegate != null)
                    delegate.onBatteryStatus(batteryStatus1);
            }
        });
    }

    /**
     * Logs the error, then posts it so the delegate's onError runs on mainHandler's thread. The
     * null check inside runs at delivery time, so a delegate cleared in the meantime is skipped.
     */
    private void notifyError(final UMSSwipeBasic.ErrorCode errorCode, final String message) {
        logger.info("交易发生错误，ErrorCode:"+errorCode+",message:"+message);
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (delegate != null)
                    delegate.onError(errorCode, message);
            }
        });
    }

    /**
     * Posts the final print outcome to the delegate. sendCommand calls this exactly once on each
     * path that ends the print job.
     */
    private void notifyPrintResult(final UMSSwipeBasic.PrintInfoResult result) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (delegate != null)
                    delegate.onPrintInfoResult(result);
            }
        });
    }

    /**
     * Blocks the print thread for the requested number of seconds while the LCD shows a printing
     * message for the same time. A pauseTime that does not parse keeps the default of 3 seconds,
     * so "abc" gives a 3000 ms sleep.
     */
    private void pausePrinting(String pauseTime) {
        int t = 3;
        try {
            t = Integer.valueOf(pauseTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LCD lcd = (LCD) device.a(ModuleType.COMMON_LCD);
        try {
            lcd.a();
            lcd.a("\n     正在打印...", t);
            Thread.sleep(t * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests bit (8 - n) counting from the least significant bit. For n = 7 that is val >> 1 & 1:
     * val 2 gives true, and val 5 (binary 101) gives 2 & 1 = 0, so false. A null val throws
     * UnsupportedOperationException.
     */
    private boolean isBitSet(int n, Integer val) {
        if (val == null) {
            throw new UnsupportedOperationException(
                    "hardware not support this method yet!");
        }
        return (val >> (8 - n) & 0x01) == 1;
    }

    /**
     * Packs the bitmap into one bit per pixel, row by row. Any pixel whose RGB is not pure white
     * sets its bit, and alpha is ignored through the 0x00FFFFFF mask. For W = 12 each row takes 2
     * bytes, and a dark pixel at w = 10 sets byte 1, bit 5 (0x20).
     */
    private byte[][] toBitRows(Bitmap bitmap) {
        int W = bitmap.getWidth();
        int bytesPerRow = W % 8 == 0 ? W / 8 : W / 8 + 1;
        byte[][] bitRows = new byte[bitmap.getHeight()][bytesPerRow];
        for (int h = 0; h < bitmap.getHeight(); h++) {
            for (int w = 0; w < W; w++) {
                int pixel = bitmap.getPixel(w, h);
                if ((pixel & 0x00FFFFFF) != 0x00FFFFFF) {// 不为白色
                    bitRows[h][w / 8] |= (1 << bitIndex(w));
                }
            }
        }
        return bitRows;
    }

    /**
     * Number of bit rows that fit in about 800 bytes per chunk. For W = 384 that is 48 bytes per
     * row, so 800 / 48 = 16 rows per chunk.
     */
    private int calcChunkSize(int W) {
        int bytesPerRow = W % 8 == 0 ? W / 8 : W / 8 + 1;
        return 800 / bytesPerRow;
    }

    /**
     * Fetches the card reader module from device and calls its a(); connect uses this when
     * isCheckCarding is set.
     */
    private void cancelCardReading() {
        CardReader cr = (CardReader) device
                .a(ModuleType.COMMON_CARDREADER);
        cr.a();
    }

    /**
     * Fetches the PIN input module from device and calls its a(); connect uses this on the
     * isGetCardNoTrans path.
     */
    private void cancelPinInput() {
        PinInput pi = (PinInput) device
                .a(ModuleType.COMMON_PININPUT);
        pi.a();
    }

    /**
     * Reads only btState, not whether device is null or device.e(), so callers check device
     * separately.
     */
    private boolean isDeviceConnected() {
        return !btState
                .equals(TagConstent.BTDeviceInnerState.STATE_DISCONNECTED);
    }

    /**
     * Runs only when device.c().a() is 0. Below 13 the delegate gets CRITICALLY_LOW plus an
     * UNKNOWN error asking the user to charge; 13 or 14 sends only LOW; 15 and above sends
     * nothing. A non-numeric string from device.b() throws NumberFormatException to setOption,
     * which logs it.
     */
    private void checkBattery() {
        logger.debug("usb connect?"+device.c().a());
       if(device.c().a() == 0){
           String battery = device.b();
           int batteryInt = Integer.valueOf(battery);
           if (batteryInt < 13) {
               notifyBatteryStatus(UMSSwipeBasic.BatteryStatus.CRITICALLY_LOW);
               notifyError(UMSSwipeBasic.ErrorCode.UNKNOWN, "电量很低，无法保证正常交易，请充电");
           } else if (batteryInt < 15) {
               notifyBatteryStatus(UMSSwipeBasic.BatteryStatus.LOW);
           }
       }
    }

    /**
     * Posted rather than called directly, so the delegate always hears about it on mainHandler's
     * thread, including when this runs from the driver's close listener.
     */
    private void onDeviceDisconnected() {
        logger.debug("----------------------->onDeviceDisconnected");
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (delegate != null)
                    delegate.onDeviceDisconnected();

            }
        });
    }

    /**
     * Posts onDeviceReady; setOption calls this both for a fresh connection and when an existing
     * one is still usable.
     */
    private void onDeviceConnected() {
        logger.debug("---------------------->onDeviceConnected");
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (delegate != null)
                    delegate.onDeviceReady();

            }
        });
    }

    /**
     * Posted whenever an operation finds btState disconnected, so the caller gets a callback
     * instead of silence.
     */
    private void onNoDeviceDetected() {
        logger.debug("----------------->onNoDeviceDetected");
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (delegate != null)
                    delegate.onNoDeviceDetected();

            }
        });

    }

    /**
     * Runs on a new thread. With no connection it reports onNoDeviceDetected and returns before
     * isGetCardNoTrans is cleared.
     */
    @Override
    public void connect() {

        logger.debug("resetUMSSwipe-1");
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (!isDeviceConnected()) {
                    onNoDeviceDetected();
                    return;
                }
                // The reset work happens only when device is non-null and device.e() is true;
                // otherwise the thread just clears isGetCardNoTrans.
                if ((device != null) && device.e()) {
                    try {
                        logger.debug("isCheckCarding="+isCheckCarding+"\nisGetCardNoTrans="+isGetCardNoTrans);
                        // A pending card check takes priority: it is cancelled and the flag
                        // cleared, and device.a() is not called on this branch.
                        if(isCheckCarding){
                            cancelCardReading();
                            isCheckCarding=false;
                        }else{
                            // The 500 ms wait happens before the PIN cancel and the device
                            // manager's a() call, which then precede device.a().
                            if (isGetCardNoTrans) {
                                Thread.sleep(500);

                                cancelPinInput();
                                DeviceManager dm = (DeviceManager) device.a(ModuleType.COMMON_DEVICEMANAGER);
                                dm.a();
                            }
                            device.a();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyError(UMSSwipeBasic.ErrorCode.TIMEOUT, "设备重置异常");
                    }
                }
                // Cleared after every run that found a connected state, whether or not the reset
                // branch ran or failed.
                isGetCardNoTrans = false;
            }
        }).start();

    }

    /**
     * Runs the print job on its own thread and reports exactly one onPrintInfoResult. printData is
     * split at each newline. Plain lines are collected in sb and sent together; "*pause" lines
     * flush sb and wait; "*image" lines carrying "data:" flush sb and are sent as bit rows. Every
     * p.a call that returns a non-NORMAL result ends the job with NO_PAPER or FAIL.
     */
    @Override
    public void sendCommand(final int command, final String printData) {
        logger.debug("printInfo  printData=" + printData);
        new Thread(new Runnable() {
            // Starts as BUSY, so the message in the image-branch catch has a value even if p.b()
            // was never reached.
            PrinterStatus ps = PrinterStatus.BUSY;
            StringBuffer sb;

            @Override
            public void run() {
                try {
                    // Without a connected state or a device, the job ends with onNoDeviceDetected
                    // and no print result.
                    if (isDeviceConnected() && (device != null)) {
                        SecurityModule sm = (SecurityModule) device
                                .a(ModuleType.COMMON_SECURITY);
                        deviceInfo = sm.a();
                        // The capability value from the security module is parsed as an integer
                        // and tested with isBitSet(7, ...), which checks bit 1. If that bit is
                        // clear, the job ends with NOT_SUPPORTED before the printer is touched.
                        if (!isBitSet(7, Integer.valueOf(deviceInfo.a()))) {
                            notifyPrintResult(UMSSwipeBasic.PrintInfoResult.NOT_SUPPORTED);
                            return;
                        }
                        final Printer p = (Printer) device
                                .a(ModuleType.COMMON_PRINTER);
                        p.a();

                        ps = p.b();
                        String data = printData;
                        sb = new StringBuffer();
                        LCD lcd = (LCD) device.a(ModuleType.COMMON_LCD);
                        // Only a NORMAL status lets printing start. OUTOF_PAPER shows a message
                        // and reports NO_PAPER, and any other status reports FAIL.
                        switch (ps) {
                            case NORMAL:
                                break;
                            case OUTOF_PAPER:
                                lcd.a();
                                lcd.a("\n      打印缺纸", 3);
                                notifyPrintResult(UMSSwipeBasic.PrintInfoResult.NO_PAPER);
                                return;
                            default:
                                lcd.a();
                                lcd.a("\n      打印出现其他异常", 3);
                                notifyPrintResult(UMSSwipeBasic.PrintInfoResult.FAIL);
                                return;
                        }
                        // Each pass takes either one newline-terminated line or, when none is
                        // left, the remaining tail of data, until both data and sb are empty.
                        while (true) {
                            // End of the job: the printer status is read once more and mapped to
                            // the result. NORMAL also shows a success message and holds the thread
                            // for 3 s before reporting OK.
                            if (data.length() <= 0 && sb.toString().length() <= 0) {
                                ps = p.b();
                                UMSSwipeBasic.PrintInfoResult rs = UMSSwipeBasic.PrintInfoResult.OK;
                                switch (ps) {
                                    case NORMAL:
                                        rs = UMSSwipeBasic.PrintInfoResult.OK;
                                        lcd.a();
                                        lcd.a("\n      打印成功", 3);
                                        Thread.sleep(3000);
                                        break;
                                    case OUTOF_PAPER:
                                        rs = UMSSwipeBasic.PrintInfoResult.NO_PAPER;
                                        lcd.a();
                                        lcd.a("\n      打印缺纸", 3);
                                        break;
                                    default:
                                        rs = UMSSwipeBasic.PrintInfoResult.FAIL;
                                        break;
                                }
                                logger.debug("《《《打印结束！");
                                notifyPrintResult(rs);
                                return;
                            }
                            String s;
                            int len = data.length();
                            int txtIndex = data.indexOf("\n");
                            logger.debug("打印数据长度：" + len + "回车位置：" + txtIndex);
                            // s keeps its trailing newline, so lines appended to sb stay
                            // separated. For example, "A\nB" yields s = "A\n" and data = "B".
                            if (txtIndex != -1) {
                                s = data.substring(0, txtIndex + 1);
                                logger.debug("打印指令：" + s);
                                data = data.substring(txtIndex + 1);
                            } else {
                                // 剩余数据没有换行，直接下发
                                try {
                                    // The tail has no newline. sb is flushed first so lines keep
                                    // their order, and then the tail itself is sent. When data is
                                    // already empty, this sends an empty string once before the
                                    // loop ends.
                                    if (sb.toString().length() > 0) {
                                        logger.debug("缓存长度：" + sb.length() + " 缓存数据：\n" + sb.toString());
                                        logger.info("下发打印数据=" + sb.toString());
                                        PrinterResult result = p.a(sb.toString(), PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                                        UMSSwipeBasic.PrintInfoResult rs = UMSSwipeBasic.PrintInfoResult.OK;
                                        if (result != PrinterResult.NORMAL) {
                                            if (result == PrinterResult.OUTOF_PAPER) {
                                                rs = UMSSwipeBasic.PrintInfoResult.NO_PAPER;
                                                lcd.a();
                                                lcd.a("\n      打印缺纸", 3);
                                            } else {
                                                rs = UMSSwipeBasic.PrintInfoResult.FAIL;
                                                lcd.a();
                                                lcd.a("\n      打印失败", 3);
                                            }

                                            notifyPrintResult(rs);
                                            return;
                                        }
                                        sb = new StringBuffer();
                                    }
                                    // Tails over 1000 GBK bytes are sent 500 characters at a time.
                                    // For example, 600 two-byte characters (1200 bytes) send 500
                                    // now and leave 100 for the next pass through this branch.
                                    if (data.getBytes("GBK").length > 1000) {
                                        int min = Math.min(500, data.length());
                                        String part = data.substring(0, min);
                                        data = data.substring(min);
                                        sb.append(part);
                                    } else {
                                        sb.append(data);
                                        data = "";
                                    }
                                    logger.debug("缓存长度：" + sb.length() + " 缓存数据：\n" + sb.toString());
                                    logger.info("下发打印数据=" + sb.toString());
                                    PrinterResult result = p.a(sb.toString(), PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                                    UMSSwipeBasic.PrintInfoResult rs = UMSSwipeBasic.PrintInfoResult.OK;
                                    if (result != PrinterResult.NORMAL) {
                                        if (result == PrinterResult.OUTOF_PAPER) {
                                            rs = UMSSwipeBasic.PrintInfoResult.NO_PAPER;
                                            lcd.a();
                                            lcd.a("\n      打印缺纸", 3);
                                        } else {
                                            rs = UMSSwipeBasic.PrintInfoResult.FAIL;
                                            lcd.a();
                                            lcd.a("\n      打印失败", 3);
                                        }

                                        notifyPrintResult(rs);
                                        return;
                                    }
                                    sb = new StringBuffer();
                                } catch (Exception e) {
                                    lcd.a();
                                    lcd.a("\n      打印失败", 3);
                                    e.printStackTrace();
                                    notifyPrintResult(UMSSwipeBasic.PrintInfoResult.FAIL);
                                    return;
                                }
                                continue;
                            }
                            // 解析打印数据
                            int pausePos = s.indexOf("*pause");
                            // A pause line first sends whatever sb has collected, so text printed
                            // before the pause actually appears before it.
                            if (pausePos != -1) {
                                try {
                                    logger.debug("缓存长度：" + sb.length() + " 缓存数据：\n" + sb.toString());
                                    logger.info("下发打印数据=" + sb.toString());
                                    PrinterResult result = p.a(sb.toString(), PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                                    UMSSwipeBasic.PrintInfoResult rs = UMSSwipeBasic.PrintInfoResult.OK;
                                    if (result != PrinterResult.NORMAL) {
                                        if (result == PrinterResult.OUTOF_PAPER) {
                                            rs = UMSSwipeBasic.PrintInfoResult.NO_PAPER;
                                            lcd.a();
                                            lcd.a("\n      打印缺纸", 3);
                                        } else {
                                            rs = UMSSwipeBasic.PrintInfoResult.FAIL;
                                            lcd.a();
                                            lcd.a("\n      打印失败", 3);
                                        }

                                        notifyPrintResult(rs);
                                        return;
                                    }
                                    System.out.println("------------------------打印结果：" + result);
                                    sb = new StringBuffer();
                                } catch (Exception e) {
                                    lcd.a();
                                    lcd.a("\n      打印失败", 3);
                                    e.printStackTrace();
                                    notifyPrintResult(UMSSwipeBasic.PrintInfoResult.FAIL);
                                    return;
                                }

                                // Takes the text between "*pause" and the final newline, then
                                // drops spaces. For example, "*pause 5\n" gives " 5", then "5",
                                // which means a 5-second pause.
                                String pauseTime = s.substring(pausePos + 6, s.length() - 1);
                                pauseTime = pauseTime.replaceAll(" ", "");
                                System.out.println(s + "《《《《《暂停时间：" + pauseTime);
                                pausePrinting(pauseTime);
                                continue;
                            }

                            // An image line without "data:" falls through and is appended to sb
                            // like ordinary text.
                            int imageStartTag = s.indexOf("*image");
                            logger.debug("<<是否是图片"+imageStartTag);
                            if (imageStartTag != -1) {
                                //image
                                int imageWidth;
                                int imageHight;
                                try {
                                    // From here on, s starts at "*image", so index 9 onward is the
                                    // size field. The characters up to the next space must read as
                                    // width*height; for example, "384*200" gives 384 x 200. Any
                                    // parse failure ends the job with FAIL.
                                    s = s.substring(imageStartTag);
                                    String imageConfig = s.substring(9,
                                            s.indexOf(" ", 9));
                                    imageWidth = Integer
                                            .valueOf(imageConfig
                                                    .substring(
                                                            0,
                                                            imageConfig
                                                                    .indexOf("*")));
                                    imageHight = Integer
                                            .valueOf(imageConfig.substring(imageConfig.indexOf("*") + 1,
                                                    imageConfig.length()));
                                } catch (Exception e) {
                                    lcd.a();
                                    lcd.a("\n      打印失败", 3);
                                    e.printStackTrace();
                                    notifyPrintResult(UMSSwipeBasic.PrintInfoResult.FAIL);
                                    return;
                                }

                                int startPos = s.indexOf("data:");
                                if (startPos != -1) { // 查找到图像数据开始位置
                                    // The image payload starts after "data:" plus a 7-character
                                    // header. The substring call below throws, and so ends the job
                                    // with FAIL, when s is too short to contain that header.
                                    int middlePos = startPos + 5 + 7;
                                    try {
                                        // 数据头长度不足时按打印失败处理
                                        s.substring(startPos + 5, middlePos);
                                        logger.info("下发打印数据=" + sb.toString());
                                        // Pending text in sb is sent before the image so the
                                        // output keeps its order.
                                        PrinterResult result = p.a(sb.toString(), PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                                        UMSSwipeBasic.PrintInfoResult rs = UMSSwipeBasic.PrintInfoResult.OK;
                                        if (result != PrinterResult.NORMAL) {
                                            if (result == PrinterResult.OUTOF_PAPER) {
                                                rs = UMSSwipeBasic.PrintInfoResult.NO_PAPER;
                                                lcd.a();
                                                lcd.a("\n      打印缺纸", 3);
                                            } else {
                                                rs = UMSSwipeBasic.PrintInfoResult.FAIL;
                                                lcd.a();
                                                lcd.a("\n      打印失败", 3);
                                            }
                                            notifyPrintResult(rs);
                                            return;
                                        }
                                        StringBuffer sb2 = new StringBuffer();
                                        // txtIndex was measured before s was cut at imageStartTag,
                                        // so the newline now sits at txtIndex - imageStartTag.
                                        // With imageStartTag 4 and txtIndex 120, the Base64 text
                                        // runs from middlePos up to index 116, just before the
                                        // newline.
                                        String data1 = s.substring(middlePos, txtIndex - imageStartTag);
                                        s = s.substring(0, middlePos);// data图片前面内容
                                        byte[] bitmapArray;
                                        // Flag 2 is Base64.NO_WRAP. The decoded bytes must be an
                                        // image format that BitmapFactory accepts, and the result
                                        // is scaled to the size from the image tag before being
                                        // turned into bit rows.
                                        bitmapArray = Base64.decode(
                                                data1, 2);
                                        Bitmap bmpout = BitmapFactory
                                                .decodeByteArray(
                                                        bitmapArray, 0,
                                                        bitmapArray.length);

                                        bmpout = scaleBitmap(bmpout,
                                                imageWidth, imageHight);

                                        byte[][] bitFlows = toBitRows(bmpout);
                                        int bitMapWidth = bmpout.getWidth();
                                        int chunkSize = calcChunkSize(bitMapWidth);

                                        logger.info("下发打印数据=" + sb2.toString());
                                        // sb2 is still empty at this point; a non-NORMAL result
                                        // here still ends the job, without an LCD message.
                                        result = p.a(sb2.toString(), PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                                        if(result != PrinterResult.NORMAL){
                                            rs = result == PrinterResult.OUTOF_PAPER ? UMSSwipeBasic.PrintInfoResult.NO_PAPER : UMSSwipeBasic.PrintInfoResult.FAIL;
                                            notifyPrintResult(rs);
                                            return;
                                        }
                                        sb2 = new StringBuffer();

                                        // Sends the tag text up to the end of the data header,
                                        // followed by a newline, before any bitmap rows. Only a
                                        // NORMAL result lets the rows go out.
                                        sb2.append(s + "\n");
                                        logger.info("下发打印数据=" + sb2.toString());
                                        result = p.a(sb2.toString(), PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

                                        if (result == PrinterResult.NORMAL) {
                                            sb = new StringBuffer();
                                            // Rows are sent in chunks of chunkSize. For example,
                                            // 200 rows at 16 per chunk go out as twelve chunks of
                                            // 16 and a final chunk of 8, with i ending at 200.
                                            for (int i = 0; i < (bitFlows.length - 1);) {
                                                int sendRows = chunkSize > (bitFlows.length - i) ? (bitFlows.length - i) : chunkSize;
                                                byte[] temp = new byte[0];
                                                for (int index = i; index < sendRows + i; index++) {
                                                    temp = ISOUtils.a(temp, bitFlows[index]);
                                                }
                                                // Each chunk is the concatenated row bytes followed
                                                // by a newline byte.
                                                temp = ISOUtils.a(temp, "\n".getBytes());
                                                i += sendRows;

                                                ps = p
                                                        .b();
                                                // The printer status is checked before every chunk,
                                                // and running out of paper mid-image reports
                                                // NO_PAPER at once.
                                                if (ps == PrinterStatus.OUTOF_PAPER) {
                                                    notifyPrintResult(UMSSwipeBasic.PrintInfoResult.NO_PAPER);
                                                    return;
                                                }

                                                p.a(
                                                        temp, PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

                                                sb = new StringBuffer();
                                            }
                                        } else {
                                            rs = result == PrinterResult.OUTOF_PAPER ? UMSSwipeBasic.PrintInfoResult.NO_PAPER : UMSSwipeBasic.PrintInfoResult.FAIL;
                                            if(rs == UMSSwipeBasic.PrintInfoResult.NO_PAPER){
                                                lcd.a();
                                                lcd.a("\n      打印缺纸", 3);
                                            }else{
                                                lcd.a();
                                                lcd.a("\n      打印失败", 3);
                                            }
                                            notifyPrintResult(rs);
                                            return ;
                                        }
                                    } catch (Exception e) {
                                        lcd.a();
                                        // Any exception while decoding, scaling or sending the
                                        // image ends the job with FAIL; the LCD message includes
                                        // the last printer status read.
                                        lcd.a("\n      打印失败" + ps.toString(), 3);
                                        e.printStackTrace();
                                        notifyPrintResult(UMSSwipeBasic.PrintInfoResult.FAIL);
                                        return;
                                    }
                                    continue;
                                }
                            }

                            try {
                                // sb is flushed when adding this line would bring it to 1000 GBK
                                // bytes or more. For example, 950 + 60 = 1010 flushes first and
                                // then starts the new buffer with the line. A single line over
                                // 1000 bytes is still appended whole to the empty buffer.
                                if ((sb.toString().getBytes("GBK").length + s.getBytes("GBK").length) >= 1000) {
                                    logger.debug("缓存长度：" + sb.length() + " 缓存数据：\n" + sb.toString());
                                    logger.info("下发打印数据=" + sb.toString());
                                    PrinterResult result = p.a(sb.toString(), PRINT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                                    UMSSwipeBasic.PrintInfoResult rs = UMSSwipeBasic.PrintInfoResult.OK;
                                    if (result != PrinterResult.NORMAL) {
                                        if (result == PrinterResult.OUTOF_PAPER) {
                                            rs = UMSSwipeBasic.PrintInfoResult.NO_PAPER;
                                            lcd.a();
                                            lcd.a("\n      打印缺纸", 3);
                                        } else {
                                            rs = UMSSwipeBasic.PrintInfoResult.FAIL;
                                            lcd.a();
                                            lcd.a("\n      打印失败"+result.toString(), 3);
                                        }

                                        notifyPrintResult(rs);
                                        return;
                                    }
                                    sb = new StringBuffer();

                                }
                                sb.append(s);// 追加一行数据
                            } catch (Exception e) {
                                lcd.a();
                                lcd.a("\n      打印失败", 3);
                                e.printStackTrace();
                                notifyPrintResult(UMSSwipeBasic.PrintInfoResult.FAIL);
                                return;
                            }
                        }

                    } else {
                        onNoDeviceDetected();
                        return;
                    }
                } catch (Exception e) {
                    // Last-resort handler for failures outside the inner try blocks. It tries to
                    // show a failure message, but if the LCD itself fails, FAIL is still reported.
                    try {
                        LCD lcd = (LCD) device
                                .a(ModuleType.COMMON_LCD);
                        lcd.a();
                        lcd.a("\n      打印失败", 3);
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                    e.printStackTrace();
                    notifyPrintResult(UMSSwipeBasic.PrintInfoResult.FAIL);
                }
            }
        }).start();
    }

    /**
     * The cast requires an UMSSwipeICCDelegate; any other UMSSwipeBasicDelegate throws
     * ClassCastException here.
     */
    @Override
    public void setDelegate(UMSSwipeBasicDelegate umsSwipeDelegate) {
        logger.debug("setUMSSwipeDelegate delegate=" + umsSwipeDelegate);
        isBlueTooth = true;
        delegate = (UMSSwipeICCDelegate) umsSwipeDelegate;
    }

    /**
     * Connects on a new thread, inside a block synchronized on the btState object as it is at
     * entry. name is only logged; mac is required on the Bluetooth path.
     */
    @Override
    public void setOption(final String name, final String mac) {
        logger.debug("start bluetooth");
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (btState) {
                    System.out.println("btstate:"+String.valueOf(btState));
                    // An existing connection that is still usable is reused: the delegate is told
                    // the device is ready and no new connection is made.
                    if (BTDeviceInnerState.STATE_CONNECTED == btState
                            && device != null && device.e()) {
                        System.out.println("BTDeviceInnerState:"+String.valueOf(btState)+"\ndevice:"+device.toString()+"\nisAlive:"+device.e()+"  1");
                        onDeviceConnected();
                        return;
                    }
                    try {
                        logger.debug("isBlueTooth" + isBlueTooth);
                        // Both branches register a close listener that sets btState to
                        // disconnected and notifies the delegate, so a connection dropped later is
                        // reflected in isDeviceConnected.
                        if (!isBlueTooth) {
                            device = driver
                                    .a(context,
                                            new UsbV100ConnParams(), new DeviceEventListener<ConnectionCloseEvent>() {

                                                @Override
                                                public Handler a() {
                                                    return null;
                                                }

                                                @Override
                                                public void a(ConnectionCloseEvent event,
                                                              Handler handler) {
                                                    logger.debug("------>DeviceEventListener");
                                                    btState = BTDeviceInnerState.STATE_DISCONNECTED;
                                                    onDeviceDisconnected();
                                                }
                                            });
                        } else {
                            System.out.println("connect to bt device success! name: "
                                    + name + " mac:" + mac);
                            // A null or empty MAC is rejected before the driver is called, with a
                            // disconnect callback followed by an INPUT_INVALID error.
                            if(mac==null||"".equals(mac)){
                                onDeviceDisconnected();
                                notifyError(UMSSwipeBasic.ErrorCode.INPUT_INVALID, "蓝牙地址错误");
                                return;
                            }
                            BlueToothV100ConnParams blueToothV100ConnParams = new BlueToothV100ConnParams(mac);
                            device = driver
                                    .a(context, blueToothV100ConnParams,
                                            new DeviceEventListener<ConnectionCloseEvent>() {

                                                @Override
                                                public Handler a() {
                                                    return null;
                                                }


                                                @Override
                                                public void a(ConnectionCloseEvent event,
                                                              Handler handler) {
                                                    logger.debug("------>DeviceEventListener");
                                                    btState = BTDeviceInnerState.STATE_DISCONNECTED;
                                                    onDeviceDisconnected();
                                                }
                                            });
                        }
                        // onDeviceReady is posted before btState becomes CONNECTED. A null device
                        // leaves btState unchanged and sends no callback.
                        if (device != null) {
                            onDeviceConnected();
                            btState = BTDeviceInnerState.STATE_CONNECTED;
                            System.out.println("connect to bt device success! name: "
                                    + name + " mac:" + mac);
                            // Battery checking is retried once after a ProcessTimeoutException or
                            // DeviceRTException. Other failures, including an unparsable value,
                            // are only logged, and the connection is kept.
                            try {
                                checkBattery();
                            } catch (ProcessTimeoutException e) {
                                try {
                                    checkBattery();
                                } catch (Exception e1) {
                                    logger.error("判断电量失败！", e1);
                                }
                            } catch (DeviceRTException e) {
                                try {
                                    checkBattery();
                                } catch (Exception e2) {
                                    logger.error("判断 电量失败！", e2);
                                }
                            } catch (Exception e3) {
                                logger.error("check battery error!", e3);
                            }
                        }
                    } catch (Exception e) {
                        System.out.println(e);
                        onDeviceDisconnected();
                        return;
                    }
                }

            }
        }).start();




    }

    /**
     * On a new thread, closes the device when device.e() is true. With no connection, it only
     * reports onNoDeviceDetected.
     */
    @Override
    public void disconnect() {
        logger.debug("stopBluetooth");
        new Thread(new Runnable() {

            @Override
            public void run() {
                logger.debug("stopBluetooth");
                if (!isDeviceConnected()) {
                    onNoDeviceDetected();
                    return;
                } else {
                    try {
                        if (device != null && device.e()) {
                            device.d();
                        }
                        device = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block clears device and sets btState to disconnected even
                        // when device.d() throws. No disconnect callback is posted here; that
                        // comes only from the close listener, if the driver fires it.
                        device = null;
                        btState = TagConstent.BTDeviceInnerState.STATE_DISCONNECTED;
                    }
                }
            }
        }).start();

    }


    /**
     * identifier is passed on as the Bluetooth MAC address.
     */
    @Override
    public void connectDevice(String name, String identifier) {
        setOption(name, identifier);
    }

    /**
     * Same as connect: cancels a pending card check or runs the reset path on a background thread.
     */
    @Override
    public void reset() {
        connect();
    }

    /**
     * Same as disconnect, including its no-device callback when nothing is connected.
     */
    @Override
    public void release() {
        disconnect();
    }

    /**
     * The card, key and EMV operations below need parts of the Newland SDK that are not in the
     * tree: they answer "no device" when none is connected and "command not available" otherwise.
     */
    private void unavailable(String operation) {
        logger.info(operation + ": not available on this driver");
        if (!isDeviceConnected()) {
            onNoDeviceDetected();
        } else {
            notifyError(UMSSwipeBasic.ErrorCode.CMD_NOT_AVAILABLE, operation);
        }
    }

    @Override
    public void getKsn() {
        unavailable("getKsn");
    }

    @Override
    public void getDeviceInfo() {
        unavailable("getDeviceInfo");
    }

    @Override
    public void authenticateDevice(String random) {
        unavailable("authenticateDevice");
    }

    @Override
    public void updateAid(UMSSwipeBasic.Operation operation, String aid) {
        unavailable("updateAid");
    }

    @Override
    public void updateRid(UMSSwipeBasic.Operation operation, String rid) {
        unavailable("updateRid");
    }

    @Override
    public void startPboc(UMSSwipeBasic.PbocOption option, UMSSwipeBasic.TransactionType type,
                          java.util.Hashtable<String, String> tlvData) {
        unavailable("startPboc");
    }

    @Override
    public void inputPin() {
        unavailable("inputPin");
    }

    @Override
    public void sendOnlineProcessResult(java.util.Hashtable<String, String> onlineResult) {
        unavailable("sendOnlineProcessResult");
    }

    @Override
    public void confirmTransaction() {
        unavailable("confirmTransaction");
    }

    /**
     * Names only, with no string value attached; nothing in this class reads them.
     */
    public enum OfflineInquiryKey {
        PAN, Balance, Transactions, Merchant, Amount, Type, Time
    }

    /**
     * Names only, with no string value attached. Several names, such as PAN and encTrack2Ex, also
     * appear in CheckCardResultKey.
     */
    public enum OnlineProcessKey {
        cardSeqNum, PAN, pbocKsn, icData, trackKsn, encTrack2Ex, pinKsn, encPIN, respCode, authCode, orderId, scriptData, tcData, reversalData
    }

    /**
     * Each constant carries a string identical to its own name, returned by getValue.
     */
    public enum CheckCardResultKey {
        trackKsn("trackKsn"), maskedPAN("maskedPAN"), cardholderName(
                "cardholderName"), expiryDate("expiryDate"), serviceCode(
                "serviceCode"), encTrack2Ex("encTrack2Ex"), deviceId("deviceId"), encTrack2RSA(
                "encTrack2RSA"), authData("authData");

        private String value;

        CheckCardResultKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each constant's getValue string is identical to its name.
     */
    public enum DeviceInfoKey {
        bootLoaderVersion("bootLoaderVersion"), firmwareVersion(
                "firmwareVersion"), hardwareVersion("hardwareVersion"), batteryLevel(
                "batteryLevel"), isCharging("isCharging"), isUsbConnected(
                "isUsbConnected"), isAIDLoaded("isAIDLoaded"), isRIDLoaded(
                "isRIDLoaded"), manufacturer("manufacturer"), model("model"), isSupportedTrack1(
                "isSupportedTrack1"), isSupportedTrack2("isSupportedTrack2"), isSupportedTrack3(
                "isSupportedTrack3"), isOldDevice("isOldDevice"), isSupportedPINPad(
                "isSupportedPINPad"), isSupportedBluetooth(
                "isSupportedBluetooth"), isSupportedLCD("isSupportedLCD"), isSupportedRFID(
                "isSupportedRFID"), isSupportedIC("isSupportedIC"), isSupportedPrinter(
                "isSupportedPrinter");

        private String value;

        DeviceInfoKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Unlike the other keyed enums, device_id maps to "deviceId", so lookups must use getValue
     * rather than name().
     */
    public enum KSN_KEY {
        device_id("deviceId"), trackKsn("trackKsn"), pbocKsn("pbocKsn"), pinKsn(
                "pinKsn");

        private String value;

        KSN_KEY(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }
    }


}
