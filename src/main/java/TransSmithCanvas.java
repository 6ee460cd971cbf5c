import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

/**
 * Smith chart of the line at the cursor: the unit circle, the real axis, a few constant-r circles
 * and constant-x arcs, and the point Gamma(d) at d = state.xpos, referred to the line impedance
 * there. Drawn into an off-screen image that paint copies to the screen.
 */
public class TransSmithCanvas extends Canvas {

	private static final Color bgcolor = new Color(255, 255, 250);
	private static final double[] values = { 0.2, 0.5, 1.0, 2.0, 5.0 };

	private Trans_State state;
	private Image im;
	private Graphics buf;

	public TransSmithCanvas(Trans_State state) {
		super();
		this.state = state;
		setBackground(bgcolor);
	}

	public void paint(Graphics g) {
		// The image keeps the size of the first paint.
		if(im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawChart(buf);
		g.drawImage(im, 0, 0, null);
	}

	public void update(Graphics g) {
		// Skips the default clear before paint; the image covers the whole canvas, so clearing
		// would only make it flicker.
		paint(g);
	}

	public void drawChart(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		int w = getSize().width, h = getSize().height;
		// Unit circle of radius R centred at (cx, cy), with 20 px left for the labels below it.
		int R = Math.min(w, h - 20)/2 - 10;
		int cx = w/2, cy = R + 10;

		g.setColor(bgcolor);
		g.fillRect(0, 0, w, h);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.black);
		g.drawRect(0, 0, w - 1, h - 1);

		Shape oldclip = g.getClip();
		// Clipping to the rim cuts off the parts of the arcs outside the unit circle.
		g2.clip(new Ellipse2D.Double(cx - R, cy - R, 2*R, 2*R));
		g.setColor(Color.lightGray);
		for(int i = 0; i<values.length; i++) {
			double v = values[i];
			// r circle: centre r/(1+r), radius 1/(1+r); x arcs: centre (1, 1/x), radius 1/x
			circle(g, cx, cy, R, v/(1 + v), 0, 1/(1 + v));
			// x = 0.5 gives centre (1, 2) and radius 2.
			circle(g, cx, cy, R, 1, 1/v, 1/v);
			circle(g, cx, cy, R, 1, -1/v, 1/v);
		}
		g2.setClip(oldclip);

		g.setColor(Color.black);
		g.drawOval(cx - R, cy - R, 2*R, 2*R);
		g.drawLine(cx - R, cy, cx + R, cy);

		Complex gamma = state.Gamma(state.xpos);
		g.setColor(Color.red);
		// Screen y grows downwards, so the imaginary part is subtracted.
		MaestroG.fillCircle(cx + (int)Math.round(R*gamma.Real()), cy - (int)Math.round(R*gamma.Imaginary()), 4, g);

		g.setColor(Color.blue.darker());
		MaestroG.subscripter("\u0393(d) = " + gamma.toString(1, 4) + "   at  d = " + MaestroA.rounder(state.xpos, 6) + " ", "", "\u03bb",
				g, 11, 10, h - 8);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	// circle of radius r around the point (u, v) of the Gamma plane
	private void circle(Graphics g, int cx, int cy, int R, double u, double v, double r) {
		// drawOval takes the box's top-left corner, which is (u - r, v + r) in the Gamma plane.
		g.drawOval((int)Math.round(cx + R*(u - r)), (int)Math.round(cy - R*(v + r)), (int)Math.round(2*R*r), (int)Math.round(2*R*r));
	}
}
