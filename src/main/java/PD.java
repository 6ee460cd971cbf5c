import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Real-valued twin of PC: a title row, then one row per label with name, value field and unit in
 * grid columns 0..2, and an Update button.
 */
public class PD extends Panel implements ActionListener {

	private static final Color bgcolor = new Color(216, 216, 191);

	protected TextField[] text1;
	protected Label[] lab1, lab2;
	protected Label titlelabel;
	public Button b1;

	protected static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
	protected static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);

	protected double[] DValue;
	protected int indexsize;

	/**
	 * unit needs at least as many entries as label.
	 */
	public PD(String title, String[] label, String[] unit) {
		super();

		setBackground(bgcolor);
		setLayout(new GridBagLayout());

		indexsize = label.length;
		DValue = new double[indexsize];
		text1 = new TextField[indexsize];
		lab1 = new Label[indexsize];
		lab2 = new Label[indexsize];

		titlelabel = new Label(title, Label.LEFT);
		titlelabel.setFont(titlefont);
		MaestroG.addComponent(this, titlelabel, 0, 0, 3, 1, 1, 10);

		for(int i = 0; i<indexsize; i++) {
			// DValue already holds 0 for every row, matching the "0.0" shown, until the first
			// Update.
			text1[i] = new TextField("0.0", 8);
			text1[i].setBackground(Color.white);
			lab1[i] = new Label(label[i], Label.LEFT);
			lab2[i] = new Label(unit[i], Label.LEFT);
			lab1[i].setFont(labfont);
			lab2[i].setFont(labfont);
			MaestroG.addComponent(this, lab1[i], 0, i+1, 1, 1, 1, 10);
			MaestroG.addComponent(this, text1[i], 1, i+1, 1, 1, 1, 10);
			MaestroG.addComponent(this, lab2[i], 2, i+1, 1, 1, 1, 10);
		}

		b1 = new Button("Update");
		b1.setBackground(bgcolor);
		// Row indexsize + 1 puts the button under the last field, in the field column.
		MaestroG.addComponent(this, b1, 1, indexsize+1, 1, 1, 1, 10);
		b1.addActionListener(this);
	}

	/**
	 * Text is parsed only on Update; a non-numeric field throws NumberFormatException and stops
	 * the loop there.
	 */
	public void actionPerformed(ActionEvent ev) {
		if(ev.getSource() == b1) {
			// Entries parsed before a bad field keep their new values; later entries keep their
			// old ones.
			for(int i = 0; i<indexsize; i++) DValue[i] = Double.parseDouble(text1[i].getText());
		}
	}

	public double getValue(int i) {
		// i must lie in 0..indexsize - 1. The result is the value the last Update parsed.
		return DValue[i];
	}
}
