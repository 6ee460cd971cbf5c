/*
 * Plots one sampled curve with optional upper and lower envelope curves on an AWT canvas, along
 * with a frame, a red zero line, a green vertical marker at xpos and numeric limit labels. plot
 * copies the caller's arrays and calls ignition, which picks the axis limits and converts every
 * sample to pixel coordinates once, then asks for a repaint. paint draws the whole graph into an
 * off-screen image and copies it to the screen. In dynamic mode, update draws straight onto the
 * screen without clearing it. It erases the previous curve by redrawing it in the background
 * colour, or leaves it grey in trace mode, and then keeps the current pixels in xx_old and yy_old
 * for the next frame.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class TransGraphCanvas2 extends Canvas implements ComponentListener {

  // statics

  private static final Color bgcolor = new Color(246, 246, 246);

  // class variables

  private double ymax, ymin, xmax, xmin;
  /**
   * Each flag pins its limit at the value given by its setter, so ignition stops autoscaling that
   * limit until reset clears the flag.
   */
  private boolean IsYRangeMaxSet, IsYRangeMinSet, IsXRangeMaxSet, IsXRangeMinSet;

  private int LeftMargin = 65;
  private int RightMargin = 34;
  private int TopMargin = 20;
  private int BottomMargin = 20;

  /**
   * WIDTH, HEIGHT and VPos are set only by drawAxis, and update uses them for its clip and clear
   * rectangles.
   */
  private int WIDTH, HEIGHT;
  private String X1, X2, Y1, Y2, Y3, Y4;
  private String TITLE;

  /**
   * The off-screen image is created once, at the canvas size of the first paint, and reused after
   * that.
   */
  private Image im;
  private Graphics buf;

  private int VPos = 0;

  private static final Font TitleFont = new Font("SansSerif", Font.PLAIN, 11);
  private static final Font LabelFont = new Font("SansSerif", Font.PLAIN, 11);

  /**
   * Data arrays as the caller gave them; ySWP and ySWPmin are the upper and lower envelope curves.
   */
  private double[] x, y, ySWP, ySWPmin;
  protected double xpos, xposref;

  /**
   * Pixel coordinates filled by ignition; xx_old and yy_old hold the points of the previous frame
   * for update.
   */
  private int[] xx, yy, yySWP, yySWPmin, xx_old, yy_old;
  private int N=1001;

  private boolean IsTraceOn, IsCleanUpOn, IsDynamic, IsEnvelope;

//

  public TransGraphCanvas2()
 {
     super();

     xposref=xpos=0.0;

     setBackground(bgcolor);

     xmax = 1.0;
     xmin = 0.0;
     ymax = 2.0;
     ymin = -2.0;

     X1 = "L";
     X2 = "0";
     Y1 = "  ";
     Y2 = "  ";
     TITLE = "  ";
     IsYRangeMaxSet = false;
     IsYRangeMinSet = false;
     IsXRangeMaxSet = false;
     IsXRangeMinSet = false;

     IsTraceOn = false;
     IsCleanUpOn = false;
     IsDynamic = false;
     IsEnvelope = true;

    try {
         x  = new double[N];
         y  = new double[N];
         ySWP  = new double[N];
         ySWPmin  = new double[N];
         yySWP  = new int[N];
         yySWPmin  = new int[N];
         xx  = new int[N];
         yy  = new int[N];
         xx_old  = new int[N];
         yy_old  = new int[N];
     } catch (Exception e) { e.printStackTrace(); }

     // Before the first plot, x runs 0..1000 and every y and envelope value is zero.
     for (int i=0; i<x.length; i++) { x[i]=i; y[i]=0;ySWP[i]=0;ySWPmin[i]=0; }

     addComponentListener(this);
  }

//

  public void paint(Graphics g) {
        if (im == null) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
        } else {  drawGraph(buf);  }
        g.drawImage(im, 0, 0, null);
 }

//

  public void redo(Graphics g) {
     g.clearRect(0,0,getSize().width-1,getSize().height);
  }

  public void drawGraph(Graphics g) {

      // In dynamic mode the buffer is not cleared here, so the curves already in it stay there.
      if (!IsDynamic) g.clearRect(0,0,getSize().width-1,getSize().height);

      // drawAxis must come first because it sets VPos, WIDTH and HEIGHT, which drawLabels and
      // drawZeroLine use.
      drawAxis(g);
      labelDetect();
      drawLabels(g);

      drawPoints(g,1);
      drawRef(g);

      drawZeroLine(g);
     
      // The frame is drawn again last so that the curves and the marker cannot cover its lines.
      drawAxis(g);

  }

//

  private void ignition() {

      N=x.length;
      // With no fixed limit the range comes from the data, and the arrays then go through
      // MaestroA.confiner with the chosen limits before mapping.
      if (!IsYRangeMaxSet) { ymax = MaestroA.getMax(y); }
      if (!IsYRangeMinSet) { ymin = MaestroA.getMin(y); }
      if (!IsXRangeMaxSet) { xmax = x[x.length-1]; }
      if (!IsXRangeMinSet) { xmin = x[0]; }
      MaestroA.confiner(x,xmax,xmin);
      MaestroA.confiner(y,ymax,ymin);

      // Equal y limits would give the mapping a zero span, so ymax is nudged 0.001 above ymin.
      if (ymax==ymin) ymax=ymin+0.001;

      // Save the points in screen coordinates

      for (int i=0; i<xx.length; i++) {
          // Points are stored in reverse order, so xx[0] and yy[0] hold the last input sample; the
          // pixel spans use the canvas size at the time plot is called.
          xx[N-1-i] = (int)MaestroA.mapper(x[i], LeftMargin + 1, getSize().width - RightMargin, xmax, xmin);
          yy[N-1-i] = (int)MaestroA.mapper(y[i], TopMargin  + 1, getSize().height - BottomMargin -1, ymax, ymin);
          yySWP[N-1-i] = (int)MaestroA.mapper(ySWP[i],TopMargin  + 1, getSize().height - BottomMargin -1, ymax, ymin);
          yySWPmin[N-1-i] = (int)MaestroA.mapper(ySWPmin[i],TopMargin  + 1, getSize().height - BottomMargin -1, ymax, ymin);
       }

  }//end of IGNITION

//

  private void drawPoints(Graphics g, int mode) {

      switch (mode) {

        case 1: {
                // Both envelope polylines are drawn first, so the data curve is painted on top of
                // them.
                if (IsEnvelope) {
                   g.setColor(Color.magenta);
                   g.drawPolyline(xx,yySWP,xx.length);
                   g.drawPolyline(xx,yySWPmin,xx.length);
                }

                // In trace mode the previous curve stays on screen in light grey rather than being
                // erased.
                if (IsTraceOn) {
                   g.setColor(Color.blue);
                   g.drawPolyline(xx,yy,xx.length-1);
                   g.setColor(Color.gray);
                   g.setColor(new Color(220,220,220));
                   g.drawPolyline(xx_old,yy_old,xx_old.length);
                 } else {
                     g.setColor(Color.blue);
                     // Separate segments join points 0 through length-2, so the last stored point
                     // is never connected.
                     for (int i=0; i<xx.length-2; i++) {
                          g.drawLine(xx[i],yy[i],xx[i+1],yy[i+1] );
                     }
                 }
       break;
       }
       case 2: {
                 // Mode 2 erases the previous frame's curve by drawing over it in the background
                 // colour, then draws the zero line again where the erasing crossed it.
                 g.setColor(bgcolor);
                 g.drawPolyline(xx_old,yy_old,xx_old.length-1);
                 drawZeroLine(g);
             break;
             }



      }
  }

//

  private void drawAxis(Graphics g) {

    VPos = getSize().height - BottomMargin;

    WIDTH = getSize().width - LeftMargin - RightMargin;
    HEIGHT = VPos - TopMargin;

    g.setColor(Color.black);
    g.drawLine(LeftMargin,VPos,getSize().width - RightMargin, VPos);
    g.drawLine(LeftMargin,TopMargin,LeftMargin, VPos);
    g.drawLine(getSize().width - RightMargin, TopMargin,getSize().width - RightMargin, VPos);

  }

//

  public void drawRef(Graphics g) {

      // In dynamic mode the marker stays at the position from the last non-dynamic draw, whatever
      // setXpos has set since then.
      if (!IsDynamic) xposref=xpos;

      // The marker is drawn only when xmin < xposref <= xmax; a position exactly at xmin is
      // skipped.
      if ( (xposref <= xmax)&&(xposref > xmin) ) {

         int xPixel=(int)MaestroA.mapper(xposref, LeftMargin  + 1, getSize().width - RightMargin, xmax, xmin);

         g.setColor(Color.green);
         g.drawLine(xPixel,TopMargin,xPixel,getSize().height - BottomMargin);
      }
  }

//

  private void labelDetect() {

     double amult=0;

     // amult rescales ymax by powers of 1000 into about [1,1000) for the label: ymax=2500 gives
     // 2.5, and ymax=0.0042 gives 4.2. A ymax of zero or below is shown as it is.
     if ( ((ymax >= 1.) && (ymax < 1000.)) || (ymax <= 0) ) {
            amult=ymax;
     } else
     if ( (ymax < 1000000.)&& (ymax >= 1000. ) ) {
           amult=0.001*ymax;
     } else
     if (ymax >=1000000.) {
      amult=0.000001*ymax;
     } else
     if ( (ymax < 1.) && (ymax >= 0.001) ) {
      amult=1000.*ymax;
     } else
     if ( (ymax < 0.001) && (ymax >= 0.000001) ) {
      amult=1000000.*ymax;
     } else
     if ( (ymax < 0.000001) && (ymax >= 0.000000001) ) {
      amult=1000000000.*ymax;
     } else
     if ( (ymax < 0.000000001) && (ymax >= 0.000000000001) ) {
      amult=1000000000000.*ymax;
     } else
     if ( (ymax < 0.000000000001) && (ymax >= 0.000000000000001) ) {
      amult=1000000000000000.*ymax;
     } else
     if ( (ymax < 0.000000000000001) ) {
      amult=1000000000000000000.*ymax;
     }

     //

     Y1 = String.valueOf(MaestroA.rounder(amult,3)) +" ";

     // The bottom label shows 0 only when ymin is exactly zero; otherwise it mirrors the scaled
     // top value as -amult, whatever ymin is.
     if ( ymin == 0 ) {
           Y2 = String.valueOf(MaestroA.rounder(ymin,3))+ " ";
     } else {
        Y2 = String.valueOf(MaestroA.rounder(-1*amult,3))+ " ";
     };
           // Y3 and Y4 are tick glyphs for the corners of the plot, not values.
           Y3 = "_";
           Y4 = "|";
  }

//

  private void drawLabels(Graphics g) {

        g.setFont(LabelFont);

        // Erase old labels

        g.clearRect(0,0,LeftMargin-1,getSize().height-1);
        // The left and top margin strips are cleared first because in dynamic mode drawGraph
        // leaves the old labels in the buffer.
        g.clearRect(0,0,getSize().width-1,TopMargin-1);

        // Draw the labels

        FontMetrics m = g.getFontMetrics();
        g.drawString(X1, LeftMargin-1, VPos + m.getHeight() + 2);
        g.drawString(X2, getSize().width - RightMargin - m.stringWidth(X2)/2+1, VPos + m.getHeight() + 2);
        g.drawString(Y1, LeftMargin - m.stringWidth(Y1) - 10, TopMargin);
        g.drawString(Y2, LeftMargin - m.stringWidth(Y2) - 10, VPos);
        g.drawString(Y3, LeftMargin - 5, VPos-1);
        g.drawString(Y3, LeftMargin - 5, TopMargin);
        g.drawString(Y3, getSize().width - RightMargin, VPos-1);
        g.drawString(Y3, getSize().width - RightMargin, TopMargin);
        g.drawString(Y4, LeftMargin, VPos + 4);
        g.drawString(Y4, getSize().width - RightMargin - m.stringWidth(Y4)/2+1, VPos + 4);
        g.setFont(TitleFont);
        g.drawString(TITLE, LeftMargin+2, TopMargin-2);

  }

//

  private void drawZeroLine(Graphics g) {
         // Maps zero against the span TopMargin..VPos, which uses VPos as set by the latest
         // drawAxis.
         int zeropos=(int)MaestroA.mapper(0, TopMargin, VPos, ymax, ymin);

         g.setColor(Color.red);
         g.drawLine(LeftMargin+1,zeropos,getSize().width - RightMargin-1,  zeropos);
  }

//

  public synchronized void reset() {

      // Turns off trace and cleanup and returns all four limits to autoscaling from the next plot;
      // dynamic and envelope settings are kept.
      IsYRangeMaxSet = false;
      IsYRangeMinSet = false;
      IsXRangeMaxSet = false;
      IsXRangeMinSet = false;
      IsTraceOn = false;
      IsCleanUpOn = false;

  }

//

  public synchronized void cleanUp() {

    // The plot interior is cleared on the next dynamic update, and the flag is then turned off
    // again.
    IsCleanUpOn=true;

  }

//

  public synchronized void setYRangeMax(double val) {

    // This takes effect at the next plot, because ignition is where limits are turned into pixels.
    ymax = val;
    IsYRangeMaxSet = true;

  }

//

  public synchronized void setYRangeMin(double val) {

    ymin = val;
    IsYRangeMinSet = true;

  }

//

  public synchronized void setXRangeMax(double val) {

    xmax = val;
    IsXRangeMaxSet = true;

  }

//

  public synchronized void setXRangeMin(double val) {

    xmin = val;
    IsXRangeMinSet = true;

  }

//

  public synchronized void setTrace(boolean val) {

    IsTraceOn=val;
    // The old trace is reset whenever trace mode changes, so no stale curve appears in grey.
    clean_memory();

  }

//

  public synchronized void setDynamics(boolean val) { IsDynamic=val; }

//

  public synchronized void setEnvelope(boolean val) { IsEnvelope=val; }

//

  public void update(Graphics g) {

   // Outside dynamic mode, Component.update clears the canvas and calls paint, so the buffered
   // full redraw is used.
   if (!IsDynamic) {
       super.update(g);
       return;
   }

   // In dynamic trace mode all drawing below is clipped to the plot interior, so the margins and
   // labels are left alone.
   if ( (IsDynamic) && (IsTraceOn) ) g.clipRect(LeftMargin  + 1, TopMargin  + 1, WIDTH -1, HEIGHT -1);

   if (IsCleanUpOn) {
        g.clearRect(LeftMargin  + 1, TopMargin  + 1, WIDTH - 1, HEIGHT -1);
        IsCleanUpOn = false;
   }

   drawZeroLine(g);

// Delete the old trace

if (!IsTraceOn) {
    // Without trace, the previous curve has to be erased by drawing over it, because update does
    // not clear the canvas.
    drawPoints(g,2);
}

// Draw the new movie-trace

  drawPoints(g,1);
  drawRef(g);
  // The points just drawn are saved here so that the next update can erase them or show them grey.
  push();

  }

//

  public void plot (double[] ax, double[] ay, double[] aySWP, double[] aySWPmin) {

      // ay, aySWP and aySWPmin must each hold at least ax.length values, or the copy loop throws
      // ArrayIndexOutOfBoundsException.
      N=ax.length;

      // Copies into new arrays, so the caller can reuse its own arrays afterwards; xx_old and
      // yy_old are resized later by push or clean_memory.
      x  = new double[N];
      y  = new double[N];
      ySWP  = new double[N];
      ySWPmin  = new double[N];
      yySWP  = new int[N];
      yySWPmin  = new int[N];
      xx  = new int[N];
      yy  = new int[N];

      for (int i=0; i<N; i++) { 
         x[i]=ax[i]; 
         y[i]=ay[i]; 
         ySWP[i]=aySWP[i]; 
         ySWPmin[i]=aySWPmin[i]; 
     }

     ignition();

     repaint();

  }//end of PLOT

//

  private void push() {

      // The old-point arrays are reallocated only when the point count changes, so a steady
      // animation reuses them.
      if (xx.length!=xx_old.length) {
          xx_old  = new int[xx.length];
          yy_old  = new int[xx.length];
      }

      for (int i=0; i<xx.length; i++) {
          xx_old[i]=xx[i];
          yy_old[i]=yy[i];
      }
  }

//

  private void clean_memory() {

      // Keeps the current x pixels but sets every old y to -10, which is above the top edge, so
      // the stored trace draws outside the canvas.
      if (xx.length!=xx_old.length) {
          xx_old  = new int[xx.length];
          yy_old  = new int[xx.length];
      }

      for (int i=0; i<xx.length; i++) {
          xx_old[i]=xx[i];
          yy_old[i]=-10;
      }
  }

//

  public synchronized void setTitle(String name) { TITLE = name; }

//

   public void setXpos(double t) { xpos=t; }

//

   public void componentHidden(ComponentEvent e) {}
   /**
    * Resizing does nothing, so the off-screen image keeps the size it had at the first paint.
    */
   public void componentMoved(ComponentEvent e) {}
   public void componentResized(ComponentEvent e) {}
   public void componentShown(ComponentEvent e) {}

//
}
