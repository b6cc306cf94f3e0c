/*
 * Holds one book's fields as a mutable bean. Each private field has a public getter and setter
 * that return or store it unchanged, with no validation and no derived state. Int fields read 0
 * and String fields read null until a setter runs, so a caller cannot tell an unset count from a
 * real zero. Accessor names keep the fields' underscore spelling, as in getWord_number_total, so
 * renaming a field without its accessors splits the two names apart.
 */
package com.norronex.bean;

public class BookBean {

    private int id;
    private String title;
    private int status;
    private String nid;
    private String coverpic;
    /**
     * coverpic and coverpic_1 are separate strings; nothing here copies one into the other or
     * falls back from one to the other.
     */
    private String coverpic_1;
    private int sex;
    private int isover;
    private String contents;
    private int charge_type;
    private int grade;
    /**
     * The total count and the current-chapter count are stored independently; no setter checks
     * that now_word_number stays within word_number_total.
     */
    private int word_number_total;//总字数
    private int now_word_number;//当前章节字数
    private String label;//标签



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getCoverpic_1() {
        return coverpic_1;
    }

    public void setCoverpic_1(String coverpic_1) {
        this.coverpic_1 = coverpic_1;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getCharge_type() {
        return charge_type;
    }

    public void setCharge_type(int charge_type) {
        this.charge_type = charge_type;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getWord_number_total() {
        return word_number_total;
    }

    public void setWord_number_total(int word_number_total) {
        this.word_number_total = word_number_total;
    }

    public int getNow_word_number() {
        return now_word_number;
    }

    public void setNow_word_number(int now_word_number) {
        this.now_word_number = now_word_number;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
