import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/**
 * GraphCanvas plots any caller's curve inside its 40-pixel margins.
 */
class GraphCanvasTest {

	@Test
	void plottedPointsLandWhereIgnitionMapsThem() {
		GraphCanvas c = new GraphCanvas();
		c.setSize(200, 140);
		c.setLabels("T", "y", "x");
		c.plot(new double[] { 0, 5, 10 }, new double[] { -1, 3, 1 });
		BufferedImage im = new BufferedImage(200, 140, BufferedImage.TYPE_INT_RGB);
		Graphics g = im.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 140);
		c.drawGraph(g);
		// x 0..10 over pixels 40..160, y -1..3 over pixels 100..40
		assertEquals(40, c.xx[0]);
		// The 120 pixels span 10 units, 12 per unit, so x = 5 lands on 40 + 60 = 100.
		assertEquals(100, c.xx[1]);
		assertEquals(160, c.xx[2]);
		assertEquals(100, c.yy[0]);
		assertEquals(40, c.yy[1]);
		// The 60 rows span 4 units, 15 per unit. y = 1 sits 2 units below the top, on row 40 + 30
		// = 70.
		assertEquals(70, c.yy[2]);
		// The segment from (100, 40) to (160, 70) passes through (130, 55).
		assertEquals(Color.black.getRGB(), im.getRGB(130, 55));

		// a range set by the caller clamps the curve to it
		c.setYRange(2, 0);
		c.drawGraph(g);
		assertEquals(100, c.yy[0]);
		assertEquals(40, c.yy[1]);
	}

	@Test
	void labelsZeroLineAndRefPointFollowTheDataOfThisPaint() {
		String[] drawn = new String[2];
		GraphCanvas c = new GraphCanvas() {
			// Y1 and Y2 are read when the title is drawn, so they must already hold this plot's
			// range.
			protected void drawTitle(Graphics g) {
				drawn[0] = Y1;
				drawn[1] = Y2;
				super.drawTitle(g);
			}
		};
		c.setSize(200, 140);
		c.plotZeroLine(true);
		c.setRefPoint(15);
		c.plot(new double[] { 10, 15, 20 }, new double[] { -1, 3, 1 });
		BufferedImage im = new BufferedImage(200, 140, BufferedImage.TYPE_INT_RGB);
		int red = Color.red.getRGB();
		c.drawGraph(im.getGraphics());
		assertEquals("-1.0", drawn[0]);
		assertEquals("3.0", drawn[1]);
		// y -1..3 over pixels 100..40 puts zero on row 85
		assertEquals(red, im.getRGB(140, 85));
		// the reference dot shows only when asked for, on the sample at x = 15 (pixel 100, 40)
		assertNotEquals(red, im.getRGB(100, 43));
		c.plotRefPoint(true);
		c.drawGraph(im.getGraphics());
		assertEquals(red, im.getRGB(100, 43));

		// a flat negative curve still gets a range to map into
		c.plot(new double[] { 10, 15, 20 }, new double[] { -1, -1, -1 });
		c.drawGraph(im.getGraphics());
		assertEquals(100, c.yy[1]);
	}
}
