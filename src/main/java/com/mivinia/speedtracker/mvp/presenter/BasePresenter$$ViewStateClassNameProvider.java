/*
 * Returns the fully qualified name of the view-state class the MVP library pairs with
 * BasePresenter.
 */
package com.mivinia.speedtracker.mvp.presenter;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class BasePresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {
    @Override
    public String getViewStateClassName() {
        return "com.mivinia.speedtracker.mvp.view.BaseView$$State";
    }
}
