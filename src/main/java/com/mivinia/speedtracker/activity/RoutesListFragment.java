/*
 * Lists saved routes from a cursor loader in a ListView with one header and one footer row, and
 * reports the chosen route to the hosting activity. In checkable mode, set by the argument, the
 * list is single choice, and after each load it checks the previous position again, limited to the
 * data rows, and reports that route without a click. The fragment registers with the activity for
 * tracking service state changes on attach, unregisters on detach, and reloads when the service
 * reaches WAIT or NONE. ListView positions include the header, so they are shifted by
 * listHeadersCount before reaching the adapter.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.UpdateListenerRegistrator;
import com.mivinia.speedtracker.adapter.RoutesAdapter;
import com.mivinia.speedtracker.background.RoutesLoader;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.speedtracker.tracking.TrackingServiceListener;

public class RoutesListFragment extends Fragment implements AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<Cursor>, TrackingServiceListener {

    /**
     * Implemented by the hosting activity to receive the selected route's id and its name for the
     * title.
     */
    public static interface OnRouteInfoSelectedListener {
        public void OnRouteInfoSelected(int routeId);

        public void ShowRouteNameTitle(String routeName);
    }

    private static final int LOADER_ID = 0;
    /**
     * ListView position of the first data row, just after the single header added in onCreateView.
     */
    private static final int CHECKABLE_ELEMENT_FIRST_POSITION = 1;
    private static final String ARG_CHECKABLE_LIST = "checkable_list";

    private ListView routesList;
    private boolean checkableList;
    /**
     * ListView position, header included, of the last route reported by a click in checkable mode;
     * -1 means none, and loads do not change it.
     */
    private int lastCheckedPosition;
    private TextView emptyView;
    /**
     * Captured in onActivityCreated, after onCreateView added the header.
     */
    private int listHeadersCount;

    public static final RoutesListFragment NewInstance(boolean checkableList) {
        RoutesListFragment fragment = new RoutesListFragment();
        Bundle args = new Bundle(2);
        args.putBoolean(ARG_CHECKABLE_LIST, checkableList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null && activity instanceof UpdateListenerRegistrator) {
            ((UpdateListenerRegistrator) activity).RegisterListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_routes_list, container, false);
        routesList = (ListView) rootView.findViewById(R.id.routes_list);
        // Header and footer are added as not selectable, so clicks on them never reach
        // onItemClick; with them present, the adapter set later is wrapped in a
        // HeaderViewListAdapter.
        routesList.addHeaderView(inflater.inflate(R.layout.row_routes_header, null, false), null, false);
        routesList.addFooterView(inflater.inflate(R.layout.row_routes_footer, null, false), null, false);
        routesList.setOnItemClickListener(this);
        emptyView = (TextView) rootView.findViewById(R.id.routes_list_empty);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listHeadersCount = routesList.getHeaderViewsCount();
        Bundle args = getArguments();
        if (args != null) {
            checkableList = args.getBoolean(ARG_CHECKABLE_LIST);
        }
        // With no arguments checkableList stays false and the list behaves as a plain list.
        if (checkableList) {
            routesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lastCheckedPosition = -1;
        }
    }

    /**
     * Unwraps the adapter that ListView wraps around the RoutesAdapter because of the header and
     * footer; returns null until the first load has set an adapter.
     */
    private RoutesAdapter GetAdapter(ListView listView) {
        if (listView != null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listView.getAdapter();
            if (headerViewListAdapter != null) {
                return (RoutesAdapter) headerViewListAdapter.getWrappedAdapter();
            }
        }
        return null;
    }

    private int GetRealItemPosition(int itemPositon) {
        // For example, ListView position 3 with one header is adapter position 2.
        return itemPositon - listHeadersCount;
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach while getActivity still returns the activity, then
        // closes the adapter's cursor.
        Activity activity = getActivity();
        if (activity != null && activity instanceof UpdateListenerRegistrator) {
            ((UpdateListenerRegistrator) activity).UnregisterListener(this);
        }
        super.onDetach();
        if (routesList != null) {
            RoutesAdapter adapter = GetAdapter(routesList);
            if (adapter != null) {
                Cursor cursor = adapter.getCursor();
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }

    /**
     * First call creates the loader; later calls restart it so the route query runs again.
     */
    public void Refresh() {
        LoaderManager loaderManager = getLoaderManager();
        Loader<Cursor> routesLoader = loaderManager.getLoader(LOADER_ID);
        if (routesLoader == null) {
            loaderManager.initLoader(LOADER_ID, null, this);
        } else {
            loaderManager.restartLoader(LOADER_ID, null, this);
        }
    }

    @Override
    public void onServiceStateChanges(TrackingServiceController.ServiceState newState) {
        // Only the WAIT and NONE states trigger a reload; other state changes leave the list as it
        // is.
        if (newState == TrackingServiceController.ServiceState.WAIT || newState == TrackingServiceController.ServiceState.NONE) {
            Refresh();
        }
    }

    private void ShowListInfo(int routeId, String routeName) {
        // Negative ids are not reported.
        if (routeId >= 0) {
            Activity activity = getActivity();
            if (activity != null && activity instanceof OnRouteInfoSelectedListener) {
                ((OnRouteInfoSelectedListener) activity).OnRouteInfoSelected(routeId);
                ((OnRouteInfoSelectedListener) activity).ShowRouteNameTitle(routeName);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RoutesAdapter adapter = GetAdapter(routesList);
        if (adapter != null) {
            if (!checkableList) {
                ShowListInfo((int)id, adapter.GetRouteName(GetRealItemPosition(position)));
            } else if (lastCheckedPosition != position) {
                lastCheckedPosition = position;
                ShowListInfo((int)id, adapter.GetRouteName(GetRealItemPosition(position)));
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        return new RoutesLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        Activity activity = getActivity();
        if (activity != null) {
            // A non-null cursor lacking the _id column is rejected with an exception before it
            // reaches the adapter.
            if (cursor != null && cursor.getColumnIndex(BaseColumns._ID) < 0) {
                throw new IllegalArgumentException("Cursor didn't contains '_id' field!");
            }
            // The empty view is attached on the first finished load, so it is not bound to the
            // list before any data arrives.
            if (routesList.getEmptyView() == null) {
                routesList.setEmptyView(emptyView);
            }
            // Read before the cursor is swapped so the previous checked position survives the
            // reload.
            int lastPosition = routesList.getCheckedItemPosition();
            RoutesAdapter adapter = GetAdapter(routesList);
            if (adapter == null) {
                adapter = new RoutesAdapter(activity, cursor);
                routesList.setAdapter(adapter);
            } else {
                // The converter is refreshed before the new cursor is shown, so reloaded rows use
                // the current distance settings.
                adapter.UpdateDistanceConverter(activity);
                adapter.changeCursor(cursor);
                adapter.notifyDataSetChanged();
            }
            if (checkableList) {
                // Keeps the position within the data rows: with 5 routes the count is 7, minus one
                // header and one footer gives 5, so positions 1 to 5 are valid; a saved position 6
                // after the list shrank to 4 routes becomes 4.
                if (lastPosition == ListView.INVALID_POSITION || lastPosition < CHECKABLE_ELEMENT_FIRST_POSITION) {
                    lastPosition = CHECKABLE_ELEMENT_FIRST_POSITION;
                } else {
                    if (lastPosition > routesList.getCount() - (routesList.getHeaderViewsCount() + routesList.getFooterViewsCount())) {
                        lastPosition = routesList.getCount() - (routesList.getHeaderViewsCount() + routesList.getFooterViewsCount());
                    }
                }
                routesList.setItemChecked(lastPosition, true);
                // For the first data row the list scrolls to position 0 so the header stays in
                // view.
                if(lastPosition == CHECKABLE_ELEMENT_FIRST_POSITION){
                    routesList.setSelection(0);
                }else {
                    routesList.setSelection(lastPosition);
                }
                // In checkable mode every load reports the checked route, so the activity shows it
                // without a click.
                ShowListInfo((int) routesList.getItemIdAtPosition(lastPosition), adapter.GetRouteName(GetRealItemPosition(lastPosition)));
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
    }
}
