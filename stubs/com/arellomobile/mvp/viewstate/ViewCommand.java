// Stand-in for Moxy 0.4 ViewCommand: one call of a view method, as kept by a `$$State` file.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public interface ViewCommand<View extends MvpView> {
    void apply(View view, Object params);

    Class<? extends StateStrategy> getStrategyType();

    String getTag();
}
