/*
 * Builds an input panel for complex values. Under a title, each label gets a row with a real-part
 * field, a " + j " label, an imaginary-part field and a unit. Clicking Update parses every row
 * into CValue, getValue returns clones of those parsed values, and setValue only rewrites the
 * fields. A raised bevel is painted around the panel.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PC extends Panel implements ActionListener {

	protected static final Color textcolor = new Color(255, 255, 255);
	private static final Color bgcolor = new Color(216, 216, 191);
	private static final Color tinta = new Color(236, 236, 236);

	protected TextField[] text1, text2;
	protected Label[] lab1, lab2, lab3;
	protected Label titlelabel;
	public Button b1;
    
	protected String titulo = "Unknown Title";
	protected String[] nome;
	protected String[] unidade;

	protected static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
	protected static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
	
	protected Complex[] CValue;
	protected int indexsize;

	GridBagLayout gb = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	/**
	 * unit must have at least as many entries as label, because indexsize comes from label and is
	 * used to index unit.
	 */
	public PC(String title, String[] label, String[] unit) {
		super();

		setBackground(bgcolor);
		setLayout(gb);

		indexsize = label.length;
		titulo = title;
		nome = new String[indexsize];
		unidade = new String[indexsize];
		CValue = new Complex[indexsize];

		text1 = new TextField[indexsize];
		text2 = new TextField[indexsize];

		lab1 = new Label[indexsize];
		lab2 = new Label[indexsize];
		lab3 = new Label[indexsize];

		titlelabel = new Label(titulo, Label.LEFT);
		titlelabel.setFont(titlefont);
		// Each addComponent call is wrapped, so a failure is printed and the remaining parts are
		// still added.
		try {MaestroG.addComponent(this, titlelabel, 0, 0, 5, 1, 1, 10);}
                catch (Exception ex) { ex.printStackTrace(); }

		for(int i = 0; i<indexsize; i++) {
		
			nome[i] = label[i];
     		unidade[i] = unit[i];

			// Values start at 0+0j, matching the 0.0 shown in each field, until Update is clicked.
			CValue[i] = new Complex(0.0,0.0);

			text1[i] = new TextField("0.0",8);
			text2[i] = new TextField("0.0",8);

			text1[i].setBackground(textcolor);
			text2[i].setBackground(textcolor);

			lab1[i] = new Label(label[i],Label.LEFT);
			lab2[i] = new Label(" + j ",Label.CENTER);
			lab3[i] = new Label(unit[i],Label.LEFT);

			lab1[i].setFont(labfont);
			lab2[i].setFont(labfont);
			lab3[i].setFont(labfont);

            try { MaestroG.addComponent(this, text1[i], 1, i+1, 1, 1, 1, 10);}
			catch (Exception ex) { ex.printStackTrace(); }
            try { MaestroG.addComponent(this, text2[i], 3, i+1, 1, 1, 1, 10);}
			catch (Exception ex) { ex.printStackTrace(); }
            try { MaestroG.addComponent(this, lab1[i], 0, i+1, 1, 1, 1, 10);}
			catch (Exception ex) { ex.printStackTrace(); }
            try { MaestroG.addComponent(this, lab2[i], 2, i+1, 1, 1, 1, 10);}
			catch (Exception ex) { ex.printStackTrace(); }
            try { MaestroG.addComponent(this, lab3[i], 4, i+1, 1, 1, 1, 10);}
			catch (Exception ex) { ex.printStackTrace(); }
		}

		b1 = new Button("Update");
		b1.setBackground(bgcolor);
        // An empty label fills the line after the rows, which sets the Update button one line
        // lower.
        try {MaestroG.addComponent(this, new Label(""), 2, indexsize+1, 1, 1, 1, 10);}
		catch (Exception ex) { ex.printStackTrace(); }
        try {MaestroG.addComponent(this, b1, 2, indexsize+2, 1, 1, 1, 10);}
		catch (Exception ex) { ex.printStackTrace(); }
		b1.addActionListener(this);
	}

	public void paint(Graphics g) {
		g.clearRect(0,0, getSize().width, getSize().height);
		g.setColor(bgcolor.darker());
   	    g.fillRect(0,getSize().height-2,getSize().width,2);
        g.fillRect(getSize().width-2,0,2,getSize().height);
        g.setColor(bgcolor.brighter());
	    g.fillRect(0,0,2,getSize().height-1);
        g.fillRect(0,0,getSize().width-2,2);
	}  

	public void actionPerformed(ActionEvent ev) {
		// Parses the rows in order. Text that is not a number makes Double.valueOf throw, which
		// leaves earlier rows updated and the rest unchanged.
		if(ev.getSource() == b1) {
			for(int i = 0; i<indexsize; i++) {
				CValue[i] =  new Complex(Double.valueOf(text1[i].getText()).doubleValue(),
				  													   Double.valueOf(text2[i].getText()).doubleValue());
       		}

		}
	}	

	/**
	 * Returns the value from the last Update, not the text currently shown; i must be below
	 * indexsize.
	 */
	public Complex getValue(int i) {
		return (Complex)CValue[i].clone();
	}

	/**
	 * Changes only the shown text, so getValue keeps returning the old value until Update is
	 * clicked.
	 */
	public void setValue(Complex value, int i) {
		text1[i].setText(String.valueOf(value.Real()));
		text2[i].setText(String.valueOf(value.Imaginary()));
	}

}
