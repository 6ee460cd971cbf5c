/*
 * Shows a coarse and a fine horizontal slider plus a readout label, and converts slider positions
 * into distances for callers. getValue maps the first slider linearly onto lineLength_part1 down
 * to 0 from left to right, and adjustmentValueChanged shows the same number in vlab1 as that
 * slider moves. getValue2 turns the second slider into a small offset whose scale grows tenfold
 * per decade of lineLength. setLineLength changes the lengths these conversions use, and reset
 * puts both sliders back to positions derived from them.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// Panel holding two horizontal sliders that select a distance along the line
// (coarse slider) and a fine offset scaled to the line length (slider2).

public class TransSlidePanel extends Panel implements AdjustmentListener {
	
	public Scrollbar slider, slider2;
	private Label vlab1, vlab2, vlab3;
	/**
	 * These defaults do not last: the constructor sets lineLength to 1.0, and setLineLength
	 * replaces all five values.
	 */
	private double lineLength=1.5, lineLength_part1=1.5, lineLength_part2=0.0;
	private int linecounter1 = 1000, linecounter2=0;
	
	// Fonts declaration and other constants definition
	
	private final Font 
		      labelfont  = new Font("SansSerif",Font.PLAIN,12),
		      labelfontS = new Font("Serif",Font.PLAIN,12);
	
	// Colors declaration
	
	private static final Color bgcolor = new Color(255,255,255);
	private static final Color tinta = new Color(236,236,236);
	
	// Extra width added to the sliders and their surrounding components
	
        private int xplus = 497;

	/**
	 * These bounds are public and re-read from the scrollbars before each conversion, so the
	 * arithmetic uses the scrollbars' own limits; SCROLLMIN is shared by both sliders.
	 */
	public int SCROLLMIN = 0;
	public int SCROLLMAX = 1501;
        public int SCROLLMAX2 = 1000;
	
	// ------------------------------------------------------------------------------
	// -----------------  Creator  --------------------------------------------------
	// ------------------------------------------------------------------------------
	
	public TransSlidePanel(){
	super();
	
	this.setLayout(null);
	this.setBackground(tinta);
	
	vlab1 = new Label(" "+0.0,Label.LEFT);
	vlab1.setFont(labelfont);
		
	vlab2 = new Label(" \u03bB", Label.LEFT);
	vlab2.setFont(labelfontS);
        
        vlab3 = new Label("d =",Label.LEFT);
	vlab3.setFont(labelfont);	
		
	vlab1.setBackground(Color.white);
	vlab2.setBackground(Color.white);
        vlab3.setBackground(Color.white);
		
	//          Slider creator
	//    orientation value visible minimum maximum
	
	this.slider = new Scrollbar(Scrollbar.HORIZONTAL,0,1,SCROLLMIN,SCROLLMAX);
	// With visible amount 1 the reachable values are 0 to 1500 for slider and 0 to 999 for
	// slider2, so slider2's requested start of 1000 is held at 999 by Scrollbar.
	this.slider2 = new Scrollbar(Scrollbar.HORIZONTAL,1000,1,SCROLLMIN,SCROLLMAX2);
        
        slider.addAdjustmentListener(this);
        slider2.addAdjustmentListener(this);
	
	// This replaces the 1.5 initializer, so getValue2 starts in the 1-to-10 scale band.
	this.lineLength = 1.0;
	
	// Components are added
	
	this.add(slider);
	this.add(slider2);
	this.add(vlab1);
	this.add(vlab2);
	this.add(vlab3);
	
	// Components are positioned in the space

	vlab3.setBounds(15,12,30,12);
	vlab1.setBounds(1,24,48,14);
	vlab2.setBounds(291+xplus,5,12,18);   
	slider.setBounds(50,3,240+xplus,15);
	slider2.setBounds(50,20,240+xplus,15);

	slider.setBackground(new Color(230,255,230)); 
	slider2.setBackground(Color.white);

	
	// Black panels slightly larger than the sliders give them an outline.
	
	Panel sliderOutline = new Panel();
    	sliderOutline.setBackground(Color.black);
	this.add(sliderOutline);
    	// Each black panel is one pixel larger than its slider on every side; the sliders were
    	// added first, so they paint over the panel and only the rim shows.
    	sliderOutline.setBounds(49,2,242+xplus,17);


	Panel slider2Outline = new Panel();
    	slider2Outline.setBackground(Color.black);
	this.add(slider2Outline);
    	slider2Outline.setBounds(49,19,242+xplus,17);

	
	}
	
	// ------------------------------------------------------------------------------
	// ------------- Paint definition and adjustmentValueChanged method -------------
	// ------------------------------------------------------------------------------
	
	public void paint(Graphics g){

	g.setColor(bgcolor);
	// A white raised rectangle is filled first, then two-pixel darker strips on the bottom and
	// right and brighter strips on the top and left form the bevel.
	g.fill3DRect(0,0,this.getSize().width-1,this.getSize().height-1,true);
	
	g.setColor(bgcolor.darker());
	g.fillRect(0,getSize().height-2,getSize().width,2);
	g.fillRect(getSize().width-2,0,2,getSize().height);
		
	g.setColor(bgcolor.brighter());
	g.fillRect(0,0,2,getSize().height-1);
	g.fillRect(0,0,getSize().width-2,2);

	}
        
        /**
         * Only the coarse slider updates the readout; moving slider2 changes nothing until a
         * caller reads getValue2.
         */
        public void adjustmentValueChanged(AdjustmentEvent e){
        
            if(e.getSource() == slider ){
           
                SCROLLMAX = slider.getMaximum();
			SCROLLMIN = slider.getMinimum();
			// The mapping is reversed so the left end shows the full length: with maximum 1501 the
			// divisor is 1500, so value 0 shows lineLength_part1, 1500 shows 0, and 750 with a
			// part length of 1.5 shows 0.75.
			vlab1.setText(" "+MaestroA.rounder((SCROLLMAX-SCROLLMIN-1-slider.getValue())*
					      lineLength_part1/(SCROLLMAX-SCROLLMIN-1),5));
            
		
            }
        
        
        
        }

	// ------------------------------------------------------------------------------
	// ---- Getter methods (slider position data output to the user inteface) -------
	// -------- setter methods (position updater) -----------------------------------
	// ------------------------------------------------------------------------------
	
	public double getValue(){
		SCROLLMAX = slider.getMaximum();
		SCROLLMIN = slider.getMinimum();
		// This is computed from the current slider position rather than taken from vlab1, so it
		// agrees with the readout after any move or reset.
		return MaestroA.rounder((SCROLLMAX-SCROLLMIN-1-slider.getValue())*
					      lineLength_part1/(SCROLLMAX-SCROLLMIN-1),5);
	} // for scroller slider
	
	public double getValue2(){
		SCROLLMAX2 = slider2.getMaximum();
		SCROLLMIN = slider2.getMinimum();
		// for scroller slider2
		if(lineLength < 1.){
			return MaestroA.rounder((SCROLLMAX2-SCROLLMIN-1-slider2.getValue())*
				  0.0001/(SCROLLMAX2-SCROLLMIN),7);
		}
		else if(lineLength >= 1. && lineLength < 10.){
			return MaestroA.rounder((SCROLLMAX2-SCROLLMIN-1-slider2.getValue())*
				  0.001/(SCROLLMAX2-SCROLLMIN),6);
		}
		else if(lineLength >= 10. && lineLength < 100.){
			return MaestroA.rounder((SCROLLMAX2-SCROLLMIN-1-slider2.getValue())*
				  0.01/(SCROLLMAX2-SCROLLMIN),5);
		}
		else if(lineLength >= 100. && lineLength < 1000.){
			return MaestroA.rounder((SCROLLMAX2-SCROLLMIN-1-slider2.getValue())*
				  0.1/(SCROLLMAX2-SCROLLMIN),4);
		}
		else if(lineLength >= 1000. && lineLength < 10000.){
			return MaestroA.rounder((SCROLLMAX2-SCROLLMIN-1-slider2.getValue())*
					1./(SCROLLMAX2-SCROLLMIN),3);
		}
		else if(lineLength >= 10000. && lineLength < 100000.){
			return MaestroA.rounder((SCROLLMAX2-SCROLLMIN-1-slider2.getValue())*
					10./(SCROLLMAX2-SCROLLMIN),2);
		}
		else{
			return MaestroA.rounder((SCROLLMAX2-SCROLLMIN-1-slider2.getValue())*
					100./(SCROLLMAX2-SCROLLMIN),1);
		}
	} // for scroller slider2
	
	/**
	 * The double is cast to int, dropping any fraction, so callers pass a slider position, not a
	 * distance; 2.9 sets position 2.
	 */
	public synchronized void setValue(double v){
		slider.setValue((int)v);
	}  // for scroller slider
	
	public synchronized void setValue2(double v){
		slider2.setValue((int)v);
	} // for scroller slider2
	
	
	// ---------------------------------------------------------------------------------------
	// ------------  Stores the line lengths and counters used by the value conversions ------
	// ---------------------------------------------------------------------------------------
	
	public synchronized void setLineLength(double l, double lp1, double lp2, int count1, int count2){
		// lineLength picks getValue2's band, lineLength_part1 scales getValue and linecounter2
		// sets slider2's position in reset; vlab1 keeps its old text until the next coarse-slider
		// move or reset.
		this.lineLength = l;	
		this.lineLength_part1 = lp1;
		this.lineLength_part2 = lp2;
		this.linecounter1 = count1;
		this.linecounter2 = count2;

	}
	
	
        /**
         * At the slider's left end getValue equals lineLength_part1, so writing that value to
         * vlab1 keeps the readout in step; slider2 goes to maximum minus linecounter2 minus 1, so
         * getValue2 counts linecounter2 steps: with linecounter2 500 and lineLength 5, position
         * 499 gives 500*0.001/1000 = 0.0005.
         */
        public synchronized void reset(){
		vlab1.setText(""+lineLength_part1);
		slider.setValue(slider.getMinimum());
        	slider2.setValue(slider2.getMaximum()-linecounter2-1);
	}
	
}
