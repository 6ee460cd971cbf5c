/**
 * Complex number a + j b for the impedances, admittances, reflection coefficients and phasors of
 * the line. Values are never changed after construction.
 */
public class Complex implements Cloneable {

	private final double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() { return re; }

	public double Imaginary() { return im; }

	/**
	 * Math.hypot keeps re*re + im*im from overflowing or underflowing before the square root.
	 */
	public double Magnitude() { return Math.hypot(re, im); }

	/**
	 * Angle in radians, from -PI to PI.
	 */
	public double Phase() { return Math.atan2(im, re); }

	public static double Real(Complex c) { return c.re; }

	public static double Imaginary(Complex c) { return c.im; }

	public static double Magnitude(Complex c) { return c.Magnitude(); }

	/**
	 * mag times e^(j phase), phase in radians.
	 */
	public static Complex Polar(double mag, double phase) {
		return new Complex(mag*Math.cos(phase), mag*Math.sin(phase));
	}

	public Complex Plus(Complex c) { return new Complex(re + c.re, im + c.im); }

	public Complex Minus(Complex c) { return new Complex(re - c.re, im - c.im); }

	public Complex Times(Complex c) { return new Complex(re*c.re - im*c.im, re*c.im + im*c.re); }

	public Complex Times(double k) { return new Complex(k*re, k*im); }

	/**
	 * A zero divisor gives real +infinity, the impedance of a zero admittance; an infinite divisor
	 * gives 0.
	 */
	public Complex Divide(Complex c) {
		double m = c.re*c.re + c.im*c.im;
		// A divisor of 0 + j0 ends here before the quotient would divide by zero, whatever the
		// dividend.
		if(m == 0) return new Complex(Double.POSITIVE_INFINITY, 0);
		// m also overflows to infinity for large finite divisors such as 1e200 + j0, so those give
		// 0 as well.
		if(Double.isInfinite(m)) return new Complex(0, 0);
		return new Complex((re*c.re + im*c.im)/m, (im*c.re - re*c.im)/m);
	}

	public Object clone() {
		// Both fields are final doubles, so the shallow copy is complete.
		try { return super.clone(); }
		catch (CloneNotSupportedException ex) { throw new InternalError(ex); }
	}

	public String toString() {
		// A negative imaginary part prints as " - j " and its magnitude; -0.0 is not below zero
		// and prints as " + j -0.0".
		return re + (im < 0 ? " - j " + (-im) : " + j " + im);
	}

	/**
	 * form 0 gives "a + j b", form 1 gives "m \u2220 \u03c6\u00ba" with the angle in degrees;
	 * every number is rounded to digits decimals.
	 */
	public String toString(int form, int digits) {
		if(form == 1) {
			return MaestroA.rounder(Magnitude(), digits) + " \u2220 "
				+ MaestroA.rounder(Math.toDegrees(Phase()), digits) + "\u00ba";
		}
		// Any form other than 1 gives the rectangular text.
		return new Complex(MaestroA.rounder(re, digits), MaestroA.rounder(im, digits)).toString();
	}
}
