/*
 * Ends the process by posting an exit task to the main looper.
 */
package com.zenbevio.exit;

import android.content.Context;
import android.os.Handler;

public class AppExit {

    /**
     * Returns before exiting; the process ends only once the looper runs the task.
     */
    public static void closeApp(Context context) {
        // 在主线程上结束进程
        new Handler(context.getMainLooper()).post(new ExitRunnable());
    }
}
