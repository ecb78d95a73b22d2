import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

public class JFET_Applet1 extends Applet implements CustomAWT, Runnable
{
 public static double currentIds; // the Ids shown under the circuit

 private Panel plotPanel;
 private Panel componentsPanel, componentsPanel2;
 private GridBagLayout gbLayoutInPanel;
 private PlotCanvas jfetPlot, jfetPlotP;
 private JFETCanvas jfetCanvas;
 private JFETCanvas1 jfetCanvas1;
 private Choice BetaChoice, LambdaChoice, VtoChoice, typeChoice;
 private Button btnShowChoices;
 private Label lblVgs, lblVds;
 private UpDown10 vgsUpDown, vdsUpDown;
 /**
  * Starts with beta = 1e-4 and vto = -2, which gives Idss = beta*vto^2 = 0.4 mA. That matches the
  * index 2 defaults chosen in BetaChoice and VtoChoice.
  */
 private JFETData2 idsData = new JFETData2(0.0001, 0, -2); //increasing function
 private JFETData4 idsData2 = new JFETData4(0.0001, 0, -2); //decreasing function
 private DataWrapper spotData, spotData1;

 Thread jfetThread;
 OlaDiffMethodOne ola;

 /**
  * vgs starts at -0.2 V and is shared by both channel types. For P channel its sign is flipped, so
  * the N and P branches read the same magnitude.
  */
 private static double vgs = -200e-3, vds;

 private double beta = 0.0001, lambda, vto = -2, deltaL, VBI = 1.0,
                vp, p1, XdD, XdS, VxD, VxS;
 private final double maxVds = 3;
 private final double A = -1e-7;
 private final double VP = 3.064253566982668;
 /**
  * One arrow length unit equals one step of Ids. For example, 0.4 mA / 7.6667e-6 gives an arrow of
  * 52.
  */
 private final double step = 7.666666666666667e-06; //Ids values for small rectangle
 /**
  * Initial depletion width in pixels, x = w/(2L)*25 with L = 2e-6 m. At vgs = -0.2 and VBI = 1: w
  * = sqrt(2*1.0443e-10*1.2/160) ≈ 1.25e-6, so x ≈ 0.626*25 ≈ 16.
  */
 private int width1, width2, width0 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI-vgs)/160) )/2e-6*25 );
 private boolean choicesHidden = true, isNChannel = true;

 public void init(){
  setLayout(null);
  setBackground(Color.white);
  resize(400,400);
  //add panel for the plot
  plotPanel = new Panel();
  plotPanel.setLayout(null);
  plotPanel.reshape(200, 10, 250, 250);
  plotPanel.setBackground(Color.white);
  add(plotPanel);

  //add jfetCanvas
  jfetCanvas = new JFETCanvas(width0);
  jfetCanvas.reshape(-19,-15,200,186);
  jfetCanvas.setBackground(Color.white);
  add(jfetCanvas);

  //add jfet1Canvas
  jfetCanvas1 = new JFETCanvas1();
  jfetCanvas1.reshape(204, 265, 160, 160);
  jfetCanvas1.setBackground(Color.white);
  add(jfetCanvas1);

  //create panel for all componengs
  componentsPanel = new Panel();
  componentsPanel2 = new Panel();
  gbLayoutInPanel = new GridBagLayout();
  //add gridBagLayout to controlPanel
  componentsPanel.setLayout(gbLayoutInPanel);
  componentsPanel.reshape(0, 176, 196, 60);
  componentsPanel.setBackground(Color.white);
  add(componentsPanel);
  componentsPanel2.reshape(0, 240, 196, 80);
  componentsPanel2.setBackground(Color.white);
  // Hidden until btnShowChoices toggles it, so the Beta, Lambda and Vto choices stay out of view
  // at first.
  componentsPanel2.show(false);
  add(componentsPanel2);

  //add plot
  jfetPlot = new PlotCanvas();
  jfetPlotP = new PlotCanvas();
  jfetPlotP.addData(idsData2);
  jfetPlotP.getData().setCurrentP(-vgs);
  jfetPlotP.resize(250, 250);
  jfetPlotP.getAxis().setNameX("Vds");
  jfetPlotP.getAxis().setNameY("Ids");
  idsData2.setNameP("Vgs");
  plotPanel.add(jfetPlotP);
  // Only one plot is visible at a time. The P channel plot starts hidden, and resetChannel swaps
  // the two.
  jfetPlotP.hide();

  jfetPlot.addData(idsData);
  jfetPlot.getData().setCurrentP(vgs);
  jfetPlot.resize(250, 250);
  jfetPlot.getAxis().setNameX("Vds");
  jfetPlot.getAxis().setNameY("Ids");
  idsData.setNameP("Vgs");
  plotPanel.add(jfetPlot);

  //create all choice control boxes
  BetaChoice = new Choice();
  LambdaChoice = new Choice();
  VtoChoice = new Choice();
  typeChoice = new Choice();
  BetaChoice.setFont(new Font("Courier", Font.PLAIN, 12));
  LambdaChoice.setFont(new Font("Courier", Font.PLAIN, 12));
  VtoChoice.reshape(0,0,82,23);
  VtoChoice.setFont(new Font("Courier", Font.PLAIN, 12));
  BetaChoice.addItem("Idss=0.32 mA");
  BetaChoice.addItem("Idss=0.36 mA");
  BetaChoice.addItem("Idss=0.4 mA");
  BetaChoice.addItem("Idss=0.44 mA");
  BetaChoice.addItem("Idss=0.48 mA");
  // Index 2 (0.4 mA) agrees with the initial beta and vto, so the first plot matches the shown
  // selection.
  BetaChoice.select(2);
  LambdaChoice.addItem("Lambda=0.00");
  LambdaChoice.addItem("Lambda=0.02");
  LambdaChoice.addItem("Lambda=0.04");
  LambdaChoice.addItem("Lambda=0.06");
  LambdaChoice.addItem("Lambda=0.08");
  VtoChoice.addItem("Vto=-1.8");
  VtoChoice.addItem("Vto=-1.9");
  VtoChoice.addItem("Vto=-2.0");
  VtoChoice.addItem("Vto=-2.1");
  VtoChoice.addItem("Vto=-2.2");
  VtoChoice.select(2);
  typeChoice.addItem("canal N");
  typeChoice.addItem("canal P");

  //create a button to show/hide other choices
  btnShowChoices = new Button("Par\u00e1metros F\u00edsicos");

  //add all other control componets
  //add Label Vgs
  lblVgs = new Label("Vgs");
  lblVds = new Label("Vds");
  lblVgs.setFont(new Font("TimesRoman",Font.BOLD,10));
  lblVgs.setAlignment(Label.CENTER);
  lblVds.setFont(new Font("TimesRoman",Font.BOLD,10));
  lblVds.setAlignment(Label.CENTER);
  //create up/down buttons
  vgsUpDown = new UpDown10(16, 16, Color.black, Color.gray);
  vdsUpDown = new UpDown10(16, 16, Color.black, Color.gray);
  //add the up down buttons to this applet for cUD_Action(checkUpDown(Event e) to work
  vgsUpDown.addListener(this);
  vdsUpDown.addListener(this);
  //### adding buttons and choice box ###
  GridBagConstraints gridbagconstraints = new GridBagConstraints();
  //########################
  //add label Vgs in row 1
  gridbagconstraints.gridx=0;
  gridbagconstraints.gridy=0;
  gridbagconstraints.insets = new Insets(0,0,0,0);
  gbLayoutInPanel.setConstraints(lblVgs, gridbagconstraints);
  componentsPanel.add(lblVgs);
  //add Up/Down button vgs in row 1
  gridbagconstraints.gridx=1;
  gridbagconstraints.gridy=0;
  gridbagconstraints.insets = new Insets(0,0,0,0);
  gbLayoutInPanel.setConstraints(vgsUpDown, gridbagconstraints);
  componentsPanel.add(vgsUpDown);
  //add Label Vds in row 1
  gridbagconstraints.gridx=2;
  gridbagconstraints.gridy=0;
  gridbagconstraints.insets = new Insets(0,8,0,0);
  gbLayoutInPanel.setConstraints(lblVds, gridbagconstraints);
  componentsPanel.add(lblVds);
  //add Up/Down button Vds in row 1
  gridbagconstraints.gridx=3;
  gridbagconstraints.gridy=0;
  gridbagconstraints.insets = new Insets(0,0,0,0);
  gbLayoutInPanel.setConstraints(vdsUpDown, gridbagconstraints);
  componentsPanel.add(vdsUpDown);
  //add the choice box for type of JFET
  gridbagconstraints.gridx=4;
  gridbagconstraints.gridy=0;
  gridbagconstraints.insets = new Insets(0,8,0,0);
  gbLayoutInPanel.setConstraints(typeChoice, gridbagconstraints);
  componentsPanel.add(typeChoice);


  //add the button in row 2
  gridbagconstraints.gridx=0;
  gridbagconstraints.gridy=1;
  gridbagconstraints.gridwidth=5;
  gridbagconstraints.insets = new Insets(8,0,0,0);
  gbLayoutInPanel.setConstraints(btnShowChoices, gridbagconstraints);
  componentsPanel.add(btnShowChoices);

  //add choiceComponents to the panel but make their invisible
  //beta and Vto
  componentsPanel2.add(BetaChoice);
  componentsPanel2.add(LambdaChoice);
  componentsPanel2.add(VtoChoice);

  //create differential equation solving  method object
  ola = new OlaDiffMethodOne(0, 2e-5, 60, vds, A/idsData.getY(vds, vgs), vgs, VP);

  //create data for spot and add to both plots (increasing and decreasing)
  spotData = jfetPlot.getData();
  spotData.showCurrentSpot(true);
  spotData.setCurrentX(0);

  spotData1 = jfetPlotP.getData();
  spotData1.showCurrentSpot(true);
  spotData1.setCurrentX(0);
 }

 public void start(){
  // Creates the thread only once. stop() clears the reference so a later start() makes a new
  // thread.
  if (jfetThread == null){
   jfetThread = new Thread(this, "jfetThread");
   jfetThread.start();
  }
 }

 public void stop(){
  if(jfetThread != null){
    jfetThread.interrupt();
    jfetThread = null;
  }
 }

 /**
  * Polling loop. Every 60 ms at most one button action is applied. Vgs moves by 0.01 V per tick
  * and Vds by 0.02 V.
  */
 public void run(){ //we have 4 distinct cases for increasing nChannel,
                    //decreasing nChannel, increasing pChannel and finally
                    //decreasing pChannel
  while(true){
   try{
    Thread.sleep(60);
   } catch (InterruptedException e){ return; }

   if(isNChannel){
    // Vgs can rise only while it is at or below -0.01, so it stays at or under 0 V.
    if(vgsUpDown.upArrowPressed() && vgs <= -0.01){ //1st case; the bound prevents y(0) to go to infinity
     vgs += 0.01;
     // vds < vgs-vto is the region below pinch-off, where the depletion shape comes from the
     // differential equation. At or above it, the channel is drawn as saturated with length
     // reduction deltaL.
     if(vds >= 0.02 && vds < (vgs-vto)){
      redrawDepArea(2); //2 means upper deplated region is increased
     }else if (vds >= 0.02 && vds >= (vgs-vto)){
      // deltaL grows with the excess vds-(vgs-vto). It is 0 exactly at pinch-off.
      deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (vds-vgs+vto) );
      drawChannelMod(false);  //drawing without differential equation
     }else if (vds < 0.02){
            vds = 0.0;
            //### applying eq. x=w/2L*25, w=sqrt(2*1.0443e-10*(VBI-vgs)/160)
            // and L=2e-6, 25 for the width of gate_region=30*5/6
        width0 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI-vgs)/ 160) )/2e-6*25 );
        jfetCanvas.setUpdown(2); //upper gate rectangle is redrawn
        jfetCanvas.setPolygonRepaint(true); //gate polygon are going to be redrawn
        jfetCanvas.setParameters(width0, width0);
        jfetCanvas.repaint();
        jfetCanvas.setPolygonRepaint(false); //to save CPU resources
     }
     jfetPlot.getData().setCurrentP(vgs); //update the plot data
     jfetPlot.repaint(); //draw the plot
     resizeArrow();
    }else if(vgsUpDown.downArrowPressed()){
          vgs += -0.01;
          if(vds >= 0.02 && vds < (vgs-vto)){
           redrawDepArea(1); //upper region decreases
          }else if(vds >= 0.02 && vds >= (vgs-vto)){
           deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (vds-vgs+vto) );
           drawChannelMod(false);
          }else if(vds < 0.02){
                vds = 0.0;
                width0 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI-vgs)/ 160) )/2e-6*25 );
                jfetCanvas.setUpdown(1); //gate's upper region is decreased
                jfetCanvas.setParameters(width0, width0);
                jfetCanvas.setPolygonRepaint(true);
                jfetCanvas.repaint();
                jfetCanvas.setPolygonRepaint(false);
          }
          jfetPlot.getData().setCurrentP(vgs);
          jfetPlot.repaint();
          resizeArrow();
    }else if(vdsUpDown.upArrowPressed()){ //case 3
     // Vds stops rising at maxVds = 3 V. The branch taken depends on whether the new step is still
     // below pinch-off.
     if(vds <  maxVds && vds < (vgs-vto)){ //avoid to go beyond Vp(vds < (vgs-vto)
      vds += 0.02;
      redrawDepArea(1);
     }else if (vds < maxVds && vds >= (vgs-vto)){
           vds += 0.02;
           deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (vds-vgs+vto) );
           drawChannelMod(false); //drawind without diff. equation
     }
     spotData.setCurrentX(vds);
     jfetPlot.repaint();
     resizeArrow();
    }else if(vdsUpDown.downArrowPressed()){
          // Below 0.02 the value is snapped to 0 rather than stepped, so vds never goes negative
          // here.
          if(vds >= 0.02 && vds < (vgs-vto)){ //avoid increase of vds beyond Vp
           vds += -0.02;
           redrawDepArea(2);
          }else if(vds < 0.02){
           vds = 0.0;
           width0 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI-vgs)/ 160) )/2e-6*25 );
           jfetCanvas.setUpdown(2);
           jfetCanvas.setParameters(width0, width0);
           jfetCanvas.setPolygonRepaint(true);
           jfetCanvas.repaint();
           jfetCanvas.setPolygonRepaint(false);
          }else if(vds >= (vgs-vto)){
           vds += -0.02;
           deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (vds-vgs+vto) );
           drawChannelMod(false);
          }
          spotData.setCurrentX(vds);
          jfetPlot.repaint();
          resizeArrow();
    }
   }else{ //we must detect the changes on XXXUpDown objects and redraw accordingly
    if(vgsUpDown.upArrowPressed()){
     vgs += 0.01;
     if(-vds >= 0.02 && -vds < (-vgs-vto)){
      redrawDepArea(2); //2 means upper deplated region
     }else if(-vds >= 0.02 && -vds >= (-vgs-vto)){
      deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (-vds+vgs+vto) ); //this is vds-vgs+vto
      drawChannelMod(false); //this is linear that is without differential equation
     }else if(-vds < 0.02){
            vds = 0.0;
        width0 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI+vgs) / 160) )/2e-6*25 );
        jfetCanvas.setUpdown(2);
        jfetCanvas.setPolygonRepaint(true);
        jfetCanvas.setParameters(width0, width0);
        jfetCanvas.repaint();
        jfetCanvas.setPolygonRepaint(false); //do it twice want gate to be redrawn
     }
     jfetPlotP.getData().setCurrentP(vgs);
     jfetPlotP.repaint();
     resizeArrow();
    }else if(vgsUpDown.downArrowPressed() && -vgs <= -0.01){
          vgs += -0.01;
          if(-vds >= 0.02 && -vds < (-vgs-vto)){
           redrawDepArea(1); //1 means upper region is decreased
          }else if(-vds >= 0.02 && -vds >= (-vgs-vto)){
           deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (-vds+vgs+vto) );
           drawChannelMod(false); //this is linear that is without differential equation
          }else if(-vds < 0.02){
           vds = 0.0;
           width0 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 *  (VBI+vgs)/ 160) )/2e-6*25 );
           jfetCanvas.setUpdown(1);
           jfetCanvas.setParameters(width0, width0);
           jfetCanvas.setPolygonRepaint(true);
           jfetCanvas.repaint();
           jfetCanvas.setPolygonRepaint(false);
          }
          jfetPlotP.getData().setCurrentP(vgs);
          jfetPlotP.repaint();
          resizeArrow();
    }else if(vdsUpDown.downArrowPressed()){
     if(-vds <  maxVds && -vds < (-vgs-vto)){
      vds += -0.02; //NOTE WITH PLUS
      redrawDepArea(1);
     }else if (-vds < maxVds && -vds >= (-vgs-vto)){
           vds += -0.02;
           deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (-vds+vgs+vto) );
           drawChannelMod(false);
     }
     spotData1.setCurrentX(vds);
     jfetPlotP.repaint();
     resizeArrow();
    }else if(vdsUpDown.upArrowPressed()){
          if(-vds >= 0.02 && -vds < (-vgs-vto)){
           vds -= -0.02; //NOTE WITH MINUS
           redrawDepArea(2);
          }else if(-vds < 0.02){
           vds = 0.0;
           width0 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI+vgs)/ 160) )/2e-6*25 );
           jfetCanvas.setUpdown(2);
           jfetCanvas.setParameters(width0, width0);
           jfetCanvas.setPolygonRepaint(true);
           jfetCanvas.repaint();
           jfetCanvas.setPolygonRepaint(false);
          }else if(-vds >= (-vgs-vto)){
           vds -= -0.02; //NOTE WITH MINUS
           deltaL = 0.5 * Math.sqrt( 2*1.0443e-10 * (-vds+vgs+vto) );
           drawChannelMod(false);
          }
          spotData1.setCurrentX(vds);
          jfetPlotP.repaint();
          resizeArrow();
    }
   } //closing else{
  } //closing while(...
 } //close run(...

 /**
  * Sets the arrow length from the current Ids. For P channel the magnitude is used, because
  * idsData2 is decreasing and its values are negative.
  */
 private void resizeArrow(){ //resizing an arrow from Ids value
            double ids;
            if(isNChannel)
             ids = idsData.getY(vds, vgs);
            else{
             ids = Math.abs(idsData2.getY(vds, vgs));
            }
            jfetCanvas1.setArrowRepaint(true); //jfetCanvas1.repaint() will
                                               //be called only if
                                               //setArrowRepaint(true)
            currentIds = ids;
            if(ids >= 1e-6)
             {
              int size = (int)(ids/step);
              // Repaints only when the integer length changes, so a tick that does not change Ids
              // causes no redraw.
              if(size != sizeOfCurrentArrow){
               sizeOfCurrentArrow = size;
               jfetCanvas1.setArrowSize(size); //initialize arrow's length
               jfetCanvas1.repaint();
              }
             }
            else {jfetCanvas1.eraseArrow();
             jfetCanvas1.repaint();
            }
            jfetCanvas1.setArrowRepaint(false);
 }

 /**
  * Last arrow length drawn. Comparing against it avoids a repaint when the length is unchanged.
  */
 private int sizeOfCurrentArrow = 3;

 /**
  * The saturated channel is drawn only when lambda is nonzero. With lambda = 0 the canvas is left
  * as it was.
  */
 private void drawChannelMod(boolean flag){ //drawing of channel without y=f(x) method
         jfetCanvas.setIsLinear(flag);
     if(lambda != 0){
         if(isNChannel){
             width2 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI-vgs) / 160) )/2e-6*25 );
         } else {
             width2 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI+vgs) / 160) )/2e-6*25 );
         }
         jfetCanvas.setWidth2(width2);
         // Converts deltaL from metres to pixels, with 2e-5 m mapping to 58 px.
         jfetCanvas.setDeltaL((int)Math.round(deltaL/2e-5*58));
         jfetCanvas.setPolygonRepaint(true);//set it false to prevent repaint of normal rectangular gate
         jfetCanvas.repaint();
         jfetCanvas.setPolygonRepaint(false);//if it is not set to false channel won't be seen
     }
 }

 /**
  * Solves for the drain-side channel potential VxD and widens the drain-side depletion by it. The
  * source side keeps the width for Vgs alone.
  */
 private void redrawDepArea(int updown){ //updown: 1 means upper rectangle
                                         //is increased and 2 down
      if(isNChannel){
       // p1 = A/Ids. An Ids of 0 would make this infinite, which is what the vgs bounds in run()
       // keep away from.
       p1 = A/idsData.getY(vds, vgs);
      } else {
       p1 = A/Math.abs(idsData2.getY(vds, vgs));
      };
      jfetCanvas.setIsLinear(true);//changes representation of channel
      if(isNChannel){
       ola.setParameters(p1, vgs, vds);
      } else {
        // The solver always receives N channel style values, so the P channel voltages are negated
        // first.
        ola.setParameters(p1, -(vgs), -(vds));
      };
      VxD = ola.get_yi(0);
      if(isNChannel){
       XdD = Math.sqrt(2 * 1.0443e-10 * (VBI-vgs+VxD)/160); //this is for increasing
                       //depletion region from Vgs to Vxd
      } else {
       XdD = Math.sqrt(2 * 1.0443e-10 * (VBI+vgs+VxD)/160); //this is for increasing
                       //depletion region from Vgs to Vxd
      };
      // Same pixel scale as width0: 2e-6 m maps to 25 px.
      width1 = (int)Math.round(XdD/2e-6*25);
      if(isNChannel){
       width2 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI-vgs) / 160) )/2e-6*25 );
      } else {
       width2 = (int) Math.round( Math.sqrt( (2 * 1.0443e-10 * (VBI+vgs) / 160) )/2e-6*25 );
      }
      // Redraws only when the drain side is wider than the stored zero-Vds width0.
      if(width1 > width0){ //repaint the canvas only
       jfetCanvas.setUpdown(updown);
       jfetCanvas.setParameters(width1, width2); //let's see with
                                          //width1.
       jfetCanvas.setPolygonRepaint(true);
       jfetCanvas.repaint();
       jfetCanvas.setPolygonRepaint(false);
      }
 }

 /**
  * Updates the constants of whichever plot is active. setChanged makes the plot recompute its
  * curve, and the arrow follows the new Ids.
  */
 private void changePlot(double beta, double lambda, double vto){
  if (isNChannel) {
   idsData.setConstants(beta, lambda, vto);
   jfetPlot.setChanged(true);
   jfetPlot.repaint();
  } else {
   idsData2.setConstants(beta, lambda, vto);
   jfetPlotP.setChanged(true);
   jfetPlotP.repaint();
  }
  resizeArrow();
 }

 public boolean handleEvent(Event event){
  if (event.target == typeChoice && event.id == Event.ACTION_EVENT){
   typeChoice_Action(event);
   return true;
  }else if(event.target == BetaChoice && event.id == Event.ACTION_EVENT){
         BetaChoice_Action(event);
         return true;
  }else if(event.target == LambdaChoice && event.id == Event.ACTION_EVENT){
         LambdaChoice_Action(event);
         return true;
  }else if(event.target == VtoChoice && event.id == Event.ACTION_EVENT){
         VtoChoice_Action(event);
         return true;
  }else if(event.target == btnShowChoices && event.id == Event.ACTION_EVENT){
         btnShowChoices_Clicked(event);
         return true;
  }else return super.handleEvent(event);
 }


 private void typeChoice_Action(Event event){
  int selected = typeChoice.getSelectedIndex();
  switch (selected){
   case 0 : {
         if (!isNChannel){
          isNChannel = true;
          resetChannel(isNChannel);
         };
         break;
   }
   case 1 : {
         if (isNChannel){
          isNChannel = false;
          resetChannel(isNChannel);
         };
         break;
   }
  };
 }

 private void BetaChoice_Action(Event event){
  int selected = BetaChoice.getSelectedIndex();
  switch(selected){
   // beta = Idss/vto^2. For example, 0.32e-3/4 = 8e-5 at vto = -2.
   case 0 : { beta = 0.32e-3/vto/vto;
              changePlot(beta, lambda, vto);
              break;
   }
   case 1 : { beta = 0.36e-3/vto/vto;
              changePlot(beta, lambda, vto);
              break;
   }
   case 2 : { beta = 0.4e-3/vto/vto;
              changePlot(beta, lambda, vto);
              break;
   }
   case 3 : { beta = 0.44e-3/vto/vto;
              changePlot(beta, lambda, vto);
              break;
   }
   case 4 : { beta = 0.48e-3/vto/vto;
              changePlot(beta, lambda, vto);
              break;
   }
  }
 }

 private void LambdaChoice_Action(Event event){
  int selected = LambdaChoice.getSelectedIndex();
  switch(selected){
   // Only lambda = 0 redraws the depletion, because drawChannelMod draws nothing when lambda is 0.
   case 0 : { lambda = 0.0;
              changePlot(beta, lambda, vto);
              redrawDepArea(2);
              break;
   }
   case 1 : { lambda = 0.02;
              changePlot(beta, lambda, vto);
              break;
   }
   case 2 : { lambda = 0.04;
              changePlot(beta, lambda, vto);
              break;
   }
   case 3 : { lambda = 0.06;
              changePlot(beta, lambda, vto);
              break;
   }
   case 4 : { lambda = 0.08;
              changePlot(beta, lambda, vto);
              break;
   }
  }
 }

 private void VtoChoice_Action(Event event){
  int selected = VtoChoice.getSelectedIndex();
  switch(selected){
   // Keeps Idss fixed while vto changes. beta*vto^2 with the old vto recovers Idss, which is then
   // divided by the new vto^2 (1.8^2 = 3.24). This must run before vto is reassigned.
   case 0 : { beta = (beta * vto * vto)/3.24;
              vto = -1.8;
              changePlot(beta, lambda, vto);
              break;
   }
   case 1 : { beta = (beta * vto * vto)/3.61;
              vto = -1.9;
              changePlot(beta, lambda, vto);
              break;
   }
   case 2 : { beta = (beta * vto * vto)/4.0;
              vto = -2.0;
              changePlot(beta, lambda, vto);
              break;
   }
   case 3 : { beta = (beta * vto * vto)/4.41;
              vto = -2.1;
              changePlot(beta, lambda, vto);
              break;
   }
   case 4 : { beta = (beta * vto * vto)/4.84;
              vto = -2.2;
              changePlot(beta, lambda, vto);
              break;
   }
  }
 }

 /**
  * Switches the device type. Vgs and Vds are negated so their magnitudes carry over. The plot for
  * the new type gets the current beta, lambda and vto, then is shown while the other is hidden.
  */
 private void resetChannel(boolean flag){
  jfetCanvas.setChannel(flag);
  jfetCanvas.repaint();
  jfetCanvas1.setChannel(flag);
  jfetCanvas1.repaint();
  if (!flag) {vgs = -vgs;
      vds = -vds;
                                   //we should also check if currentX is between
                                   //0 and Xaxis.Xrange, just a sen as time and
                                   //space permit ...
      idsData2.setConstants(beta, lambda, vto);
      jfetPlotP.getData().setCurrentP(vgs);
      spotData1.setCurrentX(vds);
      jfetPlotP.setChanged(true);
      jfetPlot.hide();
      jfetPlotP.show();
      resizeArrow();
      }
  else {vgs = -vgs;
        vds = -vds;
                                   //we should also check if currentX is between
                                   //0 and Xaxis.Xrange, just a sen as time and
                                   //space permit ...
      idsData.setConstants(beta, lambda, vto);
      jfetPlot.getData().setCurrentP(vgs);
      spotData.setCurrentX(vds);
      jfetPlot.setChanged(true);
      jfetPlotP.hide();
      jfetPlot.show();
      resizeArrow();
      }
 }

 private void btnShowChoices_Clicked(Event event){
  choicesHidden = !choicesHidden;
  if (choicesHidden) btnShowChoices.setLabel("Par\u00e1metros F\u00edsicos");
  else btnShowChoices.setLabel("Ocultar Par\u00e1metros");
  // Flips the panel's visibility in step with the button label set above.
  componentsPanel2.show(!componentsPanel2.isShowing());
 }
}
