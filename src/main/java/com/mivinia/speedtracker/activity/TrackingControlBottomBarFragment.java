/*
 * Declares the callbacks a bottom bar uses to report that it was shown or hidden, or moved
 * vertically from one position to another over a duration. Show and Hide have empty bodies and
 * take no action.
 */
package com.mivinia.speedtracker.activity;

import android.app.Fragment;

public class TrackingControlBottomBarFragment extends Fragment
{
    public interface OnTrackingControlBarListener
    {
        public void Showed();

        public void Hided();

        public void MoveVertical(int from, int to, int duration);
    }

    public void Show()
    {

    }

    public void Hide()
    {

    }
}
