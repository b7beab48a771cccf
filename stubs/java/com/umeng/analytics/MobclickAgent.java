// Stand-in for the Umeng analytics SDK's MobclickAgent (stubs/, not the vendor's code): no served
// version of com.umeng.umsdk loads under the host (their classes fail the JVM's verifier), so an
// event is recorded in the log under its id and sent nowhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "onEvent " + eventId);
    }
}
