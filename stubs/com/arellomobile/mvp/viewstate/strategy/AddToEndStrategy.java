// Stand-in for Moxy 0.4 AddToEndStrategy: every command is kept, in order, and replayed to each view
// attached later.
package com.arellomobile.mvp.viewstate.strategy;

import android.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class AddToEndStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<Pair<ViewCommand<View>, Object>> currentState,
                                                   Pair<ViewCommand<View>, Object> incomingCommand) {
        currentState.add(incomingCommand);
    }

    @Override
    public <View extends MvpView> void afterApply(List<Pair<ViewCommand<View>, Object>> currentState,
                                                  Pair<ViewCommand<View>, Object> incomingCommand) {
    }
}
