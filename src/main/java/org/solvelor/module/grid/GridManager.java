package org.solvelor.module.grid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.solvelor.application.framework.conf.SystemGlobals;

/**
 * Writes GridData into an Excel (.xls) workbook with Apache POI. This class is also the default
 * manager.
 */
public class GridManager {

	protected GridManager() {
	}

	/**
	 * A new manager for the named entry: the class of GridManager.&lt;name&gt;.className in the
	 * config when it is a concrete subclass, else this default one.
	 */
	public static GridManager getInstance(String name) throws GridManagerException {
		String className = null;
		try {
			className = SystemGlobals.getGridManClassName(name);
		} catch (RuntimeException e) {
			System.err.println("GridManager: no config for " + name + ", using the default manager: " + e);
		} catch (LinkageError e) {
			System.err.println("GridManager: no config for " + name + ", using the default manager: " + e);
		}
		if (className == null || className.trim().length() == 0) {
			return new GridManager();
		}
		Class<?> c;
		try {
			c = Class.forName(className.trim());
		} catch (ClassNotFoundException e) {
			System.err.println("GridManager: class " + className + " not found, using the default manager");
			return new GridManager();
		}
		if (!GridManager.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) {
			return new GridManager();
		}
		try {
			Constructor<?> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return (GridManager) ctor.newInstance();
		} catch (Exception e) {
			throw new GridManagerException("Cannot create " + className + ": " + e.toString());
		}
	}

	/**
	 * The workbook as a ByteArrayOutputStream: the template (a new empty workbook without one) with
	 * the data's values put into its cells; missing sheets, rows and cells are made.
	 */
	public OutputStream write(GridData data) throws GridManagerException {
		HSSFWorkbook wb = null;
		try {
			wb = open(data.getTemplate());
			for (Object[] cell : data.getCells()) {
				int sheetIndex = ((Integer) cell[3]).intValue();
				while (wb.getNumberOfSheets() <= sheetIndex) {
					wb.createSheet();
				}
				Sheet sheet = wb.getSheetAt(sheetIndex);
				int r = ((Integer) cell[1]).intValue();
				int c = ((Integer) cell[2]).intValue();
				Row row = sheet.getRow(r);
				if (row == null) {
					row = sheet.createRow(r);
				}
				Cell target = row.getCell(c);
				if (target == null) {
					target = row.createCell(c);
				}
				target.setCellValue(cell[0] == null ? "" : (String) cell[0]);
			}
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			wb.write(bos);
			return bos;
		} catch (IOException e) {
			throw new GridManagerException("Fail to write grid: " + e.toString());
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static HSSFWorkbook open(String template) throws IOException, GridManagerException {
		if (template == null || template.trim().length() == 0) {
			return new HSSFWorkbook();
		}
		InputStream in = GridManager.class.getResourceAsStream(template.trim());
		if (in == null) {
			throw new GridManagerException("Template not found on the classpath: " + template);
		}
		try {
			return new HSSFWorkbook(in);
		} finally {
			in.close();
		}
	}
}
