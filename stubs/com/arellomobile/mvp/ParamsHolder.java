// Stand-in for Moxy 0.4 ParamsHolder: the params a field's presenter factory is given.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

public interface ParamsHolder<Params> {
    Params getParams(PresenterField<?> field, Object delegated, String delegateTag);
}
