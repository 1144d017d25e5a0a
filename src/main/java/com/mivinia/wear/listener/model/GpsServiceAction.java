/*
 * Decodes the integer code stored under service_action in a received DataMap into an Action value.
 * The value is fixed once in the constructor and read through getAction.
 */
package com.mivinia.wear.listener.model;

import com.mivinia.gpstracker.Action;
import com.google.android.gms.wearable.DataMap;

public class GpsServiceAction extends BaseDataModel {
    private final String KEY_SERVICE_ACTION = "service_action";
    /**
     * Wire codes compared against the received int.
     */
    private final int RECORD = 0;
    private final int RESUME = 1;
    private final int PAUSE = 2;
    private final int SAVE = 3;
    private final int DELETE = 4;

    private Action action;

    /**
     * DataMap.getInt returns 0 for an absent key, so a map without service_action decodes as
     * record. A code of 2 gives Action.pause; a code outside 0–4, say 7, matches no case and
     * leaves action null.
     */
    public GpsServiceAction(DataMap dataMap) {
        int intAction = dataMap.getInt(KEY_SERVICE_ACTION);
        switch (intAction) {
            case RECORD:
                action = Action.record;
                break;
            case RESUME:
                action = Action.resume;
                break;
            case PAUSE:
                action = Action.pause;
                break;
            case SAVE:
                action = Action.save;
                break;
            case DELETE:
                action = Action.delete;
                break;
        }
    }

    public Action getAction() {
        return action;
    }
}
