// Stand-in for Google Play services: com.google.android.gms.common.api.PendingResult (the result of a call that completes later).
package com.google.android.gms.common.api;

public interface PendingResult<R> {
    /** The callback hears the result on the main looper once the call has completed. */
    void setResultCallback(ResultCallback<? super R> callback);
}
