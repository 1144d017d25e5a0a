/*
 * Screen that shows the statistics layout with an up button and sends its menu to the trip history
 * or settings screens, opening them and closing itself without transition animation. It also
 * handles the settings dialog's about-application callback by opening the about screen.
 */
package com.mivinia.speedtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.activity.AbstractSettingsDialogMainFragment;

public class StatisticsActivity extends AbstractSpeedtrackerActivity implements AbstractSettingsDialogMainFragment.OnAboutApplicationClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        EnableHomeAsUp();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Item id 0 is treated like the home button, so both just close this screen.
        if(item.getItemId() == android.R.id.home || item.getItemId() == 0) {
            finish();
        } else {
            Intent intent = new Intent();
            switch (item.getItemId()) {
                case R.id.action_track_list:
                    Analytics.event("RouteDetailesViewController", "HistoryTrips");
                    intent.setClass(StatisticsActivity.this, TripsActivity.class);
                    break;
                case R.id.action_settings:
                    intent.setClass(StatisticsActivity.this, SettingsActivity.class);
                    break;
                default:
                    // Unknown menu items go to the base class, which decides the return value, and
                    // no screen is started for them.
                    return super.onOptionsItemSelected(item);
            }
            if(intent != null) {
                StartActivityWithoutAnimation(intent);
            }
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the exit transition is replaced with none, matching the
        // animation-free starts.
        overridePendingTransition(0, 0);
    }

    @Override
    public void OnAboutApplicationClick() {
        Intent intent = new Intent();
        intent.setClass(this, AboutActivity.class);
        StartActivityWithoutAnimation(intent);
    }
}
