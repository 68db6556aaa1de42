/*
 * Plain data holder for user details returned by a remote authorization call: five String fields
 * and one boolean, each passed through a getter and setter with no checks or conversion.
 */
package com.cylavik.im.model.remote.bean;

/**
 * 用于向微仓通信时得到的用户信息
 */
public class AuthorizedBean {
    /**
     * No renaming annotations are present, so any mapper that works from field names expects these
     * exact underscored keys, and the accessors keep the underscores as well.
     */
    private String user_id;
    private String fullname;
    private String is_ehr;
    private String person_type;
    private String email;
    /**
     * The getter reads isIs_same_device because the JavaBeans is-prefix is added to a field
     * already named is_same_device; the flag is false until set.
     */
    private boolean is_same_device;


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIs_ehr() {
        return is_ehr;
    }

    public void setIs_ehr(String is_ehr) {
        this.is_ehr = is_ehr;
    }

    public String getPerson_type() {
        return person_type;
    }

    public void setPerson_type(String person_type) {
        this.person_type = person_type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isIs_same_device() {
        return is_same_device;
    }

    public void setIs_same_device(boolean is_same_device) {
        this.is_same_device = is_same_device;
    }

}
