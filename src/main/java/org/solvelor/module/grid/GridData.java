package org.solvelor.module.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell values to write into a copy of an .xls template.
 */
public class GridData {
	private String template;
	private final List<Object[]> cells = new ArrayList<Object[]>();

	/** Classpath path of the .xls template, e.g. "/resources/template/log_logon.xls". */
	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	/** Puts value into the cell at row and column (0 based) of the sheet with this index. */
	public void add(String value, int row, int col, int sheet) {
		cells.add(new Object[] { value, Integer.valueOf(row), Integer.valueOf(col), Integer.valueOf(sheet) });
	}

	/** The cells in the order added: {value, row, col, sheet}. */
	List<Object[]> getCells() {
		return cells;
	}
}
