/*
 * Returns the fully qualified name of the view-state class the MVP library pairs with
 * TopStatusBarPresenter.
 */
package com.mivinia.speedtracker.mvp.presenter;

import com.arellomobile.mvp.ViewStateClassNameProvider;

public class TopStatusBarPresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {
    @Override
    public String getViewStateClassName() {
        return "com.mivinia.speedtracker.mvp.view.TopStatusBarView$$State";
    }
}
