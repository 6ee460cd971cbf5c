/*
 * Draws a schematic of a transmission-line matching circuit and its current numeric results,
 * reading every value from the shared Trans_State and never writing to it. The circuit has a
 * generator, a generator impedance, a line, a load, a quarter-wave section and one selectable
 * shunt. paint renders everything into an offscreen image whose Graphics, buf, is reused on every
 * repaint. drawCircuit first lays out five x and five y coordinates from the panel size, then
 * draws the box, axis, labels, components and drawRef's markers and readouts. drawRef and drawStub
 * map distances along the line onto pixels between x[3] (distance 0) and x[2] (distance
 * lineLength), so they depend on drawCircuit having filled x and y. The Details button and mouse
 * enter or exit only flip flags and request a repaint.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * AWT panel that is its own mouse and action listener; it keeps its own layout arrays, offscreen
 * image, flags and widgets, and takes all model values from the state object passed to the
 * constructor.
 */
public class CircuitCanvas extends Panel implements
		MouseListener, ActionListener {

	/**
	 * Five pixel coordinates per axis, rebuilt by every drawCircuit call. x[0] and x[4] are the
	 * left and right wires, x[2] and x[3] bound the scaled line, and x[1] is the generator
	 * impedance centre. y[4] is the top wire and y[0] the bottom wire; y[3], y[2] and y[1] are the
	 * quarter, half and three-quarter points between them. All other drawing methods read these,
	 * so they hold valid values only after drawCircuit has run.
	 */
	private int x[], y[];

	/**
	 * Model supplying every drawn value: line length, reference position xpos, shunt locations and
	 * selection, impedances, reflection coefficient, frequencies and lengths.
	 */
	private Trans_State state;

	/**
	 * Offscreen image created at the first paint and kept afterwards; buf is its Graphics and is
	 * the surface that drawCircuit and drawStub draw on.
	 */
	private Image im;

	private Graphics buf;

	public Checkbox c0, c1, c2, c3, c4, c5, c6, c7, c8, c9;

	protected CheckboxGroup cgrp;

	private static final Color bgcolor = Color.gray;

	/**
	 * Fill colour shared by the load box, the generator impedance box and the generator circle.
	 */
	private static final Color ccolor1 = new Color(50, 204, 153);

	private static final Font labfont = new Font("SansSerif", Font.BOLD, 10);

	/**
	 * Font of the Details button label.
	 */
	private static final Font buttonfont = new Font("SansSerif", Font.PLAIN, 10);

	/**
	 * Vacuum permittivity (F/m) and permeability (H/m); they are used only to derive
	 * light_velocity, which with these values is about 2.998E8.
	 */
	private static final double epsilon0 = 8.8541878176E-12, mu0 = 1.25663706144E-6;

	// speed of light (m / s)
	private static final double light_velocity = Math.sqrt(1 / (epsilon0 * mu0));

	/**
	 * Flipped by each press of the Details button in actionPerformed, followed by a repaint.
	 */
	private boolean IsFocusOn;

	public Button details;

	/**
	 * Colour code per stub index 0 to 2, read by drawStub: code 0 draws blue, 1 black and 2 red,
	 * and any other value keeps the default blue.
	 */
	public int[] colorFlag;

	/**
	 * True while the mouse is over the panel and false once it leaves; each change triggers a
	 * repaint.
	 */
	private boolean IsTopoOn;

	// In the constructor, the appearance is set up
	public CircuitCanvas(Trans_State tr) {

		// With no layout manager, child components appear only at bounds set explicitly, which is
		// why the Details button gets fixed bounds below.
		setLayout(null);
		state = tr;
		setBackground(bgcolor);
		// Details button: white, with the small plain font, placed at (750, 2) with a size of 40
		// by 16 pixels.
		details = new Button("Details");
		details.setBackground(Color.white);
		details.setBounds(750, 2, 40, 16);
		details.setFont(buttonfont);

		// Initial codes make stub 0 blue, stub 1 black and stub 2 red.
		colorFlag = new int[3];
		colorFlag[0] = 0;
		colorFlag[1] = 1;
		colorFlag[2] = 2;

		// All ten checkboxes join cgrp, so selecting one clears the others; none is selected at
		// start, and only c9 has a label.
		cgrp = new CheckboxGroup();
		c0 = new Checkbox("", cgrp, false);
		c1 = new Checkbox("", cgrp, false);
		c2 = new Checkbox("", cgrp, false);
		c3 = new Checkbox("", cgrp, false);
		c4 = new Checkbox("", cgrp, false);
		c5 = new Checkbox("", cgrp, false);
		c6 = new Checkbox("", cgrp, false);
		c7 = new Checkbox("", cgrp, false);
		c8 = new Checkbox("", cgrp, false);
		c9 = new Checkbox("no shunt", cgrp, false);

		add(c0);
		add(c1);
		add(c2);
		add(c3);
		add(c4);
		add(c5);
		add(c6);
		add(c7);
		add(c8);
		add(c9);

		// Allocated up front because drawCircuit writes all five entries of each array on every
		// draw.
		x = new int[5];
		y = new int[5];
		// The panel handles its own mouse events, and also the Details button's action events a
		// few lines below.
		addMouseListener(this);
		IsFocusOn = false;
		details.addActionListener(this);
	}

	/**
	 * Overriding update to call paint directly skips AWT's default clearing of the panel, so the
	 * finished offscreen image replaces the old frame without a blank flash.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		// createImage needs a displayed component, so the image is made on the first paint at the
		// panel's size at that moment; later paints redraw into the same buf.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCircuit(buf);
		}
		else
			drawCircuit(buf);
		// The complete image is copied in a single call, so a half-drawn frame never reaches the
		// screen.
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Rebuilds the layout arrays from the current panel size and redraws the full picture into g.
	 * For an 800 by 300 panel, x = {20, 45, 70, 760, 780} and y = {265, 205, 145, 85, 25}. The
	 * scaled line then spans pixels 70 to 760, and the wires run at heights 25 and 265.
	 */
	public void drawCircuit(Graphics g) {
		// x and y coordinates of the line are set here;
		// the stub coordinates are computed in "drawStub".
		x[0] = 20;
		// Order matters: x[2] and x[3] derive from x[0] and x[4], and x[1] derives from x[2], so
		// the edges are set first.
		x[4] = getSize().width - 20;

		x[2] = x[0] + 50;
		x[3] = x[4] - 20;
		x[1] = (x[0] + x[2]) / 2;
		// The top wire sits 25 pixels down and the bottom wire 35 pixels above the lower edge; the
		// three midpoints must be computed after these two.
		y[4] = 25;
		y[0] = getSize().height - 35;
		y[2] = (y[4] + y[0]) / 2;
		y[3] = (y[4] + y[2]) / 2;
		y[1] = (y[0] + y[2]) / 2;

		// clear the picture
		g.clearRect(0, 0, this.getSize().width - 1, this.getSize().height - 1);
		g.setColor(Color.black);
		// One-pixel black border around the whole panel.
		g.drawRect(0, 0, this.getSize().width - 1, this.getSize().height - 1);

		// draw the microwave circuit forming
		// four sides of a box
		drawWire(x[0], y[4], x[4], y[4], 1, g); // upper side
		drawWire(x[0], y[0], x[4], y[0], 1, g); // lower side
		// The side wires start one pixel below the top wire, so the top wire's white and black
		// lines stay visible at the corners.
		drawWire(x[0], y[4] + 1, x[0], y[0] - 2, 2, g); // left side
		drawWire(x[4], y[4] + 1, x[4], y[0] - 1, 2, g); // right side

		// The axis and text are drawn before the components, so the load, generator and reference
		// markers are painted over them.
		drawAxis(g);
		drawStrings(g);

		// draw the load, generator and reference:
		// load is represented as a 3D rectangle:
		draw3DRect(x[4], y[2], 24, y[1] - y[3], ccolor1, g);
		g.setColor(Color.white);
		MaestroG.subscripter("Z", "L", "", g, 11, x[4] - 5, y[2] + 2);

		// generator impedance is represented as a 3D rectangle:
		draw3DRect(x[1], y[4], x[2] - x[0] - 16, 22, ccolor1, g);
		g.setColor(Color.white);
		MaestroG.subscripter("Z", "g", "", g, 11, x[1] - 5, y[4] + 2);
		// generator is represented as a circle:
		drawCircle(x[0], y[2], 12, ccolor1, g);
		g.setColor(Color.white);
		MaestroG.subscripter("V", "g", "", g, 11, x[0] - 6, y[2] + 1);

		// drawRef overlays the shunt, the quarter-wave section and the readouts on the wires, so
		// it must run after them.
		drawRef(g); // reference position, shunt and line labels

		// draw the four connecting points on the four
		// corners of the box:
		drawConnect(x[2], y[4], g);
		drawConnect(x[2], y[0], g);
		drawConnect(x[3], y[4], g);
		drawConnect(x[3], y[0], g);

	} // end of drawCircuit(g)

	// Draws a yellow grid through the given coordinates.
	private void drawGrid(int x[], int y[], Graphics g) {
		// Draws five horizontal and five vertical lines through the given coordinates, each
		// running from entry 0 to entry 4; both arrays need at least five entries.
		g.setColor(Color.yellow);
		for (int i = 0; i < 5; i++) {
			g.drawLine(x[0], y[i], x[4], y[i]);
			g.drawLine(x[i], y[0], x[i], y[4]);
		} // end for
	} // end of drawGrid(x, y, g)

	// Filled rectangle centred at (x, y) with a light upper-left
	// edge and a dark lower-right edge.
	private void draw3DRect(int x, int y, int w, int h, Color b, Graphics g) {
		// With an even w, fillRect covers x - w/2 to x + w/2 - 1, so the right and bottom edge
		// lines fall one pixel outside the fill like a border. With w = 24, the fill ends at x +
		// 11 and the edge is drawn at x + 12.
		g.setColor(b);
		g.fillRect(x - w / 2, y - h / 2, w, h);
		// light upper and left sides:
		g.setColor(Color.white);
		g.drawLine(x - w / 2, y - h / 2, x + w / 2, y - h / 2);
		g.drawLine(x - w / 2, y - h / 2, x - w / 2, y + h / 2);
		// dark lower and right sides:
		g.setColor(Color.black);
		g.drawLine(x - w / 2, y + h / 2, x + w / 2, y + h / 2);
		g.drawLine(x + w / 2, y - h / 2, x + w / 2, y + h / 2);
	}// end of draw3DRect(x, y, w, h, Color b, g)

	// Filled rectangle centred at (x, y).
	private void drawRect(int x, int y, int w, int h, Color b, Graphics g) {
		// Same centring as draw3DRect, without the edge lines.
		g.setColor(b);
		g.fillRect(x - w / 2, y - h / 2, w, h);

	}// end of drawRect(x, y, w, h, Color b, g)

	// This routine draws the circle which represents the generator
	private void drawCircle(int x, int y, int r, Color b, Graphics g) {
		// Antialiasing is turned on for the circle only and switched off at the end, so the hint
		// does not carry over to later drawing on the same buffer Graphics.
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(b);
		g.fillOval(x - r, y - r, 2 * r, 2 * r);
		g.setColor(Color.white);
		g.drawOval(x - r, y - r, 2 * r, 2 * r);
		g.setColor(Color.black);
		// A black arc one pixel outside the white outline starts at 30 degrees and sweeps 120
		// degrees clockwise (negative extent), shading the right and lower rim.
		g.drawArc(x - r - 1, y - r - 1, 2 * r + 2, 2 * r + 2, 30, -120);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * Terminal dot: a 7-pixel white disc with a 5-pixel black disc inside, both centred by integer
	 * halving (7 / 2 = 3 and 5 / 2 = 2).
	 */
	private void drawConnect(int x, int y, Graphics gr) {
		int ra = 7;
		int rb = 5;
		Graphics2D g2d = (Graphics2D) gr;
		g2d.setStroke(new BasicStroke(1f));
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setPaint(Color.white);
		gr.fillOval(x - ra / 2, y - ra / 2, ra, ra);
		g2d.setPaint(Color.black);
		gr.fillOval(x - rb / 2, y - rb / 2, rb, rb);
		g2d.setStroke(new BasicStroke(1f));
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	} // end of drawConnect(x, y, g)

	/**
	 * A white line plus a black copy offset one pixel down (a = 1) or one pixel right (a = 2)
	 * gives a raised look; any other value of a draws only the white line.
	 */
	private void drawWire(int xa, int ya, int xb, int yb, int a, Graphics g) {
		// cases:
		// a = 1 / horizontal wire
		// a = 2 / vertical wire
		// ------------------------------------
		g.setColor(Color.white);
		g.drawLine(xa, ya, xb, yb); // highlight line
		if (a == 1) {
			g.setColor(Color.black);
			g.drawLine(xa, ya + 1, xb, yb + 1);
		}
		else
			if (a == 2) {
				g.setColor(Color.black);
				g.drawLine(xa + 1, ya, xb + 1, yb);
			}
	} // end drawWire(xa, ya, xb, yb, a, g)

	/**
	 * Draws an enabled stub as two slanted parallel lines hanging from the top and bottom wires at
	 * the stub's position, plus a cap joining their free ends when the stub is not open. The lines
	 * go to buf, the offscreen Graphics created by paint, so paint must have run first; g receives
	 * only the antialiasing hints. index selects the colour from colorFlag and must be 0, 1 or 2.
	 */
	public void drawStub(Stub stub, int index, Graphics g) {

		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		Color c = Color.blue;
		// These are three independent tests, but the flag values do not overlap, so at most one
		// matches and any unknown code keeps blue.
		if (colorFlag[index] == 0) {
			c = Color.blue;
		}
		if (colorFlag[index] == 1) {
			c = Color.black;
		}
		if (colorFlag[index] == 2) {
			c = Color.red;
		}

		// A disabled stub draws nothing, but the antialiasing hint is still reset below.
		if (stub.isEnable()) {
			double scale = 0.5;
			double phi = 0.5235;
			int adj = 40;
			// Position maps linearly onto the line, with 0 at x[3] and lineLength at x[2]. With
			// x[2] = 70, x[3] = 760 and a position of half the line length, xa = 760 - 0.5 * 690 =
			// 415.
			int xa = (int) (x[3] - (stub.getPosition() / state.lineLength) * (x[3] - x[2]));
			int ya = y[4];
			// The stub runs down and to the left at angle phi (radians), with a pixel length of
			// adj * length / scale, which is 80 per unit of length. A length of 0.25 gives 20
			// pixels, so xb = xa - 20 cos(phi) and yb = ya + 20 sin(phi).
			int xb = (int) (xa - adj * (stub.getLength() / scale) * Math.cos(phi));
			int yb = (int) (ya + adj * (stub.getLength() / scale) * Math.sin(phi));
			// The lower line starts at the same x on the bottom wire and uses the same offset,
			// which keeps the two lines parallel.
			int xc = xa;
			int yc = y[0];
			int xd = xb;
			int yd = (int) (yc + adj * (stub.getLength() / scale) * Math.sin(phi));
			// ------------------------------
			// DOUBLE LINE
			// ------------------------------
			buf.setColor(Color.white);
			buf.drawLine(xa, ya, xb, yb);
			buf.drawLine(xc, yc, xd, yd);
			buf.setColor(c);
			// Each coloured line is drawn one pixel below its white copy, matching the two-tone
			// wire look used elsewhere.
			buf.drawLine(xa, ya + 1, xb, yb + 1);
			buf.drawLine(xc, yc + 1, xd, yd + 1);
			// ---------------------
			// CLOSED END CAP
			// ---------------------
			if (!stub.isOpen()) {
				// A closed stub joins its free ends with a vertical line, white with a coloured
				// copy one pixel to the right.
				buf.setColor(Color.white);
				buf.drawLine(xb, yb, xd, yd);
				buf.setColor(c);
				buf.drawLine(xb + 1, yb, xd + 1, yd);
			}

		}
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

	} // end of drawStub(Stub stub, g)

	/**
	 * Draws nothing unless xpos lies within [0, lineLength]. Inside that range it draws the
	 * reference arrows at xpos, the selected shunt, the quarter-wave overlay with its labels, the
	 * SWR and |Gamma| readouts, the target message and the unmatched-load warnings. Every distance
	 * becomes a pixel as x[3] - (distance / lineLength) * (x[3] - x[2]).
	 */
	public void drawRef(Graphics g) {

		if (state.xpos <= state.lineLength && state.xpos >= 0.0) {
			// u is the pixel column of xpos; v and m lie two pixels outside the top and bottom
			// wires.
			int u = (int) (x[3] - (state.xpos / state.lineLength) * (x[3] - x[2]));
			int v = y[4] - 2;
			int m = y[0] + 2;
			// ------------------------------------
			// SHUNTS POSITIONS
			// ------------------------------------
			int m1 = (int) (x[3] - (state.locations[0] / state.lineLength) * (x[3] - x[2]));
			int mm1 = (int) (x[3] - (state.locations[1] / state.lineLength) * (x[3] - x[2]));
			int m2 = (int) (x[3] - (state.locations[2] / state.lineLength) * (x[3] - x[2]));
			int mm2 = (int) (x[3] - (state.locations[3] / state.lineLength) * (x[3] - x[2]));
			int m3 = (int) (x[3] - (state.locations[4] / state.lineLength) * (x[3] - x[2]));
			int mm3 = (int) (x[3] - (state.locations[5] / state.lineLength) * (x[3] - x[2]));
			int m4 = (int) (x[3] - (state.locations[6] / state.lineLength) * (x[3] - x[2]));
			int mm4 = (int) (x[3] - (state.locations[7] / state.lineLength) * (x[3] - x[2]));
			int m5 = (int) (x[3] - (state.locations[8] / state.lineLength) * (x[3] - x[2]));
			int mm5 = (int) (x[3] - (state.locations[9] / state.lineLength) * (x[3] - x[2]));
			Color c1 = new Color(230, 230, 230);
			// ------------------------------------
			// REF. ARROWS
			// ------------------------------------
			g.setColor(Color.green);
			// Green arrow markers at xpos just inside both wires, each with a five-pixel stem.
			MaestroG.drawArrow(u, v + 14, 5, g);
			MaestroG.drawArrow(u, m - 14, 6, g);
			g.drawLine(u, v + 14, u, v + 19);
			g.drawLine(u, m - 14, u, m - 19);
			g.setColor(c1);
			// ShuntPlace values 1 to 8 map to locations[9] down to locations[2] in turn, each with
			// its own fill colour; values 9 and 10 are handled further down.
			if (state.ShuntPlace == 1)
				drawZS(g, c1, mm5);

			g.setColor(Color.yellow);
			if (state.ShuntPlace == 2)
				drawZS(g, Color.yellow, m5);

			g.setColor(Color.pink);
			if (state.ShuntPlace == 3)
				drawZS(g, Color.pink, mm4);

			g.setColor(Color.cyan);
			if (state.ShuntPlace == 4)
				drawZS(g, Color.cyan, m4);

			g.setColor(Color.orange);
			if (state.ShuntPlace == 5)
				drawZS(g, Color.orange, mm3);

			g.setColor(c1);
			if (state.ShuntPlace == 6)
				drawZS(g, c1, m3);

			g.setColor(Color.yellow);
			if (state.ShuntPlace == 7)
				drawZS(g, Color.yellow, mm2);

			g.setColor(Color.pink);
			if (state.ShuntPlace == 8)
				drawZS(g, Color.pink, m2);

			// ---------------------------------------
			// HIGHLIGHT the quarter-wave section
			// -----------------------------------------
			float opacity = 0.2f;
			Graphics2D g2d = (Graphics2D) g;
			g2d.setPaint(Color.white);
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
			g.fillRect(mm1, y[4] + 2, m1 - mm1, this.y[0] - this.y[4] - 4); // lambda/4 section

			// Opacity must go back to 1 here, or every later line and label on this Graphics would
			// also be translucent.
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
			// ------------------------------------
			// LAMBDA/4
			// TRANSMISSION LINE TRANSFORMER
			// ------------------------------------
			g.setColor(Color.yellow);
			// Two yellow dimension lines, each a quarter of the section width, sit a quarter of
			// the wire spacing above the bottom wire. Arrowheads sit near the section ends, and
			// the lambda/4 label goes between them.
			g.drawLine(mm1, this.y[0] - (this.y[0] - this.y[4]) / 4, mm1 + (m1 - mm1) / 4, this.y[0]
					- (this.y[0] - this.y[4]) / 4);
			g.drawLine(mm1 + (m1 - mm1) - (m1 - mm1) / 4, this.y[0] - (this.y[0] - this.y[4])
					/ 4, mm1 + (m1 - mm1), this.y[0] - (this.y[0] - this.y[4])
					/ 4);
			MaestroG.drawArrow(mm1 + 8, this.y[0] - (this.y[0] - this.y[4])
					/ 4, 8, g);
			MaestroG.drawArrow(mm1 + (m1 - mm1) - 8, this.y[0] - (this.y[0] - this.y[4]) / 4, 7, g);
			g.setColor(Color.white);
			// Section impedance ZIMP[1], rounded to 4 places, is printed inside the section, 15
			// pixels above mid-height.
			MaestroG.subscripterSanSym2("Z", "\u03bb/4", " = " + MaestroA.rounder(state.ZIMP[1], 4) + " ",
					"\u03A9", g, 12, mm1 + 10, this.y[4] + (this.y[0]
							- this.y[4])
							/ 2 - 15);
			g.setColor(Color.yellow);
			MaestroG.subscripterSSym("\u03bb/4", "", "", g, 12, mm1 + (m1 - mm1) / 2 - 10, this.y[0]
					- (this.y[0] - this.y[4]) / 5);
			g.setColor(Color.white);

			float dash[] = { 3.0f, 3.0f };
			// Dashed stroke with 3-pixel dashes and 3-pixel gaps, used for the boundary line at
			// m1.
			g2d.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0.0f));

			// ------------------------------------
			// DASHED LINE AT THE LOAD END OF THE TRANSFORMER
			// ------------------------------------
			g.drawLine(m1, this.y[4] - 3, m1, this.y[0]);
			// The solid stroke is restored at once, so later lines are not dashed.
			g2d.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			// ------------------------------------
			// ARROW BELOW THE LINE
			// ------------------------------------
			MaestroG.drawArrow(m1, this.y[0] + 9, 5, g);
			g.drawLine(m1, this.y[0], m1, this.y[0] + 20);
			g.setColor(Color.white);
			// Line impedance ZIMP[0] is placed midway between m2 and mm1, the same column used by
			// the SWR and |Gamma| readouts below.
			MaestroG.subscripterSanSym2("Z", "0", " = " + MaestroA.rounder(state.ZIMP[0], 4) + " ",
					"\u03A9", g, 12, m2 + (mm1 - m2) / 2, this.y[4] + (this.y[0]
							- this.y[4])
							/ 2 - 15);
			// ---------------------------------------------
			// SWR VALUE ON THE LINE
			// ---------------------------------------------
			final int vspace = 10;
			// ----------------------------------------
			// SETTING UP SWR WITH DOUBLE PRECISION
			// ----------------------------------------
			double mod_gamma = Complex.Magnitude(state.Gammain);
			if (mod_gamma > 1.0)
				mod_gamma = 1.0;
			double SWR = 0;
			// |Gamma| = 1 gives an infinite SWR
			if (mod_gamma == 1)
				SWR = 1E130;
			else
				SWR = (1 + mod_gamma) / (1 - mod_gamma);

			// The display rows run from the largest SWR to the smallest and stop at the first
			// match. From 1E3 up to 1E10, each row also requires |Im(YS)| below ten times the
			// row's lower bound. From 1E4 the value prints as a mantissa times a power of ten, so
			// 2.5E6 becomes 2.5 x 10^6. Up to 1.5 the bold form is used, turning yellow with 4, 6
			// or 9 decimals as SWR nears 1.
			if (SWR >= 1E10) {
				g.setColor(Color.orange);
				MaestroG.subscripter("SWR = " + "\u221E", "", "", g, 14, m2 + (mm1 - m2) / 2,
						this.y[4] + (this.y[0] - this.y[4]) / 2 + vspace);
			}
			else
				if (SWR >= 1E9 && Math.abs(state.YS.Imaginary()) < 1E10) {
					g.setColor(Color.orange);
					MaestroG.superscripter("SWR = " + MaestroA.rounder(SWR / 1E9, 3) + " x 10 ",
							"9", "", g, 14, m2 + (mm1 - m2) / 2, this.y[4]
									+ (this.y[0] - this.y[4]) / 2 + vspace);
				}
				else
					if (SWR >= 1E8 && Math.abs(state.YS.Imaginary()) < 1E9) {
						g.setColor(Color.orange);
						MaestroG.superscripter("SWR = " + MaestroA.rounder(SWR / 1E8, 3) + " x 10 ",
								"8", "", g, 14, m2 + (mm1 - m2) / 2, this.y[4]
										+ (this.y[0] - this.y[4]) / 2 + vspace);
					}
					else
						if (SWR >= 1E7 && Math.abs(state.YS.Imaginary()) < 1E8) {
							g.setColor(Color.orange);
							MaestroG.superscripter("SWR = " +
									MaestroA.rounder(SWR / 1E7, 3) + " x 10 ", "7", "", g, 14, m2
									+ (mm1 - m2) / 2, this.y[4]
									+ (this.y[0] - this.y[4]) / 2 + vspace);
						}
						else
							if (SWR >= 1E6 && Math.abs(state.YS.Imaginary()) < 1E7) {
								g.setColor(Color.orange);
								MaestroG.superscripter("SWR = " + MaestroA.rounder(SWR / 1E6, 3) + " x 10 ",
										"6", "", g, 14, m2 + (mm1 - m2) / 2, this.y[4]
												+ (this.y[0] - this.y[4]) / 2 + vspace);
							}
							else
								if (SWR >= 1E5 && Math.abs(state.YS.Imaginary()) < 1E6) {
									g.setColor(Color.orange);
									MaestroG
											.superscripter("SWR = " + MaestroA.rounder(SWR /
													1E5, 3) + " x 10 ", "5", "", g, 14, m2
													+ (mm1 - m2) / 2, this.y[4]
													+ (this.y[0] - this.y[4]) / 2 + vspace);
								}
								else
									if (SWR >= 1E4 && Math.abs(state.YS.Imaginary()) < 1E5) {
										g.setColor(Color.orange);
										MaestroG.superscripter("SWR = " + MaestroA.rounder(SWR /
												1E4, 3) + " x 10 ", "4", "", g, 14, m2
												+ (mm1 - m2) / 2, this.y[4] + (this.y[0] - this.y[4]) /
												2 + vspace);
									}
									else
										if (SWR >= 1E3 && Math.abs(state.YS.Imaginary()) < 1E4) {
											g.setColor(Color.orange);
											MaestroG.subscripter("SWR", "", " = " + (int) (SWR) + " ",
													g, 14, m2 + (mm1 - m2) / 2, this.y[4]
															+ (this.y[0] - this.y[4]) / 2 + vspace);
										}
										else
											if (SWR > 1.5 && SWR < 1E3) {
												g.setColor(Color.orange);
												MaestroG.subscripter("SWR", "", " = " +
														MaestroA.rounder(SWR, 3) + " ", g, 14, m2
														+ (mm1 - m2) / 2, this.y[4]
														+ (this.y[0] - this.y[4]) / 2 + vspace);
											}
											else
												if (SWR <= 1.5 && SWR > 1.2) {
													g.setColor(Color.orange);
													MaestroG.subscripterB("SWR", "", " = " +
															MaestroA.rounder(SWR, 3) + " ", g, 14, m2
															+ (mm1 - m2) / 2, this.y[4]
															+ (this.y[0] - this.y[4]) / 2 + vspace);
												}
												else
													if (SWR <= 1.2 && SWR > 1.1) {
														g.setColor(Color.yellow);
														MaestroG.subscripterB("SWR", "", " = "
																+ MaestroA.rounder(SWR, 4) + " ", g,
																14, m2 + (mm1 - m2) / 2, this.y[4]
																		+ (this.y[0] - this.y[4]) / 2
																		+ vspace);
													}
													else
														if (SWR <= 1.1 && SWR > 1.001) {
															g.setColor(Color.yellow);
															MaestroG.subscripterB("SWR", "", " = "
																	+ MaestroA.rounder(SWR, 4) + " ",
																	g, 14, m2 + (mm1 - m2) / 2,
																	this.y[4] + (this.y[0] - this.y[4]) / 2
																			+ vspace);
														}
														else
															if (SWR <= 1.001 && SWR > 1.000001) {
																g.setColor(Color.yellow);
																MaestroG.subscripterB("SWR", "", " = "
																		+ MaestroA.rounder(SWR, 6) +
																		" ", g, 14, m2 + (mm1 -
																		m2)
																		/ 2, this.y[4] + (this.y[0] - this.y[4])
																		/ 2 + vspace);
															}
															else
																if (SWR <= 1.000001) {
																	g.setColor(Color.yellow);
																	MaestroG.subscripterB("SWR", "", " = "
																			+ MaestroA.rounder(SWR, 9) +
																			" ", g, 14, m2 + (mm1 -
																			m2)
																			/ 2, this.y[4] + (this.y[0] - this.y[4])
																			/ 2 + vspace);
																}
			// ---------------------------------------------
			// GAMMA VALUE ON THE LINE
			// ---------------------------------------------
			final int gamma_space = 30;
			// ------------------------------------
			// PRINTING GAMMA VALUE ON THE LINE
			// ------------------------------------
			// small values are shown in scientific notation
			if (state.Gammain.Magnitude() < 0.2) {
				// Below 0.2 the bold form is used: from 0.001 the magnitude shows 6 decimals, and
				// smaller values print as a mantissa times a negative power of ten per decade down
				// to 1E-12. For example, 0.00034 becomes 3.4 x 10^-4. A nonzero value under 1E-12
				// shows 0.0, and exactly 0 draws no line; the text keeps whatever colour the SWR
				// row set.
				if (state.Gammain.Magnitude() >= 0.001) {
					MaestroG.superscripter2B("| \u0393 | ", "= " + MaestroA.rounder(state.Gammain
							.Magnitude(), 6), "", "", g, 14, m2 + (mm1 - m2) / 2, this.y[4]
							+ (this.y[0] - this.y[4]) / 2 + gamma_space);
				}
				else
					if (state.Gammain.Magnitude() < 0.001 && state.Gammain.Magnitude() >= 0.0001) {
						MaestroG.superscripter2B("| \u0393 | ", "= " + MaestroA.rounder(
								state.Gammain.Magnitude() * 10000, 4) + " x 10", "-4", "", g, 14,
								m2 + (mm1 - m2) / 2, this.y[4] + (this.y[0] - this.y[4]) / 2
										+ gamma_space);
					}
					else
						if (state.Gammain.Magnitude() < 0.0001 && state.Gammain.Magnitude() >= 0.00001) {
							MaestroG.superscripter2B("| \u0393 | ", "= " + MaestroA.rounder(
									state.Gammain.Magnitude() * 100000, 4) + " x 10", "-5", "", g,
									14, m2 + (mm1 - m2) / 2, this.y[4] + (this.y[0] - this.y[4])
											/ 2 + gamma_space);
						}
						else
							if (state.Gammain.Magnitude() < 0.00001 && state.Gammain.Magnitude() >= 0.000001) {
								MaestroG.superscripter2B("| \u0393 | ", "= " +
										MaestroA.rounder(state
												.Gammain.Magnitude() * 1000000, 4) + " x 10", "-6", "", g, 14,
										m2 + (mm1 - m2) / 2, this.y[4] + (this.y[0] - this.y[4]) / 2
												+ gamma_space);
							}
							else
								if (state.Gammain.Magnitude() < 0.000001 && state.Gammain.Magnitude() >= 0.0000001) {
									MaestroG.superscripter2B("| \u0393 | ", "= " +
											MaestroA.rounder(state
													.Gammain.Magnitude() * 10000000, 4) + " x 10", "-7", "", g,
											14, m2 + (mm1 - m2) / 2, this.y[4] + (this.y[0] - this.y[4])
													/ 2 + gamma_space);
								}
								else
									if (state.Gammain.Magnitude() < 0.0000001 && state.Gammain.Magnitude() >= 0.00000001) {
										MaestroG.superscripter2B("| \u0393 | ", "= " +
												MaestroA.rounder(state
														.Gammain.Magnitude() * 100000000, 4) + " x 10", "-8", "", g,
												14, m2 + (mm1 - m2) / 2, this.y[4] + (this.y[0] - this.y[4])
														/ 2 + gamma_space);
									}
									else
										if (state.Gammain.Magnitude() < 0.00000001 && state.Gammain.Magnitude() >= 0.000000001) {
											MaestroG.superscripter2B("| \u0393 | ", "= " +
													MaestroA.rounder(state
															.Gammain.Magnitude() * 1000000000, 4) + " x 10", "-9", "",
													g, 14, m2 + (mm1 - m2) / 2, this.y[4] + (this.y[0] - this.y[4])
															/ 2 + gamma_space);
										}
										else
											if (state.Gammain.Magnitude() < 0.000000001 && state.Gammain.Magnitude() >= 0.0000000001) {
												MaestroG.superscripter2B("| \u0393 | ", "= " +
														MaestroA.rounder(state
																.Gammain.Magnitude() * 10000000000L, 4) + " x 10",
														"-10", "", g, 14, m2 + (mm1 - m2) / 2, this.y[4]
																+ (this.y[0] - this.y[4]) / 2 + gamma_space);
											}
											else
												if (state.Gammain.Magnitude() < 0.0000000001 && state.Gammain.Magnitude() >= 0.00000000001) {
													MaestroG.superscripter2B("| \u0393 | ", "= " +
															MaestroA.rounder(state
																	.Gammain.Magnitude() * 100000000000L, 4) +
															" x 10", "-11", "", g, 14, m2 + (mm1 - m2) / 2,
															this.y[4] + (this.y[0] - this.y[4]) / 2 + gamma_space);
												}
												else
													if (state.Gammain.Magnitude() < 0.00000000001 && state.Gammain.Magnitude() >= 0.000000000001) {
														MaestroG.superscripter2B("| \u0393 | ", "= " +
																MaestroA.rounder(state
																		.Gammain.Magnitude() * 1000000000000L, 4) +
																" x 10", "-12", "", g, 14, m2 + (mm1 - m2) / 2,
																this.y[4] + (this.y[0] - this.y[4]) / 2 + gamma_space);
													}
													else
														if (state.Gammain.Magnitude() < 0.000000000001 && state.Gammain.Magnitude() != 0) {
															MaestroG.superscripter2B("| \u0393 | ", "= " + "0.0", "", "", g, 14, m2 + (mm1 - m2) / 2, this.y[4]
																	+ (this.y[0] - this.y[4]) / 2 + gamma_space);
														}
			}
			else {
				// At 0.2 and above, the plain form prints the magnitude with 6 decimals.
				MaestroG.superscripter2("| \u0393 | ", "= " + MaestroA.rounder(state
						.Gammain.Magnitude(), 6), "", "", g, 14, m2 + (mm1 - m2) / 2,
						this.y[4] + (this.y[0] - this.y[4]) / 2 + gamma_space);
			}
			g.setColor(Color.green);
			// The green success line goes just below the bottom wire whenever SWR is at or below
			// targetVSWR.
			if (SWR <= state.targetVSWR)
				MaestroG.subscripterB("SWR < " + state.targetVSWR, "", "  -  MATCHING TARGET ACHIEVED", g, 12,
						m2 + (mm1 - m2) / 2 - 60, this.y[0] + 13);
			// ShuntPlace 9 puts the shunt at mm1 (locations[1]) and 10 at m1 (locations[0]); both
			// are drawn after the overlay and readouts, so they sit on top of them.
			if (state.ShuntPlace == 9)
				drawZS(g, Color.cyan, mm1);

			// ----------------------------------------------
			// WARNING FOR LOADS THAT CANNOT BE MATCHED
			// ----------------------------------------------
			if (state.is_Load_Ztype && state.ZL.Real() == 0 && state.ZL.Imaginary() == 0) {
				// Warnings are checked in order: an impedance-type load that is zero or purely
				// reactive, then an admittance-type load that is purely susceptive or zero. The
				// first match draws a black 300 by 70 box at the fixed point (440, 30) with three
				// text lines, whatever the panel size.
				g.setColor(Color.black);
				g.fillRect(440, 30, 300, 70);
				g.setColor(Color.yellow);
				MaestroG.subscripter("IMPEDANCE MATCH IS NOT POSSIBLE", "", "", g, 14, 440 + 10, 50);
				MaestroG.subscripter("IF LOAD IS A SHORT CIRCUIT", "", "", g, 14, 440 + 10, 70);
				g.setColor(Color.pink);
				MaestroG.subscripterB("PLEASE, SELECT A NEW LOAD", "", "", g, 14, 440 + 10, 90);
			}
			else
				if (state.is_Load_Ztype && state.ZL.Real() == 0 && state.ZL.Imaginary() != 0.0) {
					g.setColor(Color.black);
					g.fillRect(440, 30, 300, 70);
					g.setColor(Color.green);
					MaestroG.subscripter("IMPEDANCE MATCH IS NOT POSSIBLE", "", "", g, 14, 440 + 10, 50);
					MaestroG.subscripter("IF LOAD IS A PURE REACTANCE", "", "", g, 14, 440 + 10, 70);
					g.setColor(Color.pink);
					MaestroG.subscripterB("PLEASE, SELECT A NEW LOAD", "", "", g, 14, 440 + 10, 90);
				}
				else
					if (!state.is_Load_Ztype && state.YL.Real() == 0 && state.YL.Imaginary() != 0.0) {
						g.setColor(Color.black);
						g.fillRect(440, 30, 300, 70);
						g.setColor(Color.green);
						MaestroG.subscripter("IMPEDANCE MATCH IS NOT POSSIBLE", "", "", g, 14, 440 + 10, 50);
						MaestroG.subscripter("IF LOAD IS A PURE SUSCEPTANCE", "", "", g, 14, 440 + 10, 70);
						g.setColor(Color.pink);
						MaestroG.subscripterB("PLEASE, SELECT A NEW LOAD", "", "", g, 14, 440 + 10, 90);
					}
					else
						if (!state.is_Load_Ztype && state.YL.Real() == 0 && state.YL.Imaginary() == 0) {
							g.setColor(Color.black);
							g.fillRect(440, 30, 300, 70);
							g.setColor(Color.cyan);
							MaestroG.subscripter("IMPEDANCE MATCH IS NOT POSSIBLE", "", "", g, 14, 440 + 10, 50);
							MaestroG.subscripter("IF LOAD IS AN OPEN CIRCUIT", "", "", g, 14, 440 + 10, 70);
							g.setColor(Color.pink);
							MaestroG.subscripterB("PLEASE, SELECT A NEW LOAD", "", "", g, 14, 440 + 10, 90);
						}
			g.setColor(Color.orange);
			if (state.ShuntPlace == 10)
				drawZS(g, Color.orange, m1);

		}

	} // end of drawRef(g)

	/**
	 * Draws the shunt at column v: a two-tone bracket leaves the top wire, steps 10 pixels left,
	 * runs down past the bottom wire and returns to it. A 20 by 40 box of colour C sits left of v,
	 * centred 10 pixels below mid-height and labelled Z_S. With y[4] = 25 and y[0] = 265, the box
	 * spans y = 135 to 175.
	 */
	private void drawZS(Graphics g, Color C, int v) {
		g.setColor(new Color(220, 220, 220));
		g.drawLine(v - 1, y[4], v - 11, y[4] + 10);
		g.drawLine(v - 11, y[4] + 10, v - 11, y[0] + 10);
		g.drawLine(v - 11, y[0] + 10, v - 1, y[0]);
		g.setColor(Color.black);
		g.drawLine(v, y[4], v - 10, y[4] + 10);
		g.drawLine(v - 10, y[4] + 10, v - 10, y[0] + 10);
		g.drawLine(v - 10, y[0] + 10, v, y[0]);
		g.setColor(C);
		g.fillRect(v - 20, y[4] + 10 + (y[0] - y[4]) / 2 - 20, 20, 40); // shunt box
		g.setColor(new Color(240, 240, 240));
		g.drawRect(v - 20, y[4] + 10 + (y[0] - y[4]) / 2 - 20, 20, 40); // shunt box outline
		g.setColor(Color.black);
		// Black right and bottom edges give the box the same shaded look as draw3DRect.
		g.drawLine(v, y[4] + 10 + (y[0] - y[4]) / 2 - 20, v, y[4] + 10 + (y[0] - y[4]) / 2 + 20);
		g.drawLine(v - 20, y[4] + 10 + (y[0] - y[4]) / 2 + 20, v, y[4] + 10 + (y[0] - y[4]) / 2 + 20);
		MaestroG.subscripter("Z", "S", "", g, 11, v - 16, y[4] + 10 + (y[0] - y[4]) / 2 + 5);
	}

	/**
	 * Draws the distance axis 15 pixels below the bottom wire, from the right end to an arrowhead
	 * at x[0], with ticks at x[2] and x[3]. The x[3] tick is labelled d = 0 because distances are
	 * mapped from there. The current xpos is printed in green above the top wire, near x[4] / 2.
	 */
	private void drawAxis(Graphics g) {

		Font f1 = new Font("Symbol", Font.PLAIN, 14);
		Font f2 = new Font("SansSerif", Font.PLAIN, 12);
		g.setFont(f1);
		String Symalpha = "\u03B1";
		String Symlambda = "\u03BB";
		String SymOmega = "\u03A9";
		String SymInfin = "\u221E";
		String Symgamma = "\u0393";
		String SymEpsilon = "\u03B5";

		g.setFont(f2);

		int y_axis = y[0] + 15;
		// ----------------------------------------
		// MAIN AXIS BLACK LINE
		// ----------------------------------------
		g.setColor(Color.black);
		g.drawLine(x[4], y_axis, x[0], y_axis);
		g.drawLine(x[2], y_axis - 4, x[2], y_axis + 4);
		g.drawLine(x[3], y_axis - 4, x[3], y_axis + 4);
		// ----------------------------------------
		// ADD ARROW
		// ----------------------------------------
		MaestroG.drawArrow(x[0], y_axis, 4, g);
		g.setFont(new Font("Serif", Font.ITALIC, 16));
		g.getFontMetrics();
		g.setColor(Color.white);
		g.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// The label offsets use the metrics of the 12-point plain font set just before.
		FontMetrics fm1 = g.getFontMetrics();
		g.drawString("d", x[2] - 8, y_axis + fm1.getHeight() + 1);
		g.setFont(new Font("SansSerif", Font.BOLD, 12));
		g.drawString("d = 0", x[3] - 12, y_axis + fm1.getHeight() + 1);
		g.setFont(new Font("SansSerif", Font.PLAIN, 12));
		g.setColor(Color.green);

		// xpos, rounded to 8 places, is followed by the lambda symbol so it reads in wavelengths.
		MaestroG.SansNosansSymb2("d = " + MaestroA.rounder(state.xpos, 8) + "", " ", "" + Symlambda, g, 11, x[4] / 2 - 30, y[4] - 8);
	}

	/**
	 * Prints the text labels: load and shunt impedances at the right, generator values near the
	 * top left, and along the bottom edge the two frequencies and the line length in wavelengths
	 * and in metres.
	 */
	private void drawStrings(Graphics g) {
		Font f = new Font("Symbol", Font.PLAIN, 12);
		Font fs = new Font("Serif", Font.PLAIN, 11);
		g.getFontMetrics();
		g.setFont(f);
		String Symalpha = "\u03B1";
		String Symlambda = "\u03BB";
		String SymOmega = "\u03A9";
		String SymInfin = "\u221E";
		String Symgamma = "\u0393";
		String SymEpsilon = "\u03B5";
		g.setColor(Color.white);
		// Impedance labels start 200 pixels left of the right wire; bottom-row labels sit 6 pixels
		// above the lower edge.
		int stringX = this.x[4] - 200;
		int stringY = this.getSize().height - 6;
		// ----------------------------------------
		// DRAWING ZL & ZS ...
		// ----------------------------------------
		if (Complex.Real(state.YL) == 0 && Complex.Imaginary(state.YL) == 0) {
			MaestroG.subscripterInfinityTwo("Z", "L", " =  ", "", "     (Open Circuit)", g, 11, stringX, this.y[4] - 8);
		}
		else
			if (Complex.Real(state.ZL) == 0 && Complex.Imaginary(state.ZL) == 0)
				MaestroG.subscripter("Z", "L", " = 0    (Short Circuit)", g, 11, stringX,
						this.y[4] - 8);
			else
				MaestroG
						.subscripterSanSym2("Z", "L", " = " + state.ZL.toString(0, 3) + "   ", SymOmega, g,
								11, stringX, this.y[4] - 8);
		// The shunt line appears only while a shunt is selected (ShuntPlace above 0), using the
		// same open, short or value cases applied to YS and ZS.
		if (state.ShuntPlace > 0) {
			if (Complex.Real(state.YS) == 0 && Complex.Imaginary(state.YS) == 0)
				MaestroG.subscripterInfinityTwo("Z", "S", " =  ", "", "     (Open Circuit)", g, 11,
						stringX, stringY);
			else
				if (Complex.Real(state.ZS) == 0 && Complex.Imaginary(state.ZS) == 0)
					MaestroG.subscripter("Z", "S", " = 0    (Short Circuit)", g, 11, stringX,
							stringY);
				else
					MaestroG
							.subscripterSanSym2("Z", "S", " = " + state.ZS.toString(0, 3) + "   ", SymOmega,
									g, 11, stringX, stringY);
		}
		MaestroG
				.subscripterSanSym2("Z", "g", " = " + state.generator.getZg().toString() + "   ",
						SymOmega, g, 11, x[2] + 5, y[4] - 8);
		MaestroG.subscripter("V", "g", " = " + state.generator.getVg().toString() + "  V", g, 11,
				x[2] - 30, y[4] + 45);
		FontMetrics fm = g.getFontMetrics();
		int h = fm.getHeight();
		// The ~ sign is raised 90/200 of a line height above the Vg label; with h = 15 that is 6
		// pixels.
		MaestroG.subscripter("~", "", "", g, 13, x[2] - 30, y[4] + 45 - 90 * h / 200);
		g.setColor(Color.yellow);
		// The reference frequency prints in yellow, scaled by the largest power of 1000 not above
		// it. For example, 2.4E9 prints as 2.4 GHz, values below 1E3 (zero included) stay in Hz,
		// and anything from 1E15 up uses PHz.
		int f0x = this.getSize().width / 3 + 20;
		if (state.frequency_ref < 1E03) // until 999 Hz ...
			MaestroG.subscripterSymFirst2I("f", "o", " = "
					+ MaestroA.rounder(state.frequency_ref, 6) + "  Hz", g, 11, f0x, stringY);
		else
			if (state.frequency_ref >= 1E03 && (state.frequency_ref < 1E06)) // until 999.999 KHz...
				MaestroG.subscripterSymFirst2I("f", "o", " = "
						+ MaestroA.rounder(state.frequency_ref / 1E03, 6) + "  kHz", g, 11, f0x, stringY);
			else
				if (state.frequency_ref >= 1E06 && (state.frequency_ref < 1E09)) // until 999.999 MHz...
					MaestroG.subscripterSymFirst2I("f", "o", " = "
							+ MaestroA.rounder(state.frequency_ref / 1E06, 6) + "  MHz", g, 11, f0x, stringY);
				else
					if (state.frequency_ref >= 1E9 && (state.frequency_ref < 1E12)) // until 999.999 GHz...
						MaestroG.subscripterSymFirst2I("f", "o", " = "
								+ MaestroA.rounder(state.frequency_ref / 1E9, 6) + "  GHz", g, 11, f0x, stringY);
					else
						if (state.frequency_ref >= 1E12 && (state.frequency_ref < 1E15)) // until 999.999 THz...
							MaestroG.subscripterSymFirst2I("f", "o", " = "
									+ MaestroA.rounder(state.frequency_ref / 1E12, 6) + "  THz", g, 11, f0x, stringY);
						else
							if (state.frequency_ref >= 1E15) // beyond 999.999 THz ...
								MaestroG.subscripterSymFirst2I("f", "o", " = "
										+ MaestroA.rounder(state.frequency_ref / 1E15, 6) + "  PHz", g, 11, f0x, stringY);
		// ---------------------------------------------------
		// OPERATING FREQUENCY
		// ---------------------------------------------------
		g.setColor(Color.cyan);
		// The operating frequency uses the same unit ladder in cyan, 150 pixels further right and
		// one pixel lower.
		int f1x = this.getSize().width / 3 + 170;
		int f1y = this.getSize().height - 5;
		if (state.frequency < 1e3)
			MaestroG.subscripterSymFirst2I("f", "", " = " +
					MaestroA.rounder(state.frequency, 6) + "  Hz", g, 11, f1x, f1y);
		else
			if (state.frequency >= 1e3 && state.frequency < 1e6)
				MaestroG.subscripterSymFirst2I("f", "", " = " +
						MaestroA.rounder(state.frequency / 1e3, 6) + "  kHz", g, 11, f1x, f1y);
			else
				if (state.frequency >= 1e6 && state.frequency < 1e9)
					MaestroG.subscripterSymFirst2I("f", "", " = " +
							MaestroA.rounder(state.frequency / 1e6, 6) + "  MHz", g, 11, f1x, f1y);
				else
					if (state.frequency >= 1e9 && state.frequency < 1e12)
						MaestroG.subscripterSymFirst2I("f", "", " = " +
								MaestroA.rounder(state.frequency / 1e9, 6) + "  GHz", g, 11, f1x, f1y);
					else
						if (state.frequency >= 1e12 && state.frequency < 1e15)
							MaestroG.subscripterSymFirst2I("f", "", " = " +
									MaestroA.rounder(state.frequency / 1e12, 6) + "  THz", g, 11, f1x, f1y);
						else
							if (state.frequency >= 1e15)
								MaestroG.subscripterSymFirst2I("f", "", " = " +
										MaestroA.rounder(state.frequency / 1e15, 6) + "  PHz", g, 11, f1x, f1y);
		// ---------------------------------------------------
		// ELECTRICAL AND PHYSICAL LENGTH OF THE LINE
		// ---------------------------------------------------
		g.setColor(Color.white);
		// Electrical length in wavelengths, drawn on the bottom row starting at x[2] - 2.
		MaestroG.subscripterSanSym2("   =", "", "" +
				MaestroA.rounder(state.lineLength, 6) + " ", Symlambda, g, 12, x[2] - 2, this.getSize().height - 3);
		// Only this string's width is used, to push the metre length to the right of the
		// wavelength text.
		String Stringsymbol1 = new String("  = " + MaestroA.rounder(state.lineLength, 6));
		g.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// Physical length in metres takes a unit by range; d = 0.05 falls in the 1E-3 to 1 row and
		// prints 50 mm. Zero prints in metres and values below 1 nm use nm with 8 decimals. From
		// 1E6 m up the value shows in km times 10^3 or 10^6, so 2.5E6 m prints 2.5 x 10^3 km.
		double d = state.lineLength_meters;
		// ----------------------------------
		// ...BELOW 1 NANO METER
		// ----------------------------------
		if (d < 1e-9 && d > 0.0)
			g.drawString(" = " + MaestroA.rounder(d * 1e9, 8) + " nm", x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
		else
			// ----------------------------------
			// ...FROM 0.001 until 999.999 NANO METER
			// ----------------------------------
			if (d < 1e-6 && d >= 1e-9)
				g.drawString(" = " + MaestroA.rounder(d * 1e9, 4) + " nm", x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
			else
				// ----------------------------------------------------
				// ...FROM 0.001 until 999.999 MICRO-METER
				// ----------------------------------------------------
				if (d < 1e-3 && d >= 1e-6)
					g.drawString(" = " + MaestroA.rounder(d * 1e6, 4) + " \u00B5m", x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
				else
					// ----------------------------------
					// ...FROM 0.001 until 999.999 MILLI-METER
					// ----------------------------------
					if (d < 1 && d >= 1e-3)
						g.drawString(" = " + MaestroA.rounder(d * 1e3, 4) + " mm", x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
					else
						// ----------------------------------
						// ...FROM 0.001 until 999.999 METER
						// ----------------------------------
						if (d < 1e3 && d >= 1 || d == 0)
							g.drawString(" = " + MaestroA.rounder(d, 6) + " m",
									x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
						else
							// ----------------------------------
							// ...FROM 0.001 until 999.999 KILO METER
							// ----------------------------------
							if (d < 1e6 && d >= 1e3)
								g.drawString(" = " + MaestroA.rounder(d / 1e3, 4) + " km", x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
							else
								// ----------------------------------
								// ...FROM 0.001 until 999.999 MEGA METER
								// ----------------------------------
								if (d < 1e9 && d >= 1e6) {
									MaestroG.superscripter(" = " + MaestroA.rounder(d / 1e6, 4) + " x 10", "3", " km", g, 12, x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
								}
								else
									// ----------------------------------
									// ...FROM 0.001 GIGA METER
									// ----------------------------------
									if (d >= 1e9) {
										MaestroG.superscripter(" = " + MaestroA.rounder(d / 1e9, 4) + " x 10", "6", " km", g, 12, x[2] + 18 + fm.stringWidth(Stringsymbol1), this.getSize().height - 3);
									}
	} // end of drawStrings(g)

	/**
	 * Clicks need no handling; the empty mouse methods exist because MouseListener requires all
	 * five.
	 */
	public void mouseClicked(MouseEvent e) {
		// nothing to do
	} // end of mouseClicked(e)

	/**
	 * Only the Details button is acted on; each press flips IsFocusOn and requests a repaint,
	 * which redraws the whole circuit through update and paint.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == details) {
			if (IsFocusOn) {
				IsFocusOn = false;
				repaint();
			}
			else {
				IsFocusOn = true;
				repaint();
			}
		}
	}

	/**
	 * Entering and leaving the panel set IsTopoOn true and false, each followed by a full repaint.
	 */
	public void mouseEntered(MouseEvent evt) {
		IsTopoOn = true;
		repaint();
	}

	public void mouseExited(MouseEvent evt) {
		IsTopoOn = false;
		repaint();
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

}
