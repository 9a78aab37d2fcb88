/*
 * Tests Util's command runner, image type and thumbnail helpers in a temporary folder, using Unix
 * tools such as mkdir, head, false, sh and ls. The timeouts turn a process that blocks on an
 * undrained output pipe into a failed test instead of a hang.
 */
package com.solrevex.imagemining.util;

import static org.junit.Assert.*;

import com.solrevex.operator.OperatorException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 10000)
	public void runCommandRunsInTheFolder() throws Exception {
		// The relative name "made" shows up under the temporary root only if the command runs in
		// the given folder.
		Util.runCommand("mkdir made", tmp.getRoot());
		assertTrue(new File(tmp.getRoot(), "made").isDirectory());
		// more output than a pipe holds
		Util.runCommand("head -c 1000000 /dev/zero", tmp.getRoot());
		try {
			Util.runCommand("false", tmp.getRoot());
			fail();
		} catch (CommandFailedException e) {
			// false exits with 1, and the message reports that value.
			assertTrue(e.getMessage().contains("exit value 1"));
		}
	}

	@Test(timeout = 10000)
	public void runCommandWriteToFileWritesTheOutput() throws Exception {
		File dest = new File(tmp.getRoot(), "out.txt");
		// pwd goes to standard output and the megabyte goes to standard error.
		Util.runCommandWriteToFile(new String[] {"sh", "-c", "pwd; head -c 1000000 /dev/zero >&2"}, dest, tmp.getRoot());
		// The file holds only pwd's line, so standard error is not written to dest but is still
		// read, because the test finishes within its timeout.
		assertEquals(tmp.getRoot().getCanonicalPath() + "\n", new String(Files.readAllBytes(dest.toPath())));
		try {
			Util.runCommandWriteToFile(new String[] {"ls", "missing"}, dest, tmp.getRoot());
			fail();
		} catch (OperatorException e) {
			// Here the failure is an OperatorException, and its message ends with the command's
			// words joined by spaces.
			assertTrue(e.getMessage().endsWith(": ls missing"));
		}
	}

	@Test
	public void imageTypeFollowsTheFileName() {
		assertEquals("png", Util.getImageType(new File("a.png")));
		assertEquals("jpg", Util.getImageType(new File("b.jpg")));
		// Only png is kept; any other extension, gif included, gives jpg.
		assertEquals("jpg", Util.getImageType(new File("c.gif")));
	}

	@Test
	public void thumbnailIsEightyPixelsWide() throws Exception {
		File image = new File(tmp.getRoot(), "big.png");
		ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", image);
		File thumb = new File(tmp.getRoot(), "thumb.jpg");
		Util.createThumbnail(image, thumb);
		byte[] bytes = Files.readAllBytes(thumb.toPath());
		assertEquals((byte) 0xFF, bytes[0]);
		// FF D8 is the JPEG start-of-image marker.
		assertEquals((byte) 0xD8, bytes[1]);
		BufferedImage read = ImageIO.read(thumb);
		assertEquals(80, read.getWidth());
		// The height scales by the same ratio as the width: 600 * 80 / 800 = 60.
		assertEquals(60, read.getHeight());

		File existing = tmp.newFile("old.jpg");
		Files.write(existing.toPath(), "keep".getBytes());
		Util.createThumbnail(image, existing);
		// A thumbnail file that already exists is left as it is.
		assertEquals("keep", new String(Files.readAllBytes(existing.toPath())));
	}
}
