// Stand-in for the maker's logging helper, which no registry serves: writes to android.util.Log.
package com.common.util;

import android.util.Log;

public class LOG {
    public static void e(String msg) {
        Log.e("LOG", msg);
    }
}
