/*
 * Static helpers run external commands in a working directory and check their exit status, and
 * make small JPEG thumbnails with ImageJ. runCommand discards the child's output, while
 * runCommandWriteToFile copies its standard output into a file. In both, a nonzero exit becomes an
 * exception only after the process streams are closed.
 */
package com.solrevex.imagemining.util;

import com.solrevex.operator.OperatorException;

import ij.ImagePlus;
import ij.io.FileSaver;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {

	/**
	 * Close errors are swallowed so that cleanup of the remaining streams continues.
	 */
	private static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				;
			}
		}
	}

	public static void runCommand(String command, File directory)
			throws CommandFailedException, IOException, InterruptedException {
		Process p = null;
		int returnValue = 0;
		try {
			// The command is split on single spaces, so no argument can contain a space, and a
			// double space yields an empty argument.
			ProcessBuilder pb = new ProcessBuilder(command.split(" "));
			pb.directory(directory);
			// output is not read: discarded so the child cannot stall on a full pipe
			pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
			pb.redirectError(ProcessBuilder.Redirect.DISCARD);
			p = pb.start();
			returnValue = p.waitFor();
		} finally {
			if (p != null) {
				close(p.getErrorStream());
				close(p.getInputStream());
				close(p.getOutputStream());
				p.destroy();
				// returnValue stays 0 if waitFor was interrupted, so only a completed nonzero exit
				// is reported here.
				if (returnValue != 0) {
					throw new CommandFailedException("Command failed (exit value " + returnValue + ").");
				}
			}
		}
	}

	public static void runCommandWriteToFile(String[] command, File dest, File directory)
			throws OperatorException, IOException,
			InterruptedException {
		ProcessBuilder pb = new ProcessBuilder(command);
		pb.directory(directory);
		pb.redirectError(ProcessBuilder.Redirect.DISCARD);
		Process p = pb.start();
		InputStream in = p.getInputStream();
		FileOutputStream out = new FileOutputStream(dest);
		byte bbuf[] = new byte[512];
		int bytes;
		// Output is drained before waitFor so the child cannot block on a full pipe; read returns
		// -1 at end of stream.
		while ((bytes = in.read(bbuf)) > 0) {
			out.write(bbuf, 0, bytes);
		}
		int returnValue = p.waitFor();
		in.close();
		out.close();
		if (returnValue != 0) {
			throw new OperatorException("command failed (exit value: " + returnValue + "): " + cmdToStr(command));
		}
	}

	private static String cmdToStr(String[] command) {
		if (command.length == 0) {
			return "";
		}
		String cmd = command[0];
		for (int i = 1; i < command.length; i++) {
			cmd += " " + command[i];
		}
		return cmd;
	}

	/**
	 * Returns the image type based on the file type (file ending). Only
	 * meaningful values are "png" and "jpg"; anything else yields "jpg".
	 */
	public static String getImageType(File image) {
		// The suffix is matched without a dot or case folding, so "photo.JPG" falls through to the
		// default "jpg".
		if (image.getName().endsWith("jpg")) {
			return "jpg";
		}
		if (image.getName().endsWith("png")) {
			return "png";
		} else {
			return "jpg";
		}
	}

	public static void createThumbnail(File imageFile, File thumb) {
		// an existing thumbnail is reused
		if (thumb.isFile()) {
			return;
		}
		ImagePlus image = new ImagePlus(imageFile.getAbsolutePath());
		// Scales the image to 80 pixels wide, with the height kept in proportion.
		image.setProcessor(image.getProcessor().resize(80));
		FileSaver saver = new FileSaver(image);
		saver.saveAsJpeg(thumb.getAbsolutePath());
		image.changes = false;
		image.close();
	}
}
