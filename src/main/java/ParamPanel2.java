import java.awt.Button;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** ParamPanel2: 
    Panel con la tensión de polarización, el frame de parámetros, el tipo de
    semiconductor y los botones que muestran u ocultan las curvas Cj, Cd y Cj+Cd.
   */

class ParamPanel2 extends Panel {
  //## constructores ##
  public ParamPanel2(CapacitancePanel mPanel, PN_Capacitance a1){
	final Font myFont = new Font("Dialog", Font.PLAIN, 10);
	mainPanel = mPanel;
    _applet = a1;
    // The parameter frame is created here and owned by this panel; destroy() disposes it.
    pf = new ParamFrame(a1);
    pf.setSize(350,300);

	//## instanciación choiceType ##
    choiceType = new Choice();
    choiceType.setFont(myFont);
    choiceTypeAddItems();
    choiceType.addItemListener(
			    new ItemListener(){
                                public void itemStateChanged(ItemEvent
							     e){
				// SemiP.type receives the label string itself, Si or GaAs, so type[] serves as
				// both the list text and the value.
				SemiP.type =
				    type[choiceType.getSelectedIndex()];
				SemiP.paramChanged();
	     			_applet.refresh();
			    }
			}
			);
	
    pf.getPopFrameButton().setFont(myFont);
    vFrame.getPopFrameButton().setFont(myFont);

    btnCj.setFont(myFont);
	    btnCj.addActionListener(
				   new ActionListener(){
				    public void actionPerformed(ActionEvent 
								 e){
				// Each button flips the visibility of one curve; index 0 is Cj, 1 is Cd and 2 is
				// Cj+Cd, matching the button labels.
				mainPanel.cc.data[0].setCurveVisible(!mainPanel.cc.data[0].isCurveVisible());
					// The graph set is marked dirty before repaint so the chart redraws with the
					// changed visibility.
					mainPanel.cc.graphSet.setDirty(true);
      		       		mainPanel.cc.repaint();
			} // type
		    } // al
		    
	);
		btnCd.setFont(myFont);
	    btnCd.addActionListener(
				   new ActionListener(){
				    public void actionPerformed(ActionEvent 
								 e){
				mainPanel.cc.data[1].setCurveVisible(!mainPanel.cc.data[1].isCurveVisible());
					mainPanel.cc.graphSet.setDirty(true);
      		       		mainPanel.cc.repaint();
			} // type
		    } // al
		    
	);
	btnCjCd.setFont(myFont);
	    btnCjCd.addActionListener(
				   new ActionListener(){
				    public void actionPerformed(ActionEvent 
								 e){
				mainPanel.cc.data[2].setCurveVisible(!mainPanel.cc.data[2].isCurveVisible());
					mainPanel.cc.graphSet.setDirty(true);
      		       		mainPanel.cc.repaint();
			} // type
		    } // al
		    
	);    
	
//## placement the elements of CapacitancePanel ##
 	this.setLayout(new FlowLayout(FlowLayout.CENTER,2,5));
    // vFrame is a field initializer, so it already exists when the constructor body reaches this
    // line.
    this.add(vFrame.getPopFrameButton());
    this.add(pf.getPopFrameButton());
	
    this.add(choiceType);
    this.add(btnCj);
    this.add(btnCd);
    this.add(btnCjCd);
  }

  /**
   vFrame: Frame donde se define el Voltaje del diodo*/
  static class VFrame extends PopFrameWithButton {
    public VFrame(final ParamPanel2 rmPanl,String title, boolean modal, String labelButton) {
      super(title,modal,labelButton);
      paramPanel2 = rmPanl;
      //## Componentes de VFrame ##
      vTxtField = new NumericTextField(format.formE(SemiP.v),8,8);
      btnOK = new Button("Actualizar");
      btnCancel = new Button("Cerrar");
      //## Adición de componentes al Frame ##
      setSize(220,190);
      GridBagLayout gridBagLayout = new GridBagLayout();
      GridBagConstraints gridConstraints = new GridBagConstraints();
      setLayout(gridBagLayout);

      final Label lblV = new Label("V = ",Label.RIGHT);
      gridBagLayout.setConstraints(lblV, gridConstraints);
      this.add(lblV);
      gridBagLayout.setConstraints(vTxtField, gridConstraints);
      this.add(vTxtField);
      final Label lblvolts = new Label("Voltios");
      gridConstraints.gridwidth = GridBagConstraints.REMAINDER;
      gridBagLayout.setConstraints(lblvolts, gridConstraints);
      this.add(lblvolts);
    //## botones de VFrame ##
      final Panel pnlOK = new Panel();
      gridBagLayout.setConstraints(pnlOK, gridConstraints);
      this.add(pnlOK);
      pnlOK.add(btnOK);
      pnlOK.add(btnCancel);
      btnOK.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent e) {
	    // Text that does not parse as a number is refused with a beep, and the field shows the
	    // stored value again.
	    double value;
	    try { value = Double.valueOf(vTxtField.getText()).doubleValue(); }
	    catch (NumberFormatException nfe) {
	      Toolkit.getDefaultToolkit().beep();
	      vTxtField.setText(format.formE(SemiP.v));
	      return;
	    }
            // fuera del rango [-0.5, V_0] se avisa y se ajusta al límite
            if (!(value>=-0.5&&value<=SemiP.V_0)) {
				Toolkit.getDefaultToolkit().beep();
			if (value<-0.5) SemiP.v = -0.5;
			else SemiP.v = SemiP.V_0;
			// After clamping, the field shows the stored limit, which is applied as a value in
			// range is.
			vTxtField.setText(format.formE(SemiP.v));
	    }
            else SemiP.v = value;
            // paramChanged must run before refresh so the redraw uses recomputed values.
	    SemiP.paramChanged();
            paramPanel2._applet.refresh();//Repintamos
	  }
	});
      btnCancel.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent e) {
         	// Closing only hides the frame; it is disposed in destroy().
         	setVisible(false);
	  }
	});
    } // Frame(ParamPanel2 rmPanl,String title, boolean modal, String labelButton)

  //## atributos ##
    NumericTextField vTxtField;
    Button btnOK;
    Button btnCancel;
  //## auxiliary ##
    final ParamPanel2 paramPanel2;

 } //VFrame
  
 //## campo para elegir el V ##
  VFrame vFrame = new VFrame(this, "Tensión de Polarización",true,"Polarización");
  //## frame de parámetros ##
  ParamFrame pf;
  
  //## campo para elegir el tipo de diodo ##
  Choice choiceType;
  private void choiceTypeAddItems(){
    choiceType.add(type[0]);
	choiceType.add(type[1]);
  }

  // botones que muestran u ocultan cada curva
   private Button btnCj = new Button("Cj:Azul");
  
   private Button btnCd = new Button("Cd:Verde");
  
   private Button btnCjCd = new Button("Cj+Cd:Rojo");
  
    //## nexo de comunicación con CapacitancePanel
  CapacitancePanel mainPanel;
///## referencia al Applet main ##
  PN_Capacitance _applet = null;
  //## métodos ##
  void destroy(){
    // Both pop-up frames are disposed here, since this panel created them.
    vFrame.dispose();
    pf.dispose();
  }

//## valores ##
  // valores de los tipos de semiconductor:{Si, GaAs}
  static final String type[] = new String[]
	  {"Si", "GaAs"};

  static Format format = new Format();
}
