// Stand-in for Moxy 0.4 StateStrategy: decides which commands a view state keeps for replay.
package com.arellomobile.mvp.viewstate.strategy;

import android.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public interface StateStrategy {
    <View extends MvpView> void beforeApply(List<Pair<ViewCommand<View>, Object>> currentState,
                                            Pair<ViewCommand<View>, Object> incomingCommand);

    <View extends MvpView> void afterApply(List<Pair<ViewCommand<View>, Object>> currentState,
                                           Pair<ViewCommand<View>, Object> incomingCommand);
}
