/**
 * State shared by every panel: the inputs with their defaults and the fields derived from them.
 */
public class Trans_State {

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

	// ---- derived
	public Complex Gammain = new Complex(0, 0);
	/** transformer ends in 0 and 1, then (10 - k)*lineLength/9 for k = 2..9 */
	public double[] locations = new double[10];
	public double lineLength_meters, ZBoundHigh;
}
