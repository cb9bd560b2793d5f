// Stands in for HyperModes' (io.github.exampledev.hypermodes) automation runner: a Kotlin suspend
// execute(blocks, timeout, event) that runs the blocks in order, switching modes through
// ModeControlBridge, and answers a Result. It finishes without suspending. No user actions.
package com.banana.hypermodes.automation;

import android.content.Context;

import com.banana.hypermodes.bridge.ModeControlBridge;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AutomationExecutor {
    private final Context context;

    public static final class Result {
        private final boolean success;

        Result(boolean success) {
            this.success = success;
        }

        public boolean getSuccess() {
            return success;
        }
    }

    public AutomationExecutor(Context context, AutomationSystemOps ops) {
        this.context = context;
    }

    /** Succeeds when every block did its switch. */
    public Object execute(List<?> blocks, long timeoutMillis, AutomationEvent event,
                          Continuation<? super Result> continuation) {
        boolean success = true;
        for (Object item : blocks) {
            AutomationStore.Block block = (AutomationStore.Block) item;
            Boolean done = switch (block.type()) {
                case "activate_mode" -> ModeControlBridge.INSTANCE.activateMode(context, block.modeId());
                case "deactivate_mode" -> ModeControlBridge.INSTANCE.deactivateMode(context, block.modeId());
                default -> false;
            };
            success &= Boolean.TRUE.equals(done);
        }
        return new Result(success);
    }
}
