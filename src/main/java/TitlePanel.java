/*
 * Paints a bevelled header box and writes titulo in bold black on the first line and titulo3 in
 * bold dark red below it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {

  private static final Color bgcolor=new Color(236,236,236);  
 String titulo, titulo2, titulo3;
    
 /**
  * Placeholders give paint text to draw when no titles are passed.
  */
 public TitlePanel() { titulo="Unknown Title";titulo2="Unknown Title";titulo3="Unknown Title";}
 
 public TitlePanel(String titulo, String titulo2, String titulo3) 
 {this.titulo=titulo; this.titulo2=titulo2; this.titulo3=titulo3;}
    

 public void paint(Graphics g)
  {
    g.setColor(Color.gray);
  // The gray fill has dark bottom/right and white top/left edges. An inner line pair at inset 5,
  // with the colours swapped, forms a groove. The inside is then filled with bgcolor from 6 pixels
  // in.
  g.fillRect(0,0,getSize().width-1,getSize().height-1);
    g.setColor(Color.black);
    g.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);
    g.drawLine(getSize().width-1,0,getSize().width-1,getSize().height-1);
     g.setColor(Color.white);
    g.drawLine(0,0,getSize().width-1,0);
    g.drawLine(0,0,0,getSize().height-1);
    
    g.setColor(Color.black);
    g.drawLine(5,5,getSize().width-6,5);
    g.drawLine(5,5,5,getSize().height-6);
    g.setColor(Color.white);
    g.drawLine(5,getSize().height-5,getSize().width-5,getSize().height-5);
    g.drawLine(getSize().width-5,5,getSize().width-5,getSize().height-5);
   
   g.setColor(bgcolor); g.fillRect(6,6,getSize().width-11,getSize().height-11);
   
    ( (Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
   g.setFont(new Font("SansSerif",Font.BOLD,13));
   FontMetrics fm=g.getFontMetrics(); 
   
     g.setColor(Color.black); g.drawString(titulo,10,17);
     g.setColor(Color.lightGray);
     g.setColor(Color.red.darker());
     g.setColor(Color.lightGray);
     g.setColor(Color.red.darker());
     
     // The baseline is 15 plus the font height minus 1, which puts titulo3 one line height, less 3
     // pixels, below titulo's baseline at 17.
     g.drawString(titulo3,10,15+fm.getHeight()-1);
   
 ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  
   
  } 
} // end of Title Panel
