package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request: PermissionRequest.with(context).permission(...).onGranted(...)
 * .onDenied(...).start(). Permissions the app already holds (ContextCompat.checkSelfPermission)
 * are not asked for again. When some are missing and the context is a FragmentActivity, the system
 * is asked through a headless fragment and the answer is read back with checkSelfPermission; any
 * other context cannot ask, so the missing permissions count as denied.
 */
public class PermissionRequest {

    /**
     * Receives the permissions concerned: all requested ones when granted, the missing ones when
     * denied.
     */
    public interface Action {
        void onAction(List<String> permissions);
    }

    public static final String FRAGMENT_TAG = "app.permission.PermissionRequest";

    public static final int REQUEST_CODE = 0x5E1;

    public Context context;
    public String[] permissions = new String[0];
    public Action grantedAction;
    public Action deniedAction;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action action) {
        this.grantedAction = action;
        return this;
    }

    public PermissionRequest onDenied(Action action) {
        this.deniedAction = action;
        return this;
    }

    public void start() {
        List<String> missing = missingPermissions(context, permissions);
        if (missing.isEmpty()) {
            dispatch(missing);
            return;
        }
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.asked = missing.toArray(new String[0]);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            dispatch(missing);
        }
    }

    /**
     * Called with the permissions still missing: none means granted.
     */
    public void dispatch(List<String> missing) {
        if (missing.isEmpty()) {
            if (grantedAction != null) {
                grantedAction.onAction(new ArrayList<>(Arrays.asList(permissions)));
            }
        } else if (deniedAction != null) {
            deniedAction.onAction(missing);
        }
    }

    public static List<String> missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * True when at least one of the denied permissions can no longer be asked for (the user chose
     * not to be asked again), i.e. the system would show no rationale for it. Only an Activity can
     * tell; any other context gives false.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the system for the missing permissions once it is attached, then removes itself and
     * reports the outcome to its request. Re-created by the system without a request, it only
     * removes itself.
     */
    public static class RequestFragment extends Fragment {
        public PermissionRequest request;
        public String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                remove();
                return;
            }
            requestPermissions(asked, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            PermissionRequest finished = request;
            request = null;
            remove();
            finished.dispatch(missingPermissions(finished.context, finished.permissions));
        }

        public void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

}
