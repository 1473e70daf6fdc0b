/*
 * Methods a log storage backend must provide; deleteOlder receives the expireTime passed at logger
 * initialization.
 */
package app.devicelog;

import java.util.List;

/**
 * Storage backend for log entries
 */

public interface LogStorage {
    void saveMessage(String message);

    List<LogItem> loadLogs(int count);

    void saveLogs(List<LogItem> logItems);

    void deleteLogs(List<LogItem> logItems);

    long count();

    void deleteOlder(int timeToLive);
}
