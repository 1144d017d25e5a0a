/*
 * Offers save, discard or cancel after Stop, sending SAVE or DELETE requests and closing its
 * activity once the service answers with a new state. onCreate reads the save-allowed flag passed
 * in by ControlPanelFragment. The state listener is built in onViewCreated and registered with the
 * BaseSyncActivity only between onResume and onPause. Its first report while resumed is written to
 * Settings and then finishes the activity, so ControlPanelFragment sees the new state when it
 * resumes.
 */
package com.mivinia.speedtracker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.BaseSyncActivity;
import com.mivinia.speedtracker.data.WearApiClient;
import com.mivinia.speedtracker.data.listener.BaseDataItemListener;
import com.mivinia.speedtracker.data.listener.GpsServiceStateListener;
import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.mivinia.speedtracker.data.request.GpsServiceActionRequest;
import com.mivinia.speedtracker.data.request.model.GpsServiceActionRequestModel;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.widget.ButtonWithIcon;
import com.arellomobile.mvp.MvpFragment;

public class SaveDialogFragment extends MvpFragment implements View.OnClickListener {
    /**
     * Argument key for the save-allowed flag; it is read once in onCreate.
     */
    public static final String KEY_COULD_SAVE_DATA = "KEY_COULD_SAVE_DATA";

    protected ButtonWithIcon btnSave;
    protected ButtonWithIcon btnDiscard;
    protected ButtonWithIcon btnCancel;

    private BaseDataItemListener<GpsServiceState> gpsServiceStateListener;
    private boolean isCouldSaveData;

    public static SaveDialogFragment newInstance() {
        return new SaveDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, the flag keeps its default of false, so Save can only show the
        // not-enough-data message.
        if (getArguments() != null) {
            isCouldSaveData = getArguments().getBoolean(KEY_COULD_SAVE_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_save_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnSave = (ButtonWithIcon) view.findViewById(R.id.btn_save);
        btnDiscard = (ButtonWithIcon) view.findViewById(R.id.btn_discard);
        btnCancel = (ButtonWithIcon) view.findViewById(R.id.btn_cancel);

        btnSave.setOnClickListener(this);
        btnDiscard.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Close the dialog once the service reports its new state
        gpsServiceStateListener = new GpsServiceStateListener(state -> {
            Settings.GetInstance(getActivity().getApplicationContext()).setGpsServiceState(state.getGpsServiceState());
            getActivity().finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseSyncActivity)getActivity()).addListener(gpsServiceStateListener);
    }

    @Override
    public void onPause() {
        ((BaseSyncActivity)getActivity()).removeListener(gpsServiceStateListener);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // In the free version Save only shows the unlock toast and sends nothing.
                if(Settings.GetInstance(getActivity().getApplicationContext()).isFreeAppVersion())
                    Toast.makeText(getActivity().getApplicationContext(), R.string.toast_unlock_app, Toast.LENGTH_SHORT).show();
                else
                    saveAppData();
                break;
            case R.id.btn_discard:
                // Discard sends DELETE and shows its toast at once; the dialog stays open until
                // the state listener finishes the activity.
                WearApiClient.getInstance().sendDataItem(new GpsServiceActionRequest(new GpsServiceActionRequestModel(GpsServiceActionRequestModel.DELETE), true));
                Toast.makeText(getActivity().getApplicationContext(), R.string.toast_route_was_reseted, Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_cancel:
                // Cancel closes without any request, so the service keeps its paused or stopped
                // state.
                getActivity().finish();
                break;
        }
    }

    /**
     * SAVE is sent only when the route point allowed saving; otherwise only a message is shown and
     * the route stays untouched.
     */
    private void saveAppData() {
        if(isCouldSaveData) {
            WearApiClient.getInstance().sendDataItem(new GpsServiceActionRequest(new GpsServiceActionRequestModel(GpsServiceActionRequestModel.SAVE), true));
            Toast.makeText(getActivity().getApplicationContext(), R.string.toast_route_was_saved, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getActivity().getApplicationContext(), R.string.dialog_no_enough_data_message, Toast.LENGTH_SHORT).show();
    }
}
