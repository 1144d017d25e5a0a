// Stand-in for Google Play services: com.google.android.gms.common.ConnectionResult (why a GoogleApiClient failed to connect).
// The in-process GoogleApiClient stand-in never fails, so nothing makes one; the app only names the type.
package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}
