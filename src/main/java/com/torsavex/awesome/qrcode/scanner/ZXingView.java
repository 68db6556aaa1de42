package com.torsavex.awesome.qrcode.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The scan view of ScanQrCodeActivity: camera preview state, scan style and barcode types, and
 * decoding of a picked image with ZXing. The format of the last decoded code is kept in {@link #i}.
 */
public class ZXingView extends QRCodeView {

    /**
     * Name of the ZXing format of the last decoded code (e.g. "QR_CODE"); null before any.
     */
    public static String i;

    private final MultiFormatReader reader = new MultiFormatReader();
    private BarcodeType barcodeType = BarcodeType.ALL;
    private boolean cameraStarted;
    private boolean spotting;
    private boolean barcodeStyle;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the camera preview.
     */
    public void d() {
        cameraStarted = true;
    }

    /**
     * Stops spotting and the camera preview.
     */
    public void e() {
        spotting = false;
        cameraStarted = false;
    }

    /**
     * Starts spotting codes again (after a result).
     */
    public void f() {
        d();
        spotting = true;
    }

    /**
     * Starts the camera and spotting and shows the scan box.
     */
    public void i() {
        f();
        getScanBoxView().setVisibility(VISIBLE);
    }

    /**
     * Releases the view: stops everything and drops the delegate.
     */
    public void j() {
        e();
        mDelegate = null;
    }

    /**
     * Scan box in barcode style.
     */
    public void k() {
        barcodeStyle = true;
    }

    /**
     * Scan box in QR code style.
     */
    public void l() {
        barcodeStyle = false;
    }

    /**
     * The barcode types to decode; the hints are used for CUSTOM only.
     */
    public void a(BarcodeType type, Map<DecodeHintType, Object> hints) {
        barcodeType = type == null ? BarcodeType.ALL : type;
        Map<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
        if (barcodeType == BarcodeType.CUSTOM && hints != null) {
            decodeHints.putAll(hints);
        } else {
            List<BarcodeFormat> formats = formatsOf(barcodeType);
            if (formats != null) {
                decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            }
        }
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(decodeHints);
    }

    /**
     * Decodes the image file and hands the text (null when no code is found) to the delegate.
     */
    public void a(String path) {
        String text = null;
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                Result result = reader.decodeWithState(new BinaryBitmap(
                        new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                text = result.getText();
                i = result.getBarcodeFormat() == null ? null : result.getBarcodeFormat().name();
            } catch (Exception e) {
                text = null;
            } finally {
                reader.reset();
            }
        }
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(text);
        }
    }

    private static List<BarcodeFormat> formatsOf(BarcodeType type) {
        List<BarcodeFormat> formats = new ArrayList<>();
        switch (type) {
            case ONE_DIMENSION:
                formats.add(BarcodeFormat.CODABAR);
                formats.add(BarcodeFormat.CODE_39);
                formats.add(BarcodeFormat.CODE_93);
                formats.add(BarcodeFormat.CODE_128);
                formats.add(BarcodeFormat.EAN_8);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.ITF);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.UPC_E);
                return formats;
            case TWO_DIMENSION:
                formats.add(BarcodeFormat.AZTEC);
                formats.add(BarcodeFormat.DATA_MATRIX);
                formats.add(BarcodeFormat.MAXICODE);
                formats.add(BarcodeFormat.PDF_417);
                formats.add(BarcodeFormat.QR_CODE);
                return formats;
            case ONLY_QR_CODE:
                formats.add(BarcodeFormat.QR_CODE);
                return formats;
            case ONLY_CODE_128:
                formats.add(BarcodeFormat.CODE_128);
                return formats;
            case ONLY_EAN_13:
                formats.add(BarcodeFormat.EAN_13);
                return formats;
            case HIGH_FREQUENCY:
                formats.add(BarcodeFormat.QR_CODE);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.CODE_128);
                return formats;
            default:
                return null;
        }
    }
}
