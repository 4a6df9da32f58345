/*
 * Holds one form field's rules as SchemaParser fills them: use, type name, allowed values, numeric
 * bounds and length bounds. Each optional rule is a nullable field paired with a has method. Its
 * getter unboxes, so callers must check has before get or get a NullPointerException.
 */
package org.solvelor.application.framework.component.xml.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of one form field, read from an xs:attribute of a form schema.
 */
public class Constraint {
	/**
	 * Defaults used when the schema gives no use or type.
	 */
	private String useMethod = "optional";
	private String dataType = "String";
	private List allowedValues = new ArrayList();
	/**
	 * Null means the bound is not set.
	 */
	private Double minExclusive, minInclusive, maxExclusive, maxInclusive;
	private Integer minLength, maxLength;

	public String getUseMethod() { return useMethod; }
	public void setUseMethod(String useMethod) { this.useMethod = useMethod; }
	public String getDataType() { return dataType; }
	public void setDataType(String dataType) { this.dataType = dataType; }
	public boolean hasAllowedValues() { return !allowedValues.isEmpty(); }
	/**
	 * Returns the live list, so values added through it also count for hasAllowedValues.
	 */
	public List getAllowedValues() { return allowedValues; }
	public void addAllowedValue(String value) { allowedValues.add(value); }
	public boolean hasMinExclusive() { return minExclusive != null; }
	public double getMinExclusive() { return minExclusive.doubleValue(); }
	public void setMinExclusive(double value) { minExclusive = Double.valueOf(value); }
	public boolean hasMinInclusive() { return minInclusive != null; }
	public double getMinInclusive() { return minInclusive.doubleValue(); }
	public void setMinInclusive(double value) { minInclusive = Double.valueOf(value); }
	public boolean hasMaxExclusive() { return maxExclusive != null; }
	public double getMaxExclusive() { return maxExclusive.doubleValue(); }
	public void setMaxExclusive(double value) { maxExclusive = Double.valueOf(value); }
	public boolean hasMaxInclusive() { return maxInclusive != null; }
	public double getMaxInclusive() { return maxInclusive.doubleValue(); }
	public void setMaxInclusive(double value) { maxInclusive = Double.valueOf(value); }
	public boolean hasMinLength() { return minLength != null; }
	public int getMinLength() { return minLength.intValue(); }
	public void setMinLength(int value) { minLength = Integer.valueOf(value); }
	public boolean hasMaxLength() { return maxLength != null; }
	public int getMaxLength() { return maxLength.intValue(); }
	public void setMaxLength(int value) { maxLength = Integer.valueOf(value); }
}
