/*
 * Holds three Bluetooth connection settings (rfCommMethod, sleepTime, needPair) and ties each of
 * twelve known combinations to a preset number from 1 to 12. Number 0 stands for the defaults or
 * for an unmatched combination. The three-argument constructor derives the number from the values,
 * and the one-argument constructor expands a number back into values, so the two tables must stay
 * in step. clone gives an independent copy.
 */
package com.dorsaza.liu.comm.api;

public class BluetoothCommParam implements Cloneable {
    /**
     * These defaults (method 0, sleep 1000, needPair 1) equal the default branch of the numbered
     * constructor and preset number 0.
     */
    private short rfCommMethod = 0;
    private short sleepTime = 1000;
    private short needPair = 1;
    public static final short PARAMETER_NUMBER_DEFAULT = 0;
    public static final short PARAMETER_NUMBER_1 = 1;
    public static final short PARAMETER_NUMBER_2 = 2;
    public static final short PARAMETER_NUMBER_3 = 3;
    public static final short PARAMETER_NUMBER_4 = 4;
    public static final short PARAMETER_NUMBER_5 = 5;
    public static final short PARAMETER_NUMBER_6 = 6;
    public static final short PARAMETER_NUMBER_7 = 7;
    public static final short PARAMETER_NUMBER_8 = 8;
    public static final short PARAMETER_NUMBER_9 = 9;
    public static final short PARAMETER_NUMBER_10 = 10;
    public static final short PARAMETER_NUMBER_11 = 11;
    public static final short PARAMETER_NUMBER_12 = 12;
    /**
     * 13 lies outside 1 to 12, so passing it to the numbered constructor falls into that
     * constructor's default branch.
     */
    public static final short PARAMETER_NUMBER_NO_DELAY = 13;
    public static final short PARAMETER_NUMBER_SIZE = 12;
    /**
     * Set only by the constructors; writing it directly does not change the three settings, and
     * changing them does not update it.
     */
    public short bluetoothParamNumber = 0;

    /**
     * Keeps the field defaults, which equal preset 0.
     */
    public BluetoothCommParam() {
    }

    /**
     * Stores the three values as given, then looks up their preset number. Presets 1-4 use method
     * 3, 5-8 use method 1 and 9-12 use method 2. Within each group the first two have needPair 0
     * and the last two needPair 1, and odd numbers have sleep 3000 while even ones have 1000.
     * Example: (1, 1000, 1) is method 1, needPair 1, sleep 1000, which gives 8. Any other
     * combination keeps the given values but sets the number to 0.
     */
    public BluetoothCommParam(short rfCommMethod, short sleepTime, short needPair) {
        this.rfCommMethod = rfCommMethod;
        this.sleepTime = sleepTime;
        this.needPair = needPair;
        if (needPair == 0 && rfCommMethod == 3 && sleepTime == 3000) {
            this.bluetoothParamNumber = 1;
        } else if (needPair == 0 && rfCommMethod == 3 && sleepTime == 1000) {
            this.bluetoothParamNumber = 2;
        } else if (needPair == 1 && rfCommMethod == 3 && sleepTime == 3000) {
            this.bluetoothParamNumber = 3;
        } else if (needPair == 1 && rfCommMethod == 3 && sleepTime == 1000) {
            this.bluetoothParamNumber = 4;
        } else if (needPair == 0 && rfCommMethod == 1 && sleepTime == 3000) {
            this.bluetoothParamNumber = 5;
        } else if (needPair == 0 && rfCommMethod == 1 && sleepTime == 1000) {
            this.bluetoothParamNumber = 6;
        } else if (needPair == 1 && rfCommMethod == 1 && sleepTime == 3000) {
            this.bluetoothParamNumber = 7;
        } else if (needPair == 1 && rfCommMethod == 1 && sleepTime == 1000) {
            this.bluetoothParamNumber = 8;
        } else if (needPair == 0 && rfCommMethod == 2 && sleepTime == 3000) {
            this.bluetoothParamNumber = 9;
        } else if (needPair == 0 && rfCommMethod == 2 && sleepTime == 1000) {
            this.bluetoothParamNumber = 10;
        } else if (needPair == 1 && rfCommMethod == 2 && sleepTime == 3000) {
            this.bluetoothParamNumber = 11;
        } else if (needPair == 1 && rfCommMethod == 2 && sleepTime == 1000) {
            this.bluetoothParamNumber = 12;
        } else {
            this.bluetoothParamNumber = 0;
        }

    }

    /**
     * Inverse of the three-argument constructor: each case 1-12 writes the values that constructor
     * maps to the same number. For example, new BluetoothCommParam((short) 5) yields method 1,
     * sleep 3000, needPair 0.
     */
    public BluetoothCommParam(short paramNumber) {
        switch(paramNumber) {
            case 1:
                this.rfCommMethod = 3;
                this.sleepTime = 3000;
                this.needPair = 0;
                this.bluetoothParamNumber = 1;
                break;
            case 2:
                this.rfCommMethod = 3;
                this.sleepTime = 1000;
                this.needPair = 0;
                this.bluetoothParamNumber = 2;
                break;
            case 3:
                this.rfCommMethod = 3;
                this.sleepTime = 3000;
                this.needPair = 1;
                this.bluetoothParamNumber = 3;
                break;
            case 4:
                this.rfCommMethod = 3;
                this.sleepTime = 1000;
                this.needPair = 1;
                this.bluetoothParamNumber = 4;
                break;
            case 5:
                this.rfCommMethod = 1;
                this.sleepTime = 3000;
                this.needPair = 0;
                this.bluetoothParamNumber = 5;
                break;
            case 6:
                this.rfCommMethod = 1;
                this.sleepTime = 1000;
                this.needPair = 0;
                this.bluetoothParamNumber = 6;
                break;
            case 7:
                this.rfCommMethod = 1;
                this.sleepTime = 3000;
                this.needPair = 1;
                this.bluetoothParamNumber = 7;
                break;
            case 8:
                this.rfCommMethod = 1;
                this.sleepTime = 1000;
                this.needPair = 1;
                this.bluetoothParamNumber = 8;
                break;
            case 9:
                this.rfCommMethod = 2;
                this.sleepTime = 3000;
                this.needPair = 0;
                this.bluetoothParamNumber = 9;
                break;
            case 10:
                this.rfCommMethod = 2;
                this.sleepTime = 1000;
                this.needPair = 0;
                this.bluetoothParamNumber = 10;
                break;
            case 11:
                this.rfCommMethod = 2;
                this.sleepTime = 3000;
                this.needPair = 1;
                this.bluetoothParamNumber = 11;
                break;
            case 12:
                this.rfCommMethod = 2;
                this.sleepTime = 1000;
                this.needPair = 1;
                this.bluetoothParamNumber = 12;
                break;
            // Any other number, including 0, negatives and 13, resets to the same values as the
            // no-argument constructor.
            default:
                this.rfCommMethod = 0;
                this.sleepTime = 1000;
                this.needPair = 1;
                this.bluetoothParamNumber = 0;
        }

    }

    public short getNeedPair() {
        return this.needPair;
    }

    public short getRfCommMethod() {
        return this.rfCommMethod;
    }

    public short getSleepTime() {
        return this.sleepTime;
    }

    /**
     * Object.clone copies the fields bit for bit, and all four are primitive shorts, so the copy
     * shares nothing with the original. The catch cannot run because the class implements
     * Cloneable.
     */
    @Override
    public BluetoothCommParam clone() {
        try {
            return (BluetoothCommParam)super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Starts from Object's class-name-and-hash text and appends the three settings; the preset
        // number is not printed. Example output ends with "{ rfCommMethod = 3,sleepTime =
        // 1000,needPair = 1 } ".
        StringBuilder builder = new StringBuilder(String.valueOf(super.toString()));
        int value = this.rfCommMethod;
        builder = builder.append(" { rfCommMethod = ").append(value).append(",sleepTime = ");
        value = this.sleepTime;
        builder = builder.append(value).append(",needPair = ");
        value = this.needPair;
        return builder.append(value).append(" } ").toString();
    }
}
