package com.norronex.bean;

/**
 * Both fields are public, so callers read and write them directly.
 */
public class MessageEvent {

    public String msgType;
    public String msg;

    // The arguments are not stored; the fields are left unset.
    public MessageEvent(String msgType,String msg){
        super();
    }


}
