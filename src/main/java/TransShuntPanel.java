/*
 * Builds a fixed-layout panel for a shunt element whose value is shown as impedance (state.ZS) or
 * admittance (state.YS), chosen by a radio pair that also sets state.is_Shunt_Ztype. A slider with
 * values 0 to 10 picks a position, and its listener only rewrites two status labels, reporting no
 * shunt at 0 and the position number otherwise. Clicks on b1 are handed to the superclass's
 * actionPerformed. Layout is absolute, and paint draws a bevelled border plus red frames around
 * the fields and b1.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class TransShuntPanel extends PC implements ItemListener,ActionListener,AdjustmentListener{

    public Checkbox c1, c2;

    protected  CheckboxGroup cgrp;

    private Trans_State state;
    public Scrollbar slider;

    private Label labela,labelb;

    
    private static final Color tinta = new Color(236,236,236);
    private static final Color bgcolor = new Color(236,236,236);

    protected static final Font 
	      labfont = new Font("SansSerif",Font.PLAIN,12);
    protected static final Font 
	      titfont = new Font("SansSerif",Font.PLAIN,14);
		
    
    /**
     * state is held by reference and read again on each radio switch, so values changed elsewhere
     * appear on the next toggle.
     */
    public TransShuntPanel(String title, String[] lb, String[] bt, final Trans_State state){
    	super(title,lb,bt);
    	
    	this.setLayout(null);
    	this.setBackground(bgcolor);
    	
    	this.state = state;

	// The two labels start with the text for slider value 0, matching the slider's initial value,
	// so the status reads correctly before the first adjustment.
	labela = new Label("no shunt", Label.CENTER);
	labela.setFont(labfont);
	labela.setForeground(Color.blue.darker());
	labela.setBounds(235,82,60,15);

	labelb = new Label("selected", Label.CENTER);
	labelb.setFont(labfont);
	labelb.setForeground(Color.blue.darker());
	labelb.setBounds(235,95,60,15);

	add(labela);
	add(labelb);


    	
    	cgrp = new CheckboxGroup();
		   
	   c1 = new Checkbox("Impedance",cgrp,true);
	   c2 = new Checkbox("Admittance",cgrp,false);
		
	   add(c1);
	   add(c2);
		
	   titlelabel.setBounds(15,5,150,20);
	   titlelabel.setForeground(Color.red.darker());
   	   titlelabel.setFont(titfont);
	
           lab1[0].setBounds(20,33,10,12);
           text1[0].setBounds(55,30,80,20);

	   lab2[0].setBounds(145,30,20,20);
           text2[0].setBounds(170,30,80,20);

	   lab3[0].setBounds(255,30,45,20);
                   
	   c1.setBounds(55,60,115,20);
	   c1.setBackground(bgcolor);
	
	   c2.setBounds(170,60,115,20);
	   c2.setBackground(bgcolor);
	   b1.setBounds(120,110,70,20);
	   b1.setBackground(bgcolor);
		
    		text1[0].setText(""+state.ZS.Real());
    		text2[0].setText(""+state.ZS.Imaginary());
		
		
    
	   // Value 0, visible amount 1, maximum 11: a scrollbar's value can reach at most maximum
	   // minus visible, so positions run 0 to 10.
	   slider = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,11);
	   slider.setBounds(80,85,150,15);

	   add(slider);
 	
	   // Cyan and black panels behind the slider draw its outline
	   Panel innerOutline = new Panel();
    	   innerOutline.setBackground(Color.cyan);
	   this.add(innerOutline);
    	   // The slider was added first, so it paints above both panels; the cyan panel, added
    	   // before the black one, lies above it, leaving a one-pixel cyan ring inside a one-pixel
    	   // black ring around the 150 by 15 slider.
    	   innerOutline.setBounds(79,84,152,17);
	   
	   Panel outerOutline = new Panel();
    	   outerOutline.setBackground(Color.black);
	   this.add(outerOutline);
    	   outerOutline.setBounds(78,83,154,19);
	
    	b1.addActionListener(this);

	   c1.addItemListener(this);
	   c2.addItemListener(this);
	  
	   slider.addAdjustmentListener(this);

    
    }
    

    public void paint(Graphics g) {
		
	g.clearRect(0,0,getSize().width,getSize().height);
	g.setColor(bgcolor.darker());
	g.fillRect(0,getSize().height-2,getSize().width,2);
	g.fillRect(getSize().width-2,0,2,getSize().height);
		
	g.setColor(bgcolor.brighter());
	g.fillRect(0,0,2,getSize().height-1);
	g.fillRect(0,0,getSize().width-2,2);
		
	g.setColor(Color.black);

	MaestroG.subscripter("   ","S","=",g,12,25,45);
	g.setColor(Color.red.darker());
	g.drawRect(52,27,84,24);
        g.drawRect(167,27,84,24);
	g.drawRect(117,107,74,24);

        if(state.ShuntPlace < 1 || state.ShuntPlace > 0){


	}

    }


    /**
     * Only b1 is forwarded; events from any other source reaching this listener are ignored.
     */
    public void actionPerformed(ActionEvent e){

	if(e.getSource() == b1){
		super.actionPerformed(e);
	}


    }
    

    /**
     * Toggling replaces whatever is in the two fields with the stored value of the chosen form;
     * typed text is not copied into state here.
     */
    public void itemStateChanged(ItemEvent e) {
		
	if(e.getSource() == c1){
			lab1[0].setText("Z");
			lab3[0].setText("[ \u03A9 ]");

			text1[0].setText(""+state.ZS.Real());
			text2[0].setText(""+state.ZS.Imaginary());

			state.is_Shunt_Ztype = true;
			
	}
	   	
	else if(e.getSource() == c2){
	   	lab1[0].setText("Y");
	   	lab3[0].setText("[ S ]");
	   		
	   	text1[0].setText(""+state.YS.Real());
	   	text2[0].setText(""+state.YS.Imaginary());
	   		
	   	state.is_Shunt_Ztype = false;
	}

    }
	

    /**
     * A slider value k above 0 shows "position" over "# k", so 3 gives "# 3"; 0 restores the "no
     * shunt" / "selected" pair, and the panel is repainted after the labels change.
     */
    public void adjustmentValueChanged(AdjustmentEvent e){
	   
	if(e.getSource() == slider){

		if(slider.getValue() > 0){
			labela.setText("position");
			labelb.setText("# "+(slider.getValue()));
		} else {
			labela.setText("no shunt");
			labelb.setText("selected");
		}

		this.repaint();
	}

   }

}
