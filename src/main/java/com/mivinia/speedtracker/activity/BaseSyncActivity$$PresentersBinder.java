/*
 * Tells the presenter library how to fill BaseSyncActivity's single presenter field.
 * getPresenterFields returns one PresenterField that describes a local BaseSyncPresenter with no
 * tag or id, made by the default factory and params holder. setValue stores the delivered
 * presenter into target.baseSyncPresenter. setTarget must run before setValue, because the inner
 * binder writes through the outer target field.
 */
package com.mivinia.speedtracker.activity;

import com.mivinia.speedtracker.mvp.presenter.BaseSyncPresenter;
import com.arellomobile.mvp.DefaultParamsHolder;
import com.arellomobile.mvp.DefaultPresenterFactory;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.ParamsHolder;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.PresenterFactory;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BaseSyncActivity$$PresentersBinder implements PresenterBinder<BaseSyncActivity> {
    public class baseSyncPresenterBinder implements PresenterField {
        @Override
        public String getTag() {
            return null;
        }

        @Override
        public PresenterType getPresenterType() {
            return PresenterType.LOCAL;
        }

        @Override
        public void setValue(MvpPresenter delegated) {
            // The cast holds because getPresenterClass and getDefaultInstance both name
            // BaseSyncPresenter.
            target.baseSyncPresenter = (BaseSyncPresenter) delegated;
        }

        @Override
        public Class<? extends MvpPresenter> getPresenterClass() {
            return BaseSyncPresenter.class;
        }

        @Override
        public BaseSyncPresenter getDefaultInstance() {
            // Created with the diamond, so its type argument is inferred from the raw return type.
            return new BaseSyncPresenter<>();
        }

        @Override
        public Class<? extends PresenterFactory<?, ?>> getFactory() {
            return DefaultPresenterFactory.class;
        }

        @Override
        public String getPresenterId() {
            return null;
        }

        @Override
        public Class<? extends ParamsHolder<?>> getParamsHolderClass() {
            return DefaultParamsHolder.class;
        }
    }

    /**
     * Shared by the inner field binder, which reaches it through the enclosing instance.
     */
    private BaseSyncActivity target;

    @Override
    public void setTarget(BaseSyncActivity target) {
        this.target = target;
    }

    @Override
    public List<PresenterField<? super BaseSyncActivity>> getPresenterFields() {
        List<PresenterField<? super BaseSyncActivity>> fields = new ArrayList<>();
        fields.add(new baseSyncPresenterBinder());
        return fields;
    }
}
