package com.mivinia.speedtracker.mvp.view;

/**
 * Basic View interface for synchronous view
 */
public interface BaseSyncView extends BaseView {

}
