// Stand-in for Moxy 0.4 DefaultParamsHolder: the tag of the field's presenter, its own tag if it has one,
// else the owner's delegate tag and the field's name.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

public class DefaultParamsHolder implements ParamsHolder<String> {
    @Override
    public String getParams(PresenterField<?> field, Object delegated, String delegateTag) {
        String tag = field.getTag();
        if (tag != null && !tag.isEmpty()) {
            return tag;
        }
        return delegateTag + "$" + field.getClass().getSimpleName();
    }
}
