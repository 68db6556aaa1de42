/*
 * Carries print settings and two 256-byte buffers across Android component or process boundaries
 * as a Parcelable. writeToParcel, createPrintParams and readFromParcel walk the fields in the same
 * order. Any field added or moved must change in all three, or the reads will take the wrong
 * bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintParams implements Parcelable {
    private byte mode;
    private byte errorLevel;
    private int dataWidth;
    private int dataHeight;
    private byte dotSize;
    private byte dotSpacing;
    private byte grayLevel;
    private byte contrast;
    private int density;
    /**
     * readByteArray fills these existing arrays and needs the parcelled array to have the same
     * length, so both buffers must stay 256 bytes on the writing and reading sides.
     */
    private byte[] bitmapData = new byte[256];
    private byte[] pixelData = new byte[256];


    /**
     * Android finds this static CREATOR by name to rebuild instances; it hands off to
     * createPrintParams and newPrintParamsArray.
     */
    public static final Creator<PrintParams> CREATOR = new Creator<PrintParams>() {
        @Override
        public PrintParams createFromParcel(Parcel in) {
            return createPrintParams(in);
        }

        @Override
        public PrintParams[] newArray(int size) {
            return newPrintParamsArray(size);
        }

        public PrintParams createPrintParams(Parcel parcel) {
            PrintParams params = new PrintParams();
            params.mode = parcel.readByte();
            params.errorLevel = parcel.readByte();
            params.dataWidth = parcel.readInt();
            params.dataHeight = parcel.readInt();
            params.dotSize = parcel.readByte();
            params.dotSpacing = parcel.readByte();
            params.grayLevel = parcel.readByte();
            params.contrast = parcel.readByte();
            params.density = parcel.readInt();
            parcel.readByteArray(params.bitmapData);
            parcel.readByteArray(params.pixelData);
            return params;
        }

        public PrintParams[] newPrintParamsArray(int size) {
            return new PrintParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports no file descriptors in the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeByte(this.mode);
        out.writeByte(this.errorLevel);
        out.writeInt(this.dataWidth);
        out.writeInt(this.dataHeight);
        out.writeByte(this.dotSize);
        out.writeByte(this.dotSpacing);
        out.writeByte(this.grayLevel);
        out.writeByte(this.contrast);
        out.writeInt(this.density);
        out.writeByteArray(this.bitmapData);
        out.writeByteArray(this.pixelData);
    }

    /**
     * Refills an existing object in place, reading in the same order as writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        this.mode = in.readByte();
        this.errorLevel = in.readByte();
        this.dataWidth = in.readInt();
        this.dataHeight = in.readInt();
        this.dotSize = in.readByte();
        this.dotSpacing = in.readByte();
        this.grayLevel = in.readByte();
        this.contrast = in.readByte();
        this.density = in.readInt();
        in.readByteArray(this.bitmapData);
        in.readByteArray(this.pixelData);
    }
}
