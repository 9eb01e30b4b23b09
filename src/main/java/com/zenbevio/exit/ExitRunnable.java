package com.zenbevio.exit;

/**
 * Runnable that terminates the application process when run.
 */
final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        // Exit status 0 reports normal termination; this call never returns to the caller.
        System.exit(0);
    }
}
