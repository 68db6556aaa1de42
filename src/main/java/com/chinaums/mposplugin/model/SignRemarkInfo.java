package com.chinaums.mposplugin.model;

import java.io.Serializable;

/**
 * One remark line of a sales slip: id (the field it stands for, e.g. "merOrderId"), name (the
 * label shown) and value. Two remarks are equal when their ids are.
 */
public class SignRemarkInfo implements Serializable {

    public String id;
    public String name;
    public String value;
    /** How the voucher prints the line (font style code); "3" in isMemoFlag hides the line. */
    public String fontStyle;
    public String isMemoFlag;

    public SignRemarkInfo() {
    }

    public SignRemarkInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignRemarkInfo)) {
            return false;
        }
        String otherId = ((SignRemarkInfo) o).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
