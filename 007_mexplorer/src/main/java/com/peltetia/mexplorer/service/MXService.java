package com.peltetia.mexplorer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.peltetia.mexplorer.util.MXLog;

/**
 * The SDK's service: the application manager and the SDK's screens bind it and send it the
 * MXMessage codes through a Messenger. Only the binding is here; what each code does (show or
 * hide the hotspot, open the SDK's screens) comes with the service issue.
 */
public class MXService extends Service {

    static class MXServiceHandler extends Handler {
        MXServiceHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            MXLog.Log(MXLog.LogType.MXService, "Message " + msg.what);
        }
    }

    private final Messenger _messenger = new Messenger(new MXServiceHandler());

    @Override
    public IBinder onBind(Intent intent) {
        return _messenger.getBinder();
    }
}
