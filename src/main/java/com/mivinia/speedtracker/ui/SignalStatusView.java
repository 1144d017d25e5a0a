/*
 * Shows a GPS signal indicator that switches between two images: a still one when the signal is
 * fixed and one that spins around its centre when it is not. InitView inflates the layout, builds
 * the rotation and calls ChangeStatus(false). Because isFixed starts as true, that call differs
 * from the current state and takes effect, so the view stays in the no-signal state until
 * ChangeStatus(true) is called.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivinia.speedtracker.R;

public class SignalStatusView extends RelativeLayout
{
    protected boolean isFixed = true;
    protected Animation animationDisabled;
    protected ImageView indicatorEnabled;
    protected ImageView indicatorDisabled;

    public SignalStatusView(Context context,
                            AttributeSet attrs)
    {
        super(context, attrs);
        InitView(context);
    }

    public SignalStatusView(Context context,
                            AttributeSet attrs,
                            int defStyle)
    {
        super(context, attrs, defStyle);
        InitView(context);
    }

    private void InitView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.component_signal_status_view, this, true);

        indicatorEnabled = (ImageView)findViewById(R.id.gps_enabled);
        indicatorDisabled = (ImageView)findViewById(R.id.gps_disabled);

        // One full turn per second at constant speed, restarting without end.
        animationDisabled = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationDisabled.setDuration(1000);
        animationDisabled.setInterpolator(new LinearInterpolator());
        animationDisabled.setRepeatCount(Animation.INFINITE);
        animationDisabled.setRepeatMode(Animation.RESTART);

        ChangeStatus(false);
    }

    /**
     * Does nothing when mode equals the current state, so repeated calls never restart the spin;
     * otherwise it stops or restarts the animation and swaps which image is visible.
     */
    public void ChangeStatus(boolean mode)
    {
        if(isFixed != mode)
        {
            isFixed = mode;

            if(isFixed)
            {
                // Останавливаем анимацию восстановления сигнала
                if(indicatorDisabled != null)
                    indicatorDisabled.clearAnimation();
            }
            else
            {
                // Запускаем анимацию восстановления сигнала
                if(animationDisabled != null)
                {
                    // reset makes the spin start again from 0 degrees.
                    animationDisabled.reset();
                    indicatorDisabled.startAnimation(animationDisabled);
                }
            }

            // Показываем индикатор, соответствующий состоянию сигнала
            indicatorEnabled.setVisibility(isFixed ? View.VISIBLE : View.GONE);
            indicatorDisabled.setVisibility(isFixed ? View.GONE : View.VISIBLE);

            // Перерисовываем представление
            invalidate();
        }
    }
}
