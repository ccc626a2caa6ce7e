// Stand-in for the analytics service, which is not rebuilt: each counted event, with the app's
// package and the extras, goes to android.util.Log under the tag Tracker.
package com.common.track;

import android.content.Context;
import android.util.Log;

import com.bralerix.event.Tracker.Extra;

public class Tracker {
    public static void onCountEvent(Context context, String event, Extra extra) {
        Log.i("Tracker", context.getPackageName() + " " + event + " " + extra);
    }
}
