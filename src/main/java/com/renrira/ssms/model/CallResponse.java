package com.renrira.ssms.model;

/**
 * The server's answer to a call: whether it was accepted, and why not.
 */
public class CallResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
