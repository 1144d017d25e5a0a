// Stand-in for Google Analytics v4: com.google.android.gms.analytics.Logger (the library's own log level, kept as set).
package com.google.android.gms.analytics;

public final class Logger {

    private int logLevel;

    Logger() {
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
