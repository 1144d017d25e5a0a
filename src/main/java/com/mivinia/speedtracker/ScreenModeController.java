package com.mivinia.speedtracker;

/**
 * ChangeScreenMode sets the mode, with true meaning fullscreen; ToggleScreenMode flips the current
 * one.
 */
public interface ScreenModeController {

    void ChangeScreenMode(boolean toFullscreen);
    void ToggleScreenMode();

}
