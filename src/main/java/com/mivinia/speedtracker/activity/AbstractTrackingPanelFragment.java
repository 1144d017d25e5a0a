package com.mivinia.speedtracker.activity;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.mivinia.speedtracker.UpdateListenerRegistrator;
import com.mivinia.speedtracker.tracking.RoutePointInformation;
import com.mivinia.speedtracker.tracking.TrackingServiceController;

import org.miscwidgets.widget.Panel;

public abstract class AbstractTrackingPanelFragment extends AbstractTrackingLocationFragment implements Panel.PauseMenuController, View.OnTouchListener {
	
	private static final int ANIMATION_DURATION = 800;
	
	private enum AnimationState {
		READY, 
		ANIMATION, 
		TRACKING, 
		FLING;
	}	
	
	protected Panel bottomTrackingPanel;
	
	protected PhoneTrackingPauseMenuFragment trackingPauseMenuFragment;
	
	private GestureDetector mGestureDetector;
	private PanelOnGestureListener mGestureListener;
	
	private ValueAnimator pauseMenuAnimator;
    private boolean isPauseMenuVisible;
    private PanelOpenAnimationListener pauseMenulOpenAnimationListener;
    private PanelOpenUpdateAnimatorListener pauseMenuOpenUpdateListener;
    private PanelCloseAnimationListener pauseMenuCloseAnimationListener;
    private PauseMenuCloseGistureListener pauseMenuCloseUpdateListener;
    private AnimationState state;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		        
        Activity act = getActivity();
        if (act != null && this.bottomTrackingPanel != null) {
        	((UpdateListenerRegistrator)act).RegisterListener(this.bottomTrackingPanel);
            this.bottomTrackingPanel.setTrackingServiceController((TrackingServiceController)act);
            this.bottomTrackingPanel.setPauseMenuController(this);
            this.InitAnimations();
            this.mGestureListener = new PanelOnGestureListener();
            this.mGestureDetector = new GestureDetector(act, mGestureListener);
            GetViewToFragment().setOnTouchListener(this);
        }
	}
	
	
	private void InitAnimations() {
		this.isPauseMenuVisible = false;
		this.pauseMenuAnimator = new ValueAnimator();
        this.pauseMenuAnimator.setInterpolator(new LinearInterpolator());
        this.pauseMenuAnimator.setEvaluator(new IntEvaluator());
        this.pauseMenuAnimator.setDuration(ANIMATION_DURATION);
        
        this.pauseMenulOpenAnimationListener = new PanelOpenAnimationListener();
        this.pauseMenuOpenUpdateListener = new PanelOpenUpdateAnimatorListener();
        
        this.pauseMenuCloseAnimationListener = new PanelCloseAnimationListener();
        this.pauseMenuCloseUpdateListener = new PauseMenuCloseGistureListener();
    }

    @Override
    public void onDetach() {
    	Activity act = getActivity();
    	if (act != null && this.bottomTrackingPanel != null) { 
    		((UpdateListenerRegistrator)act).UnregisterListener(this.bottomTrackingPanel);
    		this.bottomTrackingPanel.setTrackingServiceController(null);
    		this.bottomTrackingPanel.setPauseMenuController(null);
    	}
    	super.onDetach();
    }
    
    @Override
	public void OnUpdateLocation(RoutePointInformation routePoint) {
    	if (this.bottomTrackingPanel != null) {
    		if (routePoint != null) {
    			this.bottomTrackingPanel.ShowElapsedTime((int)routePoint.GetTimeElapsed());
    		} else {
    			this.bottomTrackingPanel.ShowElapsedTime(0);
    		}
    	}
	}
    
    private int CalculateDuration(View pauseMenu, boolean show) {
        return (show) ? (int)((ANIMATION_DURATION * pauseMenu.getY()) / this.getView().getHeight()) :
                (int)(ANIMATION_DURATION * (1f - pauseMenu.getY() / this.getView().getHeight()));
    }

    @Override
	public void ShowPauseMenu() {
    	if (!this.isPauseMenuVisible) {
    		View contentView = GetContentView();
            FrameLayout containerView = GetViewToFragment();

    		if (contentView != null && containerView != null && this.bottomTrackingPanel != null) {
    			this.isPauseMenuVisible = true;
    	        if (pauseMenuAnimator.isStarted() || pauseMenuAnimator.isRunning()) {
    	        	this.pauseMenuAnimator.removeAllListeners();
    	        	this.pauseMenuAnimator.removeAllUpdateListeners();
    	        	this.pauseMenuAnimator.end();
    	        }
    	        if (this.trackingPauseMenuFragment == null) {
    	        	this.trackingPauseMenuFragment = PhoneTrackingPauseMenuFragment.NewInstance();
    	        }
    	        getFragmentManager().beginTransaction().replace(containerView.getId(), this.trackingPauseMenuFragment)
    		        .commitAllowingStateLoss();

                containerView.setVisibility(View.VISIBLE);
                containerView.setY(this.bottomTrackingPanel.getBottom());

                pauseMenuAnimator.setDuration(CalculateDuration(containerView, true));
    	        this.pauseMenuAnimator.setIntValues(this.bottomTrackingPanel.getBottom(), 0);
    	        this.pauseMenuAnimator.addListener(this.pauseMenulOpenAnimationListener);
    	        this.pauseMenuOpenUpdateListener.Init(contentView, containerView, this.bottomTrackingPanel.getBottom());
    	        this.pauseMenuAnimator.addUpdateListener(this.pauseMenuOpenUpdateListener);
    	        this.pauseMenuAnimator.start();
    		}
    	}
	}		

    public void ShowPauseMenu(boolean simpleShow) {
		this.isPauseMenuVisible = true;
		View contentView = this.GetContentView();
        FrameLayout containerView = this.GetViewToFragment();

		if (contentView != null && containerView != null && this.bottomTrackingPanel != null) {
            pauseMenuAnimator.setDuration(CalculateDuration(containerView, true));
            this.pauseMenuAnimator.setIntValues((int)containerView.getY(), 0);
            this.pauseMenuAnimator.addListener(this.pauseMenulOpenAnimationListener);
            this.pauseMenuOpenUpdateListener.Init(contentView, containerView, this.bottomTrackingPanel.getBottom());
            this.pauseMenuAnimator.addUpdateListener(this.pauseMenuOpenUpdateListener);
            this.pauseMenuAnimator.start();
		}
	}	
	
    @Override
	public void HidePauseMenu() {
    	if (this.isPauseMenuVisible) {
    		View contentView = GetContentView();
            FrameLayout containerView = GetViewToFragment();

    		if (contentView != null && containerView != null && this.bottomTrackingPanel != null) {
    			this.isPauseMenuVisible = false;
    	        if (pauseMenuAnimator.isStarted() || pauseMenuAnimator.isRunning()) {
    	        	this.pauseMenuAnimator.end();
    	        }

                pauseMenuAnimator.setDuration(CalculateDuration(containerView, false));
    	        this.pauseMenuAnimator.setIntValues((int)contentView.getY(), 0);
    	        this.pauseMenuCloseAnimationListener.Init(getFragmentManager(), containerView);
    	        this.pauseMenuAnimator.addListener(this.pauseMenuCloseAnimationListener);
		        this.pauseMenuCloseUpdateListener.Init(contentView, containerView, this.bottomTrackingPanel.getBottom());
		        this.pauseMenuAnimator.addUpdateListener(this.pauseMenuCloseUpdateListener);
                this.pauseMenuAnimator.start();
    		}
    	}
	}

    protected abstract View GetContentView();

    protected abstract FrameLayout GetViewToFragment();

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean isActionAccepted = true;
		if (this.state == AnimationState.ANIMATION) {
			isActionAccepted = false;
		} else if (!this.mGestureDetector.onTouchEvent(event)) {
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				if (this.GetViewToFragment().getY() > this.getView().getHeight() * 0.15f) {
		            this.HidePauseMenu();
				} else {
					this.ShowPauseMenu(true);
				}
			}
		}
		return isActionAccepted;
	}
	
	class PanelOnGestureListener extends GestureDetector.SimpleOnGestureListener {

		private View content;
		private View container;
		private float lastDistance;
		private final float TOP_Y;
		private float contentY;
		private float containerY;
			
		public PanelOnGestureListener () {
			this.content = AbstractTrackingPanelFragment.this.GetContentView();
			this.contentY = this.content.getY();
			this.container = AbstractTrackingPanelFragment.this.GetViewToFragment();
			this.containerY = this.container.getY();
			this.TOP_Y = this.content.getTop();
		}  

        @Override
		public boolean onDown(MotionEvent event) {
			this.contentY = content.getY();
			this.containerY = container.getY();
			this.lastDistance = 0;
	        return true;
	    }
	    
	    @Override
	    public boolean onSingleTapUp(MotionEvent e) {
	    	return true;
	    }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			AbstractTrackingPanelFragment.this.state = AnimationState.FLING;
			if (this.lastDistance > 0) {
            	AbstractTrackingPanelFragment.this.ShowPauseMenu(true);
			} else {
				AbstractTrackingPanelFragment.this.HidePauseMenu();
	        }
	    	return true;
	    }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	    	if (AbstractTrackingPanelFragment.this.isPauseMenuVisible) {
				AbstractTrackingPanelFragment.this.state = AnimationState.TRACKING;
	            float distance = GetDistance(e1.getY() - e2.getY(), this.containerY);
	            this.lastDistance = distance;
	            this.contentY = CalculateNewPosition(this.contentY, distance);
	            this.content.setY(this.content.getY() - distance);
	            this.containerY = CalculateNewPosition(this.containerY, distance);
	            this.container.setY(this.container.getY() - distance);
	        }
	        return true;
	    }        
	    
	    private float CalculateNewPosition(float oldValue, float distance) {
	    	return oldValue - distance;
	    }
	    
	    private float GetDistance(float distance, float oldValue) {
	    	return (CalculateNewPosition(oldValue, distance) >= TOP_Y) ? distance : (oldValue - TOP_Y);
	    }
    }
	
	private class PanelOpenUpdateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

		private View content;
		private View container;
		private int bottomY;

		public PanelOpenUpdateAnimatorListener() {
		}

        public void Init(View content, View container, int bottomY) {
		    this.content = content;
		    this.container = container;
		    this.bottomY = bottomY;
		}
		
		@Override
		public void onAnimationUpdate(ValueAnimator animator) {
		    int value = (Integer) animator.getAnimatedValue();
		    content.setY(value - bottomY);
		    container.setY(value);
		}

    }

	private class PanelOpenAnimationListener implements Animator.AnimatorListener {
		
		@Override
		public void onAnimationStart(Animator animation) {
			AbstractTrackingPanelFragment.this.state = AnimationState.ANIMATION;
		}
		
		@Override
		public void onAnimationRepeat(Animator animation) {
		}
		
		@Override
		public void onAnimationEnd(Animator animation) {
			EndAnimation(animation);
		}
		
		@Override
		public void onAnimationCancel(Animator animation) {
			EndAnimation(animation);
		}
		
		protected void EndAnimation(Animator animation) {
			AbstractTrackingPanelFragment.this.state = AnimationState.READY;
			animation.removeAllListeners();
			((android.animation.ValueAnimator)animation).removeAllUpdateListeners();
		}
	}
	
	
	private class PanelCloseAnimationListener extends PanelOpenAnimationListener {
		
		private FragmentManager fm;
		private View container;
		
		private PanelCloseAnimationListener() {
			super();
		}

        public void Init(FragmentManager fm, View container) {
		    this.fm = fm;
		    this.container = container;
		}

        @Override
		protected void EndAnimation(Animator animation) {
		    super.EndAnimation(animation);
            if (this.fm != null && this.container != null && !AbstractTrackingPanelFragment.this.isPauseMenuVisible) {
                Fragment frag = fm.findFragmentById(container.getId());
                if (frag != null) {
                    this.fm.beginTransaction().remove(frag).commitAllowingStateLoss();
                }
                this.container.setVisibility(View.GONE);
            }
			this.fm = null;
			this.container = null;

            AbstractTrackingPanelFragment.this.bottomTrackingPanel.HidePanel();
		}
	}
	
	
	private class PauseMenuCloseGistureListener implements ValueAnimator.AnimatorUpdateListener {
		
		private View content;
		private View container;
		private int bottomY;
		
		public PauseMenuCloseGistureListener () {
		}

        public void Init(View content, View container, int bottomY) {
		    this.content = content;
		    this.container = container;
		    this.bottomY = bottomY;
		}
		
		@Override
		public void onAnimationUpdate(ValueAnimator animator) {
			int value = (Integer) animator.getAnimatedValue();
            content.setY(value);
            container.setY(this.bottomY + value);
		}
	}
}
