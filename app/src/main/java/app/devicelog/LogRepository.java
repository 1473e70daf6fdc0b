/*
 * Sits between the logger and a LogStorage backend and drops empty input before calling it: null
 * or empty messages and lists never reach the store. Loading, counting and expiry pass straight
 * through, so their behavior is the backend's.
 */
package app.devicelog;

import android.text.TextUtils;

import java.util.List;

/**
 * LogItem repository
 */
public class LogRepository {

    private LogStorage store;

    LogRepository(LogStorage store) {
        this.store = store;
    }

    void saveMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        store.saveMessage(message);
    }

    List<LogItem> loadLogs(int count) {
        return store.loadLogs(count);
    }

    void saveLogs(List<LogItem> data) {
        if (data != null && !data.isEmpty()) {
            store.saveLogs(data);
        }
    }

    void deleteLogs(List<LogItem> data) {
        if (data != null && !data.isEmpty()) {
            store.deleteLogs(data);
        }
    }

    long count() {
        return store.count();
    }

    void deleteOlder(int timeToLive) {
        store.deleteOlder(timeToLive);
    }

}
