package com.huawei.hms.hmsscankit;

/** Stand-in for the scan kit's WriterException (com.huawei.hms.hmsscankit), which no registry serves. */
public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
