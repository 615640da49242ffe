package mymedia;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * One shared toast, and on API 25 a guard against the window token error a late toast throws
 * there (Toast.mTN.mHandler is wrapped through reflection).
 */
public class SafeToast {
    /**
     * One instance shared by every caller.
     */
    public static Toast toast;
    public static Field tnField;
    public static Field handlerField;

    static {
        // Any reflection failure leaves the fields null, so callers must check them before use.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes messages to the toast's own handler, dropping the BadTokenException.
     */
    public static class SafeHandler extends Handler {
        public final Handler impl;

        public SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Calls the wrapped handler directly, so its own handling stays as it was; only
                // BadTokenException is caught, and other errors propagate.
                impl.handleMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }
}
