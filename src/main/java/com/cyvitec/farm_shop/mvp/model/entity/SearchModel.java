/*
 * Declares keyword search and history upkeep; search and sortHistory also receive a
 * SearchHistoryView.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import shop.mvp.contract.SearchHistoryView;

public interface SearchModel {

    void search(String toString, SearchHistoryView view);

    void save(String toString);

    void sortHistory(SearchHistoryView view);

    void remove(String toString);

    void clear();
}
