// Stand-in for Moxy 0.4 MvpPresenter: finds its view state through `<Presenter>$$ViewStateClassNameProvider`,
// attaches views to it and calls onFirstViewAttach() on the first attach.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class MvpPresenter<View extends MvpView> {
    private boolean mFirstLaunch = true;
    private View mViewState;
    private MvpViewState<View> mMvpViewState;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        ViewStateClassNameProvider provider;
        try {
            provider = (ViewStateClassNameProvider) Class.forName(getClass().getName() + "$$ViewStateClassNameProvider")
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return; // a presenter without a view state
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            mMvpViewState = (MvpViewState<View>) Class.forName(provider.getViewStateClassName())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no view state " + provider.getViewStateClassName(), e);
        }
        mViewState = (View) mMvpViewState;
    }

    public void attachView(View view) {
        if (mMvpViewState != null) {
            mMvpViewState.attachView(view);
        }
        if (mFirstLaunch) {
            mFirstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        if (mMvpViewState != null) {
            mMvpViewState.detachView(view);
        }
    }

    protected void onFirstViewAttach() {
    }

    public void onDestroy() {
    }

    public View getViewState() {
        return mViewState;
    }
}
