/*
 * Shows one stored route's trip-computer screen with actions, loading that route through a loader
 * keyed by the id held in the fragment arguments. NewInstance puts the id in the arguments,
 * onActivityCreated copies it into routeId, and onResume starts or restarts the loader, whose
 * result is cached in route and passed to the inherited OnUpdateLocation. Button clicks go to the
 * hosting activity only if it implements OnRouteActionListener. A checkbox in the action bar's
 * edit item switches between the default and edit button containers. A name chosen in the rename
 * dialog is held in routeRenamed and is sent to the activity only when edit mode is switched off.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.background.RouteInfoLoader;
import com.mivinia.speedtracker.dialog.RenameDialog;
import com.mivinia.speedtracker.tracking.RouteData;
import com.mivinia.speedtracker.ui.ButtonWithIcon;

public class RouteTripComputerFragment extends AbstractRouteInfoFragment implements LoaderManager.LoaderCallbacks<RouteData>, View.OnClickListener, CompoundButton.OnCheckedChangeListener, RenameDialog.OnRouteRenamedListener {

    /**
     * Callbacks the hosting activity implements to receive the buttons' actions; export and share
     * get the loaded route object, which is null until the first load finishes, while the others
     * get only the id.
     */
    public static interface OnRouteActionListener {
        public void OnRouteExport(RouteData route);

        public void OnRouteShare(RouteData route);

        public void OnRouteRename(int routeId, String newRouteName);

        public void OnRouteDelete(int routeId);

        public void OnRouteShowGraph(int routeId);

        public void OnRouteShowMap(int routeId);
    }

    public static final String TAG = "route_info";
    protected static final String ARG_ROUTE_ID = "route_id";
    private static final int LOADER_ID = 0;

    /**
     * Last result delivered by the loader; null until onLoadFinished has run.
     */
    private RouteData route;
    /**
     * Set from the arguments in onActivityCreated; onCreateLoader and every click handler read it,
     * so they rely on that having happened first.
     */
    protected int routeId;
    private View defaultContainer;
    private View editContainer;
    private ButtonWithIcon graph;
    private ButtonWithIcon map;
    private ButtonWithIcon export;
    private ButtonWithIcon share;
    private ButtonWithIcon rename;
    private ButtonWithIcon delete;
    /**
     * Name picked in the rename dialog for this route; non-null means a rename is pending, and
     * ConfirmRename sends it when edit mode ends.
     */
    private String routeRenamed;

    /**
     * onActivityCreated reads the id straight from getArguments(), so instances must be built here
     * for the arguments to exist.
     */
    public static RouteTripComputerFragment NewInstance(int routeId){
        RouteTripComputerFragment fragment = new RouteTripComputerFragment();
        Bundle args = new Bundle(2);
        args.putInt(ARG_ROUTE_ID, routeId);
        fragment.setArguments(args);
        return fragment;
    }

    public RouteTripComputerFragment() {
        // Points the inherited LAYOUT_ID at this fragment's layout.
        this.LAYOUT_ID = R.layout.fragment_route_trip_computer;
    }

    /**
     * The graph and map buttons are wired only if the layout contains them, while export, share,
     * rename and delete are used without a null check and so must be present.
     */
    @Override
    protected void InitView(View rootView) {
        defaultContainer = rootView.findViewById(R.id.route_trip_computer_default_mode_container);
        graph = (ButtonWithIcon) rootView.findViewById(R.id.route_trip_computer_graph);
        if(graph != null){
            graph.setOnClickListener(this);
        }
        map = (ButtonWithIcon) rootView.findViewById(R.id.route_trip_computer_map);
        if(map != null){
            map.setOnClickListener(this);
        }
        export = (ButtonWithIcon) rootView.findViewById(R.id.route_trip_computer_export);
        export.setOnClickListener(this);
        share = (ButtonWithIcon) rootView.findViewById(R.id.route_trip_computer_share);
        share.setOnClickListener(this);

        editContainer = rootView.findViewById(R.id.route_trip_computer_edit_mode_container);
        rename = (ButtonWithIcon) rootView.findViewById(R.id.route_trip_computer_rename);
        rename.setOnClickListener(this);
        delete = (ButtonWithIcon) rootView.findViewById(R.id.route_trip_computer_delete);
        delete.setOnClickListener(this);
    }

    @Override
    protected boolean IsListenCurrentRoute() {
        // Answers false to the inherited query; this fragment's data comes from the loader for a
        // stored route.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        routeId = getArguments().getInt(ARG_ROUTE_ID);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items placed by others first, so the menu holds only the route_info items.
        menu.clear();
        inflater.inflate(R.menu.route_info, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_edit_route);
        if(menuItem != null){
            // The edit item's action view is a ViewGroup; the first CompoundButton child gets this
            // fragment as its listener and the loop stops there, so onCheckedChanged drives the
            // edit mode.
            ViewGroup container = (ViewGroup) menuItem.getActionView();
            int childCount = container.getChildCount();
            for(int i = 0; i < childCount;i++){
                View v = container.getChildAt(i);
                if(v instanceof CompoundButton){
                    ((CompoundButton) v).setOnCheckedChangeListener(this);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume creates the loader; later resumes restart it, so the route is queried again
        // each time rather than reusing the previous result.
        LoaderManager loaderManager = getLoaderManager();
        Loader<RouteData> routeInfoLoader = loaderManager.getLoader(LOADER_ID);
        if (routeInfoLoader == null) {
            loaderManager.initLoader(LOADER_ID, null, this);
        } else {
            loaderManager.restartLoader(LOADER_ID, null, this);
        }
    }

    @Override
    public Loader<RouteData> onCreateLoader(int loaderId, Bundle args) {
        // Uses routeId, which is only valid after onActivityCreated.
        return new RouteInfoLoader(getActivity(), routeId);
    }

    @Override
    public void onLoadFinished(Loader<RouteData> routeDataLoader, RouteData route) {
        // Cached for the export and share actions and for GetLastRouteName.
        this.route = route;
        OnUpdateLocation(route);
    }

    @Override
    public void onLoaderReset(Loader<RouteData> routeDataLoader) {
    }

    /**
     * Does nothing if the activity is missing or does not implement OnRouteActionListener; rename
     * is handled locally by opening the dialog with this fragment as its callback.
     */
    @Override
    public void onClick(View view) {
        final Activity activity = getActivity();
        if(activity != null && activity instanceof OnRouteActionListener){
            switch(view.getId()){
                case R.id.route_trip_computer_graph:
                    ((OnRouteActionListener) activity).OnRouteShowGraph(routeId);
                    break;
                case R.id.route_trip_computer_map:
                    ((OnRouteActionListener) activity).OnRouteShowMap(routeId);
                    break;
                case R.id.route_trip_computer_export:
                    ((OnRouteActionListener) activity).OnRouteExport(route);
                    break;
                case R.id.route_trip_computer_share:
                    ((OnRouteActionListener) activity).OnRouteShare(route);
                    break;
                case R.id.route_trip_computer_rename:
                    // GetLastRouteName prefers the pending name, so reopening the dialog before
                    // confirming shows the name just chosen rather than the stored one.
                    RenameDialog dialog = RenameDialog.NewInstance(routeId, GetLastRouteName(), this);
                    dialog.show(getFragmentManager(), "Rename_Dialog");
                    break;
                case R.id.route_trip_computer_delete:
                    ((OnRouteActionListener) activity).OnRouteDelete(routeId);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Acts only once InitView has found both containers; the analytics event is sent for
        // either direction.
        if(defaultContainer != null && editContainer != null){
            if(checked){
                defaultContainer.setVisibility(View.GONE);
                editContainer.setVisibility(View.VISIBLE);
            }else {
                editContainer.setVisibility(View.GONE);
                defaultContainer.setVisibility(View.VISIBLE);
                // Leaving edit mode is the point where a pending rename is sent to the activity.
                if(IsRenamed()){
                    ConfirmRename();
                }
            }
            Analytics.event("RouteDetailesViewController", checked ? "Edit" : "Done");
        }
    }

    private boolean IsRenamed(){
        return routeRenamed != null;
    }

    /**
     * Pending rename first, then the loaded route's name, and null if neither exists yet.
     */
    private String GetLastRouteName(){
        return routeRenamed != null ? routeRenamed : route != null ? route.GetName() : null;
    }

    @Override
    public void OnRouteRenamed(int routeId, String newRouteName) {
        // Renames reported for another route id are ignored.
        if(this.routeId == routeId){
            routeRenamed = newRouteName;
        }
    }

    protected void ConfirmRename(){
        final Activity activity = getActivity();
        // Needs an activity implementing OnRouteActionListener; otherwise the pending name is not
        // sent.
        if(activity != null && activity instanceof OnRouteActionListener){
            ((OnRouteActionListener) activity).OnRouteRename(routeId, GetLastRouteName());
        }
    }
}
