/*
 * Stand-in for the Facebook sample code's Utility: the shared runner and the photo bytes to post.
 */
package com.dalrivex.fiftyrabbanas.facebook;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Utility {

	public static AsyncFacebookRunner mAsyncRunner;

	/** Returns the bytes of the image file at path. */
	public static byte[] scaleImage(Context context, Uri photoUri, String path) throws IOException {
		return Files.readAllBytes(new File(path).toPath());
	}
}
