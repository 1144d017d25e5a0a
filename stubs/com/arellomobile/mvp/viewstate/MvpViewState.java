// Stand-in for Moxy 0.4 MvpViewState: the attached views; a view attached anew gets the kept commands
// replayed (restoreState, written in each `$$State` file).
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class MvpViewState<View extends MvpView> {
    protected Set<View> mViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    protected abstract void restoreState(View view);

    public void attachView(View view) {
        if (mViews.add(view)) {
            restoreState(view);
        }
    }

    public void detachView(View view) {
        mViews.remove(view);
    }
}
