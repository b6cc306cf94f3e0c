/*
 * Holds an integer code and five string values as a plain bean; every setter stores its argument
 * as given and every getter returns it, with null for any string never set.
 */
package com.norronex.bean;

public class ExchangeGetBean {


    private int code;
    /**
     * Both banance and scale stay text, so a caller doing arithmetic with them must parse them and
     * handle null or non-numeric values itself.
     */
    private String banance;
    private String wallet_symbol;
    private String app_symbol;
    private String scale;
    private String logo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBanance() {
        return banance;
    }

    public void setBanance(String banance) {
        this.banance = banance;
    }

    public String getWallet_symbol() {
        return wallet_symbol;
    }

    public void setWallet_symbol(String wallet_symbol) {
        this.wallet_symbol = wallet_symbol;
    }

    public String getApp_symbol() {
        return app_symbol;
    }

    public void setApp_symbol(String app_symbol) {
        this.app_symbol = app_symbol;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
