// Stand-in for Word over COM (the JACOB bridge, which cannot be had here): not part of the application.
package com.jacob.com;

/** COM's threads: the stand-in's Word runs in the caller's thread, so there is nothing to enter or leave. */
public class ComThread {

	public static void InitSTA() {
	}

	public static void Release() {
	}
}
