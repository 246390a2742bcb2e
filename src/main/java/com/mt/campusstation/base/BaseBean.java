package com.mt.campusstation.base;

/**
 * Envelope of the teacher.ashx / common.ashx answers: status, its code and text, and the data.
 */
public class BaseBean<T> {

    private boolean status;
    private String scode;
    private String stext;
    private T data;
    private String name;

    public boolean isStatus() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public String getScode() {
        return scode;
    }

    public String getStext() {
        return stext;
    }

    public T getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
