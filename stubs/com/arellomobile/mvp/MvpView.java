// Stand-in for Moxy 0.4 (com.arello-mobile:moxy) MvpView: the marker of a view a presenter drives.
package com.arellomobile.mvp;

public interface MvpView {
}
