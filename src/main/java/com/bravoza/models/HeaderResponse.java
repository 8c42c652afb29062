package com.bravoza.models;

import java.io.Serializable;

// Envelope of every server answer. Codes other than SUCCESS/FAIL (1, 1002, 1005, 5001) are neither.
public class HeaderResponse implements Serializable {
    public static final int SUCCESS = 1000, FAIL = 1001;

    int code;
    String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return code == SUCCESS; }
    public boolean isFail() { return code == FAIL; }
}
