/*
 * Shows the line model's values as text: lines() reads them from the shared state on every call,
 * and paint clears, frames and draws them, so each repaint reflects the state's latest compute().
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Output Data view: the model's values at the cursor d = state.xpos and at the generator end, one
 * text line each.
 */
public class TransOutputPanel extends Panel {

	private static final Color bgcolor = new Color(255, 255, 250);
	private static final Font font = new Font("SansSerif", Font.PLAIN, 12);

	private Trans_State state;

	public TransOutputPanel(Trans_State state) {
		super();
		this.state = state;
		setBackground(bgcolor);
	}

	public String[] lines() {
		// The cursor is read once so every cursor line uses the same d.
		double d = state.xpos;
		return new String[] {
			"d = " + MaestroA.rounder(d, 6) + " \u03bb",
			"Z(d) = " + state.Z(d).toString(0, 4) + " \u03a9",
			"\u0393(d) = " + state.Gamma(d).toString(1, 4),
			"V(d) = " + state.V(d).toString(1, 4) + " V",
			"I(d) = " + state.I(d).toString(1, 6) + " A",
			"Zin = " + state.Z(state.lineLength).toString(0, 4) + " \u03a9",
			"| \u0393in | = " + MaestroA.rounder(state.Gammain.Magnitude(), 6),
			"SWR = " + MaestroA.rounder(state.SWR(), 4)
		};
	}

	public void paint(Graphics g) {
		g.clearRect(0, 0, getSize().width, getSize().height);
		g.setColor(Color.black);
		g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
		g.setFont(new Font("SansSerif", Font.BOLD, 14));
		g.drawString("Output Data", 15, 25);
		g.setFont(font);
		String[] s = lines();
		// Lines start at y 55 and are 22 px apart, so the eight lines end at y 209.
		for(int i = 0; i<s.length; i++) g.drawString(s[i], 15, 55 + 22*i);
	}
}
