/*
 * Head-up display showing the current speed, its unit and a compass direction name in a large
 * bundled font, with a layout that can be flipped into a mirrored form. Location updates flow
 * through OnUpdateLocation into SetSpeed and SetSideOfWorld, and the unit label follows converter
 * refreshes. Two flags drive the layout. partrait decides the 90-degree rotation that onCreateView
 * applies once. isMirrored decides the status position and the flips that setMirror reapplies. The
 * mirror flag survives recreation through onSaveInstanceState and onActivityCreated. A single tap
 * toggles fullscreen through the parent fragment or the activity, and a double tap toggles
 * mirroring.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.ScreenModeController;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.tracking.RoutePointInformation;
import com.mivinia.speedtracker.ui.SignalStatusViewHUD;
import com.mivinia.speedtracker.util.SidesOfTheWorld;
import com.mivinia.speedtracker.util.SpeedConverter;

public class PhoneHudFragment extends AbstractAdsWithTrackingLocationFragment implements View.OnClickListener {

	/**
	 * Bundle key for the mirror flag, written in onSaveInstanceState and read back in
	 * onActivityCreated.
	 */
	private static final String STATE_MIRROR_LAYOUT = "state_mirror_layout";
    /**
     * Loaded from the fonts/ folder of the app assets in onActivityCreated.
     */
    private static final String FONT_NAME = "helveticaneuecyr-bold.otf";
	private TextView sideOfTheWorldNameView;
    /**
     * Views ending in M are mirrored copies of the direction and unit labels. Each use of them
     * either checks for null or runs inside a try/catch.
     */
    private TextView sideOfTheWorldNameViewM;
	private TextView speedView;
	private TextView speedUnitView;
    private TextView speedUnitViewM;
	private SpeedConverter speedConverter;
	private SignalStatusViewHUD statusView;
	private RelativeLayout hudContainer;
    /**
     * Time in milliseconds of the last single tap; reset to 0 after a double tap so the next tap
     * starts a new pair.
     */
    private long lastHUDClick = 0;
    /**
     * Window in milliseconds for a second tap, and also the delay before a single tap toggles
     * fullscreen.
     */
    private static final long DELAY_TO_ROTATE_HUD = 500;
	
	/**
	 * The code is stored under fragment_id in the arguments; PhoneMainFragment passes 2, its HUD
	 * tab index.
	 */
	public static Fragment NewInstance(int fragmentCode){
		PhoneHudFragment fragment = new PhoneHudFragment();
        Bundle args = new Bundle(2);
        args.putInt("fragment_id", fragmentCode);
        fragment.setArguments(args);
        return fragment;
	}
	
	public static Fragment NewInstance(){
        PhoneHudFragment fragment = new PhoneHudFragment();
        return fragment;
    }

	public PhoneHudFragment(){
        partrait = Settings.GetInstance(getActivity()).IsPortraitOrientation();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_hud, container, false);
		rootView.setOnClickListener(this);
        hudContainer = (RelativeLayout) rootView.findViewById(R.id.hud_content);
		sideOfTheWorldNameView = (TextView) rootView.findViewById(R.id.side_of_the_world_name);
		speedView = (TextView) rootView.findViewById(R.id.hud_speed_value);
        speedView.setHorizontallyScrolling(false);
		speedUnitView = (TextView) rootView.findViewById(R.id.hud_speed_unit);
		statusView = (SignalStatusViewHUD) rootView.findViewById(R.id.signal_status);
        try{
            sideOfTheWorldNameViewM = (TextView) rootView.findViewById(R.id.side_of_the_world_name_mirror);
            speedUnitViewM = (TextView) rootView.findViewById(R.id.hud_speed_unit_mirror);
        }catch (Exception ex){}
        // Because isMirrored starts true, a newly created HUD is laid out mirrored until a double
        // tap toggles it.
        movePositionView();
		return rootView;
	}
	private boolean isMirrored = true;
    private boolean partrait = false;

    /**
     * Rotation depends only on orientation, while the status and flip steps also depend on the
     * mirror flag, which is why setMirror reruns just the last two.
     */
    private void movePositionView(){
        rotateView(partrait);
        moveStatusView(isMirrored);
        moveOtherView(isMirrored);
    }

    /**
     * In portrait, turns the three labels by 90 degrees using zero-length animations whose end
     * state is kept by setFillAfter; landscape leaves them as laid out. The pivots differ: the
     * unit label turns about its bottom-left corner, the direction name about its top-right corner
     * and the speed about its centre.
     */
    private void rotateView(boolean partrait) {
        if(partrait){
            RotateAnimation ra = new RotateAnimation(
                    0.0f,
                    90.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            ra.setFillAfter(true);
            ra.setDuration(0);
            speedUnitView.startAnimation(ra);
            ra.cancel();
            ra = new RotateAnimation(
                    0.0f,
                    90.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            ra.setFillAfter(true);
            ra.setDuration(0);
            sideOfTheWorldNameView.startAnimation(ra);
            ra.cancel();
            ra = new RotateAnimation(
                    0.0f,
                    90.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setFillAfter(true);
            ra.setDuration(0);
            speedView.startAnimation(ra);
            ra.cancel();
        }
    }

    /**
     * Pins the signal status to one parent edge: left or right in portrait, bottom or top in
     * landscape, with the mirrored case taking left or bottom. A rule value of 0 removes that
     * rule, so the opposite edge rule is always cleared before the new one takes effect. The view
     * is then told whether it is in landscape and whether it is mirrored.
     */
    private void moveStatusView(boolean mirror){

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        if(partrait){
            if(mirror){
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
            }else{
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            }
        }else{
            if(mirror){
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
            }else{
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            }
        }
        statusView.setLayoutParams(lp);
        statusView.setType(partrait?false:true, mirror);
    }

    /**
     * Mirroring uses a zero-length scale of -1 about the centre. In portrait the whole HUD
     * container is flipped left to right. In landscape only the speed is flipped upside down, and
     * the mirrored label copies are shown. Unmirroring clears the animation, which drops the kept
     * flipped state.
     */
    private void moveOtherView(boolean mirror){
        if(partrait){
            if(mirror){
                ScaleAnimation sc = new ScaleAnimation(1.0f, -1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                sc.setFillAfter(true);
                sc.setDuration(0);
                hudContainer.startAnimation(sc);
                sc.cancel();
            }else{
                hudContainer.clearAnimation();
            }
        }else{
            if(mirror){
                ScaleAnimation sc = new ScaleAnimation(1.0f, 1.0f, 1.0f, -1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                sc.setFillAfter(true);
                sc.setDuration(0);
                speedView.startAnimation(sc);
            }else{
                speedView.clearAnimation();
            }
            showView(mirror);
        }
    }

    /**
     * When mirror is true, shows the mirrored label copies, each flipped upside down; otherwise it
     * hides them. If anything throws, both copies are made visible when both exist, and nothing
     * more is done when either is null.
     */
    private void showView(boolean mirror){
        try{
            if(!mirror) {
                sideOfTheWorldNameViewM.clearAnimation();
                speedUnitViewM.clearAnimation();
            }
            sideOfTheWorldNameViewM.setVisibility(mirror ? View.VISIBLE : View.GONE);
            speedUnitViewM.setVisibility(mirror ? View.VISIBLE : View.GONE);
            if(mirror) {
                ScaleAnimation sc = new ScaleAnimation(1.0f, 1.0f, 1.0f, -1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                sc.setFillAfter(true);
                sc.setDuration(0);
                sideOfTheWorldNameViewM.startAnimation(sc);
                sc.cancel();
                sc = new ScaleAnimation(1.0f, 1.0f, 1.0f, -1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                sc.setFillAfter(true);
                sc.setDuration(0);
                speedUnitViewM.startAnimation(sc);
                sc.cancel();
            }
        }catch (Exception ex){
            if(sideOfTheWorldNameViewM == null || speedUnitViewM == null){
                return;
            }
            sideOfTheWorldNameViewM.setVisibility(View.VISIBLE);
            speedUnitViewM.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getActivity();
        if(context != null){
    		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + FONT_NAME);
    		sideOfTheWorldNameView.setTypeface(typeface);
    		speedView.setTypeface(typeface);
    		speedUnitView.setTypeface(typeface);
        }
        // Replays the saved mirror flag once the views exist; setMirror does nothing when the
        // saved value equals the current one.
        if(savedInstanceState != null){
        	setMirror(savedInstanceState.getBoolean(STATE_MIRROR_LAYOUT, true));
        }
        
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void InitConverters(Context context) {
		speedConverter = new SpeedConverter(context, settings.getSpeedUnit(), SpeedConverter.SpeedFormat.SHORT);
	}
	
	@Override
	protected boolean RefresConverters(Context context, SpeedUnit speedUnit) {
		// The converter is updated first so that later SetSpeed calls use the new unit, then both
		// unit labels are relabelled.
		speedConverter.ChangeUnit(context, speedUnit);
		SetSpeedUnit(speedUnit);
        return true;
	}
    
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(STATE_MIRROR_LAYOUT, isMirrored);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Acts only on a real change and rebuilds just the status position and the flips; the portrait
	 * rotation from onCreateView stays as it is.
	 */
	public void setMirror(boolean mirror){
		if(isMirrored != mirror){
			isMirrored = mirror;
            moveStatusView(isMirrored);
            moveOtherView(isMirrored);
		}	
	}

    /**
     * Posted on the HUD container by a single tap, and removed again if a second tap follows
     * within the delay.
     */
    public Runnable fullscreen = new Runnable() {
        @Override
        public void run() {
            ToggleFullscreenMode();
        }
    };

    /**
     * A parent fragment that controls screen mode takes priority; the activity is asked only when
     * the parent is absent or is not such a controller.
     */
    public void ToggleFullscreenMode(){
        Fragment fragment = getParentFragment();
        if(fragment != null && fragment instanceof ScreenModeController){
            ((ScreenModeController)fragment).ToggleScreenMode();
        }else{
            Activity activity = getActivity();
            if(activity != null && activity instanceof ScreenModeController){
                ((ScreenModeController)activity).ToggleScreenMode();
            }
        }
    }

	public void SetSideOfWorld(float orientation){
		if(sideOfTheWorldNameView != null){
			sideOfTheWorldNameView.setText(SidesOfTheWorld.GetName(orientation));
		}
        if(sideOfTheWorldNameViewM != null){
            sideOfTheWorldNameViewM.setText(SidesOfTheWorld.GetName(orientation));
        }
	}

	public void SetSpeed(double speed){
		if(speedView != null){
			// Converts the raw speed to the chosen unit and rounds it to a whole number using the
			// default locale; for example, a converted 57.6 shows as 58.
			speedView.setText(String.format("%.0f", speedConverter.ConvertToValue(speed)));
		}
	}
	
	public void SetSpeedUnit(SpeedUnit speedUnit){
		if(speedUnitView != null){
			speedUnitView.setText(SpeedUnit.GetName(speedUnit));
		}
        if(speedUnitViewM != null){
            speedUnitViewM.setText(SpeedUnit.GetName(speedUnit));
        }
	}

	@Override
	public void ChangeSignalStatus(boolean status) {
		if(statusView != null){
			statusView.ChangeStatus(status);
		}
	}

	@Override
	public void OnUpdateLocation(RoutePointInformation location) {
		// A null location shows speed 0 and the direction name for bearing 0.
		if(location != null){
			SetSpeed(location.GetSpeed());
			SetSideOfWorld(location.GetBearing());
		}else{
			SetSpeed(0);
			SetSideOfWorld(0);
		}
	}

    // A second tap within the delay toggles mirroring; a single tap toggles fullscreen.
    @Override
    public void onClick(View view) {
        // Example: a tap at 1000 ms stores 1000 and schedules fullscreen for 1500 ms. A tap at
        // 1300 ms is 300 ms later, under 500, so fullscreen is cancelled, mirroring flips and the
        // stored time resets to 0. A second tap at 1600 ms would instead come after fullscreen has
        // already toggled, and it would start a new pair.
        if (System.currentTimeMillis() - lastHUDClick < DELAY_TO_ROTATE_HUD) {
            hudContainer.removeCallbacks(fullscreen);
            setMirror(!isMirrored);
            lastHUDClick = 0;
        }else{
            lastHUDClick = System.currentTimeMillis();
            hudContainer.postDelayed(fullscreen, DELAY_TO_ROTATE_HUD);
        }
    }
}
