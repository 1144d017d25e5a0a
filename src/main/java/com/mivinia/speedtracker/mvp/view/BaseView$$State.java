/*
 * Queues every BaseView call from a presenter and passes it on to each currently attached view,
 * keeping the queue so a view attached later can replay it. The four view methods share one
 * pattern: build an argument holder, queue it with its LocalViewCommand constant, loop over
 * mViews, then call afterApply. restoreState is the replay path: it hands the whole queue to one
 * view, and each constant's apply unpacks its holder and makes the same call again.
 */
package com.mivinia.speedtracker.mvp.view;

import android.app.Activity;
import android.os.Bundle;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public class BaseView$$State extends MvpViewState<BaseView> implements BaseView {
  /**
   * Holds the command history for this view state; AddToEndStrategy appends each call, and nothing
   * here removes one.
   */
  private ViewCommands<BaseView> mViewCommands = new ViewCommands<>();

  @Override
  public void restoreState(BaseView mvpView) {
    // An empty queue has nothing to replay, so the view is left as it is.
    if (mViewCommands.isEmpty()) {
        return;
    }
    // Replays in queue order, so two showToast calls made while detached show two toasts once a
    // view attaches.
    mViewCommands.reapply(mvpView);
  }

  @Override
  public void startActivityWithFragment(String fragmentName, Bundle fragmentArgs, Class<? extends Activity> klass) {
    StartActivityWithFragmentParams params = new StartActivityWithFragmentParams(fragmentName, fragmentArgs, klass);
    // Queued first, before any view is checked, so the call survives even when no view is
    // attached.
    mViewCommands.beforeApply(LocalViewCommand.startActivityWithFragment, params);

    // No views: return early, skip afterApply, and keep the queued command for restoreState.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (BaseView currentView : mViews) {currentView.startActivityWithFragment(fragmentName, fragmentArgs, klass); }

    // Reached only after the call has gone to every attached view.
    mViewCommands.afterApply(LocalViewCommand.startActivityWithFragment, params);
  }

  @Override
  public void startActivity(Class<? extends Activity> klass) {
    StartActivityParams params = new StartActivityParams(klass);
    mViewCommands.beforeApply(LocalViewCommand.startActivity, params);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (BaseView currentView : mViews) {currentView.startActivity(klass); }

    mViewCommands.afterApply(LocalViewCommand.startActivity, params);
  }

  @Override
  public void startActivity(Class<? extends Activity> klass, Bundle args) {
    // Separate holder and the startActivity1 constant distinguish this overload from the
    // one-argument startActivity.
    StartActivity1Params params = new StartActivity1Params(klass, args);
    mViewCommands.beforeApply(LocalViewCommand.startActivity1, params);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (BaseView currentView : mViews) {currentView.startActivity(klass, args); }

    mViewCommands.afterApply(LocalViewCommand.startActivity1, params);
  }

  @Override
  public void showToast(int stringRes) {
    ShowToastParams params = new ShowToastParams(stringRes);
    mViewCommands.beforeApply(LocalViewCommand.showToast, params);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (BaseView currentView : mViews) {currentView.showToast(stringRes); }

    mViewCommands.afterApply(LocalViewCommand.showToast, params);
  }

  /**
   * Argument holder for startActivityWithFragment; fields keep references to the given name,
   * Bundle and class, so later edits to the Bundle show up on replay.
   */
  private class StartActivityWithFragmentParams {
    String fragmentName;

    Bundle fragmentArgs;

    Class<? extends Activity> klass;

    StartActivityWithFragmentParams(String fragmentName, Bundle fragmentArgs, Class<? extends Activity> klass) {
        this.fragmentName = fragmentName;
        this.fragmentArgs = fragmentArgs;
        this.klass = klass;
    }
}

  /**
   * One-field holder so the single-argument startActivity can be queued and replayed like the
   * others.
   */
  private class StartActivityParams {
    Class<? extends Activity> klass;

    StartActivityParams(Class<? extends Activity> klass) {
        this.klass = klass;
    }
}

  private class StartActivity1Params {
    Class<? extends Activity> klass;

    Bundle args;

    StartActivity1Params(Class<? extends Activity> klass, Bundle args) {
        this.klass = klass;
        this.args = args;
    }
}

  private class ShowToastParams {
    int stringRes;

    ShowToastParams(int stringRes) {
        this.stringRes = stringRes;
    }
}

  /**
   * Links each queued command to its strategy and tag and, through apply, back to the BaseView
   * method it replays; apply's cast assumes the params object came from that method's holder.
   */
  private enum LocalViewCommand implements ViewCommand<BaseView> {
      startActivityWithFragment(AddToEndStrategy.class, "startActivityWithFragment") {
      @Override
      public void apply(BaseView mvpView, Object params) {
        StartActivityWithFragmentParams localParams = (StartActivityWithFragmentParams)params;
        mvpView.startActivityWithFragment(localParams.fragmentName, localParams.fragmentArgs, localParams.klass);
      }
    },
      startActivity(AddToEndStrategy.class, "startActivity") {
      @Override
      public void apply(BaseView mvpView, Object params) {
        StartActivityParams localParams = (StartActivityParams)params;
        mvpView.startActivity(localParams.klass);
      }
    },
      /**
       * Uses the same tag as startActivity above; only the constant separates the two overloads.
       */
      startActivity1(AddToEndStrategy.class, "startActivity") {
      @Override
      public void apply(BaseView mvpView, Object params) {
        StartActivity1Params localParams = (StartActivity1Params)params;
        mvpView.startActivity(localParams.klass, localParams.args);
      }
    },
      showToast(AddToEndStrategy.class, "showToast") {
      @Override
      public void apply(BaseView mvpView, Object params) {
        ShowToastParams localParams = (ShowToastParams)params;
        mvpView.showToast(localParams.stringRes);
      }
    };

      /**
       * AddToEndStrategy for every constant here, so each call adds an entry to the end of the
       * queue.
       */
      private Class<? extends StateStrategy> mStateStrategyType;
      private String mTag;

      LocalViewCommand(Class<? extends StateStrategy> cls, String tag) {
        mStateStrategyType = cls;
        mTag = tag;
      }

      @Override
      public Class<? extends StateStrategy> getStrategyType() {
        return mStateStrategyType;
      }

      @Override
      public String getTag() {
        return mTag;
      }
    }
    }
