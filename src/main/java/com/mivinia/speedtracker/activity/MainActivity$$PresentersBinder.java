/*
 * Tells MvpDelegate how to supply MainActivity's one presenter. setTarget records the activity,
 * getPresenterFields returns a single field descriptor, and its setValue writes the presenter into
 * target.mainActivityPresenter. The descriptor declares a LOCAL presenter with no tag or id, made
 * by DefaultPresenterFactory, and getDefaultInstance builds a new MainActivityPresenter on each
 * call.
 */
package com.mivinia.speedtracker.activity;

import com.mivinia.speedtracker.mvp.presenter.MainActivityPresenter;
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

public class MainActivity$$PresentersBinder implements PresenterBinder<MainActivity> {
    public class mainActivityPresenterBinder implements PresenterField {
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
            // Needs setTarget to have run first; the cast matches getPresenterClass.
            target.mainActivityPresenter = (MainActivityPresenter) delegated;
        }

        @Override
        public Class<? extends MvpPresenter> getPresenterClass() {
            return MainActivityPresenter.class;
        }

        @Override
        public MainActivityPresenter getDefaultInstance() {
            return new MainActivityPresenter();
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

    private MainActivity target;

    @Override
    public void setTarget(MainActivity target) {
        this.target = target;
    }

    @Override
    public List<PresenterField<? super MainActivity>> getPresenterFields() {
        // A new list and descriptor on every call; the descriptor is an inner class, so setValue
        // writes to whatever target is set when it runs.
        List<PresenterField<? super MainActivity>> fields = new ArrayList<>();
        fields.add(new mainActivityPresenterBinder());
        return fields;
    }
}
