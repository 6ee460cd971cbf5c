/*
 * Drives one QuarterWave window through its own AWT panels and checks the results. Each test sends
 * synthetic action, item and adjustment events, then checks three things: the window's
 * Trans_State, which panels are visible, and pixels of offscreen drawings. The click, check and
 * slide helpers set a component's value before dispatching, so the listeners read the new value.
 * setLoad and setTransformer fill a panel's fields and press its update button. Later checks in a
 * test rely on the model values left by earlier steps.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * One test for each thing the window does, driven through its real panels.
 */
class QuarterWaveTest {

	/**
	 * JUnit makes a new test instance per method, so each test starts from a fresh window and
	 * default model.
	 */
	private final QuarterWave w = new QuarterWave();
	/**
	 * This is the window's own model, so assertions see whatever the panel listeners changed.
	 */
	private final Trans_State s = w.state;

	@AfterEach
	void close() {
		w.dispose();
	}

	private static void click(Button b) {
		// dispatchEvent runs the button's registered listeners directly, with no real mouse input.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	private static void check(Checkbox c, boolean on) {
		// The item event alone does not change the checkbox, so its state is set first for
		// listeners that read it.
		c.setState(on);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	private static void slide(Scrollbar b, int value) {
		b.setValue(value);
		b.dispatchEvent(new AdjustmentEvent(b, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
	}

	private void setLoad(String re, String im) {
		// Index 0 of the two field arrays holds the real and imaginary parts of the load.
		w.load.text1[0].setText(re);
		w.load.text2[0].setText(im);
		click(w.load.b1);
	}

	private void setTransformer(String z) {
		w.transformer.text1.setText(z);
		click(w.transformer.b1);
	}

	private BufferedImage circuit() {
		BufferedImage im = new BufferedImage(810, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		g.setBackground(Color.gray);
		w.circuit.drawCircuit(g);
		return im;
	}

	// green pixels of the "MATCHING TARGET ACHIEVED" line, below the circuit's bottom wire
	private int bannerPixels() {
		BufferedImage im = circuit();
		int n = 0;
		// Counts exact green pixels in the band x 200..699, y 167..181.
		for(int x = 200; x<700; x++) for(int y = 167; y<182; y++) if(im.getRGB(x, y) == Color.green.getRGB()) n++;
		return n;
	}

	@Test
	void startShowsEveryPanel() {
		w.setVisible(true);
		assertEquals("Quarter-Wave Transformer Matching", w.getTitle());
		for(Component c : new Component[] { w.title, w.circuit, w.slide, w.choice, w.load, w.target, w.smith, w.voltage, w.gamma }) {
			assertTrue(c.isShowing(), c.getClass().getName());
		}
		for(Component c : new Component[] { w.transformer, w.frequency, w.generator, w.shunt, w.output, w.instructions }) {
			assertFalse(c.isShowing(), c.getClass().getName());
		}
		assertEquals(1.25, s.xpos);
		// The default model starts mismatched, with an SWR of about 2.163.
		assertEquals(2.163, MaestroA.rounder(s.SWR(), 3));
	}

	@Test
	void setLoadUpdatesModelAndWarnings() {
		setLoad("200", "0");
		assertEquals(200, s.ZL.Real());
		// YL is kept as the inverse of ZL: 1/200 = 0.005.
		assertEquals(0.005, s.YL.Real(), 1e-15);
		// a new load resets the transformer: at d = 0 with the middle of its slider range
		assertEquals(0, s.stub.getPosition());
		assertEquals(150, s.ZIMP[1]);
		// A quarter-wave 150 Ω section turns 200 Ω into 150²/200 = 112.5 Ω, so |Γ| = 62.5/162.5 =
		// 5/13 ≈ 0.384615.
		assertEquals(0.384615, MaestroA.rounder(s.Gammain.Magnitude(), 6));
		assertNotEquals(Color.black.getRGB(), circuit().getRGB(735, 95));

		setLoad("0", "0");
		// A zero (short) load reflects everything, and the circuit pixel at (735, 95) turns black
		// only in this case.
		assertEquals(1, s.Gammain.Magnitude(), 1e-12);
		assertEquals(Color.black.getRGB(), circuit().getRGB(735, 95));
	}

	@Test
	void admittanceToggleShowsAndReadsYl() {
		check(w.load.c2, true);
		assertFalse(s.is_Load_Ztype);
		// In admittance mode the same fields show YL in place of ZL; entering 0.005 then means 200
		// Ω.
		assertEquals("0.008", w.load.text1[0].getText());
		assertEquals("-0.004", w.load.text2[0].getText());
		setLoad("0.005", "0");
		assertEquals(200, s.ZL.Real(), 1e-9);
		check(w.load.c1, true);
		assertTrue(s.is_Load_Ztype);
		assertEquals(200, Double.parseDouble(w.load.text1[0].getText()), 1e-9);
	}

	@Test
	void targetSwrShowsTheBanner() {
		// The banner is absent while the SWR of about 2.163 is above the default target, and
		// appears once the target is raised to 2.5.
		assertEquals(0, bannerPixels());
		w.target.text1[0].setText("2.5");
		click(w.target.b1);
		assertEquals(2.5, s.targetVSWR);
		assertTrue(bannerPixels() > 20);
	}

	@Test
	void transformerImpedancePermittivityAndLock() {
		setLoad("200", "0");
		setTransformer("100");
		assertEquals(100, s.ZIMP[1]);
		// 100²/200 = 50 Ω matches the line, so SWR = 1.
		assertEquals(1, s.SWR(), 1e-9);

		slide(w.transformer.s2, 120);
		assertEquals(120, s.ZIMP[1]);
		assertTrue(s.SWR() > 1.1);

		double meters = s.lineLength_meters;
		w.transformer.text2.setText("4");
		click(w.transformer.b1);
		// With εr = 4 the physical length halves, because the wavelength scales with 1/√εr.
		assertEquals(meters/2, s.lineLength_meters, 1e-12);

		// While locked, the transformer start follows the cursor, here to 0.5, and its far end
		// sits a quarter wave on at 0.75. After unlocking, moving the cursor leaves it at 0.5.
		check(w.transformer.lock, true);
		slide(w.slide.slider, 900);
		assertEquals(s.xpos, s.stub.getPosition());
		assertEquals(0.5, s.xpos, 1e-9);
		assertEquals(0.75, s.locations[1], 1e-9);
		check(w.transformer.lock, false);
		slide(w.slide.slider, 300);
		assertEquals(0.5, s.stub.getPosition(), 1e-9);
	}

	@Test
	void frequencyUpdateSliderAndAssumptions() {
		setLoad("200", "0");
		setTransformer("100");
		w.frequency.text1[1].setText("2.0E9");
		click(w.frequency.b1);
		// Updating the frequency sets both the reference and the current frequency.
		assertEquals(2e9, s.frequency_ref);
		assertEquals(2e9, s.frequency);
		slide(w.frequency.slider, 10000);
		assertEquals(4e9, s.frequency);
		// At double frequency the section is a half wave, so Zin = ZL = 200 Ω, Γ = 150/250 = 0.6,
		// and SWR = 1.6/0.4 = 4.
		assertEquals(4, s.SWR(), 1e-9);

		// The info button toggles infoyes and hides the update button while the info is shown.
		click(w.frequency.info);
		assertTrue(w.frequency.infoyes);
		assertFalse(w.frequency.b1.isVisible());
		click(w.frequency.info);
		assertFalse(w.frequency.infoyes);

		// a cleared field leaves the readout blank and the rest of the panel drawn
		w.frequency.text1[1].setText("");
		BufferedImage im = new BufferedImage(310, 195, BufferedImage.TYPE_INT_RGB);
		w.frequency.paint(im.getGraphics());
		assertEquals(Color.red.darker().getRGB(), im.getRGB(117, 110));
	}

	@Test
	void generatorUpdate() {
		assertEquals("1.0", w.generator.text1[0].getText());
		assertEquals("50.0", w.generator.text1[1].getText());
		setLoad("200", "0");
		setTransformer("100");
		w.generator.text1[0].setText("2");
		w.generator.text1[1].setText("75");
		click(w.generator.b1);
		assertEquals(2, s.generator.getVg().Real());
		assertEquals(75, s.generator.getZg().Real());
		// Matched input Zin = 50 Ω with Vg = 2 and Zg = 75 gives 2·50/125 = 0.8 V at the generator
		// end.
		assertEquals(0.8, s.V(s.lineLength).Magnitude(), 1e-12);
	}

	@Test
	void shuntUpdateToggleAndPlace() {
		setLoad("50", "0");
		assertEquals(50, s.ZIMP[1]);
		slide(w.shunt.slider, 4);
		assertEquals(4, s.ShuntPlace);
		// c2 makes only the shunt an admittance; the load stays an impedance.
		check(w.shunt.c2, true);
		assertTrue(s.is_Load_Ztype);
		assertFalse(s.is_Shunt_Ztype);
		w.shunt.text1[0].setText("0.02");
		click(w.shunt.b1);
		assertEquals(50, s.ZS.Real(), 1e-9);
		// A 0.02 S shunt is 50 Ω across a matched 50 Ω line, giving 25 Ω and |Γ| = 25/75 = 1/3.
		// Slider position 0 removes it again.
		assertEquals(1/3.0, s.Gammain.Magnitude(), 1e-12);
		slide(w.shunt.slider, 0);
		assertEquals(0, s.Gammain.Magnitude(), 1e-12);
	}

	@Test
	void cursorMovesArrowsPlotsAndViews() {
		slide(w.slide.slider, 600);
		slide(w.slide.slider2, 499);
		// The coarse slider gives 0.75 and the fine slider adds 0.0005.
		assertEquals(0.75 + 0.0005, s.xpos, 1e-12);
		assertEquals(s.xpos, w.voltage.xpos);
		assertEquals(s.xpos, w.gamma.xpos);
		assertEquals("d = 0.7505 \u03bb", w.output.lines()[0]);
		// the slide panel shows the coarse value below its "d ="
		Label value = (Label) w.slide.getComponent(2);
		assertEquals(" 0.75", value.getText());
		assertTrue(value.getWidth() > 0 && value.getHeight() > 0);
		// the green arrow stems stand at the cursor's pixel, 40 px per 0.1 wavelength from x = 770
		int u = (int)(770 - s.xpos/1.5*700);
		assertEquals(Color.green.getRGB(), circuit().getRGB(u, 40));
	}

	@Test
	void viewCheckboxesSwitchSmithAndOutput() {
		// These two checkboxes switch the lower view between the Smith chart and the output
		// listing.
		check(w.choice.cbx2, true);
		assertTrue(w.output.isVisible());
		assertFalse(w.smith.isVisible());
		check(w.choice.cbx1, true);
		assertTrue(w.smith.isVisible());
		assertFalse(w.output.isVisible());
	}

	@Test
	void instructionsOpenAndClose() {
		click(w.choice.binstructions);
		assertTrue(w.instructions.isVisible());
		click(w.instructions.bclose);
		assertFalse(w.instructions.isVisible());
	}

	@Test
	void setChoiceAndTransformerShortcut() {
		// Choice.select does not fire an item event, so the test sends one itself.
		w.choice.c1.select(2);
		w.choice.c1.dispatchEvent(new ItemEvent(w.choice.c1, ItemEvent.ITEM_STATE_CHANGED, "Frequency", ItemEvent.SELECTED));
		assertTrue(w.frequency.isVisible());
		assertFalse(w.load.isVisible());
		assertFalse(w.target.isVisible());

		w.choice.c1.select(0);
		w.choice.c1.dispatchEvent(new ItemEvent(w.choice.c1, ItemEvent.ITEM_STATE_CHANGED, "Load", ItemEvent.SELECTED));
		// SetTr jumps to the transformer panel and moves the choice to index 1.
		click(w.load.SetTr);
		assertTrue(w.transformer.isVisible());
		assertFalse(w.load.isVisible());
		assertEquals(1, w.choice.c1.getSelectedIndex());
	}
}
