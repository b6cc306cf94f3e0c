package com.norronex.bean;

/**
 * Short certification reply (under 70 characters) that carries only the status.
 */
public class CertificationStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
