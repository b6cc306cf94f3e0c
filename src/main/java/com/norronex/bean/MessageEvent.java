/*
 * Pairs a message type string with a message, both public and mutable.
 */
package com.norronex.bean;

public class MessageEvent {

    public String msgType;
    public String msg;

    public MessageEvent(String msgType,String msg){
        super();
        this.msgType = msgType;
        this.msg = msg;
    }


}
