// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.Wearable (entry point of the data layer).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class Wearable {

    public static final Api API = new Api("Wearable.API");

    public static final DataApi DataApi = new DataLayer();

    private Wearable() {
    }
}
