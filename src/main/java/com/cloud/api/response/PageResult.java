/*
 * Generic page of items; the list can be null or empty, which callers such as BagPackagesCallback
 * check before showing it.
 */
package com.cloud.api.response;

import java.util.List;

/**
 * A list answer; hasNext is 1 when the server holds more items.
 */
public class PageResult<T> {

    private List<T> list;
    private Integer hasNext;

    public List<T> getList() {
        return list;
    }

    public Integer getHasNext() {
        return hasNext;
    }
}
