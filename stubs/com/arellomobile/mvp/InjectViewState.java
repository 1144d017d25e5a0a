// Stand-in for Moxy 0.4 @InjectViewState. Nothing reads it at run time: the view state is found through the
// committed `<Presenter>$$ViewStateClassNameProvider` (see MvpPresenter).
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface InjectViewState {
    Class<? extends MvpViewState> value() default MvpViewState.class;

    Class<? extends MvpView> view() default MvpView.class;
}
