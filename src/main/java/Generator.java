/**
 * The source at the line's input: open-circuit voltage Vg [V] and internal impedance Zg [Ohm],
 * both as entered for the reference frequency.
 */
public class Generator {

	private final Complex Vg, Zg;

	/**
	 * Keeps the given references; Complex values cannot change afterwards.
	 */
	public Generator(Complex Vg, Complex Zg) {
		this.Vg = Vg;
		this.Zg = Zg;
	}

	public Complex getVg() { return Vg; }

	public Complex getZg() { return Zg; }
}
