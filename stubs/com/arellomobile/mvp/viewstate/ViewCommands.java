// Stand-in for Moxy 0.4 ViewCommands: the commands a view state keeps, as each command's strategy decides,
// replayed to a view attached anew.
package com.arellomobile.mvp.viewstate;

import android.util.Pair;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewCommands<View extends MvpView> {
    private static final Map<Class<? extends StateStrategy>, StateStrategy> sStrategies = new HashMap<>();

    private final List<Pair<ViewCommand<View>, Object>> mState = new ArrayList<>();

    public void beforeApply(ViewCommand<View> command, Object params) {
        getStrategy(command).beforeApply(mState, new Pair<>(command, params));
    }

    public void afterApply(ViewCommand<View> command, Object params) {
        getStrategy(command).afterApply(mState, new Pair<>(command, params));
    }

    public boolean isEmpty() {
        return mState.isEmpty();
    }

    public void reapply(View view) {
        for (Pair<ViewCommand<View>, Object> command : new ArrayList<>(mState)) {
            command.first.apply(view, command.second);
            afterApply(command.first, command.second);
        }
    }

    private static StateStrategy getStrategy(ViewCommand<?> command) {
        synchronized (sStrategies) {
            StateStrategy strategy = sStrategies.get(command.getStrategyType());
            if (strategy == null) {
                try {
                    strategy = command.getStrategyType().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("can't create " + command.getStrategyType(), e);
                }
                sStrategies.put(command.getStrategyType(), strategy);
            }
            return strategy;
        }
    }
}
