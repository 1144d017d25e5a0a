// Stand-in for Moxy 0.4 PresenterType: LOCAL presenters live as long as the view that owns them.
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    LOCAL
}
