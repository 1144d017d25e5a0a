// Stand-in for Moxy 0.4 PresenterField: one @InjectPresenter field of a `$$PresentersBinder`.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.ParamsHolder;
import com.arellomobile.mvp.PresenterFactory;

public interface PresenterField<PresentersContainer> {
    String getTag();

    PresenterType getPresenterType();

    void setValue(MvpPresenter presenter);

    Class<? extends MvpPresenter> getPresenterClass();

    MvpPresenter getDefaultInstance();

    Class<? extends PresenterFactory<?, ?>> getFactory();

    String getPresenterId();

    Class<? extends ParamsHolder<?>> getParamsHolderClass();
}
