/*
 * Turns a non-multipart request's parameters into a HashMap and checks them against an XSD chosen
 * by the tableName parameter. It gathers a per-field error message for each failed field before
 * failing. processRequest runs getParameters and then validation. Validation loads the schema,
 * walks its attribute elements through handleElement, records each failed field in reasons, and
 * writes a trimmed, normalized value back into params. Any recorded reason ends in a
 * RequestEventFormException carrying all of them.
 */
package org.solvelor.application.framework.component.event;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.xml.validation.DisallowedValueException;
import org.solvelor.application.framework.component.xml.validation.IncorrectDateTypeException;
import org.solvelor.application.framework.component.xml.validation.IncorrectFloatDataTypeException;
import org.solvelor.application.framework.component.xml.validation.IncorrectIntDataTypeException;
import org.solvelor.application.framework.component.xml.validation.IncorrectStringDataTypeException;
import org.solvelor.application.framework.component.xml.validation.InvalidDataException;
import org.solvelor.application.framework.component.xml.validation.SchemaParser;
import org.solvelor.application.framework.component.xml.validation.StringTooLongException;
import org.solvelor.application.framework.component.xml.validation.StringTooShortException;
import org.solvelor.application.framework.component.xml.validation.Validator;
import org.solvelor.application.framework.component.xml.validation.ValueTooHighException;
import org.solvelor.application.framework.component.xml.validation.ValueTooLowException;
import org.solvelor.application.framework.component.xml.validation.WhitespaceDataException;
import org.solvelor.application.framework.util.ErrorCode;
import org.solvelor.application.framework.util.FormUtil;
import org.solvelor.component.resource.StringResource;
import org.jdom.Element;

/**
 * 前端请求参数-》对象实现类<br>
 */
public class ReqToHashMapEvent extends RequestEventFactory {
	// 前端请求对象
	private HttpServletRequest request = null;
	// 错误提示字符信息类
	private static StringResource stringResource = StringResource.getResource("resources.properties.ErrorString");
	// 表单输入字段值相应的错误信息的原因，存放到此属性里
	private Properties reasons = new Properties();
	// 表单错误码
	private int errorCode = 0;
	// 错误的正文错误信息
	private String errorMsg;

	// 校验器
	private Validator validator;

	/**
	 * Parser taken from the validator; its attribute list is the source of the element list below.
	 */
	private SchemaParser schParser;

	// 表名，校验时根据此值加载XSD文件
	private String tableName;
	// XSD文件URI
	private String schemaURI;

	/**
	 * Schema elements to check, each read through its "name" attribute.
	 */
	private List elements;

	// 存放表单项参数及其值
	private HashMap params;

	/**
	 * The returned map is the same params object that validation rewrote in place.
	 */
	public Object processRequest(HttpServletRequest request) throws RequestEventException {
		this.request = request;

		getParameters(); // 获取表单数据项参数
		validation(); // 校验表单参数

		return params;
	}

	/**
	 * 负责从HttpServletRequest中获取并存放HashMap中
	 */
	private void getParameters() {
		
		String type = request.getContentType();
		
		// Multipart bodies leave params unset, so validation then rejects the request as having
		// null params.
		if(!(type != null && type.toLowerCase(Locale.getDefault()).startsWith("multipart/form-data"))){
			// 当在表单中選擇檔案時，不轉換為hashMap 
			params = new HashMap();
			Enumeration paramNames = request.getParameterNames();
			while (paramNames.hasMoreElements()) {
				String name = (String) paramNames.nextElement();
				// For a name with several values, getParameter keeps only the first.
				params.put(name, request.getParameter(name));
			}
		}
	}

	/**
	 * 负责表单数据校验
	 */
	private void validation() throws RequestEventException {
		if (params == null) {
			throw new RequestEventException("The params from request is null!");
		}

		// A missing tableName gives null, which string concatenation turns into "null.xsd".
		tableName = (String) params.get("tableName");

		schemaURI = "/resources/xsd/" + tableName + ".xsd";

		// After normalization, a tableName such as "../x" gives "/resources/x.xsd", which no
		// longer starts with the folder, so it is rejected.
		if (!isInFolder(schemaURI, "/resources/xsd/")) {
			throw new RequestEventException("Invalid tableName: " + tableName);
		}

		try {
			validator = Validator.getInstance(schemaURI);
			schParser = validator.getParser();
			// Schema loading errors are rethrown with only their toString text.
			elements = schParser.getAttrsList();
		} catch (IOException ie) {
			throw new RequestEventException(ie.toString());
		}

		try {
			Iterator iterator = elements.iterator();
			while (iterator.hasNext()) {
				Element element = (Element) iterator.next();
				// Field errors do not stop the loop, so every schema field gets checked and stored
				// before the final check below.
				handleElement(element);
			}
		} catch (RequestEventException ree) {
			throw ree;
		}

		// The map holds one message per field name, keyed by the schema's "name" attribute.
		if (!reasons.isEmpty()) { // 說明輸入項發生錯誤

			throw new RequestEventFormException("Form input error.", this.reasons);
		}
	}

	/**
	 * 判断路径规范化后是否仍位于指定目录下
	 */
	private static boolean isInFolder(String path, String folder) {
		try {
			// Backslashes become slashes before normalize removes "." and ".." segments.
			String normalized = new URI(null, null, path.replace('\\', '/'), null).normalize().getPath();
			return normalized != null && normalized.startsWith(folder);
		} catch (URISyntaxException e) {
			// A path that is not a valid URI counts as outside the folder.
			return false;
		}
	}

	/**
	 * 负责单个表单字段的校验及标准化
	 * 
	 * @param element - 描述XML数据节点
	 */
	private void handleElement(Element element) throws RequestEventException {
		String elementName = element.getAttributeValue("name");

		String elementValue;
		// An absent parameter is validated as "", and that value is then stored back into params.
		if (params.get(elementName) == null) {
			elementValue = "";
		} else {
			elementValue = ((String) params.get(elementName)).trim();
		}

		// 调用Validator类库字段的校验功能
		try {
			// Each specific failure maps to its own error code and message text; errorCode and
			// errorMsg keep only the most recent failure.
			validator.checkValid(elementName, elementValue);
		} catch (WhitespaceDataException wde) {

			this.errorCode = ErrorCode.ERR_TEXTFIELD_EMPTY;
			this.errorMsg = this.stringResource.getString(errorCode);
			// A repeated element name overwrites its earlier reason.
			this.reasons.put(elementName, this.errorMsg);

			wde.printStackTrace();
		} catch (IncorrectStringDataTypeException isde) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_INVALID_STRING;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			isde.printStackTrace();
		} catch (IncorrectIntDataTypeException iide) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_NONINT;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			iide.printStackTrace();
		} catch (IncorrectFloatDataTypeException ifde) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_INVALID_FLOAT;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			ifde.printStackTrace();
		} catch (DisallowedValueException dve) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_DISALLOW_VALUE;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			dve.printStackTrace();
		} catch (ValueTooLowException vte) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_TOO_LOW;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			vte.printStackTrace();
		} catch (ValueTooHighException vhe) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_TOO_HIGH;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			vhe.printStackTrace();
		} catch (StringTooShortException sts) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_TOO_SHORT;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			sts.printStackTrace();
		} catch (StringTooLongException stl) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_TOO_LONG;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			stl.printStackTrace();
		} catch (IncorrectDateTypeException idte) {
			this.errorCode = ErrorCode.ERR_TEXTFIELD_INVALID_DATE;
			this.errorMsg = this.stringResource.getString(errorCode);
			this.reasons.put(elementName, this.errorMsg);

			idte.printStackTrace();
		} catch (InvalidDataException ide) {
			// This general failure ends validation at once with no reasons attached, unlike the
			// specific failures above.
			throw new RequestEventFormException(ide.toString());
		}

		// The value is normalized and written back even when it failed validation.
		elementValue = FormUtil.checkTextField(elementValue); // 标准化传入的字符串

		params.put(elementName, elementValue);
	}
}
