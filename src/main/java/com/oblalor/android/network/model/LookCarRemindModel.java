package com.oblalor.android.network.model;

/**
 * The look-car reminders, under the package the old pages import it from.
 */
public class LookCarRemindModel extends com.oblalor.android.network.model.gson.LookCarRemindModel {
}
