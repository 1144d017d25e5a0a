/*
 * Forwards TopStatusBarView calls to every attached view and records them in a ViewCommands queue,
 * so a view attached later receives the same calls through restoreState. Each method queues a
 * LocalViewCommand constant with an argument holder, or null for doBlink. It then sends the call
 * to each view in mViews and marks it applied.
 */
package com.mivinia.speedtracker.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public class TopStatusBarView$$State extends MvpViewState<TopStatusBarView> implements TopStatusBarView {
  /**
   * Shared command queue; each call is appended under AddToEndStrategy, so repeated
   * setGpsSignalStatus calls are all replayed, not just the last one.
   */
  private ViewCommands<TopStatusBarView> mViewCommands = new ViewCommands<>();

  @Override
  public void restoreState(TopStatusBarView mvpView) {
    // Nothing recorded yet means nothing to replay.
    if (mViewCommands.isEmpty()) {
        return;
    }
    mViewCommands.reapply(mvpView);
  }

  @Override
  public void doBlink() {
    // doBlink takes no arguments, so the queued params is null and apply never reads it.
    Void params = null;
    mViewCommands.beforeApply(LocalViewCommand.doBlink, params);

    // With no attached view the method returns before afterApply, and the command stays queued for
    // the next view.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (TopStatusBarView currentView : mViews) {currentView.doBlink(); }

    mViewCommands.afterApply(LocalViewCommand.doBlink, params);
  }

  @Override
  public void setGpsSignalStatus(boolean isFixation) {
    // The boolean is boxed into a holder so it can be queued and read back in apply.
    SetGpsSignalStatusParams params = new SetGpsSignalStatusParams(isFixation);
    mViewCommands.beforeApply(LocalViewCommand.setGpsSignalStatus, params);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (TopStatusBarView currentView : mViews) {currentView.setGpsSignalStatus(isFixation); }

    mViewCommands.afterApply(LocalViewCommand.setGpsSignalStatus, params);
  }

  @Override
  public void setWorldSideImage(int imageRes) {
    // The drawable resource id is stored as given; each view resolves it when the call arrives.
    SetWorldSideImageParams params = new SetWorldSideImageParams(imageRes);
    mViewCommands.beforeApply(LocalViewCommand.setWorldSideImage, params);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (TopStatusBarView currentView : mViews) {currentView.setWorldSideImage(imageRes); }

    mViewCommands.afterApply(LocalViewCommand.setWorldSideImage, params);
  }

  private class SetWorldSideImageParams {
    int imageRes;

    SetWorldSideImageParams(int imageRes) {
        this.imageRes = imageRes;
    }
}

  private class SetGpsSignalStatusParams {
    boolean isFixation;

    SetGpsSignalStatusParams(boolean isFixation) {
        this.isFixation = isFixation;
    }
}

  /**
   * Each constant maps a queued entry back to its TopStatusBarView method; the cast in apply
   * assumes params was built by that method.
   */
  private enum LocalViewCommand implements ViewCommand<TopStatusBarView> {
      doBlink(AddToEndStrategy.class, "doBlink") {
      @Override
      public void apply(TopStatusBarView mvpView, Object params) {
        mvpView.doBlink();
      }
    },
      setGpsSignalStatus(AddToEndStrategy.class, "setGpsSignalStatus") {
      @Override
      public void apply(TopStatusBarView mvpView, Object params) {
        SetGpsSignalStatusParams localParams = (SetGpsSignalStatusParams)params;
        mvpView.setGpsSignalStatus(localParams.isFixation);
      }
    },
      setWorldSideImage(AddToEndStrategy.class, "setWorldSideImage") {
      @Override
      public void apply(TopStatusBarView mvpView, Object params) {
        SetWorldSideImageParams localParams = (SetWorldSideImageParams)params;
        mvpView.setWorldSideImage(localParams.imageRes);
      }
    };

      /**
       * Each constant here uses AddToEndStrategy, so every call adds an entry at the end of the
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
