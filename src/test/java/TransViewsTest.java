import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/**
 * The Smith chart and Output Data views read the model at the cursor; the two plots draw
 * the curves they are handed.
 */
class TransViewsTest {

	private static Trans_State state(double r, boolean impedance) {
		Trans_State s = new Trans_State();
		s.is_Load_Ztype = impedance;
		// Admittance loads are built from YL = 0, so r is unused and ZL is infinite.
		s.ZL = impedance ? new Complex(r, 0) : new Complex(1, 0).Divide(new Complex(0, 0));
		s.YL = impedance ? new Complex(1/r, 0) : new Complex(0, 0);
		s.compute();
		return s;
	}

	// colour at (x, y) of the 330 x 330 chart, whose unit circle has radius 145 around (165, 155)
	private static int smithPixel(Trans_State s, int x, int y) {
		TransSmithCanvas c = new TransSmithCanvas(s);
		c.setSize(330, 330);
		BufferedImage im = new BufferedImage(330, 330, BufferedImage.TYPE_INT_RGB);
		c.drawChart(im.getGraphics());
		return im.getRGB(x, y);
	}

	@Test
	void smithPointLandsOnGammaAtTheCursor() {
		int red = Color.red.getRGB();
		// matched: Gamma 0 on the generator side of the transformer
		Trans_State s = state(200, true);
		// The transformer covers 0 to 0.25, so 1.0 lies on the 50 ohm line.
		s.xpos = 1.0;
		assertEquals(red, smithPixel(s, 165, 155));
		// inside the transformer Gamma is referred to Zt = 100: (1/3) e^(-j 0.4 pi) at d = 0.1
		s.xpos = 0.1;
		// The radius is 145/3 ≈ 48.3. At -72 degrees that is about 15 across and 46 below the
		// centre, since rows grow downward.
		assertEquals(red, smithPixel(s, 165 + 15, 155 + 46));
		// an open load sits on the right edge
		s = state(0, false);
		s.stub.setPosition(0.5);
		s.compute();
		assertEquals(red, smithPixel(s, 308, 155));
	}

	@Test
	void outputLinesCarryTheModelsValues() {
		// 100 ohm load, 100 ohm transformer from 0 to 0.25, then 1.25 wavelengths of 50 ohm line
		Trans_State s = state(100, true);
		s.xpos = 0.25;
		// The 100 ohm section leaves 100 unchanged, so Γ(0.25) = 50/150 = 1/3. Then 1.25
		// wavelengths of 50 ohm line, an odd number of quarters, give Zin = 50²/100 = 25 and SWR =
		// (4/3)/(2/3) = 2.
		String[] lines = new TransOutputPanel(s).lines();
		assertArrayEquals(new String[] {
			"d = 0.25 \u03bb",
			"Z(d) = 100.0 + j 0.0 \u03a9",
			"\u0393(d) = 0.3333 \u2220 0.0\u00ba",
			"V(d) = " + s.V(0.25).toString(1, 4) + " V",
			"I(d) = " + s.I(0.25).toString(1, 6) + " A",
			"Zin = 25.0 + j 0.0 \u03a9",
			"| \u0393in | = 0.333333",
			"SWR = 2.0"
		}, lines);
	}

	// a 200 x 140 plot maps y from row 119 (ymin) up to row 21 (ymax)
	private static BufferedImage draw(Consumer<Graphics> drawGraph) {
		BufferedImage im = new BufferedImage(200, 140, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		g.setBackground(Color.white);
		drawGraph.accept(g);
		return im;
	}

	@Test
	void plotsMapFlatNegativeAndTracedCurves() throws Exception {
		double[] d = { 0, 0.25, 0.5, 0.75, 1 };
		double[] one = { 1, 1, 1, 1, 1 };
		int white = Color.white.getRGB();
		// a flat curve at 1 still gets a range, and lies on its bottom row
		TransGraphCanvas gamma = new TransGraphCanvas();
		gamma.setSize(200, 140);
		gamma.plot(d, one);
		// Row 119 is ymin, so the flat value becomes the bottom of its range.
		assertNotEquals(white, draw(gamma::drawGraph).getRGB(140, 119));
		TransGraphCanvas2 voltage = new TransGraphCanvas2();
		voltage.setSize(200, 140);
		voltage.plot(d, one, one, one);
		assertEquals(Color.blue.getRGB(), draw(voltage::drawGraph).getRGB(140, 119));

		// in trace mode the previous curve (0.5, on row 70) stays in gray
		gamma.setYRangeMax(1);
		gamma.setYRangeMin(0);
		gamma.setTrace(true);
		gamma.plot(d, new double[] { 0.5, 0.5, 0.5, 0.5, 0.5 });
		gamma.plot(d, one);
		assertNotEquals(white, draw(gamma::drawGraph).getRGB(140, 70));

		// a negative maximum is labelled as it is
		double[] neg = { -3, -2, -2, -2, -2 };
		voltage.plot(d, neg, neg, neg);
		draw(voltage::drawGraph);
		// Y1 is private, so it is read by reflection. The label ends in a space.
		java.lang.reflect.Field y1 = TransGraphCanvas2.class.getDeclaredField("Y1");
		y1.setAccessible(true);
		assertEquals("-2.0 ", y1.get(voltage));
	}
}
