/*
 * Parcelable form of a bank entry, so it can travel in an Intent or Bundle. It carries the
 * CashierGwData fields except bankUrl.
 */
package com.torsavex.awesome.pay.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CashierGwDataParcelable implements Parcelable {
    public int orderPar;
    public String bankCodePar;
    public String bankNamePar;
    public String iconUrlPar;
    public String sloganPar;
    public String terminalTypePar;

    /**
     * Plain field copy; null strings are allowed and come back as null through writeString and
     * readString.
     */
    public CashierGwDataParcelable(int orderPar, String bankCodePar,
                                   String bankNamePar,
                                   String iconUrlPar,
                                   String sloganPar,
                                   String terminalTypePar) {
        this.orderPar=orderPar;
        this.bankCodePar=bankCodePar;
        this.bankNamePar= bankNamePar;
        this.iconUrlPar= iconUrlPar;
        this.sloganPar= sloganPar;
        this.terminalTypePar= terminalTypePar;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is one int and then five strings. It must match the read order in the
        // Parcel constructor, or the values land in the wrong fields.
        dest.writeInt(orderPar);
        dest.writeString(bankCodePar);
        dest.writeString(bankNamePar);
        dest.writeString(iconUrlPar);
        dest.writeString(sloganPar);
        dest.writeString(terminalTypePar);
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected CashierGwDataParcelable(Parcel in) {
        orderPar = in.readInt();
        bankCodePar = in.readString();
        bankNamePar = in.readString();
        iconUrlPar = in.readString();
        sloganPar = in.readString();
        terminalTypePar=in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * when unparceling.
     */
    public static final Creator<CashierGwDataParcelable> CREATOR = new Creator<CashierGwDataParcelable>() {
        @Override
        public CashierGwDataParcelable createFromParcel(Parcel source) {
            return new CashierGwDataParcelable(source);
        }

        @Override
        public CashierGwDataParcelable[] newArray(int size) {
            return new CashierGwDataParcelable[size];
        }
    };
}
