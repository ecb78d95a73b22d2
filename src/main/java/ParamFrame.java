/*
 * Builds a window where the user sets carrier lifetimes and mobilities and reads the diode values
 * held in SemiP. The constructor fills the value labels through init, then builds four Choice
 * lists. Each list's listener copies the picked array entry into a SemiP static, calls
 * SemiP.paramChanged, and then asks the applet to refresh. Two side-by-side panels hold the P-zone
 * and N-zone lists, with the six value labels stacked below them.
 */
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Frame que muestra los parámetros que no aparecen en la interfaz del usuario.<P>
    Muestra los valores que calcula SemiP (Cj0, Vo, Is, Cd, Cj, I).<br>
    Desde este frame se pueden actualizar directamente los parámetros 'tp', 'tn',
    'un' y 'up'.
    */
class ParamFrame extends PopFrameWithButton{
  //## constructores ##
  public ParamFrame(PN_Capacitance applet){
    super("Parámetros",true,"Parámetros");
    _applet = applet;

    GridBagLayout gridBagLayout = new GridBagLayout();
    GridBagConstraints gridConstraints = new GridBagConstraints();
    // One GridBagLayout and one constraints object serve the frame and both inner panels;
    // setConstraints stores a copy, so later edits to gridConstraints leave components already
    // placed unchanged.
    setLayout(gridBagLayout);

    // The label fields are initialized before this body runs, so init can set their text before
    // they are added at the end.
    init();
    //## instanciación choiceTn ##
    choiceTn = new Choice();
    choiceTnAddItems();
    choiceTn.addItemListener(new ItemListener() {
       public void itemStateChanged(ItemEvent e) {
	 // Item index i picks t[i], so the item lists and arrays must keep the same length and order;
	 // for example "tn=100ns" at index 3 gives 1E-7 s.
	 SemiP.tn = t[choiceTn.getSelectedIndex()];
	 // paramChanged runs before refresh so the repaint uses recomputed values.
	 SemiP.paramChanged();
         _applet.refresh();//Repintamos
	} // void item
      } // ic   // addItemListener
    );    // 1

    //## instanciación choiceTp ##
    choiceTp = new Choice();
    choiceTpAddItems();
    choiceTp.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
	  SemiP.tp = t[choiceTp.getSelectedIndex()];
	  SemiP.paramChanged();
          _applet.refresh();
        } // void item
      } // ic   // addItemListener
    ); // cT2
	   
    //## instanciación choiceUn ##
    choiceUn = new Choice();
    choiceUnAddItems();
    choiceUn.addItemListener(new ItemListener() {
       public void itemStateChanged(ItemEvent e) {
	 // Index 0, "µn=1000cm^2/VS", gives 0.1, the same mobility in m^2/Vs, since 1000 cm^2 equals
	 // 0.1 m^2.
	 SemiP.un = un[choiceUn.getSelectedIndex()];
	 SemiP.paramChanged();
         _applet.refresh();//Repintamos
	} // void item
      } // ic   // addItemListener
    );    // 1

    //## instanciación choiceUp ##
    choiceUp = new Choice();
    choiceUpAddItems();
    choiceUp.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
	  // For example, "µp=500cm^2/VS" at index 2 gives up[2] = 0.05.
	  SemiP.up = up[choiceUp.getSelectedIndex()];
	  SemiP.paramChanged();
          _applet.refresh();
        } // void item
      } // ic   // addItemListener
    ); // cT2

    Panel panel1  = new Panel();
    Panel panel2 = new Panel();
    // RELATIVE makes panel1 next-to-last in the row and REMAINDER ends the row with panel2, so the
    // P and N zones sit side by side.
    gridConstraints.gridwidth = GridBagConstraints.RELATIVE; // penúltimo de la fila
    gridBagLayout.setConstraints(panel1, gridConstraints);
    this.add(panel1); 
    gridConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
    gridBagLayout.setConstraints(panel2, gridConstraints);
    this.add(panel2); 
    gridBagLayout.setConstraints(panel2, gridConstraints);
    panel1.setLayout(gridBagLayout);
    panel2.setLayout(gridBagLayout);

    // etiquetas de cada zona
    final Label zonaP = new Label("Zona - P");
    final Label zonaN = new Label("Zona - N");
    
    // From here every component uses REMAINDER, so each one takes its own row, both inside the
    // panels and in the frame below them.
    gridConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
    gridBagLayout.setConstraints(zonaP, gridConstraints);
    panel1.add(zonaP);
    gridBagLayout.setConstraints(zonaN, gridConstraints);
    panel2.add(zonaN);
    // The P panel gets un and tn, and the N panel gets up and tp, each under its zone label.
    gridBagLayout.setConstraints(choiceUn, gridConstraints);
    panel1.add(choiceUn);
    gridBagLayout.setConstraints(choiceUp, gridConstraints);
    panel2.add(choiceUp);
    gridBagLayout.setConstraints(choiceTn, gridConstraints);
    panel1.add(choiceTn);
    gridBagLayout.setConstraints(choiceTp, gridConstraints);
    panel2.add(choiceTp);
    
    // etiquetas con los valores rellenados en init
    gridBagLayout.setConstraints(lblCj0, gridConstraints);
    // The labels are stacked in the order Cj0, Vo, Is, Cd, Cj, I, which differs from the order
    // init writes them.
    this.add(lblCj0);
    gridBagLayout.setConstraints(lblVo, gridConstraints);
    this.add(lblVo);
    gridBagLayout.setConstraints(lblIs, gridConstraints);
    this.add(lblIs);
    gridBagLayout.setConstraints(lblCd, gridConstraints);
    this.add(lblCd);
    gridBagLayout.setConstraints(lblCj, gridConstraints);
    this.add(lblCj);
    gridBagLayout.setConstraints(lblI, gridConstraints);
    this.add(lblI);
  }

  //## métodos ##
  public void init(){
   // Each call only reads the SemiP statics and rewrites all six labels, formatted by f.formE with
   // a unit suffix.
   lblCj0.setText("Cj0 = " + f.formE(SemiP.Cj0)+" F");
   lblCj.setText("Cj = " + f.formE(SemiP.Cj)+" F");
   lblCd.setText("Cd = " + f.formE(SemiP.Cd)+" F");
   lblVo.setText("Vo = " + f.formE(SemiP.V_0)+" V");
   lblIs.setText("Is = " + f.formE(SemiP.Is)+" A");
   lblI.setText("I = " + f.formE(SemiP.I)+" A");
  }

  //## atributos ##
  private static Format f = new Format();
  
  //## valores ##
  // valores de los tiempos de vida
  static final double t[] = new double[]
   {1E-10, 1E-9, 1E-8, 1E-7, 1E-6, 1E-5};
  // valores de movilidades
  static final double un[] = new double[]
   {0.1, 0.25, 0.5, 0.75, 1.0};
  /**
   * Each hole mobility is ten times lower than the electron mobility at the same index.
   */
  static final double up[] = new double[]
   {0.01, 0.025, 0.05, 0.075, 0.1};

  
  //## componentes ##
  //## datos sobre el diodo ##
  Label lblCj0 = new Label();
  Label lblCj = new Label();
  Label lblCd = new Label();
  Label lblIs = new Label();
  Label lblVo = new Label();
  //## damos el punto actual de trabajo ##
  Label lblI = new Label();

  Choice choiceTn;
  private void choiceTnAddItems(){
    choiceTn.add("tn=0.1ns");
    choiceTn.add("tn=1ns");
    choiceTn.add("tn=10ns");
    choiceTn.add("tn=100ns");
    choiceTn.add("tn=1\u00b5s");
    choiceTn.add("tn=10\u00b5s");
    // select only sets the item shown at start, because a programmatic select fires no ItemEvent;
    // SemiP.tn changes only when the user picks an item.
    choiceTn.select(3);
  }

  Choice choiceTp;
  private void choiceTpAddItems(){
    choiceTp.add("tp=0.1ns");
    choiceTp.add("tp=1ns");
    choiceTp.add("tp=10ns");
    choiceTp.add("tp=100ns");
    choiceTp.add("tp=1\u00b5s");
    choiceTp.add("tp=10\u00b5s");
    // The list starts showing "tp=10µs", index 5, which matches t[5] = 1E-5 s.
    choiceTp.select(5);
  }

  Choice choiceUn;
  private void choiceUnAddItems() {
    choiceUn.add("\u00b5n=1000cm^2/VS");
    choiceUn.add("\u00b5n=2500cm^2/VS");
    choiceUn.add("\u00b5n=5000cm^2/VS");
    choiceUn.add("\u00b5n=7500cm^2/VS");
    // With no select call, the first item, 1000 cm^2/VS, is shown at start.
    choiceUn.add("\u00b5n=1E4 cm^2/VS");
  }

  Choice choiceUp;
  private void choiceUpAddItems(){
    choiceUp.add("\u00b5p=100cm^2/VS");
    choiceUp.add("\u00b5p=250cm^2/VS");
    choiceUp.add("\u00b5p=500cm^2/VS");
    choiceUp.add("\u00b5p=750cm^2/VS");
    choiceUp.add("\u00b5p=1000 cm^2/VS");
    // Index 2 shows 500 cm^2/VS, which matches up[2] = 0.05.
    choiceUp.select(2);
  }

  //## auxiliary ##
  PN_Capacitance _applet = null;
}
