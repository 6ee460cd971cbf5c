/*
 * Places an inherited title, one labelled text field, a unit label and a button at fixed pixel
 * positions, and fills the field from state.targetVSWR when built. paint redraws a raised
 * two-pixel border and dark red frames around the field and the button.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* =================================================================
===================     Target Panel     ========================
================================================================= */

public class TargetPanel extends PD implements ItemListener {
  
    private Trans_State state;
  
 // -------------------------------------------------
    private static final Color tinta=new Color(236,236,236);
    private static final Color bgcolor=new Color(236,236,236);
    
    protected static final Font titfont=new Font("SansSerif",Font.PLAIN,14);
    
    
    
 
 // -------------------------------------------------
public TargetPanel(String titulo,String nombre1[],String nombre2[],Trans_State state)
{

super(titulo,nombre1,nombre2);
setLayout(null);    
this.setBackground(bgcolor);
this.state=state;

// With a null layout, every inherited component needs explicit bounds. The frames in paint sit 3
// pixels outside these boxes.
titlelabel.setBounds(15,5,260,20);
titlelabel.setForeground(Color.red.darker()); titlelabel.setFont(titfont);
lab1[0].setBounds(20,40, 60,12);
text1[0].setBounds(85,35,80,20);
lab2[0].setBounds(168,35,12,20);

b1.setBounds(185,35,70,20);
b1.setBackground(bgcolor);

text1[0].setText(""+state.targetVSWR); 
}
//-------------------------------------------------
public void paint(Graphics g)
 {

// After clearing, a darker strip along the bottom and right and a brighter one along the top and
// left give a raised 2-pixel edge.
g.clearRect(0,0,getSize().width,getSize().height);
g.setColor(bgcolor.darker());
g.fillRect(0,getSize().height-2,getSize().width,2);
g.fillRect(getSize().width-2,0,2,getSize().height);
g.setColor(bgcolor.brighter());
g.fillRect(0,0,2,getSize().height-1);
g.fillRect(0,0,getSize().width-2,2);
g.setColor(Color.black);
 g.setColor(Color.red.darker());
     // Frames around text1[0] at (85,35,80,20) and b1 at (185,35,70,20).
     g.drawRect(82,32,84,24);
 g.drawRect(182,32,74,24);
}
 //-------------------------------------------------
public void itemStateChanged(ItemEvent e) {}
} // ----------------------end class Target Panel --------------------------------

/*=========================================================================
  =======================  end class   =======================
  ========================================================================*/
