// Stand-in for HMS OnSuccessListener (served only from Huawei's repository).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
