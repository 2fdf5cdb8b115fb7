// Stand-in for HMS OnFailureListener (served only from Huawei's repository).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
