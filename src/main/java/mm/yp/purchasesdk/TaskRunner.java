/*
 * Owns one HandlerThread, started in the constructor. run posts each task to that thread, so tasks
 * execute one at a time in the order they were posted, away from the caller. A non-null Message
 * that a task returns is retargeted to the setHandler handler and sent, which moves the result
 * onto that handler's thread.
 */
package mm.yp.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;

import mm.yp.purchasesdk.util.Logger;

/**
 * Runs tasks one after another on its own thread. A message that a task returns goes to the
 * handler given by setHandler.
 */
public class TaskRunner {
    private final Handler worker;
    private Handler handler;

    public TaskRunner(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void run(final Callable<Message> task) {
        worker.post(new Runnable() {
            @Override
            public void run() {
                // A throwing task is only logged, and the worker thread goes on with later tasks.
                // If setHandler was never called, sending the result fails inside this try and is
                // only logged.
                try {
                    Message result = task.call();
                    if (result != null) {
                        result.setTarget(handler);
                        result.sendToTarget();
                    }
                } catch (Exception e) {
                    Logger.errorWithException(YPPurchase.TAG, "task failed", e);
                }
            }
        });
    }
}
