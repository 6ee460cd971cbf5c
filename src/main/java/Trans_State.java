/**
 * State shared by every panel, and the model of the line: a lossless line of impedance ZIMP[0]
 * from the load (d = 0) to the generator (d = lineLength), with the quarter-wave transformer of
 * impedance ZIMP[1] from stub.getPosition() to stub.getPosition() + stub.getLength() and an
 * optional shunt. Positions are in wavelengths at frequency_ref; compute() refreshes the derived
 * fields after any input changes.
 */
public class Trans_State {

	private static final double epsilon0 = 8.8541878176E-12, mu0 = 1.25663706144E-6;
	/**
	 * About 2.998e8 m/s.
	 */
	private static final double light_velocity = 1/Math.sqrt(epsilon0*mu0);
	private static final Complex ONE = new Complex(1, 0);

	// ---- inputs: ZL, Zg and their reactances are entered for frequency_ref
	public Complex ZL = new Complex(100, 50), YL = ONE.Divide(ZL);
	public boolean is_Load_Ztype = true;
	public Complex ZS = new Complex(50, 0), YS = ONE.Divide(ZS);
	public boolean is_Shunt_Ztype = true;
	/** 0 for no shunt, 1..8 at ShuntPlace*lineLength/9, 9 and 10 at the transformer's ends. */
	public int ShuntPlace = 0;
	public double[] ZIMP = { 50.0, 100.0 };
	public Stub stub = new Stub(0.0, 0.25, 100.0);
	public Generator generator = new Generator(new Complex(1, 0), new Complex(50, 0));
	public double frequency_ref = 1.0E9, frequency = 1.0E9;
	public double epsilon_r = 1.0;
	public double targetVSWR = 1.2;
	/** cursor position d */
	public double xpos = 0.0;
	public double lineLength = 1.5, lineLength_part1 = 1.25;

	// ---- derived by compute()
	public Complex Gammain;
	/** transformer ends in 0 and 1, then (10 - k)*lineLength/9 for k = 2..9 */
	public double[] locations = new double[10];
	public double lineLength_meters, ZBoundHigh;

	// Uniform sections from the load up: section k starts at start[k] with impedance Zc[k],
	// reflection coefficient G[k] and forward voltage wave P[k] just on its generator side.
	// T[k] is the ratio of the forward wave just below start[k] to the one just above it.
	private final double[] start = new double[4], Zc = new double[4];
	private final Complex[] G = new Complex[4], P = new Complex[4], T = new Complex[4];
	private int last;

	public Trans_State() {
		compute();
	}

	public void compute() {
		double d1 = stub.getPosition(), d2 = d1 + stub.getLength();
		locations[0] = d1;
		locations[1] = d2;
		for(int k = 2; k<10; k++) locations[k] = (10 - k)*lineLength/9;
		// 1.5 wavelengths at 1 GHz with epsilon_r 1 is about 0.45 m.
		lineLength_meters = lineLength*light_velocity/(frequency_ref*Math.sqrt(epsilon_r));
		double zl = ZL.Magnitude();
		// Never below ZIMP[0]; an infinite load leaves it at ZIMP[0].
		ZBoundHigh = Double.isInfinite(zl) ? ZIMP[0] : Math.max(ZIMP[0], zl);

		// events along the line, in order of position: 1 = into the transformer, 2 = out of it,
		// 3 = shunt
		double[] pos = { d1, d2, ShuntPlace > 0 ? locations[10 - ShuntPlace] : -1 };
		int[] kind = { 1, 2, 3 };
		for(int i = 1; i<3; i++) {
			// The strict < keeps equal positions in the order 1, 2, 3, so a shunt at a transformer
			// end lies on the generator side of the step.
			for(int j = i; j>0 && pos[j] < pos[j - 1]; j--) {
				double p = pos[j]; pos[j] = pos[j - 1]; pos[j - 1] = p;
				int q = kind[j]; kind[j] = kind[j - 1]; kind[j - 1] = q;
			}
		}

		last = 0;
		start[0] = 0;
		Zc[0] = ZIMP[0];
		G[0] = gamma(scaled(is_Load_Ztype ? ZL : ONE.Divide(YL)), ZIMP[0]);
		for(int i = 0; i<3; i++) {
			// Events outside 0..lineLength add no section.
			if(pos[i] < 0 || pos[i] > lineLength) continue;
			// g is the reflection just on the load side of the event.
			Complex g = Gamma(last, pos[i]);
			double z = Zc[last];
			last++;
			start[last] = pos[i];
			if(kind[i] == 3) {
				// shunt admittance ys = a/b, normalised to z
				Complex a = is_Shunt_Ztype ? ONE : YS.Times(z);
				Complex b = is_Shunt_Ztype ? ZS.Times(1/z) : ONE;
				// A zero shunt admittance gives a = 0, so G = g and T = 1.
				Complex D = b.Times(2).Plus(a.Times(ONE.Plus(g)));
				Zc[last] = z;
				G[last] = b.Times(g).Times(2).Minus(a.Times(ONE.Plus(g))).Divide(D);
				T[last] = b.Times(2).Divide(D);
			}
			else {
				// impedance step: voltage and current are continuous
				Zc[last] = ZIMP[kind[i] == 1 ? 1 : 0];
				Complex za = ONE.Plus(g).Times(z), zb = ONE.Minus(g).Times(Zc[last]);
				// Equal impedances give G = g and T = 1.
				G[last] = za.Minus(zb).Divide(za.Plus(zb));
				T[last] = ONE.Plus(G[last]).Plus(ONE.Minus(G[last]).Times(z/Zc[last])).Times(0.5);
			}
		}
		// Gammain is taken at d = lineLength, in the last section.
		Gammain = Gamma(last, lineLength);

		// forward wave at the generator end, V+ = Vg (1 - Gg) / (2 (1 - Gg Gammain)), then down
		// the sections to the load
		Complex gg = gamma(scaled(generator.getZg()), ZIMP[0]);
		Complex vin = generator.getVg().Times(ONE.Minus(gg)).Times(0.5).Divide(ONE.Minus(gg.Times(Gammain)));
		P[last] = vin.Times(Complex.Polar(1, -theta(lineLength - start[last])));
		for(int k = last - 1; k>=0; k--) {
			// T carries the wave across the boundary, then the phase runs back across section k.
			P[k] = P[k + 1].Times(T[k + 1]).Times(Complex.Polar(1, -theta(start[k + 1] - start[k])));
		}
	}

	/**
	 * Reflection coefficient at d, referred to the line impedance there.
	 */
	public Complex Gamma(double d) {
		return Gamma(section(d), d);
	}

	public Complex Z(double d) {
		int k = section(d);
		Complex g = Gamma(k, d);
		return ONE.Plus(g).Divide(ONE.Minus(g)).Times(Zc[k]);
	}

	public Complex V(double d) {
		return Vplus(d).Times(ONE.Plus(Gamma(d)));
	}

	public Complex I(double d) {
		return Vplus(d).Times(ONE.Minus(Gamma(d))).Times(1/Zc[section(d)]);
	}

	/**
	 * SWR at the generator end; infinite once |Gammain| reaches 1.
	 */
	public double SWR() {
		double m = Gammain.Magnitude();
		// |Gammain| = 0.2 gives 1.5.
		return m < 1 ? (1 + m)/(1 - m) : Double.POSITIVE_INFINITY;
	}

	// the section holding d; at a section boundary, the one on the generator side
	private int section(double d) {
		// A d below 0 falls in section 0, and a d beyond lineLength in the last section.
		int k = last;
		while(k > 0 && start[k] > d) k--;
		return k;
	}

	private Complex Gamma(int k, double d) {
		// 0.25 wavelengths at f = fo turn Gamma by -PI, a factor of -1.
		return G[k].Times(Complex.Polar(1, -2*theta(d - start[k])));
	}

	private Complex Vplus(double d) {
		int k = section(d);
		return P[k].Times(Complex.Polar(1, theta(d - start[k])));
	}

	// electrical length in radians of dd wavelengths (at frequency_ref) at the operating frequency
	private double theta(double dd) {
		// At f = 2 fo, 0.25 wavelengths is PI radians.
		return 2*Math.PI*dd*frequency/frequency_ref;
	}

	// positive reactance scales as f/fo (fixed L), negative as fo/f (fixed C)
	private Complex scaled(Complex z) {
		double x = z.Imaginary();
		// At f = 2 fo, +j50 becomes +j100 and -j50 becomes -j25.
		return new Complex(z.Real(), x >= 0 ? x*frequency/frequency_ref : x*frequency_ref/frequency);
	}

	// infinite impedances reflect fully
	private static Complex gamma(Complex z, double zc) {
		if(Double.isInfinite(z.Real()) || Double.isInfinite(z.Imaginary())) return ONE;
		return z.Minus(new Complex(zc, 0)).Divide(z.Plus(new Complex(zc, 0)));
	}
}
