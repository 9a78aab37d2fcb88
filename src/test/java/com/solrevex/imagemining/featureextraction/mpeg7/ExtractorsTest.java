/*
 * Checks the three MPEG-7 feature extraction operators end to end against direct calls of the
 * at.lux library on the same pixels. image() writes a synthetic PNG into a temporary folder and
 * records its BufferedImage in images, so a test can recompute row i from images.get(i). run()
 * does the host's steps in the host's order and returns the "output" example set. assertRow then
 * compares one row's feature columns with the recomputed values and checks that the row has no
 * extra columns.
 */
package com.solrevex.imagemining.featureextraction.mpeg7;

import static org.junit.Assert.*;

import at.lux.imageanalysis.ColorLayoutImpl;
import at.lux.imageanalysis.EdgeHistogramImplementation;
import at.lux.imageanalysis.ScalableColorImpl;

import com.solrevex.example.Attribute;
import com.solrevex.example.ExampleSet;
import com.solrevex.imagemining.featureextraction.AbstractFeatureExtractionOperator;
import com.solrevex.imagemining.featureextraction.FeatureExtractionException;
import com.solrevex.imagemining.io.ImageObject;
import com.solrevex.imagemining.io.ImageObjectList;
import com.solrevex.operator.OperatorDescription;
import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.InputPort;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtractorsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit makes a new instance for each test, so this starts empty every time. Tests index it by
	 * row, so images must be created in the order they appear in the list handed to the operator.
	 */
	private final List<BufferedImage> images = new ArrayList<BufferedImage>();

	/** Writes a noisy image of the given color with a rectangle in it as folder/name.png. */
	private ImageObject image(String folder, String name, Color color) throws Exception {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		// Seeding with the color's RGB value makes each color's noise the same on every run.
		Random random = new Random(color.getRGB());
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 48; y++) {
				// XOR with a random value below 0x404040 adds noise, so the descriptors see more
				// than one flat color.
				image.setRGB(x, y, color.getRGB() ^ random.nextInt(0x404040));
			}
		}
		Graphics2D g = image.createGraphics();
		g.setColor(color.darker());
		// The darker rectangle adds a second color and edges for the edge histogram to count.
		g.fillRect(10, 8, 30, 20);
		File dir = new File(tmp.getRoot(), folder);
		// mkdir's false result for an existing folder is ignored, so several images may share a
		// folder.
		dir.mkdir();
		File file = new File(dir, name + ".png");
		ImageIO.write(image, "png", file);
		images.add(image);
		// Like ExtractFeatures, the ID is the file name with its extension, for example "a.png",
		// and the label is the folder name.
		return new ImageObject(file.getPath(), file.getName(), folder);
	}

	/** Does the host's part: parameters, input, meta data pass, doWork; returns "output". */
	private static ExampleSet run(AbstractFeatureExtractionOperator<?> operator, Object input, String... parameters) throws OperatorException {
		// Parameters come as key, value pairs; an odd count throws an
		// ArrayIndexOutOfBoundsException on parameters[i + 1].
		for (int i = 0; i < parameters.length; i += 2) {
			operator.setParameter(parameters[i], parameters[i + 1]);
		}
		operator.getInputPorts().getPortByName("input").receive(input);
		// The meta data pass runs before doWork, as the host does; it checks the input port's
		// preconditions.
		operator.transformMetaData();
		operator.doWork();
		return (ExampleSet) operator.getOutputPorts().getPortByName("output").getData();
	}

	/**
	 * Column starts at 2 because columns 0 and 1 hold ID and label. After the loops it equals 2
	 * plus every expected value, so the last assertion rejects extra columns: 6 + 3 + 3 color
	 * layout values give 14.
	 */
	private static void assertRow(ExampleSet set, int row, int[]... expected) {
		int column = 2;
		for (int[] values : expected) {
			for (int value : values) {
				// A delta of 0 demands exact equality, which holds because integer coefficients
				// are stored as doubles.
				assertEquals(value, set.getValue(row, column++), 0);
			}
		}
		assertEquals(column, set.getColumns().size());
	}

	private static String[] names(ExampleSet set) {
		String[] names = new String[set.getColumns().size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = set.getColumns().get(i).getName();
		}
		return names;
	}

	@Test
	public void colorLayoutGivesOneRowPerImageInOrder() throws Exception {
		ImageObjectList list = new ImageObjectList(Arrays.asList(image("cats", "a", Color.RED), image("dogs", "b", Color.GREEN)));
		ColorLayoutExtractor operator = new ColorLayoutExtractor(new OperatorDescription());
		ExampleSet set = run(operator, list);

		// The default parameters give 6 Y coefficients and 3 each of Cb and Cr.
		assertArrayEquals(new String[] {"image_ID", "label", "yCoeff0", "yCoeff1", "yCoeff2", "yCoeff3", "yCoeff4", "yCoeff5",
				"cbCoeff0", "cbCoeff1", "cbCoeff2", "crCoeff0", "crCoeff1", "crCoeff2"}, names(set));
		Attribute id = set.getAttributes().getId();
		Attribute label = set.getAttributes().getLabel();
		assertSame(set.getColumns().get(0), id);
		assertSame(set.getColumns().get(1), label);
		assertEquals(2, set.size());
		String[][] idsAndLabels = {{"a.png", "cats"}, {"b.png", "dogs"}};
		for (int row = 0; row < 2; row++) {
			// ID and label are stored as nominal indices; mapIndex turns them back into text.
			assertEquals(idsAndLabels[row][0], id.getMapping().mapIndex((int) set.getValue(row, 0)));
			assertEquals(idsAndLabels[row][1], label.getMapping().mapIndex((int) set.getValue(row, 1)));
			// copyOf keeps only as many library coefficients as the operator was asked for.
			ColorLayoutImpl layout = new ColorLayoutImpl(6, 3, images.get(row));
			assertRow(set, row, Arrays.copyOf(layout.getYCoeff(), 6), Arrays.copyOf(layout.getCbCoeff(), 3),
					Arrays.copyOf(layout.getCrCoeff(), 3));
		}
		// Red and green must give different first Y coefficients, so the rows are not all the same
		// values.
		assertNotEquals(set.getValue(0, 2), set.getValue(1, 2), 0);
		// "original" passes on the very same list object.
		assertSame(list, operator.getOutputPorts().getPortByName("original").getData());

		set = run(new ColorLayoutExtractor(new OperatorDescription()), list, "NumberYCoeff", "10", "NumberCCoeff", "6");
		// Here 2 + 10 + 6 + 6 gives 24 columns: yCoeff9 sits at 2 + 9 = 11, and crCoeff5 at 2 + 10
		// + 6 + 5 = 23.
		assertEquals(2 + 10 + 2 * 6, set.getColumns().size());
		assertEquals("yCoeff9", set.getColumns().get(11).getName());
		assertEquals("crCoeff5", set.getColumns().get(23).getName());
	}

	@Test
	public void edgeHistogramGivesEightyBins() throws Exception {
		ExampleSet set = run(new EdgeHistogramExtractor(new OperatorDescription()),
				new ImageObjectList(Arrays.asList(image("cats", "a", Color.BLUE))));
		int[] histogram = new EdgeHistogramImplementation(images.get(0)).setEdgeHistogram();
		// bin79 sits at column 2 + 79 = 81.
		assertEquals("bin79", set.getColumns().get(81).getName());
		assertRow(set, 0, Arrays.copyOf(histogram, 80));
		// A non-zero sum shows the image really has edges, so the comparison is not between
		// all-zero rows.
		assertTrue(Arrays.stream(histogram).sum() > 0);
	}

	@Test
	public void scalableColorFollowsItsParameters() throws Exception {
		ImageObjectList list = new ImageObjectList(Arrays.asList(image("cats", "a", Color.ORANGE)));
		// Without parameters the operator gives 64 coefficients.
		assertEquals(2 + 64, names(run(new ScalableColorExtractor(new OperatorDescription()), list)).length);

		// The keys contain spaces; coeff31 then lands at column 2 + 31 = 33.
		ExampleSet set = run(new ScalableColorExtractor(new OperatorDescription()), list, "number coefficients", "32", "bits to discard", "3");
		assertEquals("coeff31", set.getColumns().get(33).getName());
		assertRow(set, 0, Arrays.copyOf(new ScalableColorImpl(images.get(0), 32, 3).getHaarTransformedHistogram(), 32));
	}

	@Test
	public void metaDataPassChecksTheInput() throws Exception {
		ColorLayoutExtractor operator = new ColorLayoutExtractor(new OperatorDescription());
		InputPort input = operator.getInputPorts().getPortByName("input");
		// An empty list passes, because the preconditions check only the class of the data.
		input.receive(new ImageObjectList(new ArrayList<ImageObject>()));
		operator.transformMetaData();
		assertEquals(ExampleSet.class, operator.getOutputPorts().getPortByName("output").getMetaData().getObjectClass());
		assertSame(input.getMetaData(), operator.getOutputPorts().getPortByName("original").getMetaData());

		// Null fails the mandatory check and an ExampleSet fails the class check; both messages
		// name the port "input".
		for (Object wrong : new Object[] {null, new ExampleSet(null, null)}) {
			input.receive(wrong);
			try {
				operator.transformMetaData();
				fail();
			} catch (OperatorException e) {
				assertTrue(e.getMessage().contains("input"));
			}
		}
	}

	@Test
	public void failedExtractionDeliversNothing() throws Exception {
		// Created before the good image, so images.get(0) is this one; that list is not read in
		// this test.
		final ImageObject bad = image("dogs", "bad", Color.GRAY);
		EdgeHistogramExtractor operator = new EdgeHistogramExtractor(new OperatorDescription()) {
			@Override
			public EdgeHistogramDescriptor extractFeatures(ImageObject imageObject) throws FeatureExtractionException {
				// Compared by identity, because the list holds this same object.
				if (imageObject == bad) {
					throw new FeatureExtractionException("unreadable", imageObject);
				}
				return super.extractFeatures(imageObject);
			}
		};
		try {
			run(operator, new ImageObjectList(Arrays.asList(image("cats", "a", Color.RED), bad)));
			fail();
		} catch (OperatorException e) {
			assertEquals("Feature extraction failed for " + bad.getFilename(), e.getMessage());
		}
		// Because the second image fails, neither port gets anything, not even the first image's
		// row.
		assertNull(operator.getOutputPorts().getPortByName("output").getData());
		assertNull(operator.getOutputPorts().getPortByName("original").getData());
	}
}
