/*
 * Tests the Complex value type: a product and its inverse quotient, magnitude and phase, division
 * by zero and by infinity, both text forms, and clone.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;

class ComplexTest {

	@Test
	void arithmetic() {
		Complex a = new Complex(3, 4), b = new Complex(1, -2);
		// (3 + j4)(1 - j2) = 3 - j6 + j4 + 8 = 11 - j2.
		Complex p = a.Times(b);
		assertEquals(11, p.Real());
		assertEquals(-2, p.Imaginary());
		// Dividing the product back by b only returns a to within rounding, hence the tolerance.
		Complex q = p.Divide(b);
		assertEquals(3, q.Real(), 1e-12);
		assertEquals(4, q.Imaginary(), 1e-12);
		// a + b - b is a again, and |3 + j4| = 5.
		assertEquals(5, Complex.Magnitude(a.Plus(b).Minus(b)));
		assertEquals(-Math.PI/2, new Complex(0, -2).Phase(), 1e-15);
	}

	@Test
	void divisionByZeroIsInfiniteAndByInfinityIsZero() {
		// Per these assertions, dividing by 0 + j0 gives real +∞ with imaginary 0, and dividing a
		// finite value by that infinity gives zero.
		Complex inf = new Complex(1, 0).Divide(new Complex(0, 0));
		assertEquals(Double.POSITIVE_INFINITY, inf.Real());
		assertEquals(0, inf.Imaginary());
		Complex zero = new Complex(2, -3).Divide(inf);
		assertEquals(0, zero.Real());
		assertEquals(0, zero.Imaginary());
	}

	@Test
	void textFormsAndClone() {
		Complex c = new Complex(100.123456, -50);
		assertEquals("100.123456 - j 50.0", c.toString());
		// The expected strings show the forms: 0 is rectangular, rounded here to 3 decimals, and 1
		// is magnitude and angle in degrees.
		assertEquals("100.123 - j 50.0", c.toString(0, 3));
		assertEquals("1.0 \u2220 90.0\u00ba", new Complex(0, 1).toString(1, 2));
		Complex copy = (Complex)c.clone();
		assertNotSame(c, copy);
		assertEquals(c.toString(), copy.toString());
	}
}
