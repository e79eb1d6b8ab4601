/*
 * A started service that keeps the latest String extra of its start intent in a static field
 * others read directly. The field is cleared when the service is destroyed, and the service cannot
 * be bound.
 */
package com.lorririo.sdk.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Runs while the order sheet is in front (started on resume, stopped on pause) and keeps the link that the sheet
 * shows, which comes as the start intent's one extra.
 */
public class TrackingService extends Service {
    /**
     * Volatile, so a write made here is seen by readers on any thread.
     */
    public static volatile String link;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null)
            for (String key : extras.keySet())
                if (extras.get(key) instanceof String)
                    link = extras.getString(key);
        // The service is not restarted after its process is killed, so link stays null until the
        // next start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        link = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
