/*
 * Checks which of the given runtime permissions the activity lacks and, if any are missing, asks
 * for them through a fragment that has no view, reporting one combined yes or no to a
 * GrantListener. requestPermissions only stores the list, so it must come before onGranted, which
 * does the check. The listener is called at once when nothing is missing; otherwise it is called
 * from the fragment's onRequestPermissionsResult, and the fragment then removes itself.
 */
package app.permission.request;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: new PermissionRequester(activity).requestPermissions(...)
 * .onGranted(granted -> ...). Permissions already held are not asked again; the answer comes
 * through a headless fragment, so the activity forwards nothing.
 */
public class PermissionRequester {

    public interface GrantListener {
        /** true when every requested permission is granted. */
        void onGranted(boolean granted);
    }

    public final FragmentActivity activity;
    /**
     * Empty by default, so calling onGranted without requestPermissions first reports true at
     * once.
     */
    public String[] permissions = new String[0];

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void onGranted(GrantListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Duplicates are dropped here, so a request listing the same permission twice asks for
            // it only once.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        // commitNow runs the fragment's onCreate before this returns, so listener and permissions
        // must be set above; they are plain fields, not saved in arguments.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_requester").commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        public GrantListener listener;
        public String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Null when the system recreates the fragment, since its fields are not restored; in
            // that case nothing is asked again.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as Android gives when the request is interrupted, counts as
            // refused; otherwise every entry must be PERMISSION_GRANTED.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // getFragmentManager returns null once the fragment is detached, so removal is skipped
            // then.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener != null) {
                listener.onGranted(granted);
            }
        }
    }
}
