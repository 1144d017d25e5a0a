// Stand-in for Moxy 0.4 DefaultPresenterFactory: the field's default instance, kept under the tag its
// params holder gave.
package com.arellomobile.mvp;

public class DefaultPresenterFactory implements PresenterFactory<MvpPresenter<?>, String> {
    @Override
    public MvpPresenter<?> createPresenter(MvpPresenter<?> defaultInstance, Class<MvpPresenter<?>> presenterClass, String tag) {
        return defaultInstance;
    }

    @Override
    public String createTag(Class<MvpPresenter<?>> presenterClass, String tag) {
        return tag;
    }
}
