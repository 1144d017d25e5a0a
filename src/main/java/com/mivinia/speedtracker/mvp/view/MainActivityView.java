package com.mivinia.speedtracker.mvp.view;

/**
 * Basic View interface for Main Activity view
 */
public interface MainActivityView extends BaseSyncView {

}
