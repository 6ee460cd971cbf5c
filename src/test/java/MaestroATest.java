import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MaestroATest {

	@Test
	void mapperSendsV1ToP1AndV2ToP2() {
		// GraphCanvas.ignition: xmax to the right edge, xmin to the left margin
		assertEquals(160, MaestroA.mapper(10, 160, 40, 10, 0));
		assertEquals(40, MaestroA.mapper(0, 160, 40, 10, 0));
		// Arguments are value, p1, p2, v1, v2. 5 is halfway from 0 to 10, so it maps halfway from
		// 40 to 160.
		assertEquals(100, MaestroA.mapper(5, 160, 40, 10, 0));
		// and ymax to the top, so larger values map to smaller pixel rows
		assertEquals(60, MaestroA.mapper(0, 40, 80, 1, -1));
		assertEquals(80, MaestroA.mapper(-1, 40, 80, 1, -1));
	}

	@Test
	void confinerClampsInPlace() {
		double[] a = { -5, 0.5, 7, Double.NEGATIVE_INFINITY };
		// Arguments run max then min. Negative infinity clamps to the minimum like any other
		// value.
		MaestroA.confiner(a, 1, 0);
		assertArrayEquals(new double[] { 0, 0.5, 1, 0 }, a);
		assertEquals(1, MaestroA.getMax(a));
		assertEquals(0, MaestroA.getMin(a));
	}

	@Test
	void rounderRoundsHalvesUp() {
		assertEquals(2.35, MaestroA.rounder(2.345001, 2));
		// Halves go toward positive infinity, so -1.25 becomes -1.2, not -1.3.
		assertEquals(-1.2, MaestroA.rounder(-1.25, 1));
		assertEquals(1234567.0, MaestroA.rounder(1234567.4, 0));
		assertEquals(Double.POSITIVE_INFINITY, MaestroA.rounder(Double.POSITIVE_INFINITY, 3));
	}
}
