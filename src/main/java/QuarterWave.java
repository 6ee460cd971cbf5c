import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Start class: the window that creates the shared state and every panel, lays them out with
 * fixed bounds and joins their events. Every change ends in recompute().
 */
public class QuarterWave extends Frame implements ActionListener, AdjustmentListener, ItemListener {

	private static final Complex ONE = new Complex(1, 0);
	/**
	 * The 1001 samples include both ends: 1000 steps of lineLength/1000.
	 */
	private static final int N = 1001;

	Trans_State state;
	TitlePanel title;
	CircuitCanvas circuit;
	TransSlidePanel slide;
	ChoicePanel choice;
	TransLoadPanel load;
	TargetPanel target;
	StubPanelNew transformer;
	TransLinePanel frequency;
	TransGeneratorPanel generator;
	TransShuntPanel shunt;
	Instructions instructions;
	TransGraphCanvas2 voltage;
	TransGraphCanvas gamma;
	TransSmithCanvas smith;
	TransOutputPanel output;
	// the input panels in the order of the "Set:" choice
	Panel[] inputs;

	public QuarterWave() {
		super("Quarter-Wave Transformer Matching");
		// The state comes first because most panels are built around it.
		state = new Trans_State();

		Panel p = new Panel();
		p.setLayout(null);
		p.setPreferredSize(new Dimension(1210, 660));
		p.setBackground(new Color(236, 236, 236));
		add(p);

		title = new TitlePanel("Transmission Line Matching with a Quarter-Wave Transformer", "",
				"Move the \u03bb/4 section and change its impedance until the load is matched");
		circuit = new CircuitCanvas(state);
		slide = new TransSlidePanel();
		choice = new ChoicePanel(new String[] { "Set:", "Load", "Line / Transformer", "Frequency", "Generator", "Shunt" },
				new String[] { "" });
		load = new TransLoadPanel("Load", new String[] { "Z" }, new String[] { "[ \u03a9 ]" }, state);
		target = new TargetPanel("Design Target for SWR", new String[] { "SWR" }, new String[] { "" }, state);
		transformer = new StubPanelNew("Line / Transformer", state.stub, state, Color.blue.darker());
		frequency = new TransLinePanel("Set Frequency", new String[] { "", "" }, new String[] { "", "[ Hz ]" });
		frequency.setValue(state.frequency_ref, 1);
		generator = new TransGeneratorPanel("Generator", new String[] { "", "" }, new String[] { "[ V ]", "[ \u03a9 ]" }, state);
		shunt = new TransShuntPanel("Shunt", new String[] { "Z" }, new String[] { "[ \u03a9 ]" }, state);
		instructions = new Instructions(state);
		voltage = new TransGraphCanvas2();
		voltage.setTitle("Voltage  Re V(d)  and envelope  \u00b1| V(d) |");
		gamma = new TransGraphCanvas();
		gamma.setFlag(2);
		gamma.setTitle("|     (d) |   reflection coefficient magnitude");
		gamma.setYRangeMax(1.0);
		gamma.setYRangeMin(0.0);
		smith = new TransSmithCanvas(state);
		output = new TransOutputPanel(state);
		inputs = new Panel[] { load, transformer, frequency, generator, shunt };

		// Components added first are drawn on top, so the Instructions come first.
		p.add(instructions);
		instructions.setBounds(25, 283, 760, 377);
		instructions.setVisible(false);
		p.add(title);
		title.setBounds(0, 0, 810, 40);
		p.add(circuit);
		circuit.setBounds(0, 40, 810, 200);
		p.add(slide);
		slide.setBounds(0, 240, 810, 40);
		p.add(choice);
		choice.setBounds(0, 280, 810, 36);
		for(int i = 0; i<inputs.length; i++) {
			p.add(inputs[i]);
			// Every input panel shares this rectangle; show() keeps only one of them visible.
			inputs[i].setBounds(0, 316, 310, 150);
		}
		// These two sizes override the height just set and keep the top-left corner.
		transformer.setSize(310, 100);
		frequency.setSize(310, 195);
		p.add(target);
		target.setBounds(0, 466, 310, 65);
		p.add(smith);
		smith.setBounds(400, 320, 330, 330);
		p.add(output);
		// Output Data shares the Smith chart's rectangle; the two checkboxes decide which is
		// shown.
		output.setBounds(400, 320, 330, 330);
		output.setVisible(false);
		p.add(voltage);
		voltage.setBounds(810, 0, 400, 330);
		p.add(gamma);
		gamma.setBounds(810, 330, 400, 330);
		// Shows inputs[0], the load panel, together with the SWR target.
		show(0);

		slide.setLineLength(state.lineLength, state.lineLength_part1, 0.0, 1000, 0);
		slide.reset();
		// The cursor is the sum of both sliders' values.
		state.xpos = slide.getValue() + slide.getValue2();

		load.b1.addActionListener(this);
		load.SetTr.addActionListener(this);
		load.c1.addItemListener(this);
		load.c2.addItemListener(this);
		target.b1.addActionListener(this);
		transformer.b1.addActionListener(this);
		transformer.s2.addAdjustmentListener(this);
		transformer.s2b.addAdjustmentListener(this);
		transformer.lock.addItemListener(this);
		slide.slider.addAdjustmentListener(this);
		slide.slider2.addAdjustmentListener(this);
		frequency.b1.addActionListener(this);
		frequency.slider.addAdjustmentListener(this);
		generator.b1.addActionListener(this);
		shunt.b1.addActionListener(this);
		shunt.c1.addItemListener(this);
		shunt.c2.addItemListener(this);
		shunt.slider.addAdjustmentListener(this);
		choice.c1.addItemListener(this);
		choice.cbx1.addItemListener(this);
		choice.cbx2.addItemListener(this);
		choice.binstructions.addActionListener(this);
		instructions.bclose.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { dispose(); }
		});

		// pack() sizes the frame to the panel's preferred 1210 x 660 before resizing is switched
		// off.
		pack();
		setResizable(false);
		// The first plots are drawn only once every component and listener exists.
		recompute();
	}

	public static void main(String[] args) {
		new QuarterWave().setVisible(true);
	}

	/**
	 * Recomputes the model, then refreshes both plots, the circuit and the Smith chart / Output
	 * Data view.
	 */
	void recompute() {
		state.compute();
		double[] d = new double[N], re = new double[N], mag = new double[N], neg = new double[N], g = new double[N];
		for(int i = 0; i<N; i++) {
			// With lineLength 1.5 the step is 0.0015, and d[1000] is exactly 1.5.
			d[i] = i*state.lineLength/(N - 1);
			Complex v = state.V(d[i]);
			re[i] = v.Real();
			mag[i] = v.Magnitude();
			neg[i] = -mag[i];
			g[i] = state.Gamma(d[i]).Magnitude();
		}
		// The envelope sets the voltage range, so it stays inside the plot.
		double top = MaestroA.getMax(mag);
		voltage.setYRangeMax(top);
		voltage.setYRangeMin(-top);
		voltage.setXpos(state.xpos);
		voltage.plot(d, re, mag, neg);
		gamma.setXpos(state.xpos);
		gamma.plot(d, g);
		circuit.repaint();
		smith.repaint();
		output.repaint();
	}

	public void actionPerformed(ActionEvent e) {
		Object s = e.getSource();
		if(s == load.b1) {
			Complex[] zy = pair(load.getValue(0), state.is_Load_Ztype);
			state.ZL = zy[0];
			state.YL = zy[1];
			// ZBoundHigh sets the range of the transformer's impedance slider.
			state.compute();
			// reset() rewrites the transformer field, so a new load also resets ZIMP[1].
			transformer.reset();
			takeTransformer();
		}
		else if(s == load.SetTr) {
			choice.c1.select(1);
			show(1);
		}
		else if(s == target.b1) state.targetVSWR = target.getValue(0);
		else if(s == transformer.b1) {
			takeTransformer();
			// A non-numeric field throws here, and recompute() does not run.
			state.epsilon_r = Double.parseDouble(transformer.text2.getText());
		}
		else if(s == frequency.b1) {
			state.frequency_ref = frequency.getValue(1);
			setFrequency();
		}
		else if(s == generator.b1) state.generator = new Generator(generator.getValue(0), generator.getValue(1));
		else if(s == shunt.b1) {
			Complex[] zy = pair(shunt.getValue(0), state.is_Shunt_Ztype);
			state.ZS = zy[0];
			state.YS = zy[1];
		}
		else if(s == choice.binstructions) instructions.setVisible(true);
		else if(s == instructions.bclose) instructions.setVisible(false);
		// Every button ends here, including those that only show or hide the Instructions.
		recompute();
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		Object s = e.getSource();
		if(s == slide.slider || s == slide.slider2) {
			state.xpos = slide.getValue() + slide.getValue2();
			// This runs after xpos is updated, so a locked transformer follows the new cursor.
			lock();
		}
		else if(s == frequency.slider) setFrequency();
		else if(s == shunt.slider) state.ShuntPlace = shunt.slider.getValue();
		// the transformer's own sliders have already set state.ZIMP[1]
		recompute();
	}

	public void itemStateChanged(ItemEvent e) {
		Object s = e.getSource();
		if(s == transformer.lock) lock();
		else if(s == choice.c1) show(choice.c1.getSelectedIndex());
		else if(s == choice.cbx1 || s == choice.cbx2) {
			smith.setVisible(choice.cbx1.getState());
			output.setVisible(choice.cbx2.getState());
		}
		// the load and shunt toggles set their own flags
		recompute();
	}

	// shows input panel i of the "Set:" choice; the SWR target goes with the load
	private void show(int i) {
		for(int k = 0; k<inputs.length; k++) inputs[k].setVisible(k == i);
		target.setVisible(i == 0);
	}

	// the transformer impedance from the field that the panel's Update or reset() has set
	private void takeTransformer() {
		state.ZIMP[1] = Double.parseDouble(transformer.text1.getText());
		state.stub.setZchar(state.ZIMP[1]);
	}

	// with "Lock Cursor" on, the transformer's load-side end follows the cursor, as far as the
	// transformer still fits on the line
	private void lock() {
		// With length 0.25, xpos 1.4 and lineLength_part1 1.25 put the transformer at 1.25 to 1.5.
		if(transformer.lock.getState()) state.stub.setPosition(Math.min(state.xpos, state.lineLength_part1));
	}

	// the slider sets f from 0 to 2 fo
	private void setFrequency() {
		// Slider value 5000 gives fo, and 7500 gives 1.5 fo.
		state.frequency = state.frequency_ref*(1 + (frequency.slider.getValue() - 5000)/5000.0);
		frequency.repaint();
	}

	// { Z, Y } from a value entered as an impedance (isZ) or as an admittance
	private static Complex[] pair(Complex v, boolean isZ) {
		// A zero entry gets an infinite partner through Divide: Z = 0 makes Y = +infinity.
		Complex inverse = ONE.Divide(v);
		return isZ ? new Complex[] { v, inverse } : new Complex[] { inverse, v };
	}
}
