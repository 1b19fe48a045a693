package com.web.socket.utils.reconnect;

import android.os.HandlerThread;

/**
 * 重连线程, its looper runs every connect try
 */
public class ConnectThread extends HandlerThread {

    public ConnectThread(String name) {
        super(name);
    }
}
