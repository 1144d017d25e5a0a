/*
 * Adds to the signal indicator a way to swap its images and spin direction for different HUD
 * layouts. setType picks the drawables from the landscape and mirror flags, replaces the rotation
 * and reapplies the current isFixed state. It uses the fields filled by the base InitView, so it
 * can only run after construction.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.mivinia.speedtracker.R;

public class SignalStatusViewHUD extends SignalStatusView
{
    public	SignalStatusViewHUD(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SignalStatusViewHUD(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Mirrored layouts get a counterclockwise spin from 0 to -360 degrees and the others a
     * clockwise one; ic_gps_enabled1 is shown both for mirrored landscape and for plain portrait.
     */
    public void setType(boolean landscape, boolean mirror)
    {
        // The running animation is cleared before the field is replaced, so the discarded one does
        // not keep spinning on the image.
        indicatorDisabled.clearAnimation();
        if(mirror)
        {
            if (landscape)
            {
                indicatorEnabled.setImageResource(R.drawable.ic_gps_enabled1);
                indicatorDisabled.setImageResource(R.drawable.ic_gps_disabled_mirror);
            }
            else
            {
                indicatorEnabled.setImageResource(R.drawable.ic_gps_enabled_mirror);
                indicatorDisabled.setImageResource(R.drawable.ic_gps_disabled_mirror);
            }
            animationDisabled = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        else
        {
            if (landscape)
            {
                indicatorEnabled.setImageResource(R.drawable.ic_gps_enabled);
                indicatorDisabled.setImageResource(R.drawable.ic_gps_disabled);
            }
            else
            {
                indicatorEnabled.setImageResource(R.drawable.ic_gps_enabled1);
                indicatorDisabled.setImageResource(R.drawable.ic_gps_disabled);
            }
            animationDisabled = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        // The same timing as the base view: one turn per second, repeated without end.
        animationDisabled.setDuration(1000);
        animationDisabled.setInterpolator(new LinearInterpolator());
        animationDisabled.setRepeatCount(Animation.INFINITE);
        animationDisabled.setRepeatMode(Animation.RESTART);

        reestablishStatus();
    }

    /**
     * Repeats the body of ChangeStatus without its change check. setType leaves the state
     * unchanged, so ChangeStatus would return early and neither start the new animation nor
     * refresh which image is visible.
     */
    private void reestablishStatus()
    {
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
                animationDisabled.reset();
                indicatorDisabled.startAnimation(animationDisabled);
            }
        }

        // Показываем индикатор, соответствующий состоянию сигнала
        indicatorEnabled.setVisibility(isFixed ? View.VISIBLE : View.GONE);
        indicatorDisabled.setVisibility(isFixed ? View.GONE : View.VISIBLE);
        invalidate();
    }
}
