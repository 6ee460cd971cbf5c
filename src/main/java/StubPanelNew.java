/*
 * Builds a fixed-layout AWT control panel for one quarter-wave transformer stub, and reads and
 * writes its impedance, length and position through the shared Stub and Trans_State objects. The
 * impedance can be set two ways. The coarse scrollbar s2 (whole ohms) plus the fine scrollbar s2b
 * (thousandths) write state.ZIMP[1], the stub and text1. The Update button writes the stub from
 * text1 and moves both scrollbars to match. Position comes from s1 and s1b through getValue and
 * getValue2, whose sum reset stores in the stub.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Este panel es usado para simular un Panel generico para el control de caracteristicas
 * del stub cuando existe la posibilidad de la existencia de mas de uno.
 * Tiene atributos como la posicion, longitud e impedancia caracteristica de un stub
 * unico.
 *
 **/
/* =================================================================
=================    PANEL para el  STUB  ======================
=================
================================================================= */

public class StubPanelNew extends Panel implements AdjustmentListener, ActionListener, ItemListener {
////----- Iniciacion y declaracion de Variables

    
    private static final Color bgcolor=new Color(236,236,236);
 
 
 
    private Label lab1,lab2,lab3,lab3b,lab3c,lab3d,lab4,lab5,lab5b,lab5c,lab5d,lab6,lab7;
    private Label titlelabel,labeps,labeps2,labeps3;
    public Label vlab4, vlab5, vlab6, vlab7;
    private String titulo="Unknown Title";
    
    public CheckboxGroup cgrid1,cgrid2;
    public Checkbox c1,c2,c3,c4,lock;
    public TextField text1,text2;
    public Scrollbar s1,s1b,s2,s2b;
   
     
    
    private static final Font labfont=new Font("SansSerif",Font.PLAIN,12);
    private static final Font labfontI=new Font("Serif",Font.ITALIC,14);
    private static final Font titlefont=new Font("SansSerif",Font.PLAIN,14);
    
    /**
     * Ranges are SCROLLMAX for s1, SCROLLMAXB for s1b and s2b, and SCROLLMAXC for s2. With a
     * visible amount of 1, an AWT scrollbar reaches only maximum minus 1, so s2b spans 0..999 and
     * s2 spans 0..200 until reset widens it. getValue and getValue2 overwrite these fields from
     * the scrollbars.
     */
    public int SCROLLMIN=0, SCROLLMAX=10001,SCROLLMAXB=1000,SCROLLMAXC=201;
 
    public Button b1; 
      
   private Stub stub;
   public Color colorstub;
   private Trans_State state;
   
   
//---------Constructor----------------------------------------------------
public StubPanelNew(String titulo, Stub stub,Trans_State state,Color colorstub)
  {  
    super();
    this.stub=stub;
    this.state=state;  
        
    setBackground(bgcolor);      
  
    this.titulo=titulo;
    this.colorstub=colorstub;   
   
    // Null layout: every component is placed with setBounds, and the frames in paint are aligned
    // to those pixel boxes.
    setLayout(null);
  
// iniciacion de labels --------------
     titlelabel=new Label(titulo,Label.CENTER);  
     titlelabel.setFont(titlefont);
     titlelabel.setForeground(bgcolor);
     
   //------ labels componetes del stub---------------
    lab3 =new Label("Z",Label.RIGHT);
    lab3c =new Label("\u03BB/4",Label.LEFT);
    lab3d =new Label("=",Label.CENTER);
    lab3b =new Label("\u03A9",Label.LEFT);
    lab4 =new Label("Line Position "+" = ", Label.RIGHT);
    lab5 =new Label("Transformer impedance", Label.LEFT);
   
    lab5b =new Label("[ @         ]",Label.LEFT);
    lab5c =new Label("f",Label.RIGHT); 
    lab5d =new Label("o",Label.LEFT);
    labeps3 =new Label("=",Label.CENTER);
   
    labeps =new Label("\u03B5",Label.RIGHT);
    labeps2=new Label("r",Label.LEFT);
   
   
    lab3.setFont(labfont);    lab3b.setFont(titlefont); 
    lab4.setFont(labfont);
    lab5.setFont(labfont);     lab5b.setFont(labfont);
    lab5c.setFont(labfontI);    lab5d.setFont(labfontI);
    labeps.setFont(titlefont);labeps2.setFont(labfont);labeps3.setFont(labfont);
    
   
    lab3.setForeground(colorstub);lab3c.setForeground(colorstub);lab3d.setForeground(colorstub);
    labeps.setForeground(colorstub);  labeps2.setForeground(colorstub);labeps3.setForeground(colorstub);
   
    lab3b.setForeground(colorstub);  
    lab4.setForeground(colorstub);
   
    lab5.setForeground(colorstub);      
    vlab4 =new Label("" + MaestroA.rounder(stub.getPosition(),5) + " \u03BB", Label.LEFT);
    vlab4.setForeground(colorstub);
 
    vlab5 =new Label("" + MaestroA.rounder(stub.getLength(),5) + " \u03BB", Label.LEFT);
    vlab5.setForeground(colorstub);
    vlab4.setFont(labfont);   
    vlab5.setFont(labfont);   
    
   
    
    lock=new Checkbox(" Lock Cursor", false);    
    lock.setForeground(Color.black);
    lock.setBackground(bgcolor);
    
     // inicializacion de TextFields---------
    text1=new TextField("100.0",8);    text1.setForeground(colorstub);
    text2=new TextField("1.0",8);     text2.setForeground(colorstub);
    
    
// Associate scrollbars-----------------------------------
    
    s1=new Scrollbar(Scrollbar.HORIZONTAL,(int)((SCROLLMAX-SCROLLMIN) *(1.0-stub.getPosition()/state.lineLength_part1)),1,SCROLLMIN,SCROLLMAX);
    s1b=new Scrollbar(Scrollbar.HORIZONTAL,SCROLLMAXB-SCROLLMIN,1,SCROLLMIN,SCROLLMAXB);
 
    // s2 starts at 201 (held at 200) and is then moved to 100, so the scrollbars begin at 100 ohms
    // with a fine part of 0, matching text1.
    s2=new Scrollbar(Scrollbar.HORIZONTAL,SCROLLMAXC-SCROLLMIN,1,SCROLLMIN,SCROLLMAXC);    
    s2b=new Scrollbar(Scrollbar.HORIZONTAL,SCROLLMAXB-SCROLLMIN,1,SCROLLMIN,SCROLLMAXB);
    s2b.setValue(SCROLLMIN);
    s2.setValue(100);  
    b1 = new Button("Update");
    b1.setBackground(bgcolor);
  
        add(lock); lock.setBounds(180,35,130,15);
  
  
  // INCLUIMOS LOS COMPONENTES-------------------------------
   
     lab3.setBounds(2,10,20,20); lab3c.setBounds(22,14,24,20);
     lab3d.setBounds(46,10,15,20);
      
     lab3b.setBounds(145,10,20,20);  
   
      labeps.setBounds(196,5,15,20); labeps2.setBounds(209,9,10,20); labeps3.setBounds(219,5,15,20);
      
      text1.setBounds(65,10,75,20);
      text2.setBounds(241,5,45,20);
      b1.setBounds(225,60,60,20);
      b1.setForeground(colorstub);
       add(lab3);
       add(lab3b);
       add(lab3c);
       add(lab3d);
      
       add(labeps);   add(labeps2); add(labeps3);
       add(text1);     add(text2);
       add(b1);
     
         
    
    lab5b.setForeground(colorstub);
    lab5c.setForeground(colorstub);
    lab5d.setForeground(colorstub);
    
       lab5b.setBounds(10,40,50,15); 
       lab5c.setBounds(31,40,12,17);
       lab5d.setBounds(41,46,12,11);
       lab5.setBounds(25,40,180,15); 
       add(lab5); 
       vlab5.setBounds(160,40,120,15);
       add(vlab5);

    add(s2); s2.setBounds(10,60,200,15);
    add(s2b); s2b.setBounds(10,76,200,15);
   
    // This black panel is one pixel larger on each side than the two impedance scrollbars. Added
    // after them, it sits beneath them in AWT z-order and shows only as a thin frame.
    Panel ps=new Panel();
    ps.setBackground(Color.black);
    add(ps);
    ps.setBounds(9,59,202,33);    
   
    s1.setBackground(new Color(230,230,230));
    s1b.setBackground(Color.white); s2.setBackground(Color.white); s2b.setBackground(Color.white); 
    s1.setForeground(colorstub);  s1b.setForeground(colorstub); s2.setForeground(colorstub);
    
   
    s1.addAdjustmentListener(this); s1b.addAdjustmentListener(this); s2.addAdjustmentListener(this); s2b.addAdjustmentListener(this); 
   
    b1.addActionListener(this); 
           
  } 
 
// --- end constructor------------- 
  
  
// ------------------------------------------------
public void paint(Graphics g)
 {
    Font f=new Font("SansSerif", Font.PLAIN, 11);
    Font fi=new Font("Serif", Font.PLAIN, 12);
    ( (Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
  
    double aux=0.0,aux2=0.0;
   
    g.setFont(fi);    
   
    String alpha ="\u03B1";     
    String lambda ="\u03BB"; 
    String ohm ="\u03A9";
    String inf ="\u221e";
    String gam="\u0393";  
    
   
    
     
    g.setFont(f);  
    
    String pjs = " + j ";  String mjs = " - j "; String mp="";  String m=" - "; 
    int incr=20; int cerosx=195; int incrwa=80; 
    int ry=15;
    
    g.setFont(f);
    int altofuente=g.getFontMetrics().getHeight()+5;   
      
    int atren=incr+ry+95; 
                 
    g.setColor(colorstub);
   
   // Frames around the Update button, text1 and text2, about 3 pixels outside each component's
   // bounds.
   g.drawRect(224,57,65,25);
    g.drawRect(62,7,79,24);
    g.drawRect(238,2,49,24);
    
     g.drawRect(37,527,245,25);
    
  } //------- end paint ----------------------
 
// ----------------------------------------

    public synchronized void reset()
	{  
          // Widens s2 to the impedance bound, rounded down to hundreds, plus a hundred. For
          // example, ZBoundHigh 250 gives 2*100+100+1 = 301, so s2 reaches 0..300.
          SCROLLMAXC=(int)(state.ZBoundHigh/100.)*100+100+1;
          s2.setMaximum(SCROLLMAXC);
	  vlab4.setText(" 0.0");
          // Setting each position scrollbar to its maximum leaves it at maximum minus 1. getValue
          // and getValue2 map that value to 0, so the stub position becomes 0.
          s1.setValue(s1.getMaximum());
          s1b.setValue(s1b.getMaximum());
          stub.setPosition(getValue()+ getValue2());
          vlab4.setText("" + MaestroA.rounder(stub.getPosition(),8) + " \u03BB");
	  // Centres the coarse impedance: with SCROLLMAXC 301 this is (int)150.5 = 150 ohms, with the
	  // fine part 0.
	  s2.setValue((int)(0.5*(SCROLLMAXC-SCROLLMIN)));
          s2b.setValue(SCROLLMIN);
	  text1.setText("" + s2.getValue());
          stub.setLength(0.25);
	  vlab5.setText("" + (stub.getLength()) + " \u03BB");
          repaint();
	}
 
    
 //---------- Methods -------------------------------------------------

// --------- listener for scrollbars-----
  
 public void adjustmentValueChanged(AdjustmentEvent e) 
    {
  
	// The impedance is the coarse whole ohms plus the fine value in thousandths; for example, s2
	// at 75 and s2b at 250 give 75.25.
	if(e.getSource()==s2b)
	{
	  
                   state.ZIMP[1]=s2.getValue()+s2b.getValue()*.001;
		   stub.setZchar(state.ZIMP[1]);
		   vlab5.setText("" +stub.getLength() + " \u03BB");  
                   text1.setText(""+state.ZIMP[1]);
                   repaint();
	}
	else if(e.getSource()==s2)
	{
		// Moving the coarse scrollbar drops the fine part to 0 before the sum is taken.
		s2b.setValue(s2b.getMinimum());
		    
                   state.ZIMP[1]=s2.getValue()+s2b.getValue()*.001;
		   stub.setZchar(state.ZIMP[1]);
                   vlab5.setText("" +stub.getLength()+" \u03BB");
                   text1.setText(""+state.ZIMP[1]);
                   
	// At 0 ohms the fine scrollbar is disabled, so the impedance stays exactly 0 until s2 moves.
	if (s2.getValue()==0) s2b.setEnabled(false);
	else s2b.setEnabled(true);
	}  
   }
 //------------end listener for scrollbars -------------------
  
 //------------- Action listener -------------------
 public void actionPerformed(ActionEvent ev)
  {
  
// Evento del boton de update-----------------------------------
  if (ev.getSource()==b1)  // Boton de update----------------
      {  
      // A negative impedance becomes 50 in both the stub and text1. Non-numeric text makes
      // Double.valueOf throw NumberFormatException out of this method.
      if(Double.valueOf(text1.getText())<0) {stub.setZchar(50); text1.setText("50.0"); }
      else stub.setZchar(Double.valueOf(text1.getText()));
     
      if(Double.valueOf(text2.getText())<0)text2.setText("1.0");
     
    //para la impedancia caracteristica
         int ahora=(int)(Double.parseDouble(text1.getText())); 
        // This clamps to the top reachable coarse value and sets the stub and the field to match.
        if(ahora>(SCROLLMAXC-1)) {ahora=(SCROLLMAXC-1); text1.setText(""+ahora); stub.setZchar(ahora);} 
         // Scrollbar.setValue fires no AdjustmentEvent, so on this path state.ZIMP[1] is not
         // written; only the stub and the scrollbars change.
         s2.setValue(ahora);
     // This takes the fractional part in thousandths, rounded. For example, 75.25 gives 250.
     int ahoradec=(int)Math.round(1000*(((Double.valueOf(text1.getText())))-(int)((Double.parseDouble(text1.getText())))));
     // Rounding reaches 1000 for fractions of .9995 or more, such as 75.9996, so the value is
     // capped at s2b's top of 999.
     if(ahoradec>999)  ahoradec=999;
            
         s2b.setValue(ahoradec);
        }
 }
 
 /**
  * Maps s1 back to a line position. For example, with lineLength_part1 2.0, the value 5000 gives
  * (10000-5000)*2.0/10000 = 1.0; the value 10000 gives 0.
  */
 public double getValue() 
   {
	// Reassigning SCROLLMIN here also changes the value getValue2 uses.
	SCROLLMAX=s1.getMaximum(); 
	SCROLLMIN=s1.getMinimum(); 
	 
 	return MaestroA.rounder((SCROLLMAX-SCROLLMIN-1-s1.getValue())*state.lineLength_part1/(SCROLLMAX-SCROLLMIN-1),5);
   }
/**
 * Fine position offset from s1b, scaled by the decade of state.lineLength. With lineLength 5 the
 * factor is 0.001, so s1b at 0 gives 999*0.001/1000 = 0.000999. Each higher decade multiplies the
 * factor by 10 and passes one fewer digit to MaestroA.rounder. s1b at 999 gives 0.
 */
public double getValue2() 
   {
	SCROLLMAXB=s1b.getMaximum(); 
	SCROLLMIN=s1b.getMinimum();
	      if(state.lineLength<1.0) 
	      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.0001/(SCROLLMAXB-SCROLLMIN),7);
              else if(state.lineLength>=1.0 && state.lineLength<10.0) 
              return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.001/(SCROLLMAXB-SCROLLMIN),6);
              else if(state.lineLength>=10.0 && state.lineLength<100.0) 
	      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.01/(SCROLLMAXB-SCROLLMIN),5);
              else if(state.lineLength>=100.0 && state.lineLength<1000.0) 
              return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.1/(SCROLLMAXB-SCROLLMIN),4);
              else if(state.lineLength>=1000.0 && state.lineLength<10000.0) 
              return MaestroA.rounder((double)(SCROLLMAXB-SCROLLMIN-1-s1b.getValue())/(SCROLLMAXB-SCROLLMIN),3);
              else if(state.lineLength>=10000.0 && state.lineLength<100000.0) 
              return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*10./(SCROLLMAXB-SCROLLMIN),2);
              else return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*100./(SCROLLMAXB-SCROLLMIN),1);
               
    }
     
/**
 * Truncates toward zero and sets s1 directly. AWT clamps values outside the range, and no
 * AdjustmentEvent results; setValue2 does the same for s1b.
 */
public synchronized void setValue(double valor){
   s1.setValue((int)valor);
 }  
public synchronized void setValue2(double valor){
   s1b.setValue((int)valor);
 }  

  
 public void itemStateChanged(ItemEvent e)
 {
 e.getItemSelectable();
 
  
 }
  
   
  
 }
/*=========================================================================
  =======================  end class StubPanelNew  =======================
  ========================================================================*/
