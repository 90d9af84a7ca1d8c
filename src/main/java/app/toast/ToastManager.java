/*
 * Queues toasts in one current slot and one waiting slot guarded by lock, and times them with a
 * main-looper handler. show places a toast in the waiting slot and asks the current toast to hide.
 * When that toast reports through onDismissed, the waiting toast is promoted and a show message
 * goes to CustomToast. scheduleDismiss starts the current toast's timeout once it is on screen,
 * and the timeout sends a hide message. Records hold their callbacks weakly, so a collected toast
 * is skipped.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class ToastManager {

    public interface ToastCallback {
        CustomToast getToast();
    }

    public static class ToastRecord {
        public int duration;
        /**
         * Weak, so a queued record never keeps its toast alive.
         */
        public final WeakReference<ToastCallback> toastRef;

        public ToastRecord(int duration, ToastCallback callback) {
            this.toastRef = new WeakReference(callback);
            this.duration = duration;
        }

        public final boolean matches(ToastCallback callback) {
            // Compares by identity with the referent; a null callback or a cleared reference never
            // matches.
            return callback != null && this.toastRef.get() == callback;
        }
    }

    public static final ToastManager instance = new ToastManager();
    public ToastRecord currentRecord;
    public final Handler handler;
    public final Object lock = new Object();
    /**
     * Only one toast can wait, so a newer, different toast replaces the one waiting here.
     */
    public ToastRecord nextRecord;

    public ToastManager() {
        // Timeout messages carry their record as obj, which lets
        // removeCallbacksAndMessages(record) cancel the timeout of that one record only.
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what != 0) {
                return false;
            }
            onTimeout((ToastRecord) message.obj);
            return true;
        });
    }

    public final boolean isCurrentRecord(ToastCallback toastCallback) {
        return this.currentRecord != null && this.currentRecord.matches(toastCallback);
    }

    public final boolean isNextRecord(ToastCallback toastCallback) {
        return this.nextRecord != null && this.nextRecord.matches(toastCallback);
    }

    public void onDismissed(ToastCallback toastCallback) {
        synchronized (this.lock) {
            // A dismissal from a toast that is not current, such as a replaced waiting toast,
            // leaves both slots unchanged.
            if (isCurrentRecord(toastCallback)) {
                this.currentRecord = null;
                if (this.nextRecord != null) {
                    showNextRecord();
                }
            }
        }
    }

    public void scheduleDismiss(ToastCallback toastCallback) {
        synchronized (this.lock) {
            if (isCurrentRecord(toastCallback)) {
                scheduleTimeout(this.currentRecord);
            }
        }
    }

    public void show(int duration, ToastCallback toastCallback) {
        synchronized (this.lock) {
            // Showing the current toast again only updates its duration and restarts its timeout;
            // the view is not reattached.
            if (isCurrentRecord(toastCallback)) {
                this.currentRecord.duration = duration;
                this.handler.removeCallbacksAndMessages(this.currentRecord);
                scheduleTimeout(this.currentRecord);
                return;
            }
            if (isNextRecord(toastCallback)) {
                this.nextRecord.duration = duration;
            } else {
                this.nextRecord = new ToastRecord(duration, toastCallback);
            }
            // If a current toast exists and can be told to hide, the waiting toast shows later
            // through onDismissed. If there is no current toast, or its toast was collected, the
            // waiting toast is promoted at once.
            if (this.currentRecord == null || !hideRecord(this.currentRecord)) {
                this.currentRecord = null;
                showNextRecord();
            }
        }
    }

    public final void onTimeout(ToastRecord record) {
        synchronized (this.lock) {
            // A stale timeout for a record that is neither current nor waiting is ignored.
            if (this.currentRecord == record || this.nextRecord == record) {
                hideRecord(record);
            }
        }
    }

    // A duration of -2 never times out; -1 means 1.5 s, other non-positive values 2 s.
    public final void scheduleTimeout(ToastRecord record) {
        if (record.duration == -2) {
            return;
        }

        // For example, 3000 waits 3000 ms, -1 waits 1500 ms, and both 0 and -5 wait 2000 ms.
        final long timeout = record.duration > 0 ? (long) record.duration
                : record.duration == -1 ? 1500 : 2000;

        // Cancels any earlier timeout for this record, so only one is pending at a time.
        this.handler.removeCallbacksAndMessages(record);
        this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, record), timeout);
    }

    public boolean isActive(ToastCallback toastCallback) {
        boolean active;
        synchronized (this.lock) {
            active = isCurrentRecord(toastCallback) || isNextRecord(toastCallback);
        }
        return active;
    }

    /**
     * The caller must hold lock. If the waiting toast's callback was collected, both slots end up
     * empty.
     */
    public final void showNextRecord() {
        if (this.nextRecord != null) {
            this.currentRecord = this.nextRecord;
            this.nextRecord = null;
            ToastCallback callback = (ToastCallback) this.currentRecord.toastRef.get();
            if (callback != null) {
                CustomToast.handler.sendMessage(CustomToast.handler.obtainMessage(0, callback.getToast()));
            } else {
                this.currentRecord = null;
            }
        }
    }

    /**
     * The caller holds lock. Returns false when the toast is gone, and true once a hide message
     * has been sent; the record's pending timeout is cancelled because hiding is already under
     * way.
     */
    public final boolean hideRecord(ToastRecord record) {
        ToastCallback callback = record.toastRef.get();
        if (callback == null) {
            return false;
        }
        this.handler.removeCallbacksAndMessages(record);
        CustomToast.handler.sendMessage(CustomToast.handler.obtainMessage(1, callback.getToast()));
        return true;
    }
}
