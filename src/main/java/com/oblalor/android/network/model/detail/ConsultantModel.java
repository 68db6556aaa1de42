/*
 * Holds a consultant card's title, description, avatar and a nested button that has only a title.
 */
package com.oblalor.android.network.model.detail;

public class ConsultantModel {
    public String title;
    public String desc;
    public String avatar;
    public ConsultantModel.Button button;

    public static class Button {
        public String title;
    }
}
