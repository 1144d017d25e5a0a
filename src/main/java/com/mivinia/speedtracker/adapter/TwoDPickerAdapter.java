/*
 * Supplies the pages of a two-dimensional grid pager. There are four rows, each with its own
 * width: row 0 holds the analog and digital speedometers, row 1 trip time, speed and coordinates,
 * row 2 a single control panel, and row 3 statistics time and speed. getRowCount and
 * getColumnCount set the grid's shape, and getFragment builds a new fragment for each cell the
 * pager asks for. A row or column outside these cases gets a default page, not an error.
 */
package com.mivinia.speedtracker.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.wearable.view.FragmentGridPagerAdapter;

import com.mivinia.speedtracker.fragment.BaseTopBarFragment;
import com.mivinia.speedtracker.fragment.ControlPanelFragment;
import com.mivinia.speedtracker.fragment.SpeedometerAnalogFragment;
import com.mivinia.speedtracker.fragment.SpeedometerDigitFragment;
import com.mivinia.speedtracker.fragment.StatisticsSpeedFragment;
import com.mivinia.speedtracker.fragment.StatisticsTimeFragment;
import com.mivinia.speedtracker.fragment.TripCoordinatesFragment;
import com.mivinia.speedtracker.fragment.TripSpeedFragment;
import com.mivinia.speedtracker.fragment.TripTimeFragment;

public class TwoDPickerAdapter extends FragmentGridPagerAdapter {

    /**
     * Must equal the number of row cases in getFragment and getColumnCount; a fifth row would get
     * the default branches.
     */
    private final int APP_ROW_COUNT = 4;
    private final int COLUMN_COUNT_SPEEDOMETER = 2;
    /**
     * Each column count must match its factory method's cases. For example, raising this to 4
     * would make column 3 fall to the default and show TripTimeFragment a second time.
     */
    private final int COLUMN_COUNT_TRIP = 3;
    private final int COLUMN_COUNT_CONTROL_PANEL = 1;
    private final int COLUMN_COUNT_STATISTICS = 2;
    private Context context;

    public TwoDPickerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getFragment(int row, int col) {
        // Each call makes a new instance through newInstance.
        Fragment fragment;
        switch (row) {
            case 0:
                fragment = getSpeedometerFragment(col);
                break;
            case 1:
                fragment = getTripFragment(col);
                break;
            case 2:
                fragment = ControlPanelFragment.newInstance();
                break;
            case 3:
                fragment = getStatisticsFragment(col);
                break;
            // Rows past 3 show the control panel in every column.
            default:
                fragment = ControlPanelFragment.newInstance();
        }
        return fragment;
    }

    private Fragment getSpeedometerFragment(int col) {
        BaseTopBarFragment fragment;
        switch (col) {
            case 0:
                fragment = SpeedometerAnalogFragment.newInstance();
                break;
            case 1:
                fragment = SpeedometerDigitFragment.newInstance();
                break;
            // Any column other than 0 or 1 shows the analog speedometer.
            default:
                fragment = SpeedometerAnalogFragment.newInstance();
        }
        return fragment;
    }

    public Fragment getTripFragment(int col) {
        BaseTopBarFragment fragment;
        switch (col) {
            case 0:
                fragment = TripTimeFragment.newInstance();
                break;
            case 1:
                fragment = TripSpeedFragment.newInstance();
                break;
            case 2:
                fragment = TripCoordinatesFragment.newInstance();
                break;
            default:
                fragment = TripTimeFragment.newInstance();
        }
        return fragment;
    }

    public Fragment getStatisticsFragment(int col) {
        BaseTopBarFragment fragment;
        switch (col) {
            case 0:
                fragment = StatisticsTimeFragment.newInstance();
                break;
            case 1:
                fragment = StatisticsSpeedFragment.newInstance();
                break;
            default:
                fragment = StatisticsTimeFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public int getRowCount() {
        return APP_ROW_COUNT;
    }

    @Override
    public int getColumnCount(int row) {
        int columnCount;
        switch (row) {
            case 0:
                columnCount = COLUMN_COUNT_SPEEDOMETER;
                break;
            case 1:
                columnCount = COLUMN_COUNT_TRIP;
                break;
            case 2:
                columnCount = COLUMN_COUNT_CONTROL_PANEL;
                break;
            case 3:
                columnCount = COLUMN_COUNT_STATISTICS;
                break;
            // An unknown row reports two columns. For row 4 that gives two cells, and getFragment
            // puts a ControlPanelFragment in both.
            default:
                columnCount = COLUMN_COUNT_SPEEDOMETER;
        }
        return columnCount;
    }

}
