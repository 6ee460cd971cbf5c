/*
 * Builds a fixed-position toolbar strip with three controls: a caption and a drop-down filled from
 * the first string array, a two-way radio pair for choosing between a Smith chart and output data,
 * and an Instructions button. Its controls are public fields, so other code can read the
 * selections and attach listeners. paint draws a raised bevel around the strip and a black frame
 * around the button.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class ChoicePanel extends Panel {

	public Choice c1, c2;

	private Label lab1, lab2;
	
	private static final Color bgcolor = new Color(236, 236, 236);
	private static final Color tinta = Color.white;

	public CheckboxGroup cbxgroup;
    public Checkbox cbx1, cbx2;

    public Button binstructions;

	/**
	 * Element 0 of each array becomes the caption of its label, and the remaining elements become
	 * the drop-down items, so an array of length 1 gives an empty list. The layout is null, so
	 * each visible part needs an explicit setBounds call.
	 */
	public ChoicePanel(String[]comp1, String[]comp2) {
		super();

		setLayout(null);
		setBackground(bgcolor);

		Font labfont = new Font("SansSerif", Font.BOLD, 10);
		Font notefont = new Font("SansSerif", Font.PLAIN, 10);
        
		lab1 = new Label(comp1[0],Label.RIGHT);
		lab1.setFont(labfont);
		add(lab1);

		c1 = new Choice();
		for(int i = 1; i<comp1.length; i++) c1.addItem(comp1[i]);
		add(c1);
		c1.setFont(new Font("SansSerif", Font.PLAIN, 10));
		c1.setBackground(tinta);
		c1.setForeground(Color.black);

		lab2 = new Label(comp2[0],Label.RIGHT);
		lab2.setFont(labfont);

		c2 = new Choice();
		for(int i = 1; i<comp2.length; i++) c2.addItem(comp2[i]);
		c2.setFont(new Font("SansSerif", Font.PLAIN, 10));
		c2.setBackground(tinta);
		c2.setForeground(Color.black);

		lab1.setBounds(5,10,40,20);
		c1.setBounds(45,10,160,20);

		cbxgroup = new CheckboxGroup();
        // Sharing cbxgroup makes the two boxes mutually exclusive, with Smith Chart selected at
        // the start.
        cbx1 = new Checkbox("Smith Chart",cbxgroup,true);
		cbx2 = new Checkbox("Output Data", cbxgroup,false);
		cbx1.setBackground(bgcolor);
		cbx2.setBackground(bgcolor);
		
		add(cbx1);
		add(cbx2);
		
		cbx1.setBounds(306,12,90,20);
		cbx2.setBounds(396,12,93,20);
		
		cbx1.setFont(notefont);
		cbx2.setFont(notefont);

		binstructions = new Button("Instructions");
		binstructions.setBackground(bgcolor);		
		binstructions.setFont(notefont);
		add(binstructions);
		binstructions.setBounds(215,10,85,20);

	}

    public void paint(Graphics g) {
		g.clearRect(0,0, getSize().width, getSize().height);

        // Darker strips along the bottom and right and brighter ones along the left and top make
        // the panel look raised.
        g.setColor(bgcolor.darker());
	    g.fillRect(0,getSize().height-2,getSize().width,2);
        g.fillRect(getSize().width-2,0,2,getSize().height);
        g.setColor(bgcolor.brighter());
	    g.fillRect(0,0,2,getSize().height-1);
        g.fillRect(0,0,getSize().width-2,2);

		g.setColor(Color.black);
		// Frames the Instructions button placed at 215,10,85,20, leaving two pixels at each side,
		// three above and one below.
		g.drawRect(213,7,89,24);
	}


}
