/*
 * Mutable holder for one person's profile: name, contact details, identity numbers in plain and
 * encrypted form, organisation position, and employment dates and status. Every field is a String
 * with a matching getter and setter that store and return the value as given, with no parsing,
 * validation or default beyond null. Nothing links paired fields such as cell_phone and
 * cell_phone_encrypt, so callers keep them consistent themselves.
 */
package com.cylavik.im.model.remote.bean;

public class UserInfoBean {
    /**
     * Dates such as leave_date and entry_date are kept as raw text; nothing here fixes their
     * format, so any comparison or parsing happens in callers.
     */
    private String leave_date;
    private String fullname;
    private String op_status;
    private String email;
    /**
     * is_whole, is_ehr and rehire are flags held as String rather than boolean, so callers test
     * their text, and an unset flag is null, not false.
     */
    private String is_whole;
    private String gender;
    private String status_name;
    /**
     * The encrypted and plain variants of phone and id card are separate fields; setting one
     * leaves the other unchanged.
     */
    private String cell_phone_encrypt;
    private String id_card;
    private String avatar;
    private String title;
    /**
     * primary_node and primary_node_id, like the department and position id and name pairs, are
     * stored independently, so an id and its name can disagree if only one is set.
     */
    private String primary_node;
    private String cell_phone;
    private String rehire;
    private String entry_date;
    private String main_department_id;
    private String main_department_name;
    private String id_card_encrypt;
    private String is_ehr;
    private String primary_node_id;
    private String user_id;
    private String main_position_id;
    private String main_position_name;

    /**
     * Accessors follow their own order, not the field declaration order; each pair reads or writes
     * exactly one field.
     */
    public String getIs_whole() {
        return is_whole;
    }

    public void setIs_whole(String is_whole) {
        this.is_whole = is_whole;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getCell_phone_encrypt() {
        return cell_phone_encrypt;
    }

    public void setCell_phone_encrypt(String cell_phone_encrypt) {
        this.cell_phone_encrypt = cell_phone_encrypt;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrimary_node() {
        return primary_node;
    }

    public void setPrimary_node(String primary_node) {
        this.primary_node = primary_node;
    }

    public String getCell_phone() {
        return cell_phone;
    }

    public void setCell_phone(String cell_phone) {
        this.cell_phone = cell_phone;
    }

    public String getRehire() {
        return rehire;
    }

    public void setRehire(String rehire) {
        this.rehire = rehire;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public String getMain_department_id() {
        return main_department_id;
    }

    public void setMain_department_id(String main_department_id) {
        this.main_department_id = main_department_id;
    }

    public String getId_card_encrypt() {
        return id_card_encrypt;
    }

    public void setId_card_encrypt(String id_card_encrypt) {
        this.id_card_encrypt = id_card_encrypt;
    }

    public String getIs_ehr() {
        return is_ehr;
    }

    public void setIs_ehr(String is_ehr) {
        this.is_ehr = is_ehr;
    }

    public String getPrimary_node_id() {
        return primary_node_id;
    }

    public void setPrimary_node_id(String primary_node_id) {
        this.primary_node_id = primary_node_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMain_position_id() {
        return main_position_id;
    }

    public void setMain_position_id(String main_position_id) {
        this.main_position_id = main_position_id;
    }

    public String getMain_position_name() {
        return main_position_name;
    }

    public void setMain_position_name(String main_position_name) {
        this.main_position_name = main_position_name;
    }

    public String getMain_department_name() {
        return main_department_name;
    }

    public void setMain_department_name(String main_department_name) {
        this.main_department_name = main_department_name;
    }

    /**
     * Null until set; like every getter here, it never substitutes a default.
     */
    public String getLeave_date() {
        return leave_date;
    }

    public void setLeave_date(String leave_date) {
        this.leave_date = leave_date;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getOp_status() {
        return op_status;
    }

    public void setOp_status(String op_status) {
        this.op_status = op_status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Lists every field in full, including id_card, cell_phone and their encrypted forms, so
     * logging an instance writes all these values out; leave_date, fullname, op_status and email
     * come last although they are declared first.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "is_whole='" + is_whole + '\'' +
                ", gender='" + gender + '\'' +
                ", status_name='" + status_name + '\'' +
                ", cell_phone_encrypt='" + cell_phone_encrypt + '\'' +
                ", id_card='" + id_card + '\'' +
                ", avatar='" + avatar + '\'' +
                ", title='" + title + '\'' +
                ", primary_node='" + primary_node + '\'' +
                ", cell_phone='" + cell_phone + '\'' +
                ", rehire='" + rehire + '\'' +
                ", entry_date='" + entry_date + '\'' +
                ", main_department_id='" + main_department_id + '\'' +
                ", id_card_encrypt='" + id_card_encrypt + '\'' +
                ", is_ehr='" + is_ehr + '\'' +
                ", primary_node_id='" + primary_node_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", main_position_id='" + main_position_id + '\'' +
                ", main_position_name='" + main_position_name + '\'' +
                ", main_department_name='" + main_department_name + '\'' +
                ", leave_date='" + leave_date + '\'' +
                ", fullname='" + fullname + '\'' +
                ", op_status='" + op_status + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
