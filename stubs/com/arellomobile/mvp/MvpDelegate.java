// Stand-in for Moxy 0.4 MvpDelegate: injects the presenters of an activity or fragment through the committed
// `<Class>$$PresentersBinder` of its class and each superclass, and drives them from the owner's lifecycle:
// onCreate (inject), onStart (attach), onStop (detach), onSaveInstanceState (keep), onDestroy (destroy).
package com.arellomobile.mvp;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MvpDelegate<Delegated> {
    private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.KEY_TAG";
    private static final AtomicInteger sNextId = new AtomicInteger();
    // presenters by tag; outlive an owner whose state was saved, so that the recreated owner gets them back
    private static final Map<String, MvpPresenter<?>> sPresenters = new HashMap<>();
    private static final Map<Class<?>, PresenterFactory<?, ?>> sFactories = new HashMap<>();

    private final Delegated mDelegated;
    private String mDelegateTag;
    private Map<String, MvpPresenter<?>> mPresenters;
    private boolean mIsStateSaved;

    public MvpDelegate(Delegated delegated) {
        mDelegated = delegated;
    }

    public void onCreate(Bundle savedInstanceState) {
        mIsStateSaved = false;
        if (mPresenters != null) {
            return;
        }
        if (savedInstanceState != null) {
            mDelegateTag = savedInstanceState.getString(KEY_TAG);
        }
        if (mDelegateTag == null) {
            mDelegateTag = mDelegated.getClass().getName() + "$MvpDelegate@" + sNextId.incrementAndGet();
        }
        mPresenters = new LinkedHashMap<>();
        for (Class<?> c = mDelegated.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> binderClass;
            try {
                binderClass = Class.forName(c.getName() + "$$PresentersBinder");
            } catch (ClassNotFoundException e) {
                continue;
            }
            inject(binderClass);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void inject(Class<?> binderClass) {
        try {
            PresenterBinder<Object> binder = (PresenterBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
            binder.setTarget(mDelegated);
            for (PresenterField field : binder.getPresenterFields()) {
                PresenterFactory factory = getFactory((Class<? extends PresenterFactory<?, ?>>) field.getFactory());
                ParamsHolder paramsHolder = (ParamsHolder) field.getParamsHolderClass().getDeclaredConstructor().newInstance();
                Object params = paramsHolder.getParams(field, mDelegated, mDelegateTag);
                String tag = factory.createTag(field.getPresenterClass(), params);
                MvpPresenter<?> presenter;
                synchronized (sPresenters) {
                    presenter = sPresenters.get(tag);
                    if (presenter == null) {
                        presenter = factory.createPresenter(field.getDefaultInstance(), field.getPresenterClass(), params);
                        sPresenters.put(tag, presenter);
                    }
                }
                mPresenters.put(tag, presenter);
                field.setValue(presenter);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't inject presenters with " + binderClass.getName(), e);
        }
    }

    private static PresenterFactory<?, ?> getFactory(Class<? extends PresenterFactory<?, ?>> factoryClass)
            throws ReflectiveOperationException {
        synchronized (sFactories) {
            PresenterFactory<?, ?> factory = sFactories.get(factoryClass);
            if (factory == null) {
                factory = factoryClass.getDeclaredConstructor().newInstance();
                sFactories.put(factoryClass, factory);
            }
            return factory;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onStart() {
        mIsStateSaved = false;
        for (MvpPresenter presenter : mPresenters.values()) {
            presenter.attachView((MvpView) mDelegated);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onStop() {
        for (MvpPresenter presenter : mPresenters.values()) {
            presenter.detachView((MvpView) mDelegated);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_TAG, mDelegateTag);
        mIsStateSaved = true;
    }

    public void onDestroy() {
        onStop();
        if (mIsStateSaved) {
            return;
        }
        for (Map.Entry<String, MvpPresenter<?>> entry : mPresenters.entrySet()) {
            synchronized (sPresenters) {
                sPresenters.remove(entry.getKey());
            }
            entry.getValue().onDestroy();
        }
    }
}
