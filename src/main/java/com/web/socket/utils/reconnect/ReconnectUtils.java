/*
 * Retries a caller-supplied connect action on a handler bound to a dedicated thread's looper, with
 * a delay that grows linearly and then wraps. connect stores the callback and schedules the first
 * attempt. Each failure goes back through reConnect to queue the next one, and a success stops the
 * retries.
 */
package com.web.socket.utils.reconnect;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.web.socket.utils.LoggerUtils;

public class ReconnectUtils {

    private final String TAG = ReconnectUtils.class.getSimpleName();

    private final int HANDLER_KEY_RECONNECT = 0x01;

    private Handler handler;
    private final int DEFAULT_RECONNECT_COUNT = 3;
    private final int DEFAULT_RECONNECT_BASE_DELAY_TIME = 3000;
    private Callback callback;
    /**
     * Attempt index, used as the delay multiplier. -1 means idle, so the next reConnect raises it
     * to 0 and runs at once.
     */
    private int connectCount = -1;

    public ReconnectUtils() {
        ConnectThread connectThread = new ConnectThread("socket-thread");
        connectThread.start();
        handler = new Handler(connectThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == HANDLER_KEY_RECONNECT) {
                    // Failures queue retries at 3, 6, 9 and then 12 s. When 4 arrives, the else
                    // branch resets to 1 and queues a 6 s wake-up without calling, so retries
                    // cycle endlessly.
                    if (connectCount <= DEFAULT_RECONNECT_COUNT) {
                        try {
                            callback.callback();
                            connectCount = -1;
                        } catch (Exception e) {
                            LoggerUtils.e(TAG, e.getMessage(), e);
                            reConnect();
                        }
                    } else {
                        connectCount = 1;
                        reConnect();
                    }
                }
                return false;
            }
        });
    }


    private synchronized void reConnect() {
        // Skipping when an attempt is queued stops overlapping reConnect calls from stacking
        // attempts or double-incrementing connectCount.
        if (!handler.hasMessages(HANDLER_KEY_RECONNECT)) {
            connectCount++;
            handler.sendEmptyMessageDelayed(HANDLER_KEY_RECONNECT, connectCount * DEFAULT_RECONNECT_BASE_DELAY_TIME);
        }
    }

    public void connect(Callback callback) {
        this.callback = callback;
        this.reConnect();
    }

    public interface Callback {
        void callback() throws Exception;
    }

}
