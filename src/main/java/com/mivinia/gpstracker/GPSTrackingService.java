/*
 * Runs as an Android service that takes location fixes from the platform providers or an emulator,
 * folds them into one shared RouteInfo and pushes each update to a bound GPSListener and a
 * connected wearable. Commands from bound clients or the wearable go through setAction to
 * _setState, which persists the state and switches recording; recording creates the route in the
 * database and starts a one-second timer that adds elapsed time. On every start the persisted
 * state is read back and a route left in Record, Pause or Stop is resumed. The location manager,
 * listener, state, route, timer and database are static, so they outlive and are shared between
 * service instances.
 */
package com.mivinia.gpstracker;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.mivinia.database.Database;
import com.mivinia.database.RouteInfo;
import com.mivinia.emulation.EmulationGPSData;
import com.mivinia.oldimport.ImportOldData;
import com.mivinia.wear.HandWearApiClient;
import com.mivinia.wear.listener.BaseDataItemListener;
import com.mivinia.wear.listener.DataListener;
import com.mivinia.wear.listener.GpsServiceActionListener;
import com.mivinia.wear.listener.PingRequestListener;
import com.mivinia.wear.listener.model.BaseDataModel;
import com.mivinia.wear.listener.model.GpsServiceAction;
import com.mivinia.wear.request.AppLaunchedRequest;
import com.mivinia.wear.request.GpsServiceStateRequest;
import com.mivinia.wear.request.GpsSignalStatusRequest;
import com.mivinia.wear.request.PongRequest;
import com.mivinia.wear.request.RoutePointRequest;
import com.mivinia.wear.request.StatisticsRequest;
import com.mivinia.wear.request.WearSettingsRequest;
import com.mivinia.wear.request.model.EmptyRequestModel;
import com.mivinia.wear.request.model.GpsServiceStateRequestModel;
import com.mivinia.wear.request.model.GpsSignalStatusRequestModel;
import com.mivinia.wear.request.model.RoutePointRequestModel;
import com.mivinia.wear.request.model.StatisticsRequestModel;
import com.mivinia.wear.request.model.WearSettingsRequestModel;
import com.google.android.gms.wearable.DataMap;

import java.util.Timer;
import java.util.TimerTask;

public class GPSTrackingService extends Service implements LocationListener, GpsStatus.Listener,
        EmulationGPSData.LocationListenerEmulation {

    private static final String TAG = "GPSTrackingService";
    public static final String KEY_EXTRA_INIT_WEAR = "KEY_EXTRA_INIT_WEAR";
    public static boolean isFirstLaunch;
    private final IBinder _binder = new ServiceBinder();

    /**
     * _manager_clear stays true until real provider updates are actually registered, and guards
     * against registering twice.
     */
    private static LocationManager _manager = null; // LocationManager
    private static boolean _manager_clear = true;   // == true - не подключен

    // Слушатель, через  которого сообщается о новых даных
    private static GPSListener _gps_listener = null;

    private ServiceSettings _settings = null;

    // Текущее состояние сервиса
    private static ServiceState _state = ServiceState.Default;

    // Текущие данные маршрута
    private static RouteInfo _curRoute = new RouteInfo();

    // состояние сигнала спутников
    private SignalStatus _cur_signal_state = SignalStatus.OFF;

    // Запись маршрута
    private boolean _record = false;

    // таймер, отслеживающий событий
    private static Timer timer = null;

    // Менеджер БД
    private static SQLiteDatabase _db;

    private GpsTrackingServiceListener serviceListener;
    // эмулятор даннх gps
    private EmulationGPSData emul = null;
    private DataMap appSettingsDataMap;

    // слушатель, получающий сообщения
    BaseDataItemListener<BaseDataModel> wearPingListener = new PingRequestListener(new DataListener<BaseDataModel>() {
        @Override
        public void onReceived(BaseDataModel model) {
            // ответ на ping от wear устройства и отправка ему текущих данных
            HandWearApiClient.getInstance().sendDataItem(
                    new PongRequest(new EmptyRequestModel(), true));

            // After answering the ping, the full current state is pushed so a wearable that just
            // connected starts in sync.
            initWear();
        }
    });

    // слушатель для управления сервисом с wear устройств
    BaseDataItemListener<GpsServiceAction> gpsServiceActionListener =
            new GpsServiceActionListener(new DataListener<GpsServiceAction>() {
        @Override
        public void onReceived(GpsServiceAction model) {
            setAction(model.getAction());
        }
    });


    @Override
    public void onCreate() {
        super.onCreate();
        Logs.print("Service onCreate");
        _create();
    }

    @Override
    public void onDestroy() {
        // Location updates, the timer and the database are released before the wearable client is
        // disconnected and its listeners dropped.
        _destroy();

        HandWearApiClient.getInstance().disconnect();
        HandWearApiClient.getInstance().removeAllListeners();
        System.out.println(">>>>>>>>>>>>>   Service onDestroy");
        Logs.print("Service onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d(TAG, "onStartCommand() called with: " + "intent = [" + intent +
                "], flags = [" + flags + "], startId = [" + startId + "]");

        _start();
        HandWearApiClient.getInstance().connect();
        HandWearApiClient.getInstance().addListener(wearPingListener);
        HandWearApiClient.getInstance().addListener(gpsServiceActionListener);

        // The intent can be null when the system restarts the service, so it is checked before
        // reading the extra.
        if (intent != null && intent.getExtras() != null && intent.hasExtra(KEY_EXTRA_INIT_WEAR)) {
            Log.d(TAG, "onStartCommand: init wear command");
            boolean isWearLaunched = intent.getBooleanExtra(KEY_EXTRA_INIT_WEAR, true);
            if (isWearLaunched) {
                HandWearApiClient.getInstance().sendDataItem(
                        new AppLaunchedRequest(new EmptyRequestModel(), true));
                initWear();
            }
        }


        return super.onStartCommand(intent, flags, startId);

    }

    // === Service Binder ===
    public IBinder onBind(Intent arg0) {
        Logs.print("---Service onBind");
        return _binder;

    }

    public void onRebind(Intent intent) {
        Logs.print("---Service onRebind");
        super.onRebind(intent);

    }

    // Called once all clients have disconnected
    public boolean onUnbind(Intent intent) {
        Logs.print("---Service onUnbind");
        return super.onUnbind(intent);

    }

    // === "Binder" class - is a inner-class which
    // returns us a reference to our Service when client asks
    public class ServiceBinder extends Binder {
        /**
         * Resturns a Service.
         **/
        public GPSTrackingService getService() {
            // Bound clients in the same process receive the service object itself and call its
            // public methods directly.
            return GPSTrackingService.this;
        }

    }
    // === Service Binder ===

    private void _create() {

        _settings = new ServiceSettings(this);

        _manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // _db is static and may still hold a connection from an earlier instance, so it is closed
        // before a new one is opened.
        _closeDB(); // for case
        _db = new Database(this).getWritableDatabase();

    }

    private void _destroy() {

        _clearLocationManager();
        _manager = null;
        _recordRoute(false); // the timer starts again with the restored route in _start

        _closeDB();
    }

    private void _closeDB() {

        if (_db != null) {

            if (_db.isOpen())
                _db.close();

            _db = null;
        }

    }

    /**
     * Called on every start command. Registration is skipped if already done; the persisted status
     * is then compared with the static one. For Record, Pause or Stop, the route is reloaded from
     * the database and _setState reapplies the state, which restarts the timer when the state is
     * Record.
     */
    private void _start() {

        _initLocationManager();

        ServiceState state = _settings.getStatus();

        // Принудительное обновление состояния из настроек
        if (state != _state) {
            _state = state;
        }

        Logs.print("Service\tStatus:" + state + "]");

        if (_state == ServiceState.Record || _state == ServiceState.Pause || _state == ServiceState.Stop) {
            _restoreRoute();
            _setState(state);
        }


        convertOldData(_db);
    }

    /**
     * Sends signal status, service state, current route point, app settings when present, and
     * statistics in the background.
     */
    public void initWear() {
        Log.d(TAG, "initWear()");
        HandWearApiClient.getInstance().sendDataItem(
                new GpsSignalStatusRequest(new GpsSignalStatusRequestModel(getCurSignalStatus()), true));
        HandWearApiClient.getInstance().sendDataItem(
                new GpsServiceStateRequest(new GpsServiceStateRequestModel(_state), true));
        HandWearApiClient.getInstance().sendDataItem(
                new RoutePointRequest(new RoutePointRequestModel(getCurRouteInfo()), true));
        if (appSettingsDataMap != null) {
            HandWearApiClient.getInstance().sendDataItem(
                    new WearSettingsRequest(new WearSettingsRequestModel(appSettingsDataMap), true));
        }


        sendStatisticsToWear();
    }

    private void sendStatisticsToWear() {
        // Statistics are built from the database off the main thread, then sent to the wearable
        // from onPostExecute on the main thread.
        AsyncTask<SQLiteDatabase, Void, StatisticsRequestModel> loadStatistics = new AsyncTask<SQLiteDatabase, Void, StatisticsRequestModel>() {
            @Override
            protected StatisticsRequestModel doInBackground(SQLiteDatabase... params) {
                SQLiteDatabase db = params[0];
                return new StatisticsRequestModel(db);
            }

            @Override
            protected void onPostExecute(StatisticsRequestModel statisticsRequestModel) {
                super.onPostExecute(statisticsRequestModel);
                HandWearApiClient.getInstance().sendDataItem(
                        new StatisticsRequest(statisticsRequestModel, true));
            }
        };
        loadStatistics.execute(_db);
    }

    public void setAppSettingsDataMap(DataMap dataMap) {
        this.appSettingsDataMap = dataMap;
    }

    private void _initLocationManager() {

        // In emulation mode the flag never changes, so the emul null check alone prevents starting
        // a second emulator.
        if (_manager_clear) {

            if (GlobalValues.emulation_data) {

                if (emul == null) {
                    emul = new EmulationGPSData();
                    emul.setLocationListenerEmulation(this);
                    emul.startEmulation();
                }

            } else {

                // Without both location permissions nothing is registered and the flag stays true,
                // so the next start command tries again.
                if (isLocationPermissionGranted()) {
                    // Both the network and gps providers report at most every 1000 ms with no
                    // minimum distance. Once a position exists, Filter drops the network fixes.
                    _manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
                    _manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                    _manager.addGpsStatusListener(this);
                    _manager_clear = false;
                }

                powerNetwork(true);
            }
        }

    }

    private void _clearLocationManager() {

        if (GlobalValues.emulation_data) {

            if (emul != null)
                emul.stopEmulation();
            emul = null;

        } else {

            if (_manager != null) {
                if (!_manager_clear) {
                    if (isLocationPermissionGranted()) {
                        // removeUpdates needs the permission check, while removing the status
                        // listener does not.
                        _manager.removeUpdates(this);
                    }
                    _manager.removeGpsStatusListener(this);
                }
            }

            _manager_clear = true;
        }
    }

    private boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void onLocationChanged(Location loc) {
        Logs.print("onLocationChanged " + loc);

        if (GlobalValues.gps_data_calculation) {
            loc = calulationGPSData(loc);
        }

        if (loc != null) {
            // The first fix is accepted unfiltered so a position can be shown. Because of
            // short-circuit evaluation, Filter and its move flag only run once a location exists.
            if (_curRoute.getLocation() == null || Filter.isVolidPoint(loc)) {
                // While recording, fixes are appended to the route; otherwise only the current
                // position is replaced.
                if (_record) {
                    _curRoute.addLocation(loc);
                } else {
                    _curRoute.setLoacation(loc);
                }

                _sendUpdateLocation();
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logs.error("onProviderDisabled " + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logs.error("onProviderEnabled " + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logs.error("onStatusChanged " + provider + "   " + status);
    }

    /**
     * n counts satellites used in the last fix. old_time is the previous timer tick in
     * milliseconds, and -1 means no baseline yet.
     */
    private int n = 0;
    private long old_time = -1;

    @Override
    public void onGpsStatusChanged(int event) {

        SignalStatus st = SignalStatus.OFF;

        try {
            switch (event) {
                case GpsStatus.GPS_EVENT_STOPPED: //  Событие, говорящее о том, что замер остановлен, либо он не готов к "замеру"
                    st = SignalStatus.OFF;
                    break;

                case GpsStatus.GPS_EVENT_STARTED: // Замер начался
                case GpsStatus.GPS_EVENT_FIRST_FIX: // Первое определение местоположения
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS: // Событие, говорящее, что статус от спутников обновлен
                    n = 0;
                    // If _manager or the returned status is null, the NullPointerException is
                    // caught and no status change is made.
                    GpsStatus status = _manager.getGpsStatus(null);
                    Iterable<GpsSatellite> satellites = status.getSatellites();

                    for (GpsSatellite satelite : satellites) {
                        if (satelite.usedInFix()) {
                            n++;
                        }
                    }

                    // With the minimum of 4, three satellites used in a fix give SEARCH and four
                    // give FIX.
                    if (n >= GlobalValues.Min_Sattelites) {
                        st = SignalStatus.FIX;
                    } else {
                        st = SignalStatus.SEARCH;
                    }
                    break;
            }

            setGpsStatus(st);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void setGpsStatus(SignalStatus st) {
        // Listeners are notified only on a real change. Losing the signal also zeroes the route
        // speed, so the UI stops showing motion.
        if (_cur_signal_state != st) { // == st - ничего не делаем
            _cur_signal_state = st;

            // если сигнал потеряли или нет сигнала
            if (st == SignalStatus.SEARCH || st == SignalStatus.OFF) {
                // нулевая скорость и обновление позиции в ui
                if (_curRoute != null) {
                    _curRoute.setSpeed(0);
                    _sendUpdateLocation();
                }

            }
            // обновить ui и отправить данные на часы
            if (_gps_listener != null) {
                _gps_listener.onUpdateStatus(st);
            }
            if (HandWearApiClient.getInstance().isConnected()) {
                HandWearApiClient.getInstance().sendDataItem(
                        new GpsSignalStatusRequest(new GpsSignalStatusRequestModel(st), true));
            }
        }
    }

    // получить текущий статус сигнала спутников
    public SignalStatus getCurSignalStatus() {
        return _cur_signal_state;
    }

    //Добавить слушатель состояния gps
    public void setGPSListener(GPSListener onUpdate) {
        _gps_listener = onUpdate;
        System.out.println("!!!!  setGPSDataListener: " + _gps_listener);
    }

    // убрать слушатель состояния gps
    public void removeGPSListener() {
        _gps_listener = null;
        System.out.println("!!!!  removeGPSDataListener: " + _gps_listener);
    }

    public void setGpsTrackingServiceListener(
            GpsTrackingServiceListener trackingServiceListener) {
        Log.d(TAG, "setGpsTrackingServiceListener() called with: " + "trackingServiceListener = ["
                + trackingServiceListener + "]");
        this.serviceListener = trackingServiceListener;
    }

    public void removeGpsTrackingServiceListener() {
        Log.d(TAG, "removeGpsTrackingServiceListener() called with: ");
        this.serviceListener = null;
    }

    /**
     * The Handler belongs to the thread that created the service, so timer ticks from the Timer
     * thread are handled on that thread and update _curRoute there.
     */
    private Handler _message = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                _addTimeRoute(System.currentTimeMillis());
            }
        }
    };


    private void _startTimerRoute() {
        timer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            public void run() {
                _message.sendMessage(_message.obtainMessage(0));
            }
        };

        // The timer starts immediately with a 1000 ms period. The first tick only sets the
        // baseline time.
        timer.schedule(timerTask, 0L, 1000);
    }

    private void _stopTimerRoute() {
        timer.cancel();
        timer = null;
        // Clearing the baseline keeps the time spent paused or stopped out of the route when
        // recording restarts.
        old_time = -1;
    }

    /**
     * Adds the gap since the last tick: with old_time 10000 and new_time 11002, 1002 ms are added.
     * If the clock went backwards, only the baseline moves.
     */
    private void _addTimeRoute(long new_time) {

        if (old_time >= 0 && old_time <= new_time) {

            long dt = new_time - old_time;

            _curRoute.addTime(dt);
            old_time = new_time;

            _sendUpdateLocation();

        } else {
            old_time = new_time;
        }
    }

    private static void _sendUpdateLocation() {
        if (_gps_listener != null) {
            _gps_listener.onUpdateLocation(_curRoute);
        }
        if (HandWearApiClient.getInstance().isConnected()) {
            HandWearApiClient.getInstance().sendDataItem(
                    new RoutePointRequest(new RoutePointRequestModel(_curRoute), true));
        }
    }

    // Устанавливаем текущее состояние сервиса
    private void _setState(ServiceState state) {

        // The state is persisted before anything else, so a restarted service can restore it in
        // _start.
        _settings.setStatus(state);

        _state = state;

        if (serviceListener != null) {
            serviceListener.onStateChanged(state);
        }

        HandWearApiClient.getInstance().sendDataItem(
                new GpsServiceStateRequest(new GpsServiceStateRequestModel(state)));
        switch (_state) {
            case Record:
                _recordRoute(true); // вкл таймер
                break;

            default:
                _recordRoute(false); // выкл таймер
                break;
        }

    }


    // Устанавливаем действие
    public void setAction(Action act) {

        // Cancel and resume both return to recording. Save and delete first switch to Default,
        // which stops the timer, and then close the route with or without keeping it.
        switch (act) {
            case cancel:
            case resume:
                _setState(ServiceState.Record);
                break;

            case record:
                _setState(ServiceState.Record);
                break;

            case pause:
                _setState(ServiceState.Pause);
                break;

            case stop:
                _setState(ServiceState.Stop);
                break;

            case save:
                _setState(ServiceState.Default);
                _saveRoute(true);
                break;

            case delete:
                _setState(ServiceState.Default);
                _saveRoute(false);
                break;

            default:
                _setState(ServiceState.Default);
                break;
        }

    }


    // получить текущие действие
    public Action getAction() {
        // Maps the current state back to an action; Default gives none.
        Action act = Action.none;

        switch (_state) {
            case Record:
                act = Action.record;
                break;

            case Pause:
                act = Action.pause;
                break;

            case Stop:
                act = Action.stop;
                break;

            default:
                act = Action.none;
                break;
        }

        return act;
    }


    private void _recordRoute(boolean record) {

        // Acts only on a change. Starting creates the route in the database before the timer runs;
        // stopping cancels the timer.
        if (record != _record) { //если == - уже в нужном состоянии                
            _record = record;

            if (record) {
                _curRoute.create(_db);
                _startTimerRoute();

            } else {
                _stopTimerRoute();
            }

        }

    }


    /**
     * The flag tells the route whether to keep or discard its data. Statistics are then resent
     * because they may have changed.
     */
    private void _saveRoute(boolean save) {

        _curRoute.cancel(save);
        _sendUpdateLocation();

        sendStatisticsToWear();

    }


    private void _restoreRoute() {
        _curRoute.resume(_db);
    }


    public boolean deleteRoute(long roundId) {
        return RouteInfo.delete(_db, roundId);
    }

    public boolean renameRoute(long roundId, String new_name) {
        return RouteInfo.rename(_db, roundId, new_name);
    }

    public RouteInfo getCurRouteInfo() {
        return _curRoute;
    }

    // Crash the service
    public void createException() {
        throw new NullPointerException(">>>> Exception");
    }

    /**
     * True for any state other than Default, including Pause and Stop.
     */
    public static boolean getRecord() {
        return _state == ServiceState.Default ? false : true;
    }

    public static boolean getPause() {
        return (_state == ServiceState.Pause || _state == ServiceState.Stop) ? true : false;
    }

    private void convertOldData(SQLiteDatabase _db) {
        new ImportOldData(getApplicationContext(), _db);
    }

    /**
     * Returns false for any argument.
     */
    public static boolean powerNetwork(boolean enebled) {
        return false;
    }

    private Location old_loc = null;

    // Вычисление направления и скорости по предыдущей точке
    private Location calulationGPSData(Location curr_loc) {

        // Bearing and speed are computed from the previous fix: 50 m covered in 5000 ms gives 50 ×
        // 1000 / 5000 = 10 m/s. A zero or negative time gap gives speed 0. The first fix is stored
        // without changes.
        if (old_loc != null) {
            float dist = old_loc.distanceTo(curr_loc);
            float course = old_loc.bearingTo(curr_loc);

            long dt = curr_loc.getTime() - old_loc.getTime();
            curr_loc.setBearing(course);

            if (dt > 0) {
                float speed = dist * 1000.0F / dt;
                curr_loc.setSpeed(speed);

            } else {
                curr_loc.setSpeed(0);
            }
        }

        // The caller's Location object is modified and kept as the next reference point.
        old_loc = curr_loc;

        return old_loc;
    }

    @Override
    public void onLocationChangedEmulation(Location loc) {

        // Emulated fixes report FIX straight to the listener, bypassing setGpsStatus and the
        // wearable.
        if (_gps_listener != null) {
            _gps_listener.onUpdateStatus(SignalStatus.FIX);
        }

        onLocationChanged(loc);
    }

}
