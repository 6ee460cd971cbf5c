/*
 * Draws a line plot of paired x and y arrays with axes, a title, axis labels and end values, first
 * into an off-screen image and then onto the screen. plot copies new data in and asks for a
 * repaint. Each paint runs drawGraph, whose ignition step picks the ranges, maps every point to
 * pixels inside the 40-pixel margins and builds the end labels. After that come the axes, an
 * optional red zero line, the frame, the text, the polyline and an optional red reference dot.
 * Range setters and flag setters only change state, which takes effect at the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class GraphCanvas extends Canvas {

	protected static final Color bgcolor = new Color(216, 216, 191);
	protected Image im;
	protected Graphics buf;

	protected final int LeftMargin = 40;
	protected final int TopSep = 40;
	protected final int BottomSep = 40;
	protected final int RightMargin = 40;

	/**
	 * Pixel row of the x axis, rewritten by drawAxis on each draw.
	 */
	protected int VPos = 0;
	
	/**
	 * X1, X2, Y1 and Y2 hold the end values written at the axis ends, and X3 and Y3 are tick
	 * marks; ignition rebuilds all of them.
	 */
	protected String XLabel, YLabel, TITLE, X1, X2, X3, Y1, Y2, Y3;
	protected int NumPoints;
	/**
	 * x and y hold the data and xx, yy hold their pixel positions; the constructor and plot keep
	 * all four at NumPoints entries.
	 */
	protected double[] x, y;
	protected double ymin, ymax, xmin, xmax;
	protected int[] xx, yy;
	protected double xRef;
	/**
	 * Each IsRange flag chooses between a bound the caller set and one taken from the data.
	 */
	protected boolean Should_Plot_Zero_Line, Should_Plot_Ref_Point, IsYRangeMinSet, IsYRangeMaxSet, IsXRangeMinSet, IsXRangeMaxSet;
	
	protected static final Font font1 = new Font("SansSerif", Font.PLAIN, 11);

	public GraphCanvas() {
		super();
		setBackground(bgcolor);

		XLabel = "x-axis";
		YLabel = "y-axis";
		TITLE = "Unknown Title";
		Y1 = " ";
		Y2 = " ";
		Y3 = " ";
		X1 = " ";
		X2 = " ";
		X3 = " ";

		// The default data is 181 points, x from 0 to 180 and y all zero, so a paint before any
		// plot call still has a full line to draw.
		NumPoints = 181;
		x = new double[NumPoints];
		y = new double[NumPoints];
		xx = new int[NumPoints];
		yy = new int[NumPoints];

		for(int i = 0; i<NumPoints; i++) {
			x[i] = i;
			y[i] = 0.00;
		}
		IsYRangeMinSet = false;
		IsYRangeMaxSet = false;
		IsXRangeMinSet = false;
		IsXRangeMaxSet = false;
		xRef = 0.0;
		Should_Plot_Zero_Line = false;
		Should_Plot_Ref_Point = false;
	}

	public void paint(Graphics g) {
		// The off-screen image is made at the first paint, using the size at that moment, and is
		// reused afterwards.
		if(im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawGraph(buf);
		}
 
		drawGraph(buf);
		g.drawImage(im, 0, 0, null);
	} 

	public void drawGraph(Graphics g) {
		g.clearRect(0,0, getSize().width, getSize().height);
		// The ranges come from the current data before the zero line and the labels use them.
		ignition();
		drawAxis(g);
		if(Should_Plot_Zero_Line) plotZeroLine(g);
		g.draw3DRect(0,0, getSize().width-1, getSize().height-1,false);
		drawTitle(g);
		plotPoints(g);
		if(Should_Plot_Ref_Point) plotRefPoint(g);
	}

	protected void ignition() {
		int h = getSize().height;
		int w = getSize().width;
/*
 *      ignition() : Set max and min values for x and y depending on control by
 *               default of user. Then map the points to screen.
 */
		if(!IsYRangeMinSet) ymin = MaestroA.getMin(y);		
		if(!IsYRangeMaxSet) ymax = MaestroA.getMax(y);
		 
		if(!IsXRangeMaxSet) xmax = x[x.length-1];
		if(!IsXRangeMinSet) xmin = x[0];

		// When a y bound is fixed, the y data go to MaestroA.confiner with both bounds; x is
		// handled the same way when an x bound is fixed.
		if(IsYRangeMinSet || IsYRangeMaxSet) MaestroA.confiner(y, ymax, ymin);
		if(IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x, xmax, xmin);

		// Widens a zero span so the mapping has a range. For example, all y equal to 3 gives 3..7,
		// all 0 gives 0..1 and all -1 gives -1..3.
		if(ymin == ymax) ymax = 2*Math.abs(ymin)+1;

		// Each point is mapped with the right edge paired with xmax and the left margin with xmin,
		// and with the top gap paired with ymax and the bottom gap with ymin.
		for(int i = 0; i<xx.length; i++) {
			xx[i] = (int)MaestroA.mapper(x[i],w-RightMargin, LeftMargin, xmax,xmin);
			yy[i] = (int)MaestroA.mapper(y[i],TopSep, h-BottomSep, ymax,ymin);
		}
 
		// The x end labels come from the first and last data points, not from xmin and xmax, and
		// carry a degree sign; the y labels use the chosen range.
		X1 = ""+MaestroA.rounder(x[0],3) + "\u00ba";
		X2 = ""+MaestroA.rounder(x[x.length-1],3) + "\u00ba";
		X3 = "|";

		Y1 = ""+MaestroA.rounder(ymin,3);
		Y2 = ""+MaestroA.rounder(ymax,3);
		Y3 = "_";
	}
		
/*
 *   Draw a red line at y = 0 if appropriate
 */
	protected void plotZeroLine(Graphics g) {
		// Skips the line when ymin and ymax share a sign. For example, -2..3 gives -6 and draws,
		// 1..5 gives 5 and returns, and a bound of exactly 0 gives 0 and draws.
		if(ymin*ymax>0) return;

		FontMetrics fm = g.getFontMetrics();
		g.setFont(font1);

		int yy = (int)MaestroA.mapper(0.0,TopSep,getSize().height-BottomSep,ymax,ymin);
		g.setColor(Color.red);
		g.drawLine(LeftMargin,yy,getSize().width-RightMargin,yy);
		g.drawString("0", LeftMargin - fm.stringWidth("0"), yy + fm.getHeight()/3);

		g.setColor(Color.black);
	}

	public synchronized void plotZeroLine(boolean flag) {
		Should_Plot_Zero_Line = flag;	
	}	

/*
 *   Draw a red point at x = xRef 
 */
	protected void plotRefPoint(Graphics g) {
		int index = 0;
		int yy = 0;
		// Finds an index by assuming evenly spaced x. With 181 points from 0 to 180, xRef 45 gives
		// 180*45/180 = 45, 200 gives 200 and is clamped to 180, and -10 is clamped to 0.
		index = (int)((NumPoints-1)*(xRef-x[0])/(x[x.length-1]-x[0]));
		if(index<0) index = 0;
		if(index>=NumPoints) index = NumPoints-1;
		// The dot's x position uses xRef itself, while its y is read from the data at that index.
		int xpt = (int)MaestroA.mapper(xRef,getSize().width-RightMargin,LeftMargin,xmax,xmin);
		int ypt = (int)MaestroA.mapper(y[index],TopSep,getSize().height-BottomSep,ymax,ymin);
		g.setColor(Color.red);
		MaestroG.fillCircle(xpt,ypt,5,g);
	}

	public synchronized void plotRefPoint(boolean flag) {
		Should_Plot_Ref_Point = flag;	
	}	

/*
 * PlotPoints() : Plot the mapped points to screen.
 */
	protected void plotPoints(Graphics g) {
		// Joins all mapped points into one connected line with no markers.
		g.drawPolyline(xx, yy, xx.length);
	}

/*
 *    drawTitle() : draw the graph labels, axis labels, title, etc. for the plot.
 */
	protected void drawTitle(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		g.setFont(font1);

		g.setColor(Color.red);
		// The x label is centred under the axis and the title is centred near the top; the y label
		// is written horizontally at the left edge, halfway down.
		g.drawString(XLabel, (getSize().width - fm.stringWidth(XLabel))/2, getSize().height-BottomSep+3*fm.getHeight()/2);
		g.drawString(YLabel, 15, (getSize().height)/2);

		g.setColor(Color.blue);
		g.drawString(TITLE, (getSize().width - fm.stringWidth(TITLE))/2, 20);

		g.setColor(Color.black);
		g.drawString(X1, LeftMargin-6, getSize().height-BottomSep+3*fm.getHeight()/2); 
		g.drawString(X2, getSize().width-RightMargin - (fm.stringWidth(X2))+15, getSize().height-BottomSep+3*fm.getHeight()/2);
		g.drawString(X3, LeftMargin,getSize().height-BottomSep+5); 
		g.drawString(X3, getSize().width-RightMargin,getSize().height-BottomSep+5); 

		int p = 4;

		// Y end values are placed against the left margin, kept at least 4 pixels in and then
		// shifted 12 left; Y1 sits at the x axis and Y2 at the top of the plot area.
		g.drawString(Y1, Math.max(p,LeftMargin - fm.stringWidth(Y1))-12,getSize().height-BottomSep+5); 
		g.drawString(Y2, Math.max(p,LeftMargin - fm.stringWidth(Y2))-12,TopSep+4);  
		g.drawString(Y3, LeftMargin-6,getSize().height-BottomSep-1); 
		g.drawString(Y3, LeftMargin-6,TopSep-1); 
		g.setColor(Color.black);
	}

	/*
	 * drawAxis() : Draw the X-Y axis for the plot.
 	*/
	protected void drawAxis(Graphics g) {
		// The y axis rises from the x axis to half the top gap, above the data area, and the x
		// axis runs 10 pixels past the right margin; each ends at a MaestroG.drawArrow call.
		VPos = getSize().height-BottomSep;

 		g.setColor(Color.black);


		g.drawLine(LeftMargin,TopSep/2,LeftMargin,getSize().height-BottomSep);
		MaestroG.drawArrow(LeftMargin,TopSep/2,1,g);

		g.drawLine(LeftMargin,VPos,getSize().width-RightMargin+10,VPos);
		MaestroG.drawArrow(getSize().width-RightMargin+10,VPos,3,g);
	}

/*
 *   Public Setters for Title, Labels, and Points
 */
	public final synchronized void setXLabel(String s) { XLabel = s; } 

	public final synchronized void setYLabel(String s) { YLabel = s; }

	public final synchronized void setTitle(String s) { TITLE = s; }

	public final synchronized void setLabels(String Title, String yLB, String xLB) {
		TITLE = Title; YLabel = yLB; XLabel = xLB;
	}

	/**
	 * Arrays are reallocated only when the length changes, and then each value is copied, so later
	 * changes to the caller's arrays don't reach the plot. The parameters shadow the pixel arrays,
	 * hence the use of this.xx and this.yy.
	 */
	public void plot(double xx[], double yy[]) { 
		if(NumPoints != xx.length) {
			NumPoints = xx.length;
			x = new double[NumPoints];
			y = new double[NumPoints];
			this.xx = new int[NumPoints];
			this.yy = new int[NumPoints];
		}
		for(int i=0; i<NumPoints; i++) {
			x[i] = xx[i]; y[i] = yy[i];
		}
		repaint();
	}

	/**
	 * Fixes both y bounds for later draws. No repaint is requested, so the change shows at the
	 * next paint.
	 */
	public void setYRange(double max, double min) {
		IsYRangeMaxSet = true;
		IsYRangeMinSet = true;
		ymax = max;
		ymin = min;
	}

	public void setYRangeMin(double min) {
		IsYRangeMinSet = true;
		ymin = min;
	}

	public void setYRangeMax(double max) {
		IsYRangeMaxSet = true;
		ymax = max;
	}

	/**
	 * Makes all four bounds come from the data again at the next draw.
	 */
	public void setAuto() {
		IsYRangeMaxSet = false;
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;
	}

	public synchronized void setRefPoint(double xRef) {
		this.xRef = xRef;
	}


	/**
	 * Calls paint directly instead of the default update, which would clear the canvas first; the
	 * image copy covers the whole area anyway.
	 */
	public void update(Graphics g) {
		paint(g);
	}
}
