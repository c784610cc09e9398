package com.soldavik.hychat.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.hychat.util.ChatUtils;

/**
 * The place of a location message, or, started without one, the place to send: there is no map here, so
 * it shows the address and coordinates as text. To send, it takes the device's last known location and
 * hands back longitude, latitude and address; without one it hands back nothing (and the chat says that
 * locating failed).
 */
public class HyMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView place = new TextView(this);
        root.addView(place);
        Intent intent = getIntent();
        if (intent.hasExtra(ChatUtils.LATITUDE)) {
            place.setText(intent.getStringExtra(ChatUtils.ADDRESS) + "\n" + intent.getDoubleExtra(ChatUtils.LATITUDE, 0)
                    + ", " + intent.getDoubleExtra(ChatUtils.LONGITUDE, 0));
        } else {
            final Location location = lastKnownLocation();
            Button send = new Button(this);
            send.setText("发送");
            if (location != null) {
                place.setText(location.getLatitude() + ", " + location.getLongitude());
            }
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (location != null) {
                        Intent result = new Intent();
                        result.putExtra(ChatUtils.LONGITUDE, location.getLongitude());
                        result.putExtra(ChatUtils.LATITUDE, location.getLatitude());
                        result.putExtra(ChatUtils.ADDRESS, location.getLatitude() + ", " + location.getLongitude());
                        setResult(RESULT_OK, result);
                    } else {
                        setResult(RESULT_OK, new Intent());
                    }
                    finish();
                }
            });
            root.addView(send);
        }
        setContentView(root);
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // no permission: no location
        }
        return null;
    }
}
