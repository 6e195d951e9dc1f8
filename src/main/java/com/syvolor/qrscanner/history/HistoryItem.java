package com.syvolor.qrscanner.history;

/**
 * One scanned content kept in the history.
 */
public class HistoryItem {

    public String content;

    public HistoryItem(String content) {
        this.content = content;
    }
}
