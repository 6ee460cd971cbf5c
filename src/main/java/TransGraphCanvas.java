import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/* TransGraphCanvas class
 * x: time series
 * y: observable values
 */

public class TransGraphCanvas extends Canvas	implements ComponentListener{
//------------------------------------
private static final Color bgcolor = new Color(236,236,221); //background color
private double ymax, ymin;
private double xmax, xmin;
private boolean IsYRangeMaxSet, IsYRangeMinSet;
private boolean IsXRangeMaxSet, IsXRangeMinSet;
private int LeftMargin   = 65;
private int RightMargin  = 35;
private int TopMargin    = 20;
private int BottomMargin = 20;
private int WIDTH  ;
private int HEIGHT ;
private String  X1,X2,Y1,Y2,Y3,Y4,TITLE;
private Image im;
private Graphics buf;
/**
 * VPos is the pixel row of the bottom axis. drawAxis recomputes it on every frame.
 */
private int VPos = 0;
private static final java.awt.Font TitleFont = new java.awt.Font("SansSerif",Font.PLAIN,11);
private static final java.awt.Font LabelFont = new java.awt.Font("SansSerif",Font.PLAIN,11);
private double[] x,y;
protected double xpos;
private int[] xx,yy;
private int[] xx_old,yy_old;
/**
 * N follows the length of the last plotted array. It starts at 100 for the initial buffers.
 */
private int N = 100;
private int Flag = 0;
private boolean IsTraceOn, IsCleanUpOn, IsDynamic;

/******************************************************************************
 * Constructor																  *
 * @param:none																  *
 * @return:none																  *
 * Initialize the class attributes:                                           *
 ******************************************************************************/
public TransGraphCanvas(){
  setBackground(bgcolor);

  // These defaults apply until the first plot(). The x array is initialised to 0..N-1, with y all
  // zero.
  xmax = 1.0;    xmin = 0.0;
  ymax = 2.0;     ymin = -2.0;
  X1 = "L";	    X2 ="0";
  Y1 = "  ";	  Y2 ="  ";
  TITLE = "  ";

  IsYRangeMaxSet = false;
  IsYRangeMinSet = false;
  IsXRangeMaxSet = false;
  IsXRangeMinSet = false;
  IsTraceOn      = false;
  IsCleanUpOn    = false;
  IsDynamic      = false;

  try{
	x = new double[N];
	y = new double[N];
	xx = new int[N];
	yy = new int[N];
	xx_old = new int[N];
	yy_old = new int[N];
  }catch(Exception e){
	e.printStackTrace();
  }
  // x-y array initialize:
  for(int i=0; i<x.length; i++) {
	x[i] = i; y[i]=0.0;
  }
  addComponentListener(this);
}

@Override
public void componentHidden(ComponentEvent arg0) {
}
@Override
public void componentMoved(ComponentEvent arg0) {
}
@Override
public void componentResized(ComponentEvent arg0) {
}
@Override
public void componentShown(ComponentEvent arg0) {
}

/****************************************************************
 * the Graph Canvas draw loop                                    *
 * @param  g               *
 * @return                                                       *
 ****************************************************************/
 public void paint(Graphics g){
	// paint always redraws into the offscreen buffer and then copies the whole image to the
	// screen. This avoids flicker, and update() relies on it.
	if(im==null){
		// The offscreen buffer is created once, at the size of the first paint. A later resize
		// keeps the old image size, because componentResized does nothing.
		im = createImage(getSize().width,getSize().height);  //create an image buffer for the plot
		buf = im.getGraphics();  //set graphics for image buffer
		drawGraph(buf);
	}else
		drawGraph(buf);
	g.drawImage(im,0,0,null);
 }
/****************************************************************
 * Draw one frame of the screen graphics                        *
 * @param  g                *
 * @return                                                      *
 ****************************************************************/
public void drawGraph(Graphics g){
  // In dynamic mode the buffer is not cleared, so earlier frames remain under the new one.
  if( !IsDynamic )
	g.clearRect(0,0,getSize().width-1,getSize().height-1);
  // drawAxis must run before drawLabels and drawZeroLine, because it sets VPos, which both of
  // those read.
  drawAxis(g);             // x and y axis
  labelDetect();           // lable detection & markup
  drawLabels(g);           // x, y lable and title drawing
  drawZeroLine(g);         // draw y=0 line if it's within range
  drawPoints(g,1);         // plot points array
  drawRef(g);              // reference line at xpos
  // The axes are drawn again last, so the curve and the reference line cannot overdraw them.
  drawAxis(g);             // x and y axis
}
/****************************************************************
 * Initialize the pixel array xx[], yy[]  to be drawn later     *
 * @param  None                                                 *
 * @return                                                      *
 ****************************************************************/
private void ignition(){
	N = x.length;

	// A limit is only computed from the data when no setter has fixed it. Explicit
	// setYRangeMax/Min and setXRangeMax/Min values survive each plot until reset() clears the
	// flags.
	if(!IsYRangeMaxSet) ymax = MaestroA.getMax(y);
	if(!IsYRangeMinSet) ymin = MaestroA.getMin(y);
	// The default x range assumes x is in ascending order: xmax is taken from the last sample and
	// xmin from the first. Empty input fails on x[x.length-1].
	if(!IsXRangeMaxSet) xmax = x[x.length-1];
	if(!IsXRangeMinSet) xmin = x[0];

	// The data is clamped to the current range before mapping, so values outside the range are
	// drawn at the border rather than beyond the axes.
	MaestroA.confiner(x, xmax, xmin);
	MaestroA.confiner(y, ymax, ymin);
	// If both limits are equal, ymax is nudged 0.001 above ymin so the y mapping range does not
	// collapse to zero height.
	if(ymax==ymin) ymax = ymin + 0.001;
	// Map the x-y array data into 2xn pixel array xx yy
	for(int i=0; i<xx.length; i++) {
		// Each sample is stored mirrored, so sample i lands at index N-1-i. x[0] therefore ends up
		// last in xx and yy, and x[N-1] ends up first. The pixel range runs from LeftMargin+1 to
		// width-RightMargin, and from TopMargin+1 to height-BottomMargin-1.
		xx[N-1-i] = (int)MaestroA.mapper( x[i],
										  LeftMargin+1.0, getSize().width-RightMargin, // windows width
										  xmax,   xmin);
	    yy[N-1-i] = (int)MaestroA.mapper( y[i],
										  TopMargin+1.0, getSize().height-BottomMargin-1.0,  // windows height
											  ymax,   ymin);
	}
}
/****************************************************************
 * Plot the pixel array                                         *
 * @param  mode: 1: draw,  2: erase                             *
 * @param g: Graphic context                                    *
 * @return                                                      *
 ****************************************************************/
private void drawPoints(Graphics g, int mode){
  Graphics2D  g2 = (Graphics2D) g;

  switch(mode) {
	case 1:
	  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						 RenderingHints.VALUE_ANTIALIAS_ON);
	  if( IsTraceOn ){
		g.setColor(Color.green);
		// The point count passed here is xx.length-1, so the final mirrored entry (sample x[0]) is
		// left out of the polyline, just as in the untraced branch.
		g.drawPolyline(xx, yy, xx.length-1);
		g.setColor(Color.gray);
		g.drawPolyline(xx_old, yy_old, xx_old.length-1);
	  }else{
		g.setColor(Color.gray);
		// This loop stops at xx.length-2, so the last array entry is never joined. Because of the
		// mirroring in ignition, that entry is sample x[0]. With N=100, 98 segments join entries 0
		// to 98.
		for(int i=0; i<xx.length-2; i++)  //won't plot the first point
			g.drawLine(xx[i],yy[i], xx[i+1],yy[i+1]);
	  }
	  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						 RenderingHints.VALUE_ANTIALIAS_OFF);
	  break;
	case 2:
	  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						 RenderingHints.VALUE_ANTIALIAS_ON);
	  g.setColor(bgcolor);
	  g.drawPolyline(xx_old, yy_old, xx_old.length-1);
	  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						 RenderingHints.VALUE_ANTIALIAS_OFF);
	  break;
	default:
  }
}
/****************************************************************
 * drawAxix on the drawable area                                *
 * @param  g  : Graphic context                                 *
 * @return                                                      *
 ****************************************************************/
private void drawAxis(Graphics g) {
  VPos = getSize().height - BottomMargin;
  WIDTH = getSize().width - LeftMargin - RightMargin;
  HEIGHT = VPos - TopMargin;

  g.setColor(Color.black);
  //Draw axis
  g.drawLine(LeftMargin,VPos, getSize().width-RightMargin, VPos); //down
  g.drawLine(LeftMargin,TopMargin, LeftMargin,VPos); //left
  g.drawLine(getSize().width-RightMargin,TopMargin, getSize().width-RightMargin,VPos);  //right
}
/****************************************************************
 * label detection                                              *
 * @param                                                       *
 * @return                                                      *
 ****************************************************************/
private void labelDetect() {
  //------ Y axis
  if (ymax==0.0)
	Y1 = "0.0";
  else {
	  // Labels of magnitude 1 or more are rounded to 2 digits, and smaller nonzero labels to 5, so
	  // a value such as 0.00123 does not show as 0.0.
	  if (Math.abs(ymax)>=1.0)
	    Y1 = String.valueOf(MaestroA.rounder(ymax,2)) + " ";
	  else
		if ((Math.abs(ymax)<1.0) && (Math.abs(ymax)>0.0))
		  Y1 = String.valueOf(MaestroA.rounder(ymax,5)) + " ";
  }
  if (ymin==0.0)
	Y2 = "0.0";
  else {
	  if (Math.abs(ymin)>=1.0)
  	    Y2 = String.valueOf(MaestroA.rounder(ymin,2)) + " ";
	  else
		if ((Math.abs(ymin)<1.0) && (Math.abs(ymin)>0.0))
		  Y2 = String.valueOf(MaestroA.rounder(ymin,5)) + " ";
  }

  Y3="_";     Y4="|";   //tick marks
}
/****************************************************************
 * draw a vertical reference line at xpos: black at 0,          *
 * green elsewhere                                              *
 * @param  Graphics context                                     *
 * @return                                                      *
 ****************************************************************/
public void drawRef(Graphics g){
	int xPixel;
	// The line is drawn only when xpos lies inside the current x range. It uses the same x mapping
	// as the data, so it lines up with the points.
	if( xpos <= xmax && xpos >= xmin){    //in range
		xPixel = (int)MaestroA.mapper(xpos, LeftMargin+1.0, getSize().width-RightMargin,
										   xmax, xmin);
		// The line is black when xpos is exactly 0.0 and green otherwise.
		if( xpos == 0)
			g.setColor(Color.black);
		else
			g.setColor(Color.green);
		g.drawLine(xPixel,TopMargin,xPixel,getSize().height-BottomMargin);
	}
}
/****************************************************************
 * label drawing                                                *
 * @param g Graphics context                                    *
 * @return                                                      *
 ****************************************************************/
private void drawLabels(Graphics g) {
  //---------------------------- Greek Symbols ------------
  Font Symbolfont = new Font("Symbol", Font.PLAIN, 12);
  Font TextFont = new Font("SansSerif",Font.PLAIN,11);

  g.setFont(Symbolfont);
  String alpha   = "\u03b1";
  String lambda  = "\u03bb";
  String Omega   = "\u03a9";
  String inf     = "\u221e";
  String Gamma   = "\u0393";
  String Epsilon = "\u03b5";
  //---------------------------------------------------------
  g.setFont(TextFont);

  //Erase margins
  g.setFont(LabelFont);
  // The left and top margins are cleared before the labels are drawn, so in dynamic mode stale
  // label text does not pile up.
  g.clearRect(0, 0, LeftMargin-1, getSize().height-1);     //left margin
  g.clearRect(0, 0, getSize().width-1, TopMargin-1);
  FontMetrics fm = g.getFontMetrics();
  g.drawString(X1,LeftMargin-1, VPos + fm.getHeight() + 2);  //left x label
  g.drawString(X2,getSize().width-RightMargin-fm.stringWidth(X2)/2 + 1, VPos + fm.getHeight() + 2); //right x label
  g.drawString(Y1,LeftMargin - fm.stringWidth(Y1) - 10, TopMargin);   //y label max
  g.drawString(Y2,LeftMargin - fm.stringWidth(Y2) - 10, VPos);   //y label min
  //ticks y
  g.drawString(Y3,LeftMargin - 5, VPos - 1); //left y tick
  g.drawString(Y3,LeftMargin - 5, TopMargin);
  g.drawString(Y3,getSize().width-RightMargin, VPos - 1); //right y tick
  g.drawString(Y3,getSize().width-RightMargin, TopMargin);
  //ticks x
  g.drawString(Y4,LeftMargin, VPos+4); //left x tick
  g.drawString(Y4,getSize().width-RightMargin-fm.stringWidth(Y4)/2+1, VPos+4);

  // set title
  g.setFont(TitleFont);
  g.drawString( TITLE, LeftMargin+2, TopMargin-2);
  //-------------------------------------------------------
  if ( Flag == 1) {
	g.setFont(new Font("Serif", Font.PLAIN, 12));
	// The Omega symbol is placed relative to the width of the title in LabelFont metrics (fm), not
	// in TitleFont.
	g.drawString(""+Omega, LeftMargin+fm.stringWidth(TITLE)-12, TopMargin-2);

	g.setFont(new Font("SansSerif",Font.PLAIN,12));
  }else if( Flag == 2){
		g.setFont(new Font("Serif", Font.PLAIN, 12));
		g.drawString(""+Gamma, LeftMargin+1+20, TopMargin-2);

		g.setFont(new Font("SansSerif",Font.PLAIN,12));
	}
}
/****************************************************************
 * draw a red horizontal line at y=0 when it lies in range      *
 * @param  g Graphics context                                   *
 * @return                                                      *
 ****************************************************************/
private void drawZeroLine(Graphics g){
  // The zero line is mapped between TopMargin and VPos, a slightly different range from the one
  // ignition uses for the data.
  int yPixel = (int)MaestroA.mapper(0,   TopMargin, VPos,  // windows size
	  										   ymax,   ymin);
  g.setColor(Color.red);
  // The red line is drawn only when zero lies within [ymin, ymax] or is one of its ends.
  if ( ((ymin==0.00) || (ymax==0.00)) || ( (ymax>0.0)&&(ymin<0.0) ) )
	g.drawLine(LeftMargin+1, yPixel, getSize().width-RightMargin-1, yPixel);
}
/****************************************************************
 * reset mothed: initializing run-time reference                *
 * @param                                                       *
 * @return                                                      *
 ****************************************************************/
public synchronized void reset(){
	// reset restores automatic ranges and turns trace and clean-up off. It leaves the data, the
	// title and IsDynamic as they are.
	IsYRangeMaxSet = false;
	IsYRangeMinSet = false;
	IsXRangeMaxSet = false;
	IsXRangeMinSet = false;

	IsTraceOn = false;
	IsCleanUpOn = false;
}
/****************************************************************
 * clean-up mothed: initializing run-time reference             *
 * @param                                                       *
 * @return                                                      *
 ****************************************************************/
public synchronized void cleanUp(){
	IsCleanUpOn = true;
}
/****************************************************************
 * Set the range of Y axis as maximum                           *
 * @param  Maximum value along Y axis                            *
 * @return  None                                                *
 ****************************************************************/
public synchronized void setYRangeMax(double max){
	ymax = max;
	IsYRangeMaxSet = true;
}
/****************************************************************
 * Set the range of Y axis as minimum                           *
 * @param  Minimun value along Y axis                            *
 * @return  None                                                *
 ****************************************************************/
public synchronized void setYRangeMin(double min){
	ymin = min;
	IsYRangeMinSet = true;
}
/****************************************************************
 * Set the range of X axis as maximum                           *
 * @param  Maximum value along X axis                            *
 * @return  None                                                *
 ****************************************************************/
public synchronized void setXRangeMax(double max){
	xmax = max;
	IsXRangeMaxSet = true;
}
/****************************************************************
 * Set the range of X axis as minimum                           *
 * @param  Minimun value along X axis                            *
 * @return  None                                                *
 ****************************************************************/
public synchronized void setXRangeMin(double min){
	xmin = min;
	IsXRangeMinSet = true;
}
/****************************************************************
 * IsTraceOn property setting                                   *
 * @param  boolean                                              *
 * @return  None                                                *
 ****************************************************************/
public synchronized void setTrace( boolean trace){
	IsTraceOn = trace;
	// Switching trace mode resets the old buffer to the current x pixels with y at 0. This keeps
	// the gray trace polyline the same length as xx.
	clean_memory();
}
/****************************************************************
 * IsDynamic property setting                                   *
 * @param  boolean                                              *
 * @return  None                                                *
 ****************************************************************/
public synchronized void setDynamics( boolean dynamics){
	IsDynamic = dynamics;
}
/****************************************************************
 * drawable area update function                                *
 * @param  g graphics context                                   *
 * @return None                                                 *
 ****************************************************************/
public void update(Graphics g){
  paint(g);
}
/******************************************************************************
 *                                                                            *
 * Method plot : Send the new points to buffering arrays x[] y[]              *
 *               Make the pixel array by Mapping.                             *
 * @param x : x-axis time array  y : y-axis points                            *
 * @return                                                                    *
 ******************************************************************************/
public void plot(double[] x, double[] y){
	// The curve now shown becomes the trace of the previous one.
	push();
	// update legnth of the array
	N = x.length;
	// The input is copied into new arrays, so later changes to the caller's arrays do not affect
	// the plot. xx and yy are resized to match before ignition fills them.
	this.x = new double[N];
	this.y = new double[N];
	xx = new int[N];
	yy = new int[N];
	// y must be at least as long as x, or this loop throws.
	for(int i=0; i<N; i++){
		this.x[i] = x[i];
		this.y[i] = y[i];
	}
	// Ranges and pixels are recomputed before repaint, so the next paint shows the new data.
	ignition();
	repaint();
}
/******************************************************************************
 * Push pixel array xx yy ( which is viewed upon screen) to old buffer        *
 * according to the pixel array length,                                       *
 * @return                                                                    *
 ******************************************************************************/
private void push(){
	// The old buffer is reallocated only when the length changes. Otherwise it is overwritten in
	// place.
	if( xx.length != xx_old.length){
		xx_old = new int[xx.length];
		yy_old = new int[xx.length];
	}
	for(  int i=0; i<xx.length; i++){
		xx_old[i] = xx[i];
		yy_old[i] = yy[i];
	}
}
/******************************************************************************
 * Clean-up the content of trace image buffer : xx_old yy_old according to     *
 * the pixel array length                                                     *
 * @return                                                                    *
 ******************************************************************************/
private void clean_memory(){
	if( xx.length != xx_old.length){
		xx_old = new int[xx.length];
		yy_old = new int[xx.length];
	}
	for(  int i=0; i<xx.length; i++){
		xx_old[i] = xx[i];
		yy_old[i] = 0;
	}
}
/****************************************************************
 * set the graph title                                          *
 * @param  title                                                 *
 * @return                                                      *
 ****************************************************************/
synchronized public void setTitle(String title){
	TITLE = title;
}
/****************************************************************
 * set the title symbol flag: 1 Omega, 2 Gamma                  *
 * @param  flag                                                 *
 * @return                                                      *
 ****************************************************************/
synchronized public void setFlag(int flag){
	Flag = flag;
}
/*************************************************
 * set the ref line position                                    *
 * @param  double ref line x position                        *
 * @return                                                      *
 *************************************************/
public void setXpos(double xpos){
	this.xpos = xpos;
}

};
