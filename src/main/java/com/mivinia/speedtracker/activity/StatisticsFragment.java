/*
 * Shows aggregate statistics for all routes in the route info fields and the routes count view,
 * loading a Statistics object through a loader each time the fragment resumes. The loader's result
 * reaches onLoadFinished, which pushes each value into the inherited setters. A null result resets
 * every field to zero.
 */
package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.background.StatisticsLoader;
import com.mivinia.speedtracker.tracking.Statistics;
import com.mivinia.speedtracker.ui.ValueContainerView;

public class StatisticsFragment extends AbstractRouteInfoFragment implements LoaderManager.LoaderCallbacks<Statistics>
{
    private static final int          LOADER_ID              = 0;

    private ValueContainerView        routesCountContainer;

    public static StatisticsFragment NewInstance()
    {
        return new StatisticsFragment();
    }

    // Constructors
    public StatisticsFragment()
    {
        LAYOUT_ID = R.layout.fragment_statistics;

    }

    @Override
    protected void InitView(View view)
    {
        routesCountContainer = (ValueContainerView) view.findViewById(R.id.value_routes_count);
    }

    @Override
    protected boolean IsListenCurrentRoute()
    {
        return false;
    }

    /**
     * routesCountContainer is only assigned in InitView, so calls made before the view exists are
     * ignored.
     */
    public void SetRoutesCount(int count)
    {
        if (routesCountContainer != null)
            routesCountContainer.Show(count);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        LoaderManager loaderManager = getLoaderManager();
        Loader<Statistics> statisticsLoader = loaderManager.getLoader(LOADER_ID);

        // The first resume creates the loader through onCreateLoader. Later resumes restart it, so
        // the statistics are computed again instead of reusing the last result that initLoader
        // would deliver.
        if (statisticsLoader == null)
        {
            loaderManager.initLoader(LOADER_ID, null, this);
        } else
        {
            loaderManager.restartLoader(LOADER_ID, null, this);
        }
    }

    @Override
    public Loader<Statistics> onCreateLoader(int id, Bundle args)
    {
        return new StatisticsLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<Statistics> loader, Statistics statistics)
    {
        if (statistics != null)
        {
            SetDistance(statistics.distance);
            SetElapasedTime(statistics.timeElapsed);
            SetTravelTime(statistics.timeMove);
            SetStoppedTime(statistics.timeStop);
            SetAvgSpeed(statistics.speedAvg);
            SetMaxSpeed(statistics.speedMax);

            SetRoutesCount(statistics.count);
        } else
        {
            SetDistance(0.0d);
            SetElapasedTime(0L);
            SetTravelTime(0L);
            SetStoppedTime(0L);
            SetAvgSpeed(0.0f);
            SetMaxSpeed(0.0f);

            SetRoutesCount(0);
        }
    }

    /**
     * The values were copied into views, so nothing from the loader needs releasing.
     */
    @Override
    public void onLoaderReset(Loader<Statistics> loader)
    {

    }

}
