/*
 * Holds one BluetoothCommParam and saves or loads it by name through a ParamStore created for
 * "bluetooth". clone, loadParam, saveParam and toString lock on the instance while they read or
 * replace the held parameter.
 */
package com.dorsaza.liu.comm.api;

public class CommParameter implements Cloneable {
    private BluetoothCommParam param = null;
    private ParamStore paramStore = new ParamStore("bluetooth");

    @Override
    public synchronized CommParameter clone() {
        try {
            // super.clone shares paramStore with the original; only param gets its own copy.
            CommParameter copy = (CommParameter)super.clone();
            if (this.param != null) {
                copy.param = this.param.clone();
            } else {
                copy.param = null;
            }

            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public BluetoothCommParam getParam() {
        return this.param;
    }

    public boolean loadParam(String name) {
        boolean loaded = false;
        synchronized(this) {
            // Replaces param even when load returns null, so a failed load leaves no parameter and
            // later saves return false.
            this.param = (BluetoothCommParam)this.paramStore.load(name);
            if (this.param != null) {
                loaded = true;
            }

            return loaded;
        }
    }

    public synchronized boolean saveParam(String name) {
        return this.param == null ? false : this.paramStore.save(name, this.param);
    }

    @Override
    public synchronized String toString() {
        String text = "";
        if (this.param != null) {
            text = text + this.param.toString();
        }

        return text;
    }

    public CommParameter() {
        this.param = new BluetoothCommParam();
    }

    /**
     * Shares the other instance's BluetoothCommParam object rather than copying it, unlike clone;
     * a null other throws NullPointerException.
     */
    public CommParameter(CommParameter other) {
        if (other.param != null) {
            this.param = other.param;
        } else {
            this.param = null;
        }

    }

    public CommParameter(BluetoothCommParam param) {
        if (param != null) {
            this.param = param;
        } else {
            this.param = null;
        }

    }
}
