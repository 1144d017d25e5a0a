// Stand-in for Google Play services Maps: com.google.android.gms.maps.SupportMapFragment (old v2 API with getMap()).
// A support-library Fragment whose view is a plain empty View; no map is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public GoogleMap getMap() {
        // Never null; the real getMap gives null before onCreateView.
        if (map == null) {
            map = new GoogleMap(this);
        }
        return map;
    }
}
