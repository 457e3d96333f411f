/*
 * A singleton that checks each requested permission against the application context and asks the
 * activity only for those not yet granted, all in one request with REQUEST_CODE.
 */
package jn.zhongaodianli.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions that are not granted yet.
 */
public class PermissionManager {
    public static final int REQUEST_CODE = 0x120;
    private static PermissionManager instance;
    private Context context;

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static synchronized PermissionManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to the first
            // activity passed in; later calls ignore their context argument.
            instance = new PermissionManager(context.getApplicationContext());
        }
        return instance;
    }

    public void execute(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When every permission is already granted, no request is made, so the activity gets no
        // result callback.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
