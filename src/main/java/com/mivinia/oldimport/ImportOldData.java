/*
 * Imports old route logs from a fixed folder into the database once, on a background thread,
 * guarded by a flag in default shared preferences. The constructor starts the thread only while
 * the flag is unset and no import thread is running. run scans the folder for files ending in the
 * suffix, shows a start toast, converts each file through DataRouteOld and recordDB, shows an end
 * toast and saves the flag. The Handler is created along with the object, so the toasts appear on
 * the constructing thread, which needs a Looper.
 */
package com.mivinia.oldimport;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.mivinia.gpstracker.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImportOldData implements Runnable {
    /**
     * Static, so every instance sees a running import and none starts a second thread; readFolder
     * clears it when done.
     */
    private static Thread th;
    protected static String path = "/sdcard/SpeedTrackerLog/";
    protected static String suffix = ".info";

    private static boolean Debug = false;

    private List<String> oldLogs = new ArrayList<String>();
    private Context context;
    private SQLiteDatabase sdb;
    private SharedPreferences settings;
    private SharedPreferences.Editor edit;
    /**
     * Preference key; once it holds true, later instances start no import.
     */
    private String sett = "isoldimport";
    /**
     * Stays true unless reading some file throws IOException.
     */
    private boolean readAll = true;

    protected static void logger(String mes){
        if ( Debug ) {
            System.out.println(">>> " + mes);
        }
    }

    /**
     * If the flag is already true, sdb stays null and no thread starts.
     */
    public ImportOldData(Context c, SQLiteDatabase val) {
		context = c;
		settings = PreferenceManager.getDefaultSharedPreferences(c);
		edit = settings.edit();
        if ( !settings.getBoolean(sett, false) ) {
            sdb = val;

            if (th == null) {
                th = new Thread(this);
                th.start();
            }
        }
    }

    /**
     * Toasts are sent only when at least one matching file exists. The flag is saved even when the
     * folder is missing or empty, so such a device is not scanned again.
     */
    private void readFolder() {
        File folder = new File(path);
        if ( folder.exists() ){

            String fnames[] = folder.list();

            if (fnames != null && fnames.length > 0){

                for (int i = 0; i < fnames.length; i++) {
                    if ( fnames[i].endsWith(suffix) ){
                        oldLogs.add(fnames[i]);
                    }
                }
            }else{
                logger("folder(" + path + ") cleared");
            }
        }else {
            logger("folder(" + path + ") no created");
        }

        if (oldLogs.size() > 0 ) {

            _message.sendMessage(_message.obtainMessage(0));

            for ( int i=0; i<oldLogs.size(); i++) {
                readOldFileAndConvert(oldLogs.get(i));
            }

            _message.sendMessage(_message.obtainMessage(1));
        }

        if ( th != null ) {
            th = null;
        }

        edit.putBoolean(sett, readAll); // after a read error the logs are read again on the next start
        edit.commit();
    }

    /**
     * Expected layout is a header line, then the line "route poitns", then one point per line; the
     * route name is the file name with the suffix removed. A file holding only the header is still
     * recorded, with no points.
     */
    private void readOldFileAndConvert(String log_name) {
        logger("readOldFileAndConvert " + log_name);

        BufferedReader in = null;
        String s;
        DataRouteOld dro = null;

        try {
            in = new BufferedReader(new FileReader(path + log_name));

            if ( in.ready() ) {
                s = in.readLine();

                logger(" read first line text: " + s);

                dro = new DataRouteOld(s, log_name.replaceAll(suffix, ""));

                if (in.ready()) {
                    s = in.readLine();

                    if ( dro != null && dro.isCreated() && !s.isEmpty() && "route poitns".equals(s)) {

                        while (in.ready()) {
                            s = in.readLine();
                            dro.addPoints(s);
                        }
                    } else {
                        // unexpected header: skip this file
                        return;
                    }
                }
            }
        } catch (NumberFormatException e) {
            return; // a first line that is not a log's: skip this file
        } catch (IOException e) {
            readAll = false;
            return;
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        // Reached only when reading ended without an early return.
        recordDB(dro);

    }

    /**
     * createId must come first because it gives the _id the points refer to, and endConvertRoute
     * fills that row last; a route found to be a duplicate writes nothing.
     */
    private void recordDB(DataRouteOld val) {
        if ( val != null){
            if ( val.createId(sdb) ){
                val.importPointData(sdb);

                val.endConvertRoute(sdb);
            }
        }
    }

    @Override
    public void run() {
        readFolder();
    }

    private Handler _message = new Handler(){
        @Override
        public void handleMessage(Message msg){
            if ( msg.what==0 ){
                showImportMessage(R.string.message_start_import_old_data);
            }else if ( msg.what==1 ){
                showImportMessage(R.string.message_end_import_old_data);
            }
        }
    };

    /**
     * Nothing is shown when no context was given.
     */
    private void showImportMessage(int res) {
        if ( context != null ) {
            Toast.makeText( context, context.getString(res).toString(), Toast.LENGTH_LONG ).show();
        }
    }
}
