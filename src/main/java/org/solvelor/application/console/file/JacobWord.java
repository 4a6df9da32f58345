/*
 * Drives Word through JACOB COM automation to fill documents. One Word application is started
 * lazily and reused. openDocument or newDocumentByTemplate must run first, because they set the
 * current document, its Tables and Bookmarks collections and the application Selection, which most
 * table, bookmark and clipboard methods read. Table filling runs autoFillTable, then
 * copyOrDeleteRow to grow a template row, then fillTable, which calls getCell and then putText or
 * insertFile for each cell. Bookmark writing finds the range, replaces its text or inserts a file,
 * and re-adds the bookmark; quit ends Word and releases the COM thread.
 */
package org.solvelor.application.console.file;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComFailException;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * WORD 操作类
 */
public class JacobWord {

	/**
	 * Created once by run() and kept until quit(); while non-null, later opens on this instance
	 * reuse the same Word application and Documents collection.
	 */
	private ActiveXComponent wordApplication;
	private Dispatch wdDocuments;
	/**
	 * Current document, replaced together with wdTables, wdBookmarks and wdSelection by each open;
	 * until an open runs, the table and bookmark calls have no document to act on.
	 */
	private Dispatch wdDocument;
	private Dispatch wdSelection;
	private Dispatch wdTables;
	private Dispatch wdTable;
	/**
	 * Last cell returned by getCell; fillTable reads this field instead of getCell's return value,
	 * so getCell must run immediately before the cell is used.
	 */
	private Dispatch tbCell;
	private Dispatch wdBookmarks;
	private Dispatch wdBookmark;
	/**
	 * Last range written by putText, insertFile or the text overload of insertAtBookmark.
	 */
	private Dispatch range;
	/**
	 * Static, so it is shared by all instances, and it is read only when run() creates the
	 * application; changing it after that has no effect on an instance whose application already
	 * exists.
	 */
	private static boolean wdVisible = false;

	public void setVisible(boolean bV) {
		wdVisible = bV;
	}

	/**
	 * 初始化
	 * 
	 * @throws Exception
	 */
	private void run() throws Exception {
		// Lazy start: a second open on the same instance skips creation and keeps the running
		// application.
		if (this.wordApplication != null) {
			return;
		}
		// The COM apartment is set up on this thread before the ActiveX component is created;
		// quit() releases it again.
		initCom();
		this.wordApplication = new ActiveXComponent("Word.Application");
		this.wordApplication.setProperty("Visible", new Variant(wdVisible));
		this.wdDocuments = this.wordApplication.getProperty("Documents")
				.getDispatch();
	}

	/**
	 * 初始化Com线程
	 */
	public void initCom() {
		ComThread.InitSTA();
	}

	/**
	 * 关闭线程
	 */
	public void releaseCom() {
		ComThread.Release();
	}

	/**
	 * 打开文档
	 * 
	 * @param wdFilePath
	 *            文档路径
	 * @throws Exception
	 */
	public void openDocument(String wdFilePath) throws Exception {
		try {
			run();
			// Replaces the current document reference; a document opened earlier stays open in
			// Word unless closeDocument ran first.
			this.wdDocument = Dispatch.call(this.wdDocuments, "Open",
					wdFilePath).getDispatch();
			// Tables and Bookmarks are cached here, so later lookups target this document until
			// the next open.
			this.wdTables = wordApplication.call(this.wdDocument, "Tables")
					.getDispatch();
			this.wdBookmarks = wordApplication.call(this.wdDocument,
					"Bookmarks").getDispatch();
			// Selection belongs to the application, not the document; the clipboard, row-insert
			// and key-movement helpers all act on it.
			this.wdSelection = wordApplication.getProperty("Selection")
					.getDispatch();
		} catch (ComFailException e) {
		    // COM failures are rewrapped as a checked Exception, so callers handle a single
		    // exception type.
		    throw new Exception(e);
		}
	}
	
	/**
	 * 新建文档
	 * @param wdTemplate 模板路径
	 * @throws Exception 
	 */
	public void newDocumentByTemplate(String wdTemplate) throws Exception {
		try {
			run();
			// Add with a template path creates a new unsaved document from that template; the rest
			// of the setup matches openDocument.
			this.wdDocument = Dispatch.call(this.wdDocuments, "Add",
					wdTemplate).getDispatch();
			this.wdTables = wordApplication.call(this.wdDocument, "Tables")
					.getDispatch();
			this.wdBookmarks = wordApplication.call(this.wdDocument,
					"Bookmarks").getDispatch();
			this.wdSelection = wordApplication.getProperty("Selection")
					.getDispatch();
		} catch (ComFailException e) {
		    throw new Exception(e);
		}
	}

	/**
	 * 关闭文档
	 * 
	 * @param b
	 *            true 关闭时保存文档 false 关闭时不保存文档
	 * @throws Exception
	 */
	public void closeDocument(boolean b) throws Exception {
		// The null check plus the reset make repeated calls do nothing; the cached tables,
		// bookmarks and selection are not cleared.
		if (this.wdDocument != null) {
			Dispatch.call(this.wdDocument, "Close", new Variant(b));
			this.wdDocument = null;
		}
	}

	/**
	 * 保存WORD文档
	 * 
	 * @param outFileName
	 *            文件名
	 * @param wdSaveFormat
	 *            保存格式 ,如 : 17PDF
	 * @throws Exception
	 */
	public void saveAs(String outFileName, int wdSaveFormat) throws Exception {
		// No null check, so a document must be open.
		Dispatch.call(this.wdDocument, "SaveAs", outFileName, wdSaveFormat);
	}

	/**
	 * 生成本地副本
	 * @param outFileName 文件名
	 * @throws Exception
	 */
	public void saveAs(String outFileName) throws Exception {
		// Delegates with the fixed format code 0.
		saveAs(outFileName, 0);
	}

	/**
	 * 关闭wdApplication并变量赋为NULL
	 */
	public void quit() {
		if (this.wordApplication != null) {
			// Nulling the field lets a later open start a fresh application through run().
			this.wordApplication.invoke("Quit", new Variant(0));
			this.wordApplication = null;
		}
		// Runs even when no application existed.
		releaseCom();
	}

	/**
	 * 选择
	 * 
	 * @param dispatch
	 */
	private void select(Dispatch dispatch) {
		Dispatch.call(dispatch, "Select");
	}

	/**
	 * 获得当前选择
	 * 
	 * @return
	 */
	private Dispatch getSelection() {
		return this.wdSelection;
	}

	/**
	 * 获得指定对象的Range
	 * 
	 * @param oDispatch
	 * @return
	 */
	private Dispatch getRange(Dispatch oDispatch) {
		// The Range spans the whole object, so writing its Text replaces the entire content of a
		// cell or bookmark.
		return Dispatch.get(oDispatch, "Range").getDispatch();
	}

	/**
	 * 获得table
	 * 
	 * @return
	 */
	private Dispatch getTables() {
		return this.wdTables;
	}

	/**
	 * 获得table
	 * 
	 * @param tbIndex
	 *            table索引
	 * @return
	 */
	private Dispatch getTable(int tbIndex) {
		// Item takes Word's 1-based collection index; the result is also cached in wdTable.
		this.wdTable = Dispatch.call(this.wdTables, "Item", new Variant(tbIndex))
				.getDispatch();
		return this.wdTable;
	}

	/**
	 * 获得Table ( 指定文档 )
	 * 
	 * @param wdDocument
	 *            文档
	 * @param tbIndex
	 *            table索引
	 * @return
	 */
	private Dispatch getTable(Dispatch wdDocument, int tbIndex) {
		Dispatch table = null;
		// Reads the given document's Tables collection on each call rather than using the cached
		// wdTables.
		Dispatch tables = Dispatch.call(wdDocument, "Tables").getDispatch();
		table = Dispatch.call(tables, "Item", new Variant(tbIndex))
				.getDispatch();
		return table;
	}

	/**
	 * 获得table cell
	 * 
	 * @param oTable
	 *            table对象
	 * @param row
	 *            行号
	 * @param cell
	 *            列号
	 * @return
	 */
	private Dispatch getCell(Dispatch oTable, int row, int cell)
			throws Exception {
		try {
			// Row and column are 1-based Word indices; an index outside the table surfaces as
			// ComFailException, which is wrapped below.
			this.tbCell = Dispatch.call(oTable, "Cell", new Variant(row),
					new Variant(cell)).getDispatch();
		} catch (ComFailException e) {
			throw new Exception(e);
		}
		return this.tbCell;
	}

	/**
	 * table表格中填数据
	 * 
	 * @param oTableCell
	 *            表格
	 * @param text
	 *            数据
	 */
	private void putText(Dispatch oTableCell, String text) throws Exception {
		// Writing Text on the cell's range replaces whatever the cell held.
		this.range = getRange(oTableCell);
		Dispatch.put(this.range, "Text", text);
	}

	/**
	 * 在指定对象的Range处插入文件
	 * 
	 * @param oDispatch
	 * @param file
	 *            文件对象
	 */
	private void insertFile(Dispatch oDispatch, java.io.File file) throws Exception {
		this.range = getRange(oDispatch);
		// Inserts the file's contents at the range through Word's InsertFile, which takes the path
		// string.
		Dispatch.call(this.range, "insertFile", file.getPath());
	}

	/**
	 * 向指定table的Cell中填数据
	 * 
	 * @param tbIndex
	 *            table索引
	 * @param rowIndex
	 *            行号
	 * @param colIndex
	 *            列号
	 * @param text
	 *            数据
	 */
	public void putTextToCell(int tbIndex, int rowIndex, int colIndex, String text) throws Exception {
		// Chains table lookup, cell lookup and text write; each step also updates the cached
		// wdTable, tbCell and range fields.
		putText(getCell(getTable(tbIndex), rowIndex, colIndex), text);
	}

	/**
	 * 在指定table的指定行处增加一行
	 * 
	 * @param tbIndex
	 *            table索引
	 * @param tbRowIndex
	 *            行号
	 */
	public void insertRowAtTable(int tbIndex, int tbRowIndex) throws Exception {
		this.wdTable = getTable(tbIndex);
		Dispatch tbRows = Dispatch.get(this.wdTable, "Rows").getDispatch();
		// The first cell of row tbRowIndex is passed as the position argument of Rows.Add.
		Dispatch tbCell = getCell(getTable(tbIndex), tbRowIndex, 1);
		Dispatch.call(tbRows, "Add", new Variant(tbCell));
	}

	/**
	 * 在指定行下方插入若干行
	 * 
	 * @param oTable
	 *            table对象
	 * @param tbRowIndex
	 *            行号
	 * @param rowNum
	 *            插入行数
	 */
	public void insertRowBelow(Dispatch oTable, int tbRowIndex, int rowNum) throws Exception {
		Dispatch tbCell = getCell(oTable, tbRowIndex, 1);
		// InsertRowsBelow works on the selection, so the cell is selected first, and the
		// application selection is left on that cell.
		select(tbCell);
		Dispatch.call(this.wdSelection, "InsertRowsBelow", rowNum);
	}

	/**
	 * 根据数据行数复制或删除模板行
	 * 
	 * @param tbRow
	 *            行对象
	 * @param nDataBlockRow
	 *            数据行数 (0 删除该行, 大于1 复制到需要的行数)
	 */
	private void copyOrDeleteRow(Dispatch tbRow, int nDataBlockRow) {
		// -1 leaves the row untouched; autoFillTable never passes -1 or 0, because it returns
		// early on an empty list and otherwise passes the list size.
		if (nDataBlockRow == -1) {
			return;
		}
		// With zero data rows, the template row itself is removed.
		if (nDataBlockRow == 0) {
			Dispatch.call(tbRow, "delete");
			return;
		}
		if (nDataBlockRow == 1) {
			return;
		}
		// Copies the template row once and pastes it nDataBlockRow-1 times at the selection; for
		// example, 3 data rows give 2 pastes and so 3 identical rows to fill.
		if (nDataBlockRow > 1) {
			Dispatch.call(tbRow, "select");
			Dispatch.call(this.wdSelection, "Copy");
			int nCopyNow = nDataBlockRow - 1;
			for (int nCopys = 0; nCopys < nCopyNow; nCopys++) {
				try {
					Dispatch.call(this.wdSelection, "Paste");
				} catch (Exception e) {
					// A failed paste is only logged and the loop goes on, so fewer rows than
					// requested can result.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 从指定行列开始向table中填数据, 数据为已存在的文件路径时插入该文件
	 * 
	 * @param oTable
	 *            table对象
	 * @param al
	 *            数据 (每行为String[])
	 * @param tbRowIndex
	 *            起始行号
	 * @param tbColIndex
	 *            起始列号
	 */
	private void fillTable(Dispatch oTable, ArrayList al, int tbRowIndex, int tbColIndex) throws Exception {
		// The bound is the table's total row count, not the number of rows below tbRowIndex.
		Dispatch rows = Dispatch.get(oTable, "rows").getDispatch();
		int rowCount = Dispatch.get(rows, "Count").getInt();
		// Fills min(table rows, data rows) rows; for example, 3 entries on a 5-row table fill 3
		// rows from tbRowIndex, while 8 entries fill only 5.
		if (rowCount > al.size()) {
			rowCount = al.size();
		}
		for (int i = 0; i < rowCount; i++) {
			// Each list element must be a String[] holding one row's values, written left to right
			// from tbColIndex.
			String[] rowData = (String[]) al.get(i);
			for (int j = 0; j < rowData.length; j++) {
				try {
					if (rowData[j] == null) {
						// Null values become empty text, which also changes the caller's array.
						rowData[j] = "";
					}
					// The cell is read back through this.tbCell.
					getCell(oTable, tbRowIndex + i, tbColIndex + j);
					// A value that names an existing file on this machine is inserted as file
					// content, not as literal text.
					if (new java.io.File(rowData[j]).exists()) {
						insertFile(this.tbCell, new java.io.File(rowData[j]));
					} else {
						putText(this.tbCell, rowData[j]);
					}
				} catch (ComFailException e) {
					throw new Exception(e);
				}
			}
		}
	}

	/**
	 * 按数据行数扩展模板行后向table填数据
	 * 
	 * @param al
	 * @param tbIndex
	 * @param tbRowIndex
	 * @param tbColIndex
	 * @throws Exception
	 */
	public void autoFillTable(ArrayList al, int tbIndex, int tbRowIndex, int tbColIndex) throws Exception {
		// Empty data only logs and returns, so the template row is kept rather than deleted.
		if (al.size() < 1) {
			System.out.println("[Empty Table:" + tbIndex + "]");
			return;
		}
		try {
			this.wdTable = getTable(tbIndex);
			Dispatch rows = Dispatch.get(this.wdTable, "rows").getDispatch();
			// The template row at tbRowIndex is expanded to one row per data entry before filling;
			// expansion must come first so that fillTable finds those rows.
			Dispatch row = Dispatch.call(rows, "Item", tbRowIndex).getDispatch();
			copyOrDeleteRow(row, al.size());
			fillTable(this.wdTable, al, tbRowIndex, tbColIndex);
		} catch (ComFailException e) {
		    throw new Exception(e);
		}
	}

	/**
	 * 向table填数据
	 * 
	 * @param al
	 * @param tbIndex
	 * @param tbRowIndex
	 * @param tbColIndex
	 * @throws Exception
	 */
	public void insertAtTable(ArrayList al, int tbIndex, int tbRowIndex, int tbColIndex) throws Exception {
		if (al.size() < 1) {
			System.out.println("[Empty Table:" + tbIndex + "]");
			return;
		}
		// No row expansion happens here, so only rows already in the table receive data.
		this.wdTable = getTable(tbIndex);
		fillTable(this.wdTable, al, tbRowIndex, tbColIndex);
	}

	/**
	 * 获得高度
	 * 
	 * @param dispatch
	 * @return
	 * @throws Exception
	 */
	private float getHeight(Dispatch dispatch) throws Exception {
		// A null dispatch yields 0 instead of an error.
		float height = 0;
		try {
			if (dispatch != null) {
				height = Dispatch.get(dispatch, "Height").getFloat();
			}
		} catch (ComFailException e) {
		    throw new Exception(e);
		}
		return height;
	}

	/**
	 * 设定高度
	 * 
	 * @param dispatch
	 * @param height
	 * @throws Exception
	 */
	private void setHeight(Dispatch dispatch, String height) throws Exception {
		try {
			if (dispatch != null) {
				// The height is sent as a string Variant.
				Variant varSize = new Variant(height);
				Dispatch.put(dispatch, "Height", varSize);
			}
		} catch (ComFailException e) {
		    throw new Exception(e);
		}
	}

	/**
	 * 拆分Cell为指定的行和列
	 * 
	 * @param tbCell
	 *            Cell对象
	 * @param sRow
	 *            行数
	 * @param sCol
	 *            列数
	 */
	public void splitCell(Dispatch tbCell, int sRow, int sCol) throws Exception {
		try {
			// A zero row or column count skips the split.
			if (sRow != 0 && sCol != 0) {
				Dispatch.call(tbCell, "Split", Integer.valueOf(sRow), Integer.valueOf(
						sCol));
			}
		} catch (ComFailException e) {
		    throw new Exception(e);
		}
	}

	/**
	 * 获得所有书签
	 * 
	 * @return
	 */
	private Dispatch getBookmarks() {
		return this.wdBookmarks;
	}

	/**
	 * 获得指定书签
	 * 
	 * @param bookmarkName
	 *            书签名称
	 * @return
	 * @throws Exception
	 */
	private Dispatch getBookmarkRange(String bookmarkName) throws Exception {
		boolean bookmarkExists = false;
		Dispatch bookmarkRange = null;
		try {
			// A null bookmarks collection (no document opened) and a missing name both return
			// null, and the callers treat null as "skip".
			if (this.wdBookmarks != null) {
				bookmarkExists = Dispatch.call(this.wdBookmarks, "Exists",
						bookmarkName).getBoolean();
				if (bookmarkExists) {
					Dispatch bookmarkItem = Dispatch.call(this.wdBookmarks,
							"Item", bookmarkName).getDispatch();
					bookmarkRange = Dispatch.get(bookmarkItem, "Range")
							.getDispatch();
				} else {
					// Missing bookmarks are only logged, so bulk writes continue past unknown
					// names.
					System.out.println("NOT EXISTS BOOKMARK : " + bookmarkName);
				}
			}
		} catch (ComFailException e) {
		    throw new Exception(e);
		}
		return bookmarkRange;
	}

	/**
	 * 判断书签是否存在
	 * 
	 * @param bookmark
	 *            书签名称
	 * @return true 存在此书签 false 不存在此书签
	 * @throws Exception
	 */
	public boolean isBookmark(String bookmark) throws Exception {
		boolean bookmarkExists = false;
		this.wdBookmarks = getBookmarks();
		// Unlike getBookmarkRange, there is no null guard here, so an opened document is required.
		bookmarkExists = Dispatch.call(this.wdBookmarks, "Exists", bookmark)
				.getBoolean();
		return bookmarkExists;
	}

	/**
	 * 获得指定书签上打印的值
	 * 
	 * @param bookmarkName
	 *            书签名称
	 * @return
	 * @throws Exception
	 */
	public String getBookmarkText(String bookmarkName) throws Exception {
		String bookmarkText = "";
		getBookmarks();
		Dispatch bookmarkRange = getBookmarkRange(bookmarkName);
		if (bookmarkRange != null) {
			// Returns an empty string when the bookmark is missing.
			bookmarkText = Dispatch.get(bookmarkRange, "Text").toString();
		}
		return bookmarkText;
	}

	/**
	 * 根据书签名称，插入图片
	 * 
	 * @param bookMarkName
	 *            书签名称
	 * @param path
	 *            图片路径名称
	 * @throws Exception
	 */
	public void insertImageAtBookmark(String bookMarkName, String path)
			throws Exception {
		getBookmarks();
		Dispatch range = getBookmarkRange(bookMarkName);
		if (range != null) {
			// AddPicture on the range's InlineShapes places the image inline at the bookmark.
			Dispatch picture = Dispatch.get(range, "InLineShapes").toDispatch();
			Dispatch.call(picture, "AddPicture", path);
		}
	}

	/**
	 * 根据书签名称，插入值
	 * 
	 * @param bookMarkName
	 *            书签名称
	 * @param bookMarkValue
	 *            值
	 * @throws Exception
	 */
	public void insertAtBookmark(String bookMarkName, String bookMarkValue)
			throws Exception {
		try {
			getBookmarks();
			this.range = getBookmarkRange(bookMarkName);
			// A null value leaves the bookmark unchanged; writeOne substitutes empty text for
			// nulls, so those bookmarks are cleared instead.
			if (this.range != null && bookMarkValue != null) {
				Dispatch.put(this.range, "Text", bookMarkValue);
				// Re-adds the bookmark under the same name over the updated range, so later reads
				// and writes by name reach the new content.
				Dispatch.call(this.wdBookmarks, "Add", bookMarkName, this.range);
			}
		} catch (ComFailException e) {
		    throw new Exception(e);
		}
	}

	/**
	 * 更新指定书签的值
	 * 
	 * @param bookMarkName
	 *            书签名称
	 * @param file
	 *            文件对象
	 * @throws Exception
	 */
	public void insertAtBookmark(String bookMarkName, java.io.File file) throws Exception {
		getBookmarks();
		Dispatch range = getBookmarkRange(bookMarkName);
		// Nothing happens if either the bookmark or the file is missing.
		if (range != null && file.exists()) {
			Dispatch.call(range, "insertFile", file.getPath());
			Dispatch.call(this.wdBookmarks, "Add", bookMarkName, range);
		}
	}

	/**
	 * 根据指定Bookmark,插入文件
	 * 
	 * @param bookMarkName
	 *            Bookmark名称
	 * @param filePath
	 *            文件路径名称
	 * @throws Exception
	 */
	public void insertFileAtBookmark(String bookMarkName, String filePath)
			throws Exception {
		Dispatch rangeMark = getBookmarkRange(bookMarkName);
		// The path is checked on the local file system before Word is asked to insert it; a
		// missing bookmark or a missing file is a silent no-op.
		if (rangeMark != null && new java.io.File(filePath).exists()) {
			Dispatch.call(rangeMark, "insertFile", filePath);
			Dispatch.call(this.wdBookmarks, "Add", bookMarkName, rangeMark);
		}
	}

	/**
	 * 向文档中增加文本框
	 * 
	 * @param text
	 *            文本框中的文字
	 * @param Top
	 *            文本框距离页面顶部宽度 (磅 )
	 * @param left
	 *            文本框距离页面左端宽度 (磅 )
	 * @param Width
	 *            文本框宽度 (磅 )
	 * @param Height
	 *            文本框高度 (磅 )
	 */
	public void AddTextBox(String text, int left, int top, int width,
			int height) throws Exception {
		// Needs an opened document; the shape goes into that document's Shapes collection.
		Dispatch shapes = wordApplication
				.call(this.wdDocument, "Shapes").getDispatch();
		// invoke passes the fixed first argument 1, then left, top, width and height in points, in
		// that order.
		Dispatch textBoxShape = Dispatch.invoke(shapes, "AddTextBox", 1,
				new Object[] { new Variant(1), new Variant(left),
						new Variant(top), new Variant(width),
						new Variant(height) }, new int[5]).toDispatch();
		Dispatch textFrame = Dispatch.get(textBoxShape, "TextFrame")
				.toDispatch();
		Dispatch textBoxLine = Dispatch.get(textBoxShape, "Line").toDispatch();
		// Outline and fill are hidden so that only the text shows.
		Dispatch.put(textBoxLine, "Visible", false);
		Dispatch textBoxFill = Dispatch.get(textBoxShape, "Fill").toDispatch();
		Dispatch.put(textBoxFill, "Visible", false);
		Dispatch textRange = Dispatch.get(textFrame, "TextRange").toDispatch();
		// With null text the box stays empty, keeping Word's default font and alignment; the
		// margins are still zeroed.
		if (text != null) {
			Dispatch.put(textRange, "Text", text);
			Dispatch font = Dispatch.get(textRange, "Font").toDispatch();
			Dispatch.put(font, "Size", new Variant(16));
			Dispatch.put(font, "Name", "黑体");
			Dispatch paragraphFormat = Dispatch.get(textRange, "ParagraphFormat").toDispatch();
			Dispatch.put(paragraphFormat, "Alignment", new Variant(2));
		}
		Dispatch.put(textFrame, "MarginLeft", new Variant(0));
		Dispatch.put(textFrame, "MarginRight", new Variant(0));
	}

	/**
	 * Treats each key as a bookmark name and its value as the text, and both must be Strings for
	 * the casts. HashMap iteration order does not matter, because each bookmark is written on its
	 * own.
	 */
	public void writeOne(HashMap dataMap) throws Exception {
		try {
			Iterator iterator = dataMap.keySet().iterator();
			String fieldName, fieldValue;
			while (iterator.hasNext()) {
				fieldName = (String) iterator.next();
				fieldValue = (String) dataMap.get(fieldName);
				if (fieldValue == null) {
					fieldValue = "";
				}
				insertAtBookmark(fieldName, fieldValue);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 向Doc中选定Table填写固定行数据(与模版有关)
	 * @param dataList
	 * @param tabIndex
	 * @param rowIndex
	 * @param colIndex
	 * @throws Exception
	 */
	public void writeList(ArrayList dataList, int tabIndex, int rowIndex, int colIndex) throws Exception {
		try {
			autoFillTable(dataList, tabIndex, rowIndex, colIndex);
		} catch (Exception e) {
			throw e;
		} 
	}
	
	/**
	 * 向Doc中选定Table填数据
	 * @param dataList
	 * @param tabIndex
	 * @param rowIndex
	 * @param colIndex
	 */
	public void writeListToTable(ArrayList dataList, int tabIndex, int rowIndex, int colIndex) throws Exception {
		try {
			insertAtTable(dataList, tabIndex, rowIndex, colIndex);
		} catch (Exception e) {
			throw e;
		} 
	}
	
	/**
	 * Fills the table before the bookmarks, so the bookmark writes happen after the template row
	 * has been expanded.
	 */
	public void writeList(HashMap dataMap, ArrayList dataList,
			int tabIndex, int rowIndex, int colIndex) throws Exception {
		try {
			autoFillTable(dataList, tabIndex, rowIndex, colIndex);
			writeOne(dataMap);
		} catch (Exception e) {
			throw e;
		}
	}


	/**
	 * 插入针对Cell的纵向数据列表
	 * @param al
	 * @param tbIndex
	 * @param rowIndex
	 * @param colIndex
	 * @throws Exception
	 */
	public void insertListAtCell(ArrayList al, int tbIndex, int rowIndex,
			int colIndex) throws Exception {
		try {
			// Splits the target cell into one piece per list element, one column wide, and then
			// fills from that same cell.
			Dispatch cell = getCell(getTable(tbIndex), rowIndex, colIndex);
			splitCell(cell, al.size(), 1);
			this.insertAtTable(al, tbIndex, rowIndex, colIndex);
		} catch (Exception ex) {
			throw ex;
		}
	}
	
	/**
	 * Sends the same Protect arguments as setOnlyRead: a type code, false, the password, false,
	 * false.
	 */
	@Deprecated
	public void setAllowRead(String pds) throws Exception {
		try {
			Dispatch.invoke(this.wdDocument, "Protect", Dispatch.Method,
			        new Object[] { new Variant(3), new Variant(false), pds , new Variant(false) , new Variant(false) }, new int[5]);
					
		} catch (Exception e) {
		    throw e;
		}
	}
	
	public void setOnlyRead(String pds) throws Exception {
		try {
			Dispatch.invoke(this.wdDocument, "Protect", Dispatch.Method,
			        new Object[] { new Variant(3), new Variant(false), pds , new Variant(false) , new Variant(false) }, new int[5]);
		} catch (Exception e) {
		    throw e;
		}
	}
	
	/**
	 * Same Protect call as setOnlyRead, but with a different protection type code.
	 */
	public void setProtect(String pds) throws Exception {
		try {
			Dispatch.invoke(this.wdDocument, "Protect", Dispatch.Method,
			        new Object[] { new Variant(2), new Variant(false), pds , new Variant(false) , new Variant(false) }, new int[5]);
		} catch (Exception e) {
		    throw e;
		}
	}

	/**
	 * Copies the selected table once, then for each of tabNum rounds pastes at the selection and
	 * issues InsertBreak; for example, tabNum 2 gives two pastes, each followed by a break.
	 */
	public void copyTableAtBelow(int tableIndex,int tabNum) throws Exception{
		try{
			this.select(this.getTable(tableIndex));
			this.copy();
			for(int i=0;i<tabNum;i++)
			{
				this.paste();
				this.cmd("InsertBreak");
			}
		}catch(Exception e)
		{
			throw e;
		}
	}

	/**
	 * Moves the selection with HomeKey and then EndKey, using the same unit argument, and types a
	 * paragraph break at the resulting position.
	 */
	private void println() throws Exception{
		try{
			this.home();
			this.end();
			this.cmd("TypeParagraph");
		}catch(Exception e)
		{
			throw e;
		}
	}
	
	private void home() throws Exception{
		try{
			Dispatch.call(this.wdSelection, "HomeKey", "5");
		}catch(Exception e)
		{
			throw e;
		}
	}
	
	private void end() throws Exception{
		try{
			Dispatch.call(this.wdSelection, "EndKey", "5");
		}catch(Exception e)
		{
			throw e;
		}
	}
	
	
	/**
	 * Calls any parameterless Selection method by name, such as InsertBreak or TypeParagraph.
	 */
	private void cmd(String cmd) throws Exception{
		try{
			Dispatch.call(this.wdSelection, cmd);
		}catch(Exception e)
		{
			throw e;
		}
	}
	private void copy() throws Exception{
		try{
			Dispatch.call(this.wdSelection, "Copy");
		}catch(Exception e)
		{
			throw e;
		}
	}
	
	private void paste() throws Exception{
		try{
			Dispatch.call(this.wdSelection, "Paste");
		}catch(Exception e)
		{
			throw e;
		}
	}
}
