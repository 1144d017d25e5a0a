// Stand-in for Moxy 0.4 PresenterBinder: what a committed `<Class>$$PresentersBinder` implements.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

public interface PresenterBinder<PresentersContainer> {
    void setTarget(PresentersContainer target);

    List<PresenterField<? super PresentersContainer>> getPresenterFields();
}
