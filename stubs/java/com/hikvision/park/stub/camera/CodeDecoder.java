// Stand-in for the camera's QR decoder: the camera is a device, so a run or a test shows it a code
// with feed(text), and the text reaches the screen that is scanning, as the decoder would report it.
package com.hikvision.park.stub.camera;

import android.os.Handler;
import android.os.Looper;

/**
 * Decodes the codes in front of the camera for the one screen that is scanning.
 */
public class CodeDecoder {

    private static Listener listener;

    /** Starts scanning: each later code goes to this listener. */
    public static void start(Listener listener) {
        CodeDecoder.listener = listener;
    }

    /** Stops scanning: later codes go nowhere. */
    public static void stop() {
        listener = null;
    }

    /** A code comes in front of the camera: its text reaches the current listener on the main looper. */
    public static void feed(String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onDecoded(text);
            }
        });
    }

    /** Gets the text of each decoded code. */
    public interface Listener {
        void onDecoded(String text);
    }
}
