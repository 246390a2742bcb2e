// Stand-in for the Qupai SDK (DeviceUtils), written from this app's callers.
package com.duanqu.qupaisdk.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeviceUtils {

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
