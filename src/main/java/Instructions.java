/*
 * Shows a fixed help page as a panel, with a two-column text layout of inputs and displayed
 * information and a credits block near the bottom. It also holds a CLOSE button exposed as the
 * public bclose field. The text is drawn into an off-screen image on each paint and then copied to
 * the screen, and update is overridden so the screen is not cleared first.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {

	private static final Color bgcolor = new Color(255, 255, 250);

	public TextField epsilon;
	private Paint paint;
	private Image im;
	private Graphics buf;
	public Button bclose;
	Trans_State state;

	/**
	 * With the null layout, every component is placed by setBounds; the button sits at 550,350
	 * with a size of 70 by 27.
	 */
	public Instructions(Trans_State state) {
		super();
		this.state = state;
		setLayout(null);
		setBackground(bgcolor);

    	bclose = new Button("CLOSE");
        bclose.setBackground(new Color(240,240,255));
        add(bclose);
        int x = 550;
        int y = 350;
        int w = 70;
        int h = 27;
        bclose.setBounds(x,y,w,h);

		// add shadow frame around the button
		Panel p1 = new Panel(); 	
		p1.setBackground(Color.lightGray);
		add(p1);
		p1.setBounds(x-1,y-1,w+2,h+2);

		Panel p2 = new Panel(); 	
		p2.setBackground(Color.black);
		add(p2);
		p2.setBounds(x-2,y-2,w+4,h+4);
	}

    public void paint(Graphics g) {
		// The image is made once with the panel size at the first paint, and later paints redraw
		// into the same buffer.
		if(im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
		}
		else drawCanvas(buf);
		g.drawImage(im, 0, 0, null); 
	}

	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Blanks the on-screen area directly, disposes the borrowed Graphics, then asks for a full
	 * repaint.
	 */
	public void clear() {
		Graphics g = getGraphics();
		g.clearRect(0,0,getSize().width,getSize().height);
		g.dispose();
		repaint();
	}

	/**
	 * Draws the whole page into g, turning on antialiasing first, which needs g to be a Graphics2D
	 * such as the off-screen buffer that paint passes. The left column starts at x 25 and the
	 * right at x 400, with rows 20 pixels apart from y 80.
	 */
	public void drawCanvas(Graphics g) {
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON);

		g.clearRect(0,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.black);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);
		g.setFont(new Font("SansSerif",Font.BOLD,16));
		g.drawString("Instructions",20,25);


		g.setColor(Color.red);
		g.setFont(new Font("SansSerif",Font.BOLD,15));
		g.drawString("Inputs",25,50);

		int x = 400;
		g.drawString("Displayed Information",x,50);

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif",Font.PLAIN,14));
		
		int dy = 20;
		int y = 80;

		g.setFont(new Font("SansSerif",Font.BOLD,14));
		g.drawString("Set: Load",25,y);
		g.setFont(new Font("SansSerif",Font.PLAIN,14));
		g.drawString("Load Parameters",25,y+dy);
		g.drawString("Design Target for SWR",25,y+2*dy);

		g.setFont(new Font("SansSerif",Font.BOLD,14));
		g.drawString("Set: Line / Transformer",25,y+3*dy);
		g.setFont(new Font("SansSerif",Font.PLAIN,14));
		g.drawString("Characteristic impedance of line",25,y+4*dy);
		// The subscript helper is given the base symbol, the subscript and the trailing text,
		// along with size 14 and the row's position.
		MaestroG.subscripter("\u03b5", "r", " = relative permittivity of dielectric",g, 14,25,y+5*dy);


		g.drawString("Location of \u03BB/4 Transformer",25,y+6*dy);
		g.drawString("Characteristic impedance of \u03BB/4 Transformer",25,y+7*dy);

		g.setFont(new Font("SansSerif",Font.BOLD,14));
		g.drawString("Set: Frequency",25,y+8*dy);
		g.setFont(new Font("SansSerif",Font.PLAIN,14));
		MaestroG.subscripter("f", "o", " = design frequency",g, 14,25,y+9*dy);

		g.setFont(new Font("SansSerif",Font.BOLD,14));
		g.drawString("Set: Generator",25,y+10*dy);
		g.setFont(new Font("SansSerif",Font.PLAIN,14));
		g.drawString("Voltage and source impedance of generator",25,y+11*dy);




		// The right column reuses y from 80, so its rows line up with the left column.
		g.drawString("SWR = Standing Wave Ratio",x,y);
		g.drawString("| \u0393 | = magnitude of reflection coefficient",x,y+dy);
		// Each y += 10 adds a gap before the next paragraph, so the closing alert lines sit at
		// 80+10+10+7*20 = 240 and at 260.
		y += 10;
		g.setFont(new Font("SansSerif",Font.PLAIN,14));
		g.drawString("Impedance matching condition can be realized by",x,y+2*dy);
		g.drawString("changing transformer location and impedance.  The",x,y+3*dy);
		g.drawString("user can monitor the Smith chart or the standing",x,y+4*dy);
		g.drawString("wave pattern plots to ensure that correct trends",x,y+5*dy);
		g.drawString("are followed during the procedure.",x,y+6*dy);

		y += 10;
		g.setFont(new Font("SansSerif",Font.BOLD,14));
		g.drawString("An alert is displayed on the Circuit Diagram",x,y+7*dy);
		g.drawString("when the design target for SWR is achieved.",x,y+8*dy);

		drawCopyRight(g);		
	}

	public void drawCopyRight(Graphics g) {

		int ddy = 20; // vertical separation;

		int start1 = getSize().height - 70;
		int start2 = 0;

		g.setColor(Color.black);

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif",Font.PLAIN,14));

		FontMetrics fm = g.getFontMetrics();
	    g.drawString("Applet Design: Jordan Pellwick",start2+15,start1+ddy);
		MaestroG.superscripter("Interactive Java","TM"," platform:  www.wave-applets.example",
			g, 14,start2+15,start1+2*ddy);
	    String s1 = "Interactive JavaTM platform:  www.wave-applets.example";
	    // The frame width comes from the plain-text form of the superscripted line, measured in
	    // the 14-point font, plus 10.
	    int l = fm.stringWidth(s1)+10;

		g.setFont(new Font("SansSerif",Font.PLAIN,14));
		g.drawString("All Rights Reserved",start2+15,start1+3*ddy);

		// Draws a line across the top of the block and down its right side; the side runs 80
		// pixels, so it ends 10 pixels past the panel's bottom edge.
		g.drawLine(start2,start1,start2+l+15+10,start1);
		g.drawLine(start2+l+15+10,start1,start2+l+15+10,start1+4*ddy);

	}

}
