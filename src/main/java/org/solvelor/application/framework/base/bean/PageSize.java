package org.solvelor.application.framework.base.bean;

/**
 * Paging of a query: start is the offset of the first row, limit the number of rows. Unpaged by
 * default.
 */
public class PageSize {
	private int start = 0;
	private int limit = Integer.MAX_VALUE;

	/** Sets the page size and the page number, counted from 1. */
	public void setPaginatedAttribute(int limit, int pageNo) {
		this.limit = limit;
		this.start = (pageNo - 1) * limit;
	}

	public int getStart() {
		return start;
	}

	public int getLimit() {
		return limit;
	}
}
