/*
 * Typed callback through which BaseDataItemListener hands each converted model to application
 * code.
 */
package com.mivinia.wear.listener;

import com.mivinia.wear.listener.model.BaseDataModel;

public interface DataListener<M extends BaseDataModel> {
    void onReceived(M data);
}
