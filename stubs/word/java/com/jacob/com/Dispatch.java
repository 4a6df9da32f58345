// Stand-in for Word over COM (the JACOB bridge, which cannot be had here): not part of the application.
package com.jacob.com;

/**
 * A Word object, called by the name of a method or property. The stand-in's Word has the objects
 * and members that the upload of a document and its web archive copy take (see ActiveXComponent);
 * any other is an inert object that answers an inert object.
 */
public class Dispatch {
	public static final int Method = 1;

	public static Variant call(Dispatch dispatch, String name, Object... args) {
		return dispatch.act(name, args);
	}

	public static Variant get(Dispatch dispatch, String name) {
		return dispatch.act(name);
	}

	public static void put(Dispatch dispatch, String name, Object value) {
		dispatch.act(name, value);
	}

	public static Variant invoke(Dispatch dispatch, String name, int flags, Object[] args, int[] errors) {
		return dispatch.act(name, args);
	}

	/** What this object does for the method or property name with these arguments. */
	protected Variant act(String name, Object... args) {
		return new Variant(new Dispatch());
	}
}
