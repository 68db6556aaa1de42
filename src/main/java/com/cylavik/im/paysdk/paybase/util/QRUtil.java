/*
 * Renders text as a square QR code bitmap, optionally stamping a logo in the centre. Encoding uses
 * the given size for both sides and the space value as the quiet-zone margin. A failure while
 * encoding is printed and yields a null result.
 */
package com.cylavik.im.paysdk.paybase.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class QRUtil {

    public static Bitmap createQrCode(String content,int size){
        // Passing a null logo skips the logo step, and zero space means no margin.
        return createQrCodeWithLogo(content,size,null,0);
    }

    public static Bitmap createQrCodeWithLogo(String content, int size, Bitmap logo, int space){
        MultiFormatWriter barcodeWriter = new MultiFormatWriter();
        Bitmap resultBitmap=null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Negative and zero space both mean no quiet zone.
            hints.put(EncodeHintType.MARGIN,space<=0?0:space);
            BitMatrix bitMatrix = barcodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size,hints);
            BarcodeEncoder encoder= new BarcodeEncoder();
            resultBitmap = encoder.toBitmap(bitMatrix);
            if(logo!=null&&!logo.isRecycled()){
                drawLogo(resultBitmap,logo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    // draws the logo scaled to 60x60 in the centre of the code
    private static Bitmap drawLogo(Bitmap bitmap,Bitmap logo){
        Canvas canvas = new Canvas(bitmap);
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(60f/logoWidth,60f/logoHeight);
        Bitmap scaleLogo = Bitmap.createBitmap(logo,0,0,logoWidth,logoHeight,matrix,false);
        int qrWidth = bitmap.getWidth();
        // The target box is 60 pixels square around the midpoint, using width for both axes
        // because encode was asked for a square; for width 300 it spans 120 to 180.
        canvas.drawBitmap(scaleLogo,null,new RectF(qrWidth/2-30,qrWidth/2-30,qrWidth/2+30,qrWidth/2+30),null);
        return bitmap;
    }

}
