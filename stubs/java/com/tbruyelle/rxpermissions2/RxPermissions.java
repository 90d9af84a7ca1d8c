// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which is not served here; own code, called members only.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through the activity of the given fragment. A small headless
 * fragment in that activity sends the request and receives the answer.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Emits true when every permission is granted (at once if they already are), false when any is
     * refused, then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
            PermissionFragment asker = (PermissionFragment) manager.findFragmentByTag(TAG);
            if (asker == null) {
                asker = new PermissionFragment();
                manager.beginTransaction().add(asker, TAG).commitAllowingStateLoss();
            }
            asker.ask(permissions, emitter);
        });
    }

    /**
     * Sends each request once it is attached; the request code is the index of the waiting
     * emitter.
     */
    public static class PermissionFragment extends Fragment {
        private final List<String[]> toAsk = new ArrayList<>();
        private final List<ObservableEmitter<Boolean>> waiting = new ArrayList<>();

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            toAsk.add(permissions);
            waiting.add(emitter);
            if (isAdded()) {
                askPending();
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            askPending();
        }

        private void askPending() {
            for (int i = 0; i < toAsk.size(); i++) {
                if (toAsk.get(i) != null) {
                    requestPermissions(toAsk.get(i), i);
                    toAsk.set(i, null);
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 0 || requestCode >= waiting.size()) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            waiting.get(requestCode).onNext(granted);
            waiting.get(requestCode).onComplete();
        }
    }
}
