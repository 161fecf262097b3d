/*
 * Models a configuration response: a status code, a message, a nested LoadDataBean payload, and
 * extra bean, index and login values, all exposed only through getters and setters. Fields that
 * are never set keep Java defaults: 0, false or null.
 */
package com.yy.measuretool.entity;

public class ConfigResultBean {

    private int code;
    private String message;
    /**
     * getData returns null until setData is called, so callers must check it before reading the
     * nested values.
     */
    private LoadDataBean data;
    private String bean;
    private int index;
    private boolean login;

    public String getBean() {
        return bean;
    }

    public int getCode() {
        return code;
    }

    public LoadDataBean getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLogin() {
        return login;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(LoadDataBean data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
