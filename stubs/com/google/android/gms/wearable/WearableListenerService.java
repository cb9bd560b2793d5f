// Stands in for the wearable listener service an app declares to hear from its watch: the watch
// (Watch) creates each declared service of the app that extends this one and calls its callbacks.
// The app's subclass overrides them (and, as they are hooked, dispatches itself).
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    public void onMessageReceived(MessageEvent event) {
    }

    public void onDataChanged(Iterable<DataEvent> events) {
    }

    public void onPeerConnected(Node peer) {
    }

    public void onPeerDisconnected(Node peer) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Started by the system in the app: attached to the app's Context, then created. */
    final void start(Context app) {
        if (app != null) attachBaseContext(app);
        onCreate();
    }
}
