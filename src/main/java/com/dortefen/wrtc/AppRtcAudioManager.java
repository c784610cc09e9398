/*
 * Routes call audio among speaker, earpiece, wired headset and Bluetooth headset through the
 * platform AudioManager. create fixes a default route from the isSpeakON flag and a stored
 * speakerphone preference. init saves the current audio settings, enters communication mode, picks
 * a first route and starts listening for headset broadcasts; close undoes all of this, so calls
 * are expected in init-then-close order, and each returns early if already in the target state.
 * Each broadcast goes through updateAudioDeviceState, which rebuilds the set of available devices
 * and chooses one through setAudioDevice; setAudioDevice applies the speaker and SCO settings,
 * then onAudioManagerChangedState starts or stops any held proximity sensor and runs the change
 * listener.
 */
package com.dortefen.wrtc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.dortefen.wrtc.util.AssetTextReader;
import com.dortefen.wrtc.util.WrtcLog;

import java.util.HashSet;
import java.util.Set;

public class AppRtcAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
        BLUETOOTH
    }

    private final Context context;
    private final Runnable deviceStateChangeListener;

    private AudioManager audioManager;
    private final String speakerPhonePreference;
    /**
     * Route used when neither a wired nor a Bluetooth headset is present and the user has not
     * picked speaker or earpiece; fixed at construction.
     */
    private final AudioDevice defaultAudioDevice;

    private BroadcastReceiver wiredHeadsetReceiver;
    /**
     * Last plug state taken from an ACTION_HEADSET_PLUG broadcast; read when Bluetooth disconnects
     * so a plugged wired headset keeps priority.
     */
    private boolean wiredHeadsetPlugged;

    private AudioDevice selectedAudioDevice;
    /**
     * Set only when SPEAKER_PHONE or EARPIECE is chosen, so once a headset goes away routing
     * returns to that choice rather than to the default.
     */
    private AudioDevice userSelectedAudioDevice;

    /**
     * Devices currently selectable: exactly WIRED_HEADSET, or exactly BLUETOOTH, or SPEAKER_PHONE
     * plus EARPIECE when the telephony feature exists.
     */
    private final Set<AudioDevice> audioDevices = new HashSet<>();

    private boolean initialized = false;
    /**
     * This and the next three fields are captured in init and written back in close.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphoneOn = false;
    private boolean savedMicrophoneMute = false;
    private boolean savedBluetoothScoOn = false;

    private AppRtcProximitySensor proximitySensor = null;

    private AppRtcAudioManager(Context context, Runnable deviceStateChangeListener, boolean isSpeakON) {
        WrtcLog.debug("AppRTCAudioManager", "AppRTCAudioManager() called with: context = ["
                + context + "], deviceStateChangeListener = [" + deviceStateChangeListener + "], isSpeakON = [" + isSpeakON + "]");
        this.context = context;
        this.deviceStateChangeListener = deviceStateChangeListener;

        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

        speakerPhonePreference = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.pref_speakerphone_key), context.getString(R.string.pref_speakerphone_default));

        // For example, isSpeakON true with a stored preference of "true" gives SPEAKER_PHONE,
        // while isSpeakON true with "false", or isSpeakON false with any preference, gives
        // EARPIECE.
        if (isSpeakON && !speakerPhonePreference.equals("false")) {
            defaultAudioDevice = AudioDevice.SPEAKER_PHONE;
        } else {
            defaultAudioDevice = AudioDevice.EARPIECE;
        }
        AssetTextReader.logDeviceInfo("AppRTCAudioManager");
    }


    public static AppRtcAudioManager create(Context context, Runnable deviceStateChangeListener, boolean isSpeakON) {
        return new AppRtcAudioManager(context, deviceStateChangeListener, isSpeakON);
    }

    public void init() {
        WrtcLog.debug("AppRTCAudioManager", "init() , initialized = [" + initialized + "]");
        if (initialized) {
            return;
        }
        // Captured before any change so close can restore the user's prior state.
        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        savedMicrophoneMute = audioManager.isMicrophoneMute();
        savedBluetoothScoOn = audioManager.isBluetoothScoOn();

        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        setMicrophoneMute(false);

        // The first route uses polled headset state, because wiredHeadsetPlugged is only filled in
        // by broadcasts and none have arrived yet.
        updateAudioDeviceState(isWiredHeadsetOn(), isBluetoothHeadsetConnected());
        registerForWiredHeadsetIntentBroadcast();
        // Set only after the first route is chosen, so the setAudioDevice call above runs while
        // the manager still reports not initialized.
        initialized = true;
        WrtcLog.debug("AppRTCAudioManager", "init() , done , initialized = [" + initialized + "]");
    }

    public void close() {
        WrtcLog.debug("AppRTCAudioManager", "close()");
        if (!initialized) {
            WrtcLog.debug("AppRTCAudioManager", "close() , non initialized");
            return;
        }
        // Unregistering first stops broadcasts from re-routing audio while the saved settings are
        // written back.
        unregisterForWiredHeadsetIntentBroadcast();
        setSpeakerphoneOn(savedSpeakerphoneOn);
        setMicrophoneMute(savedMicrophoneMute);
        audioManager.setBluetoothScoOn(savedBluetoothScoOn);
        audioManager.stopBluetoothSco();
        // Mode goes back last because setSpeakerphoneOn above itself changes the mode.
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(null);
        if (proximitySensor != null) {
            proximitySensor.stop();
            proximitySensor = null;
        }
        initialized = false;
    }

    public boolean setAudioDevice(AudioDevice device) {
        WrtcLog.debug("AppRTCAudioManager", "setAudioDevice() called with: device = [" + device + "]  selectedAudioDevice = [" + selectedAudioDevice + "]");
        // Re-selecting the current device succeeds without touching audio state or running the
        // listener.
        if (device == selectedAudioDevice) {
            return true;
        }
        boolean tmpRet = false;
        // An unavailable device is refused with no change, e.g. EARPIECE while the set holds only
        // WIRED_HEADSET.
        if (!audioDevices.contains(device)) {
            return false;
        }
        AssetTextReader.checkCondition(audioDevices.contains(device));
        switch (device) {
            case SPEAKER_PHONE:
                setSpeakerphoneOn(true);
                setBluetooth(false);
                userSelectedAudioDevice = selectedAudioDevice = AudioDevice.SPEAKER_PHONE;
                tmpRet = true;
                break;
            case EARPIECE:
                setSpeakerphoneOn(false);
                setBluetooth(false);
                userSelectedAudioDevice = selectedAudioDevice = AudioDevice.EARPIECE;
                tmpRet = true;
                break;
            case WIRED_HEADSET:
                setSpeakerphoneOn(false);
                setBluetooth(false);
                // Headset routes are not stored as the user's choice, so they do not outlive the
                // headset.
                selectedAudioDevice = AudioDevice.WIRED_HEADSET;
                tmpRet = true;
                break;
            case BLUETOOTH:
                setSpeakerphoneOn(false);
                setBluetooth(true);
                selectedAudioDevice = AudioDevice.BLUETOOTH;
                tmpRet = true;
                break;
            default:
                WrtcLog.debug("AppRTCAudioManager", "Invalid audioDevice selection");
                break;
        }
        // Runs after every actual route change, including automatic ones from
        // updateAudioDeviceState.
        onAudioManagerChangedState();
        return tmpRet;
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedAudioDevice;
    }

    private void registerForWiredHeadsetIntentBroadcast() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        // One receiver handles both wired headset plugging and bluetooth connection changes.
        wiredHeadsetReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                WrtcLog.debug("AppRTCAudioManager", "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
                if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    WrtcLog.debug("AppRTCAudioManager", "Audio bluetooth state con: " + state);
                    // Matches BluetoothProfile.STATE_DISCONNECTED (0) and STATE_CONNECTED (2);
                    // connecting, disconnecting and the -1 missing-extra value change nothing.
                    switch (state) {
                        case 0:
                            updateAudioDeviceState(wiredHeadsetPlugged, false);
                            break;
                        case 2:
                            // A wired flag of false makes Bluetooth the only available device on
                            // connect.
                            updateAudioDeviceState(false, true);
                            break;
                    }
                } else if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                    int state = intent.getIntExtra("state", 0);
                    int microphone = intent.getIntExtra("microphone", 0);
                    String name = intent.getStringExtra("name");
                    WrtcLog.debug("AppRTCAudioManager", "onReceive() , " + "action = [" + intent.getAction() + "], "
                            + "state = [" + ((state == 0) ? "unplugged" : "plugged") + "], "
                            + "microphone = [" + ((microphone == 1) ? "mic" : "no mic") + "], "
                            + "name = [" + name + "], "
                            + "isInitialStickyBroadcast = [" + isInitialStickyBroadcast() + "]");

                    // Any state other than 1 counts as unplugged.
                    wiredHeadsetPlugged = (state == 1);

                    switch (state) {
                        case 0:
                            // On unplug Bluetooth is polled, so audio moves to a connected
                            // Bluetooth headset, else to speaker or earpiece.
                            updateAudioDeviceState(wiredHeadsetPlugged, isBluetoothHeadsetConnected());
                            break;
                        case 1:
                            // Skipped when already on the wired headset, so repeated plug
                            // broadcasts leave the route alone.
                            if (selectedAudioDevice != AudioDevice.WIRED_HEADSET) {
                                updateAudioDeviceState(wiredHeadsetPlugged, false);
                            }
                            break;
                        default:
                            WrtcLog.debug("AppRTCAudioManager", "Invalid state");
                            break;
                    }
                }
            }
        };

        // One receiver serves both filters; the single unregisterReceiver call in
        // unregisterForWiredHeadsetIntentBroadcast removes both registrations.
        context.registerReceiver(wiredHeadsetReceiver, intentFilter);
        context.registerReceiver(wiredHeadsetReceiver, bluetoothFilter);
    }

    private void unregisterForWiredHeadsetIntentBroadcast() {
        // Any exception here is logged and swallowed so close still goes on to restore audio
        // settings.
        try {
            context.unregisterReceiver(wiredHeadsetReceiver);
            wiredHeadsetReceiver = null;
        } catch (Exception e) {
            WrtcLog.debug("AppRTCAudioManager", "unregisterForWiredHeadsetIntentBroadcast() , Exception = [" + e.toString() + "]");
            e.printStackTrace();
        }
    }

    private void setSpeakerphoneOn(boolean on) {
        if (audioManager == null) {
            return;
        }
        // The mode is changed together with the speaker flag: MODE_IN_CALL when turning it on,
        // MODE_IN_COMMUNICATION when turning it off.
        if (on) {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        audioManager.setSpeakerphoneOn(on);
    }

    private void setMicrophoneMute(boolean on) {
        boolean wasMuted = audioManager.isMicrophoneMute();
        // Writes only when the requested mute state differs from the current one.
        if (wasMuted == on) {
            return;
        }
        audioManager.setMicrophoneMute(on);
    }

    private void setBluetooth(boolean on) {
        WrtcLog.debug("AppRTCAudioManager", "setBlueTooth() called with: on = [" + on + "]");
        // The SCO flag is set first, then the SCO link is started or stopped to match.
        audioManager.setBluetoothScoOn(on);
        if (on) {
            audioManager.startBluetoothSco();
        } else {
            audioManager.stopBluetoothSco();
        }
    }

    public boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // False when the device has no adapter, Bluetooth is off, or the headset profile is not
        // connected.
        return (bluetoothAdapter != null) && bluetoothAdapter.isEnabled() && (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED);

    }

    /**
     * An earpiece is assumed present exactly when the device reports FEATURE_TELEPHONY.
     */
    private boolean hasEarpieceFeature() {
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_TELEPHONY);
    }

    @Deprecated
    private boolean isWiredHeadsetOn() {
        return audioManager.isWiredHeadsetOn();
    }


    /**
     * Priority is wired, then Bluetooth, then speaker or earpiece: with both flags true the set is
     * just WIRED_HEADSET and Bluetooth is not offered.
     */
    private void updateAudioDeviceState(boolean hasWiredHeadset, boolean hasBlueTooth) {
        WrtcLog.debug("AppRTCAudioManager", "updateAudioDeviceState() called with: hasWiredHeadset = ["
                + hasWiredHeadset + "], hasBlueTooth = [" + hasBlueTooth + "]");
        audioDevices.clear();
        if (hasWiredHeadset) {
            audioDevices.add(AudioDevice.WIRED_HEADSET);

        } else if (hasBlueTooth) {
            audioDevices.add(AudioDevice.BLUETOOTH);
        } else {
            audioDevices.add(AudioDevice.SPEAKER_PHONE);
            if (hasEarpieceFeature()) {
                audioDevices.add(AudioDevice.EARPIECE);
            }
        }
        WrtcLog.debug("AppRTCAudioManager", "updateAudioDeviceState() , audioDevices = [" + audioDevices + "]");
        if (hasWiredHeadset) {
            setAudioDevice(AudioDevice.WIRED_HEADSET);
        } else if (hasBlueTooth) {
            setAudioDevice(AudioDevice.BLUETOOTH);
        } else {
            // If the user's earlier choice is not in the new set, e.g. EARPIECE without the
            // telephony feature, setAudioDevice returns false and the previous selection stays.
            setAudioDevice(userSelectedAudioDevice != null ? userSelectedAudioDevice : defaultAudioDevice);
        }
    }

    private void onAudioManagerChangedState() {
        if (audioManager == null) {
            return;
        }

        WrtcLog.debug("AppRTCAudioManager", "onAudioManagerChangedState() , "
                + "audioDevices = [" + audioDevices + "], selectedAudioDevice = [" + selectedAudioDevice + "]");
        // Two devices can only be speaker plus earpiece, so the proximity sensor is started; a
        // single device stops it.
        if (audioDevices.size() == 2) {
            AssetTextReader.checkCondition(audioDevices.contains(AudioDevice.EARPIECE) && audioDevices.contains(AudioDevice.SPEAKER_PHONE));
            if (proximitySensor != null) {
                proximitySensor.start();
            }
        } else if (audioDevices.size() == 1) {
            if (proximitySensor != null) {
                proximitySensor.stop();
            }
        } else {
            WrtcLog.debug("AppRTCAudioManager", "onAudioManagerChangedState()," +
                    " Invalid audioDevices");
        }

        // The listener runs once per route change, after the proximity sensor has been adjusted.
        if (deviceStateChangeListener != null) {
            deviceStateChangeListener.run();
        }
    }
}
