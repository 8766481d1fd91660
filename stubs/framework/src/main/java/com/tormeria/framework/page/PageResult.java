package com.tormeria.framework.page;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the maker's framework page of results. Called members only.
 */
@Data
public class PageResult<T> {
    private List<T> content;
    private long total;
    private int totalPages;
    private int pageNum;
    private int pageSize;
}
