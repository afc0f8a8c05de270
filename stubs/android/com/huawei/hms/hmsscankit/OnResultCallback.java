package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for the scan kit's OnResultCallback (com.huawei.hms.hmsscankit), which no registry serves. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
