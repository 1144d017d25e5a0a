/*
 * Trip history screen that hosts route detail fragments in one container and handles the callbacks
 * from the route list, trip computer, map and dialogs. Detail views are pushed as back-stack
 * transactions whose ids are mirrored in showedFragmentsId, so back closes the newest view and up
 * closes all of them before leaving the screen. Export runs as a chain: export dialog, then format
 * dialog, then a background task. Share and delete each go through their own dialog first.
 */
package com.mivinia.speedtracker;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.Toast;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.social.Export;
import com.mivinia.social.FileExportType;
import com.mivinia.speedtracker.activity.RouteGraphFragment;
import com.mivinia.speedtracker.activity.RouteMapFragment;
import com.mivinia.speedtracker.activity.RouteTripComputerFragment;
import com.mivinia.speedtracker.activity.RoutesListFragment;
import com.mivinia.speedtracker.activity.RoutesMainFragment;
import com.mivinia.speedtracker.dialog.ConfirmDialog;
import com.mivinia.speedtracker.dialog.ExportDialog;
import com.mivinia.speedtracker.dialog.ExportFormatDialog;
import com.mivinia.speedtracker.dialog.ShareDialog;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.share.MessageBuilder;
import com.mivinia.speedtracker.share.Share;
import com.mivinia.speedtracker.tracking.RouteData;

import java.util.Stack;

public class TripsActivity extends AbstractSpeedtrackerActivity implements
        RoutesListFragment.OnRouteInfoSelectedListener, RouteTripComputerFragment.OnRouteActionListener, ConfirmDialog.OnConfirmDialogListener, ExportDialog.OnExportToSelectedListener, ExportFormatDialog.OnExportFormatSelectedListener, ShareDialog.OnShareSelectedListener, RouteMapFragment.OnMapFullscreenClickListener {

    /**
     * Back-stack entry ids of the detail fragments this screen pushed, newest on top; popped one
     * at a time or all at once.
     */
    private Stack<Integer> showedFragmentsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trips);
        EnableHomeAsUp();
        showedFragmentsId = new Stack<Integer>();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager fm = getSupportFragmentManager();
        int backstackCount = fm.getBackStackEntryCount();
        // After recreation this field is a fresh empty stack while the fragment manager restores
        // its back stack, so the ids are rebuilt from entry 0 (oldest) upward to keep the newest
        // on top.
        showedFragmentsId.clear();
        for (int i = 0; i < backstackCount; i++) {
            showedFragmentsId.push(fm.getBackStackEntryAt(i).getId());
        }
    }

    @Override
    protected int GetMenuRecourceId() {
        return R.menu.routes;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home || item.getItemId() == 0) {
            // Up first closes every shown detail fragment; only when none is shown does it leave
            // the screen.
            if (!CloseShowedFragment(true)) {
                finish();
            }
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent();
            intent.setClass(TripsActivity.this, SettingsActivity.class);
            StartActivityWithoutAnimation(intent);
        }
        return true;
    }

    @Override
    protected void HandleApplicationStatus(boolean isApplicationFree) {
        if (isApplicationFree) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void ShowFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Because addToBackStack is called, the commit returns this entry's back-stack id, which
        // CloseShowedFragment later pops; commitAllowingStateLoss avoids an exception when called
        // after state was saved.
        showedFragmentsId.push(transaction.replace(R.id.trips_fragment_container, fragment, tag).addToBackStack(tag)
                .commitAllowingStateLoss());
    }

    @Override
    public void onBackPressed() {
        // Back closes only the newest detail fragment and falls back to the default behaviour when
        // none is shown.
        if (!CloseShowedFragment(false)) {
            super.onBackPressed();
        }
    }

    /**
     * Returns false without touching anything when nothing was pushed. Otherwise pops the top id
     * inclusively, repeating until empty only when closeAll is true; e.g. with ids [3, 7], back
     * pops 7 only, while up pops 7 then 3.
     */
    private boolean CloseShowedFragment(boolean closeAll) {
        if (!showedFragmentsId.isEmpty()) {
            do {
                getSupportFragmentManager().popBackStack(showedFragmentsId.pop(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } while (!showedFragmentsId.isEmpty() && closeAll);
            // Once the last detail view is gone, null is passed to ChangeTitleWithBlocking instead
            // of a route name.
            if (showedFragmentsId.size() == 0) {
                ChangeTitleWithBlocking(null);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void OnRouteInfoSelected(int routeId) {
        Analytics.page("RouteDetailesViewController");
        RoutesMainFragment mainFragment = (RoutesMainFragment) getSupportFragmentManager().findFragmentByTag("routes");
        // The main routes fragment gets the first chance to show the route; a trip computer
        // fragment is pushed only when that fragment is absent or returns false.
        if (mainFragment == null || !mainFragment.ShowRouteInfo(routeId)) {
            ShowFragment(RouteTripComputerFragment.NewInstance(routeId), "route_info");
        }
    }

    @Override
    public void ShowRouteNameTitle(String routeName) {
        ChangeTitleWithBlocking(routeName);
    }

    @Override
    public void OnRouteShowGraph(int routeId) {
        Analytics.event("RouteDetailesViewController", "GraphView");
        ShowFragment(RouteGraphFragment.NewInstance(routeId), "route_graph_fragment");
    }

    @Override
    public void OnRouteShowMap(int routeId) {
        Analytics.event("RouteDetailesViewController", "MapView");
        ShowFragment(RouteMapFragment.NewInstance(R.layout.fragment_map_route, routeId), "route_map_fragment");
    }

    @Override
    public void OnMapFullscreenClick(int routeId) {
        StartActivityWithoutAnimation(MapFullscreenActivity.GetIntent(this, routeId));
    }

    @Override
    public void OnRouteExport(RouteData route) {
        FragmentManager fm = getSupportFragmentManager();
        // Starts the export chain; ExportDialog reports the chosen destination to
        // OnExportToSelected.
        ExportDialog dialog = ExportDialog.NewInstance(route);
        dialog.show(fm, "Export_Dialog");
    }

    @Override
    public void OnExportToSelected(RouteData route, ExportDialog.ExportTo export) {
        // Only EMAIL and DOCUMENTS log an event; any other destination still moves on to the
        // format dialog.
        switch (export) {
        case EMAIL:
            Analytics.event("RouteDetailesViewController", "ExportMail");
            break;
        case DOCUMENTS:
            Analytics.event("RouteDetailesViewController", "ExportToDocs");
            break;
        }
        FragmentManager fm = getSupportFragmentManager();
        ExportFormatDialog dialog = ExportFormatDialog.NewInstance(route, export);
        dialog.show(fm, "Export_Format_Dialog");
    }

    @Override
    public void OnExportFormatSelected(RouteData route, ExportDialog.ExportTo to, FileExportType format) {
        // Final step of the export chain; the file work runs off the main thread in ExportTask.
        ExportTask export = new ExportTask(this, route, to, format);
        export.execute((Void) null);
    }

    @Override
    public void OnRouteShare(RouteData route) {
        FragmentManager fm = getSupportFragmentManager();
        ShareDialog dialog = ShareDialog.NewInstance(route);
        dialog.show(fm, "Share_Dialog");
    }

    @Override
    public void OnShareSelected(RouteData route, ShareDialog.ShareTo to) {
        new Share(this, to, route);
    }

    @Override
    public void OnRouteDelete(final int routeId) {
        FragmentManager fm = getSupportFragmentManager();
        // The route id travels through the dialog and comes back in the positive or negative
        // confirm callback.
        ConfirmDialog dialog = ConfirmDialog.NewInstance(routeId, R.string.dialog_message_delete);
        dialog.show(fm, "End_Trip_Dialog");
    }

    /**
     * True only when the "routes" fragment exists and its Refresh reports success.
     */
    private boolean UpdateRoutesList() {
        RoutesMainFragment mainFragment = (RoutesMainFragment) getSupportFragmentManager().findFragmentByTag("routes");
        return mainFragment != null && mainFragment.Refresh();
    }

    @Override
    public void OnConfirmDialogPositiveClick(int routeId) {
        if (deleteSavedRoute(routeId)) {
            // When the list could not be refreshed, all pushed detail fragments are popped
            // instead.
            if (!UpdateRoutesList()) {
                CloseShowedFragment(true);
            }
            NotificateUser(R.string.toast_route_was_deleted);
            Analytics.event("RouteDetailesViewController", "DeleteRoute");
        } else {
            NotificateUser(R.string.toast_route_did_not_deleted);
        }
    }

    @Override
    public void OnConfirmDialogNeagtiveClick(int routeId) {
        Analytics.event("RouteDetailesViewController", "DeleteCancel");
    }

    @Override
    public void OnRouteRename(int routeId, String name) {
        if (renameSavedRoute(routeId, name)) {
            // The refresh result is ignored here; the title switches to the new name either way.
            UpdateRoutesList();
            NotificateUser(R.string.toast_route_was_renamed);
            ChangeTitleWithRename(name);
            Analytics.event("RouteDetailesViewController", "Rename");
        } else {
            NotificateUser(R.string.toast_route_did_not_renamed);
        }
    }

    /**
     * Static nested class holding the application context, so the running task keeps no reference
     * to the activity.
     */
    private static class ExportTask extends AsyncTask<Void, Void, Void> {
        private final Context context;

        private final RouteData route;

        private final ExportDialog.ExportTo to;

        private final FileExportType format;

        public ExportTask(Context context, RouteData route, ExportDialog.ExportTo to, FileExportType format) {
            this.context = context.getApplicationContext();
            this.route = route;
            this.to = to;
            this.format = format;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Maps the speed unit setting to the integer Export takes: mph 1, kph 2, kmph 3,
            // anything else 0; e.g. a kph setting builds the exporter with 2.
            int unitType = 0;

            switch (Settings.GetInstance(context).getSpeedUnit()) {
            case mph:
                unitType = 1;
                break;
            case kph:
                unitType = 2;
                break;
            case kmph:
                unitType = 3;
                break;
            default:
                unitType = 0;
                break;
            }
            Export exporter = new Export(context, format, unitType);

            // DOCUMENTS saves the route file by id; every other destination sends it with the
            // localized email title and a body from MessageBuilder's export email template.
            if (to == ExportDialog.ExportTo.DOCUMENTS) {
                exporter.save(route.GetId());
            } else {
                exporter.send(route.GetId(), context.getString(R.string.export_email_title), MessageBuilder.Generate(context, route, MessageBuilder.Types.EXPORT_EMAIL));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // Runs on the main thread after the export; only the documents path gets a success
            // toast.
            if (to == ExportDialog.ExportTo.DOCUMENTS) {
                Toast.makeText(context, context.getString(R.string.export_success_to_documents), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
