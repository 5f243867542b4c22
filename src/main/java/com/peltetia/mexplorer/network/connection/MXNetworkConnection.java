package com.peltetia.mexplorer.network.connection;

import android.os.Handler;
import android.os.Looper;

import com.peltetia.mexplorer.network.MXNetworkActionListener;

import java.util.ArrayList;

/**
 * A request run off the calling thread: execute starts it, and when it ends every listener still
 * registered is told its result on the main thread. removeTask stops any further reporting.
 */
public abstract class MXNetworkConnection {

    private final ArrayList<MXNetworkActionListener> _listeners = new ArrayList<MXNetworkActionListener>();

    protected int _networkStatusCode;

    public void addTaskListener(MXNetworkActionListener listener) {
        synchronized (_listeners) {
            _listeners.add(listener);
        }
    }

    public void removeTask() {
        synchronized (_listeners) {
            _listeners.clear();
        }
    }

    /**
     * The HTTP status of the reply, 0 before one has come.
     */
    public int getNetworkStatusCode() {
        return _networkStatusCode;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runTask();
            }
        }, getClass().getSimpleName()).start();
    }

    /**
     * Does the work on the connection's thread and ends with notifySucceeded or notifyFailed.
     */
    protected abstract void runTask();

    protected void notifySucceeded(final Object result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (MXNetworkActionListener listener : listeners()) {
                    listener.onNetworkTaskSucceeded(MXNetworkConnection.this, result);
                }
            }
        });
    }

    protected void notifyFailed(final Object error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (MXNetworkActionListener listener : listeners()) {
                    listener.onNetworkTaskFailed(MXNetworkConnection.this, error);
                }
            }
        });
    }

    private ArrayList<MXNetworkActionListener> listeners() {
        synchronized (_listeners) {
            return new ArrayList<MXNetworkActionListener>(_listeners);
        }
    }
}
