/*
 * Tells the MVP library how to supply the single presenter field of BaseTopBarFragment:
 * getPresenterFields returns one descriptor, which names TopStatusBarPresenter, the default
 * factory and params holder, and writes the created presenter into the fragment. setTarget must be
 * called before setValue, because setValue writes into the stored target.
 */
package com.mivinia.speedtracker.fragment;

import com.mivinia.speedtracker.mvp.presenter.TopStatusBarPresenter;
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

public class BaseTopBarFragment$$PresentersBinder implements PresenterBinder<BaseTopBarFragment> {
  private BaseTopBarFragment mTarget;
  public void setTarget(BaseTopBarFragment target) {
    mTarget = target;
  }
  public List<PresenterField<? super BaseTopBarFragment>> getPresenterFields() {
    List<PresenterField<? super BaseTopBarFragment>> presenterFields = new ArrayList<>();
    presenterFields.add(new topStatusBarPresenterBinder());
    return presenterFields;
  }
  public class topStatusBarPresenterBinder implements PresenterField {
    public String getTag() {
      return null;
    }
    public PresenterType getPresenterType() {
      return PresenterType.LOCAL;
    }
    /**
     * Casts and assigns into the fragment's package-private field; if mTarget were still null this
     * would throw.
     */
    public void setValue(MvpPresenter presenter) {
      mTarget.topStatusBarPresenter = (TopStatusBarPresenter)presenter;
    }
    public Class<? extends MvpPresenter> getPresenterClass() {
      return TopStatusBarPresenter.class;
    }
    public Class<? extends ParamsHolder<?>> getParamsHolderClass() {
      return DefaultParamsHolder.class;
    }
    public Class<? extends PresenterFactory<?, ?>> getFactory() {
      return DefaultPresenterFactory.class;
    }
    /**
     * Tag and presenter id both return null, so this descriptor supplies no identifier of its own
     * for the presenter.
     */
    public String getPresenterId() {
      return null;
    }

    public TopStatusBarPresenter getDefaultInstance() {
      return new TopStatusBarPresenter();
    }
  }
}
