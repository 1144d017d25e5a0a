/*
 * Adds wear data syncing to the base presenter by routing connect, disconnect and listener
 * registration calls to the client returned by WearApiClient.getInstance(). Subclasses register
 * their data listeners through these methods and rely on disconnect to clear them.
 */
package com.mivinia.speedtracker.mvp.presenter;

import com.mivinia.speedtracker.data.WearApiClient;
import com.mivinia.speedtracker.data.listener.BaseDataItemListener;
import com.mivinia.speedtracker.mvp.view.BaseSyncView;
import com.arellomobile.mvp.InjectViewState;

import java.util.Collection;

@InjectViewState(view = BaseSyncView.class)
public class BaseSyncPresenter<V extends BaseSyncView> extends BasePresenter<V> {
    private static final String TAG = BaseSyncPresenter.class.getSimpleName();

    public void connect(){
        WearApiClient.getInstance().connect();
    }

    /**
     * Clears the client's listeners after disconnecting, so anything registered through
     * addListener must be added again after the next connect.
     */
    public void disconnect() {
        WearApiClient.getInstance().disconnect();
        WearApiClient.getInstance().removeAllListeners();
    }

    public void addListener(BaseDataItemListener listener) {
        WearApiClient.getInstance().addListener(listener);
    }

    public void addListeners(Collection<BaseDataItemListener> listeners) {
        WearApiClient.getInstance().addListeners(listeners);
    }

    public void removeListener(BaseDataItemListener listener) {
        WearApiClient.getInstance().removeListener(listener);
    }

    public void removeListeners(Collection<BaseDataItemListener> listeners) {
        WearApiClient.getInstance().removeListeners(listeners);
    }
}
