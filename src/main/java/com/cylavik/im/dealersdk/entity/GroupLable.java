package com.cylavik.im.dealersdk.entity;

/**
 * A group label of the dealer configuration (parsed from its JSON list): id, text and colour as
 * the navigation bar shows it.
 */
public class GroupLable {

    private int id;
    private String name;
    private String color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
