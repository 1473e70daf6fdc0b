/*
 * Wraps the text of one stored log line plus an attempt count that its Expose annotation marks for
 * neither serialization nor deserialization.
 */
package app.devicelog;

import com.google.gson.annotations.Expose;

public class LogItem {

    @Expose(deserialize = false, serialize = false)
    private int attempts;

    private String content;

    public LogItem(String content) {
        this.content = content;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getContent() {
        return content;
    }

}
