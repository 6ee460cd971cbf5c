/**
 * Numeric helpers shared by the panels and canvases.
 */
public class MaestroA {

	/**
	 * Rounds x to n decimals, halves upwards: rounder(2.345, 2) is 2.35. Infinity and NaN pass
	 * through.
	 */
	public static double rounder(double x, int n) {
		double p = Math.pow(10, n);
		// Negative halves also round towards +infinity: rounder(-0.5, 0) is 0.
		return Math.floor(x*p + 0.5)/p;
	}

	public static double getMax(double[] a) {
		// a must hold at least one entry.
		double max = a[0];
		for(int i = 1; i<a.length; i++) if(a[i] > max) max = a[i];
		return max;
	}

	public static double getMin(double[] a) {
		double min = a[0];
		for(int i = 1; i<a.length; i++) if(a[i] < min) min = a[i];
		return min;
	}

	/**
	 * Clamps every entry of a into [min, max], in place.
	 */
	public static void confiner(double[] a, double max, double min) {
		for(int i = 0; i<a.length; i++) {
			// When max < min every entry ends at min, because the lower bound is applied last.
			if(a[i] > max) a[i] = max;
			if(a[i] < min) a[i] = min;
		}
	}

	/**
	 * Maps v linearly so that v1 lands on p1 and v2 on p2.
	 */
	public static double mapper(double v, double p1, double p2, double v1, double v2) {
		// v1 == v2 divides by zero. mapper(5, 0, 100, 0, 10) is 50.
		return p2 + (v - v2)*(p1 - p2)/(v1 - v2);
	}
}
