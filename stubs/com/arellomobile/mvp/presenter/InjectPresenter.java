// Stand-in for Moxy 0.4 @InjectPresenter. Nothing reads it at run time: the fields are set by the committed
// `<Class>$$PresentersBinder` files (see MvpDelegate).
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
