/*
 * Runs on the logger's single-thread executor. run skips null or empty text and returns early
 * while the logger is not ready; exceptions are only printed, so a failed save never propagates.
 */
package app.devicelog;

/**
 * Stores a formatted log entry in the repository
 */

final class LogSendTask implements Runnable {
    final String message;

    LogSendTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        try {
            if (!DeviceLogger.isReady() || message == null || message.isEmpty()) return;

            DeviceLogger.repository.saveMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
