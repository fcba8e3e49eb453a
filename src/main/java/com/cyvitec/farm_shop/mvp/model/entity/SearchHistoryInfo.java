package com.cyvitec.farm_shop.mvp.model.entity;

/**
 * One saved search: the text and the key it is stored under (the time it was saved,
 * yyyyMMddHHmmss; see SearchHistoryStore).
 */
public class SearchHistoryInfo {
    private final String time;
    private final String content;

    public SearchHistoryInfo(String time, String content) {
        this.time = time;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
