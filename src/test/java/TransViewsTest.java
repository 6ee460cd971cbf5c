import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/**
 * The Smith chart and Output Data views read the model at the cursor.
 */
class TransViewsTest {

	private static Trans_State state(double r, boolean impedance) {
		Trans_State s = new Trans_State();
		s.is_Load_Ztype = impedance;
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
		s.xpos = 1.0;
		assertEquals(red, smithPixel(s, 165, 155));
		// inside the transformer Gamma is referred to Zt = 100: (1/3) e^(-j 0.4 pi) at d = 0.1
		s.xpos = 0.1;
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
}
