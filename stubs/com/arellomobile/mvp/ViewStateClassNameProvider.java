// Stand-in for Moxy 0.4 ViewStateClassNameProvider: `<Presenter>$$ViewStateClassNameProvider` names the
// `$$State` class of the presenter's view.
package com.arellomobile.mvp;

public interface ViewStateClassNameProvider {
    String getViewStateClassName();
}
