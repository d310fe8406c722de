/*
 * Makes sure one fixed data folder exists.
 */
package com.dalrivex.fiftyrabbanas.util;

import java.io.File;

/**
 * Folders of the app on external storage.
 */
public class Storage {

	/**
	 * Makes Const.LOG_DATA (and its parents) when missing; returns whether it exists afterwards.
	 */
	public static boolean verifyDataPath() {
		File dir = new File(Const.LOG_DATA);
		// mkdirs runs only when no folder is there; a plain file at that path gives false.
		return dir.isDirectory() || dir.mkdirs();
	}
}
