// Stand-in for Moxy 0.4 PresenterFactory: makes a field's presenter and the tag it is kept under.
package com.arellomobile.mvp;

public interface PresenterFactory<P extends MvpPresenter<?>, Params> {
    P createPresenter(P defaultInstance, Class<P> presenterClass, Params params);

    String createTag(Class<P> presenterClass, Params params);
}
