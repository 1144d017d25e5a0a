/*
 * Binds TripTimeFragment's three time views from a source by id and returns an unbinder that
 * clears them again. bind finds each required view, casts it to ValueContainerView and stores it
 * on the target. The unbinder keeps the target until unbind sets those same three fields to null.
 */
package com.mivinia.speedtracker.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.widget.ValueContainerView;

public class TripTimeFragment$$ViewBinder<T extends TripTimeFragment> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed along so that a failed lookup or cast can name the field it
    // was meant for.
    view = (View) finder.findRequiredView(source, R.id.value_elapsed_time, "field 'elapsedTime'");
    target.elapsedTime = (ValueContainerView) finder.castView(view, R.id.value_elapsed_time, "field 'elapsedTime'");
    view = (View) finder.findRequiredView(source, R.id.value_travel_time, "field 'travelTime'");
    target.travelTime = (ValueContainerView) finder.castView(view, R.id.value_travel_time, "field 'travelTime'");
    view = (View) finder.findRequiredView(source, R.id.value_stopped_time, "field 'stoppedTime'");
    target.stoppedTime = (ValueContainerView) finder.castView(view, R.id.value_stopped_time, "field 'stoppedTime'");
    return unbinder;
  }

  /**
   * Kept separate so that a subclass can supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TripTimeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once. The target is dropped after the first call, so a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.elapsedTime = null;
      target.travelTime = null;
      target.stoppedTime = null;
    }
  }
}
