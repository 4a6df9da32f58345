// Stand-in for Word over COM (the JACOB bridge, which cannot be had here): not part of the application.
package com.jacob.com;

/** A value passed to or answered by Word: a string, number, boolean or Word object. */
public class Variant {
	private final Object value;

	public Variant(Object value) {
		this.value = value;
	}

	public Dispatch getDispatch() {
		return (Dispatch) value;
	}

	public Dispatch toDispatch() {
		return (Dispatch) value;
	}

	public int getInt() {
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public float getFloat() {
		return value instanceof Number ? ((Number) value).floatValue() : 0;
	}

	public boolean getBoolean() {
		return Boolean.TRUE.equals(value);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
