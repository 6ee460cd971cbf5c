/*
 * Places an inherited form as two rows of complex-number entry: generator voltage on the first row
 * and generator impedance on the second. Each row has real and imaginary text fields and a unit
 * label, and a button sits below, all at fixed pixel positions. The constructor fills the four
 * fields from state.generator's Vg and Zg. paint draws a raised border, the Vg and Zg captions
 * through MaestroG.subscripter with a tilde above the V, and dark red frames around the fields and
 * the button.
 */
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/* =================================================================
===================     Generator Panel     ========================
================================================================= */

public class TransGeneratorPanel extends PC {
  
   protected CheckboxGroup cgrp;
    private Trans_State state;
  
 // -------------------------------------------------
    private static final Color bgcolor=new Color(236,236,236);
    private static final Color tinta=new Color(236,236,236);
    
    protected static final Font titfont=new Font("SansSerif",Font.PLAIN,14);
 // -------------------------------------------------
 // -------------------------------------------------
public TransGeneratorPanel(String titulo,String nombre1[],String nombre2[],Trans_State state)
{

super(titulo,nombre1,nombre2);
setLayout(null);    
this.setBackground(bgcolor);
this.state=state;

titlelabel.setBounds(15,5,200,20);
titlelabel.setForeground(Color.red.darker()); titlelabel.setFont(titfont);
text1[0].setBounds(55,50,80,20);
lab2[0].setBounds(145,50,27,20);
text2[0].setBounds(175,50,80,20);
lab3[0].setBounds(260,50,40,20);
// Blanks the second row's first label; paint supplies that row's caption instead.
lab1[1].setText("");
text1[1].setBounds(55,80,80,20);
lab2[1].setBounds(145,80,27,20);
text2[1].setBounds(175,80,80,20);
lab3[1].setBounds(260,80,40,20);

b1.setBounds(120,110,70,20);
b1.setBackground(bgcolor);

text1[0].setText(""+state.generator.getVg().Real());  text2[0].setText(""+state.generator.getVg().Imaginary()); 
text1[1].setText(""+state.generator.getZg().Real());  text2[1].setText(""+state.generator.getZg().Imaginary()); 
}
//-------------------------------------------------
public void paint(Graphics g)
 {

g.clearRect(0,0,getSize().width,getSize().height);
g.setColor(bgcolor.darker());
g.fillRect(0,getSize().height-2,getSize().width,2);
g.fillRect(getSize().width-2,0,2,getSize().height);
g.setColor(bgcolor.brighter());
g.fillRect(0,0,2,getSize().height-1);
g.fillRect(0,0,getSize().width-2,2);
g.setColor(Color.black);
 MaestroG.subscripter("V","g"," =",g,12,20,65); 
// Raises the tilde by 90/200 of the font height using integer division. A height of 15 gives
// 1350/200 = 6, so the tilde is drawn at y 59, above the V at 65.
MaestroG.subscripter("~","","",g,13,20,65-90*g.getFontMetrics().getHeight()/200); 
MaestroG.subscripter("Z","g"," =",g,12,20,95); 
g.setColor(Color.red.darker());;
// Each frame sits 3 pixels outside its field or button, for example (52,47,84,24) around text1[0]
// at (55,50,80,20).
g.drawRect(52,47,84,24);
g.drawRect(172,47,84,24);
g.drawRect(52,77,84,24);
g.drawRect(172,77,84,24);
 g.drawRect(117,107,74,24);
}
} // ----------------------end class Generator Panel --------------------------------

/*=========================================================================
  =======================  end class   =======================
  ========================================================================*/
