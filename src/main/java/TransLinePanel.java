/*
 * Builds a panel, laid out by absolute pixel positions, that sets a frequency and can switch to a
 * screen of modelling assumptions. The constructor makes a text field with name and unit labels
 * for each entry, a slider and two buttons. paint then draws either the assumptions text or the
 * slider scale and the live frequency, which it works out from the typed value and the slider
 * position. The Update button copies every text field into DValue, which getValue reads. The
 * Assumptions button switches between the two screens by hiding or showing the controls and
 * repainting.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TransLinePanel
   extends Panel
   implements ActionListener {


// statics

   private static final Color bgcolor = new Color (236,236,236);
   private static final Color tinta = new Color (236,236,236);

// local variables

    protected TextField text1[];
    protected Label lab1[];
    protected Label lab2[];

    public Label titlelabel;
    public Button b1,info;
    public Scrollbar slider;
    public Panel slide1;
    public boolean infoyes;

    /**
     * Vertical offset subtracted from the y position of the slider and frequency controls; at 0
     * they sit where they are placed.
     */
    int lifty=0;

    protected String titulo="Unknown Title";
    protected String[] nome,unidade;

    protected static final Font labfont = new Font("SansSerif",Font.PLAIN,12);
    protected static final Font titlefont = new Font("SansSerif",Font.BOLD,16);
   protected static final Font titfont = new Font("SansSerif",Font.PLAIN,14);
   protected static final Font buttonfont = new Font("SansSerif",Font.PLAIN,10);

    /**
     * Values are stored only when Update is pressed; until then each entry is 0.
     */
    protected double[] DValue;
    protected int indexsize;

        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

//

    public TransLinePanel(String t, String[] n, String[] uni)
    {
      super();
      int loop;

      // With no layout manager, a control is visible only once setBounds gives it a size.
      setLayout(null);

      // n and uni must have at least two entries and uni at least as many as n, because index 1 is
      // placed by hand below.
      indexsize=n.length;

      titulo = t;
      nome = new String[indexsize];
      unidade = new String[indexsize];
      DValue = new double[indexsize];
      text1 = new TextField[indexsize];
      lab1 = new Label[indexsize];
      lab2 = new Label[indexsize];

      // Slider values run from 0 to 10000 (maximum 10001 minus a visible amount of 1) and start at
      // the midpoint, 5000.
      slider = new Scrollbar(Scrollbar.HORIZONTAL,5000,1,0,10001);
  slider.setBounds(40,70-lifty,230,15);
  slider.setBackground(Color.white);
  add(slider);

  // A black panel one pixel larger than the slider on every side, which gives the slider a border.
  slide1 = new Panel();
  slide1.setBackground(Color.black);
  add(slide1);
  slide1.setBounds(39,69-lifty,232,17);

    infoyes=false;

      titlelabel = new Label(t,Label.LEFT);
      titlelabel.setFont(titfont);
      titlelabel.setForeground(Color.red.darker());
      add(titlelabel);
      
      for (loop=0;loop<indexsize;loop++) {

          nome[loop]=n[loop];
          unidade[loop]=uni[loop];
          DValue[loop]=0.0f;

          // Only index 1's field and unit label get bounds below, so the other entries' controls
          // stay at zero size.
          text1[loop]= new TextField("0.0",8);

          add(text1[loop]);

          lab1[loop] = new Label(n[loop],Label.RIGHT);
          lab2[loop] = new Label(uni[loop],Label.LEFT);

          lab1[loop].setFont(labfont);
          lab2[loop].setFont(labfont);

          add(lab1[loop]);
          add(lab2[loop]);
      };

      setBackground(bgcolor);

      b1 = new Button("Update");
      b1.setBackground(bgcolor);
      add(b1);
      b1.addActionListener(this);

      // This button switches screens, and actionPerformed changes its label to name the screen it
      // will show next.
      info = new Button ("Assumptions");
      info.setBackground(bgcolor);
      info.setFont(buttonfont);
      add(info);
      info.addActionListener(this);




      titlelabel.setBounds(15,5,200,20);

      text1[1].setBounds(110,35-lifty,95,20);
      lab2[1].setBounds(210,35-lifty,50,20);

      b1.setBounds(120,110,70,20);
   info.setBounds(220,5,85,20);



};

//

public void paint(Graphics g)
{
   Font f = new Font("Symbol",Font.PLAIN,12);
   Font f1 = new Font("SansSerif",Font.PLAIN,12);
   Font f2 = new Font("SansSerif",Font.PLAIN,10);

   g.setFont(f);
   String sv="\u03b1";
   String lambda="\u03bb";
   String omega="\u03a9";
   String inf="\u221e";
   String gamma="\u0393";
   String epsilon="\u03b5";

   g.setFont(f1);

   // Darker strips on the bottom and right and lighter strips on the top and left give the panel a
   // raised look.
   g.clearRect(0,0,getSize().width,getSize().height);

   g.setColor(bgcolor.darker());
   g.fillRect(0,getSize().height-2,getSize().width,2);
   g.fillRect(getSize().width-2,0,2,getSize().height);
   g.setColor(bgcolor.brighter());
   g.fillRect(0,0,2,getSize().height-1);
   g.fillRect(0,0,getSize().width-2,2);

   // infoyes chooses between the assumptions text and the frequency controls.
   if (infoyes) {

    int del_y=30;

    g.setColor(Color.blue.darker());
    MaestroG.subsub("The  input  reactances  of  Z","L","  and  Z","g","  are",g,12,del_y,45);
    MaestroG.subIsub("set for  the  reference  frequency  ","f","o"," ","","",g,12,del_y,63);
    g.drawString("assuming:",del_y,81);

    g.setColor(Color.red.darker());
    MaestroG.subsub( "Im { Z }  =  j \u03c9" ,"o","L","o", "     or",g,12,del_y+10,103);
    MaestroG.subsubsup( "Im { Z }  =  - j ( \u03c9" ,"o","C","o", " )","-1",g,12,del_y+10,125);

    g.setColor(Color.blue.darker());
    g.drawString("When  the frequency is changed,",del_y,147);
    MaestroG.subsub("Z","L","  and  Z","g","  are  recalculated  assuming",g,12,del_y,165);
    MaestroG.subsub("fixed  L","o","  or  C","o"," .",g,12,del_y,183);
    

  } else {

    g.setColor(Color.red.darker());

    // Tick marks over the slider's middle and ends, matching the 0.0, f₀ and 2 f₀ captions drawn
    // below.
    g.drawLine(155,57-lifty,155,70-lifty);
    g.drawLine(60,85-lifty,60,91-lifty);
    g.drawLine(250,85-lifty,250,91-lifty);

    g.setColor(Color.blue.darker());
    MaestroG.subscripterSymFirst2I("f","o","",g,14,75,50-lifty);
    MaestroG.subscripterSymFirst2I("0.0","","",g,12,50,104-lifty);
    MaestroG.subscripterSymFirst2I("2 f","o","",g,12,240,104-lifty);
    MaestroG.subscripterSymFirst2I("f",""," =",g,14,15,83-lifty);

    g.setFont(f1);

    g.drawString("= ",95,50-lifty);

    g.setFont(f2);

// READ FREQ FROM TEXT BOX

    g.setColor(Color.blue.darker());
    
    int wx=120,wy=100;

    // The text field is parsed on every repaint; text that is not a number shows no frequency.
    double freq;
    try { freq=Double.valueOf(text1[1].getText()).doubleValue(); }
    catch (NumberFormatException ex) { freq=Double.NaN; }
    // The slider scales the typed value from 0 (at 0) to twice its value (at 10000); typing 100
    // with the slider at 7500 gives 100 × 1.5 = 150.
    freq=freq*(1+(double)(slider.getValue()-5000)/5000);

    // The unit is picked by magnitude: 2,500,000 falls in the MHz band and is shown as 2.5 MHz,
    // and any value below 1000, negatives included, is shown in Hz.
    if (freq < 1000) { MaestroG.subscripterSymFirst2I("f","", " = " + MaestroA.rounder(freq,6) + "  Hz",g,11,wx,wy-lifty); }
    else
    if ((freq >= 1000)&&(freq < 1000000)) { MaestroG.subscripterSymFirst2I("f","", " = " + MaestroA.rounder(freq/1000,6) + "  kHz",g,11,wx,wy-lifty); }
    else
    if ((freq >= 1000000)&&(freq < 1000000000)) { MaestroG.subscripterSymFirst2I("f","", " = " + MaestroA.rounder(freq/1000000,6) + "  MHz",g,11,wx,wy-lifty); }
    else
    if ((freq >= 1000000000)&&(freq < 1000000000000.)) { MaestroG.subscripterSymFirst2I("f" ,""," = " + MaestroA.rounder(freq/1000000000,6) + "  GHz",g,11,wx,wy-lifty); }
    else
    if ((freq >= 1000000000000.)&&(freq < 1000000000000000.)) { MaestroG.subscripterSymFirst2I("f","", " = " + MaestroA.rounder(freq/1000000000000.,6) + "  THz",g,11,wx,wy-lifty); }
    else
    if ((freq >= 1000000000000000.)) { MaestroG.subscripterSymFirst2I("f","", " = " + MaestroA.rounder(freq/1000000000000000.,6) + "  PHz",g,11,wx,wy-lifty); }

   g.setColor(Color.red.darker());
   g.drawRect(107,32-lifty,99,24);

   g.drawRect(117,107,74,24);
  }

};

//

public void actionPerformed(ActionEvent e) {

      int i;

      if (e.getSource() == b1) {
          for (i=0;i<indexsize;i++) {
              // Text that does not parse throws NumberFormatException out of this handler, and the
              // fields before it have already been stored.
              DValue[i] = Double.valueOf(text1[i].getText()).doubleValue();
          };
      };

// Change to information screen

      if (e.getSource() == info) {

         // Both branches show or hide the same set of controls, so the two screens never overlap.
         if (infoyes) {
            infoyes=false;
            text1[1].setVisible(true);
            lab2[1].setVisible(true);
            slider.setVisible(true);
    b1.setVisible(true);
    slide1.setVisible(true);
    info.setLabel("Assumptions");
      titlelabel.setText("Set Frequency");
        } else {
            infoyes=true;
            text1[1].setVisible(false);
            lab2[1].setVisible(false);
            slider.setVisible(false);
     slide1.setVisible(false);
            b1.setVisible(false);
            info.setLabel("Set Frequency");
       titlelabel.setText("Assumptions");
        }
        repaint();
      }

   };


//

   public double getValue(int n) {

       // Returns the value stored by the last Update press, without the slider scaling and without
       // any typing done since.
       return DValue[n];

   };

//

   public synchronized void setValue(double v, int n) {

       // Only the field text changes; getValue returns the new number only after Update is
       // pressed.
       text1[n].setText(String.valueOf(v));

   };

};
