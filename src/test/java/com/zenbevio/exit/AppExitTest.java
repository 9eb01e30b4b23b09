/*
 * Checks that AppExit.closeApp queues an ExitRunnable on the main looper without running it, by
 * reading the head of the main message queue through reflection.
 */
package com.zenbevio.exit;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppExitTest {
    @Test
    public void closeAppPostsTheExitOnTheMainLooper() {
        AppExit.closeApp(RuntimeEnvironment.getApplication());
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // mMessages is the queue's private first pending message, so the check holds only if the
        // exit task is that head.
        Message head = ReflectionHelpers.getField(queue, "mMessages");
        assertTrue(head.getCallback() instanceof ExitRunnable);
        // Never run it: it would end the test JVM.
        ((ShadowPausedMessageQueue) Shadow.extract(queue)).reset();
    }
}
