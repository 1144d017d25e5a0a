/*
 * Contract for a component that can show the pro-version offer dialog.
 */
package com.mivinia.speedtracker;

public interface GetProVersionDialogShower {

    void ShowGetProVersionDialog();
}
