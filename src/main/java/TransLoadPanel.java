/*
 * Builds a fixed-layout panel for entering a load as either an impedance or an admittance held on
 * the shared Trans_State. The constructor places the inherited title, labels, text fields and
 * button b1 at absolute positions and fills the fields from state.ZL, matching the initially
 * checked Impedance box. Switching the radio pair through itemStateChanged reloads the two fields
 * from ZL or YL and records the choice in state.is_Load_Ztype. paint draws a bevelled border and
 * red frames around the fields and b1.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class TransLoadPanel extends PC implements ItemListener{

    public Checkbox c1, c2;

    protected  CheckboxGroup cgrp;

    private Trans_State state;
    
    private static final Color tinta = new Color(236,236,236);
    private static final Color bgcolor = new Color(236,236,236);

    public Button SetTr;
    
    protected static final Font 
	      titfont = new Font("SansSerif",Font.PLAIN,14);
		
    protected static final Font 
	      buttonfont = new Font("SansSerif",Font.PLAIN,11);
    
    /**
     * state is kept by reference, so each radio switch writes its flag straight into the caller's
     * object.
     */
    public TransLoadPanel(String title, String[] lb, String[] bt, final Trans_State state){
    	super(title,lb,bt);
    	
    	// With a null layout every child needs an explicit setBounds, which the calls below
    	// supply; a child added without bounds keeps a zero size and does not appear.
    	this.setLayout(null);
    	this.setBackground(bgcolor);
    	
    	this.state = state;
    	
    	cgrp = new CheckboxGroup();
		   
	c1 = new Checkbox("Impedance",cgrp,true);
	c2 = new Checkbox("Admittance",cgrp,false);
		
	add(c1);
	add(c2);
		
	titlelabel.setBounds(15,5,80,20);
	titlelabel.setForeground(Color.red.darker());
   	titlelabel.setFont(titfont);
	
	lab1[0].setBounds(20,63,32,12);
	text1[0].setBounds(55,60,80,20);
	lab2[0].setBounds(145,60,32,20);
	text2[0].setBounds(180,60,80,20);
	lab3[0].setBounds(263,60,45,20);
		
	c1.setBounds(55,90,115,20);
	c1.setBackground(bgcolor);
	
	c2.setBounds(170,90,115,20);
	c2.setBackground(bgcolor);
	b1.setBounds(120,120,70,20);
	b1.setBackground(bgcolor);
    
	// The fields start from the impedance values because c1 is created checked; lab1 and lab3 are
	// not set here, only on a later switch.
	text1[0].setText(""+state.ZL.Real());
	text2[0].setText(""+state.ZL.Imaginary());
	
		
	c1.addItemListener(this);
	c2.addItemListener(this);
	
	this.SetTr = new Button(">>  Set  Line / Transformer");
	SetTr.setBounds(150,5,155,18);
	SetTr.setBackground(Color.white);   
	SetTr.setFont(buttonfont);
	this.add(SetTr);
	
	// Black panel slightly larger than the button, giving it an outline
	Panel outline = new Panel();
	outline.setBackground(Color.black);
	this.add(outline);
	// outline is one pixel larger than SetTr on every side. It is added after the button, and AWT
	// draws earlier-added children on top, so the button covers it and only a black outline shows.
	outline.setBounds(149,4,157,20);                     
    
    }
    

    public void paint(Graphics g) {
		
	// The panel is cleared, then two-pixel darker strips on the bottom and right and lighter
	// strips on the top and left give a raised bevel.
	g.clearRect(0,0,getSize().width,getSize().height);
	g.setColor(bgcolor.darker());
	g.fillRect(0,getSize().height-2,getSize().width,2);
	g.fillRect(getSize().width-2,0,2,getSize().height);
		
	g.setColor(bgcolor.brighter());
	g.fillRect(0,0,2,getSize().height-1);
	g.fillRect(0,0,getSize().width-2,2);
		
	g.setColor(Color.black);
	MaestroG.subscripter("   ","L","=",g,12,18,75);
	g.setColor(Color.red.darker());
	// The frame at (52,57) of size 84 by 24 encloses text1 at (55,60) of size 80 by 20; the other
	// two frames enclose text2 and b1 the same way.
	g.drawRect(52,57,84,24);
	g.drawRect(177,57,84,24);
	g.drawRect(117,117,74,24);

    }
    

    /**
     * The event is matched by its source, and the typed text in both fields is replaced by the
     * stored value of the newly chosen form rather than written back to state.
     */
    public void itemStateChanged(ItemEvent e) {
		
	if(e.getSource() == c1){
			lab1[0].setText("Z");
			lab3[0].setText("[ \u03A9 ]");
			
			text1[0].setText(""+state.ZL.Real());
			text2[0].setText(""+state.ZL.Imaginary());

			state.is_Load_Ztype = true;
			
	}
	   	
	else if(e.getSource() == c2){
	   		lab1[0].setText("Y");
	   		lab3[0].setText("[ S ]");
	   		
			text1[0].setText(""+state.YL.Real());
	   		text2[0].setText(""+state.YL.Imaginary());
	   		
	   		state.is_Load_Ztype = false;
	}

    }
	
}
