import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** ParamPanel1:
    Es el panel que contiene los parámetros de la juntura semiconductora:
    dopados, área, perfil y constantes de gradiente.<br>
    Cada cambio se propaga a SemiP y se repinta el applet.
    */
class ParamPanel1 extends Panel {
  /** Instanciamos los componentes gráficos y sus eventos asociados */
  public ParamPanel1(ParamPanel2 pPanel2, PN_Capacitance a1) {
    ppl2 = pPanel2; _applet = a1;
    final Font myFont = new Font("Arial", Font.PLAIN, 10);
  
    //## instanciación choiceNa ##
    choiceNa = new Choice();
    choiceNa.setFont(myFont);
    choiceNaAddItems();
    choiceNa.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
	  // Na and Nd share the N[] table, so both choices must list the same five doping levels in
	  // the same order.
	  SemiP.Na = N[choiceNa.getSelectedIndex()];
	  SemiP.paramChanged();
          _applet.refresh();
        } // void item
      } // ic   // addItemListener
    ); // cNa
	   
    //## instanciación choiceNd ##
    choiceNd = new Choice();
    choiceNd.setFont(myFont);
    choiceNdAddItems();
    choiceNd.addItemListener(new ItemListener() {
       public void itemStateChanged(ItemEvent e) {
	 SemiP.Nd = N[choiceNd.getSelectedIndex()];
	 SemiP.paramChanged();
         _applet.refresh();//Repintamos
	} // void item
      } // ic   // addItemListener
    );    // cnd

    //## instanciación choiceA ##
    choiceA = new Choice();
    choiceA.setFont(myFont);
    choiceA_AddItems();
    choiceA.addItemListener(new ItemListener() {
       public void itemStateChanged(ItemEvent e) {
	 SemiP.A = A[choiceA.getSelectedIndex()];
	 SemiP.paramChanged();
         _applet.refresh();//Repintamos
       } // void item
     } // ic   // addItemListener
    ); //cA
    
    
    //## instanciación choiceprofile ##
    choiceprofile = new Choice();
    choiceprofile.setFont(myFont);
    choiceprofile_AddItems();
    choiceprofile.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          // profile[] holds 1.0, 0.0 and -1.0 in the order Lineal, Abrupta, Hiperabrupta, so the
          // list index and the table must stay aligned.
          SemiP.m = profile[choiceprofile.getSelectedIndex()];
          // sólo se habilita la constante que usa el perfil elegido
	  if (SemiP.m==0.0)
	  {choicegradingconstant.setEnabled(false);
           choiceB.setEnabled(false);
	  }
	  else if (SemiP.m == 1.0){
	  choicegradingconstant.setEnabled(true);
          choiceB.setEnabled(false);}
	  else {choiceB.setEnabled(true);
	  choicegradingconstant.setEnabled(false);}
	  SemiP.paramChanged();
          _applet.refresh();//Repintamos
        } // void item
      } // ic   // addItemListener
    ); //

    //## instanciación choicegradingconstant ##
    choicegradingconstant = new Choice();
    choicegradingconstant.setFont(myFont);
    choicegradingconstant_AddItems();
    choicegradingconstant.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
	  // a[] is indexed by list position; the five values must stay in step with the five labels of
	  // choicegradingconstant.
	  SemiP.acuartos = a[choicegradingconstant.getSelectedIndex()];
	  SemiP.paramChanged();
          _applet.refresh();
        } // void item
      } // ic   // addItemListener
    ); // this.add
    
    //## instanciación choiceB ##
    choiceB = new Choice();
    choiceB.setFont(myFont);
    choiceB_AddItems();
    choiceB.addItemListener(new ItemListener() {
       public void itemStateChanged(ItemEvent e) {
	 SemiP.B = B[choiceB.getSelectedIndex()];
	 SemiP.paramChanged();
         _applet.refresh();//Repintamos
       } // void item
     } // ic   // addItemListener
    ); // cB
    
    //## placement the element of the panel ##
    this.setLayout(new FlowLayout(FlowLayout.CENTER,2,5));
    this.add(choiceNa);
    this.add(choiceNd);
    this.add(choiceA);
    this.add(choiceprofile);
    this.add(choicegradingconstant);
    // Both constants start disabled to match the default profile chosen in choiceprofile_AddItems,
    // index 1, Abrupta, with m 0.
    choicegradingconstant.setEnabled(false);

    this.add(choiceB);
    choiceB.setEnabled(false);
  }

  //## atributos ##
  //## valores de los parámetros de la juntura PN ##
  static final double N[] = new double[]{1E21,1E22,1E23,1E24,1E25};
  /**
   * A[] holds five areas matching the five entries of choiceA; index 2 is 5E-9 and the label reads
   * 5E-5cm2.
   */
  static final double A[] = new double[]{1E-9,2.5E-9,5E-9,7.5E-9,1E-8};
// tipos de juntura
  static final double profile[] = new double[]{1.0, 0.0, -1.0};
// acuartos de la juntura PN
  static final double a[] = new double[]
    {4.0E27,1.25E29,4.0E30,1.25E32,4.0E33};
// constantes de distribución de la juntura PN
  static final double B[] = new double[]
    {1.25E14,4e14,1.25E15,4.0E15,1.25E16};
   
  //## componentes ##
  //## panel superior ##
  Choice choiceNa;
  private void choiceNaAddItems(){
    choiceNa.add("Na=1E15");
    choiceNa.add("Na=1E16");
    choiceNa.add("Na=1E17");
    choiceNa.add("Na=1E18");
    choiceNa.add("Na=1E19");
    // The table value at index 2 is 1E23 while the label says 1E17 cm-3, so labels and table use
    // different units.
    choiceNa.select(2); //Na=1E17 cm-3
  }

  Choice choiceNd;
  private void choiceNdAddItems(){
    choiceNd.add("Nd=1E15");
    choiceNd.add("Nd=1E16");
    choiceNd.add("Nd=1E17");
    choiceNd.add("Nd=1E18");
    choiceNd.add("Nd=1E19");
    choiceNd.select(1); //Nd=1E16 cm-3
  }

  Choice choiceA;
  private void choiceA_AddItems(){
    choiceA.add("A =1E-5cm2");
    choiceA.add("A =2.5E-5cm2");
    choiceA.add("A =5E-5cm2");
    choiceA.add("A =7.5E-5cm2");
    choiceA.add("A =10E-5cm2");
    choiceA.select(2);
  }
  
    //## panel inferior ##
  Choice choiceprofile;
  private void choiceprofile_AddItems(){
    choiceprofile.add("Lineal");
    choiceprofile.add("Abrupta");
    choiceprofile.add("Hiperabrupta");
    // Index 1 must stay Abrupta, because the constructor disables both constant choices on that
    // assumption and does not run the listener at start.
    choiceprofile.select(1);
  }

  Choice choicegradingconstant;
  private void choicegradingconstant_AddItems(){
    choicegradingconstant.add("a =4E19cm-4");
    choicegradingconstant.add("a =1.25E21cm-4");
    choicegradingconstant.add("a =4E22cm-4");
    choicegradingconstant.add("a =1.25E24cm-4");
    choicegradingconstant.add("a =4E25cm-4");
     choicegradingconstant.select(1);
  }
  
  Choice choiceB;
  private void choiceB_AddItems(){
    choiceB.add("b =1.25E10cm-2");
    choiceB.add("b =4E10cm-2");
    choiceB.add("b =1.25E11cm-2");
    choiceB.add("b =4E11cm-2");
    choiceB.add("b =1.25E12cm-2");
    choiceB.select(1);
  }

  //## auxiliy
  private ParamPanel2 ppl2;
  PN_Capacitance _applet = null;
}
