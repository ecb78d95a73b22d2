import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

public class FermiLevel extends Applet {
  // The variable Donor identifies the scale for log10 of
  // donor doping density, and Acceptor is for acceptor doping.

  int Donor = 0;
  int Acceptor = 1;
  boolean busy; // True any time graphics are being updated. Event handlers
  // ignore all events when busy variable is true. 
  double ln10 = 2.302585;
  double invLn10 = 0.4342945;
  double whereDonorScale = 0.72; // fraction of width of screen.
  double whereAcceptorScale = 0.93;
  double topOfScale = 0.10; // fraction of height of screen for top.
  double bottomOfScale = 0.90; // Fraction of height for bottom.
  double leftEndOfTempScale = 0.12; // Fraction of width of screen.
  double rightEndOfTempScale = 0.55;
  double leftEndofBands = 0.20; // fraction of width for left.
  double rightEndofBands = 0.55;
  double energyZeroEV = 0.75; // fraction of height of screen for 0 eV.
  double energyTwoEV = 0.15;  // fraction of height for 2 eV.
  int donorScalePixel, acceptorScalePixel, topPixel, bottomPixel;
  int leftBandPixel, rightBandPixel, zeroEVPixel, twoEVPixel;
  int eVHeight, leftTempPixel, rightTempPixel;
  int maxLogDoping = 18;  
  int minLogDoping = 2;
  int maxTemp = 600, minTemp = 25; // Range of temperature axis.
  int tic; // length of a tic on the axes.
  int labelWidth;
  Font font;
  Font smallFont;
  FontMetrics fontMetric, smallFontMetric;
  double n, lastN; // concentration of mobile electrons
  double p, lastP; // concentration of mobile holes
  double Na, Nd; // doping concentrations
  double ni, lastNi;
  double lastNa, lastNd;
  double bandGap; // band gap, in eV
  double Ed, Ea; // Energy levels of donors and acceptors, in eV
  double lastEd, lastEa;
  double Nv, Nc; // effective density of states of valence and conduction band
  double mn , mp; // effective mass of electron and hole
  double gv, gc; // degeneracy of valence and conduction bands
  double intrinsicLevel, lastIntrinsicLevel; 
  double FermiLevel, lastFermiLevel;
  int T, lastT; // Temperature in Kelvins.
  double kT; // Boltzmann's constant multiplied by temperature.  Units are eV.
  Color backgrdColor, labelColor, handleColor, plotColor, intrinsicColor;
  Color fermiColor;
  // Opcionales
  Checkbox iluminar;
  Choice generacion, tvida, tiposemi;
  boolean iluminado;
  double G; // Generation rate, in carriers/cm^3 sec.
  double tau; // tiempo de vida de los portadores, en segundos
  double sFermiE, lastSfermiE;
  double sFermiH, lastSfermiH;

  public void init() {

    int fontSize = getSize().width/50; 
    backgrdColor = Color.white;
    labelColor = Color.black;
    handleColor = Color.red;
    plotColor = Color.blue;
    intrinsicColor = new Color(100,110,200);
    fermiColor = new Color(70,160,220);
    setBackground(backgrdColor);
    busy = false;
    tic = getSize().width/150;
    // All pixel positions are fixed here from the applet size at init. A later resize does not
    // move the scales.
    donorScalePixel = (int) (whereDonorScale * getSize().width);
    acceptorScalePixel = (int) (whereAcceptorScale * getSize().width);
    topPixel = (int) (topOfScale * getSize().height);
    bottomPixel = (int) (bottomOfScale * getSize().height);
    leftTempPixel = (int) (leftEndOfTempScale * getSize().width);
    rightTempPixel = (int) (rightEndOfTempScale * getSize().width);
    leftBandPixel = (int) (leftEndofBands * getSize().width);
    rightBandPixel = (int) (rightEndofBands * getSize().width);
    zeroEVPixel = (int) (energyZeroEV * getSize().height);
    twoEVPixel = (int) (energyTwoEV * getSize().height);
    // twoEVPixel is above zeroEVPixel, so eVHeight is negative. Then zeroEVPixel + E*eVHeight
    // moves up the screen as energy rises. Every energy-to-pixel conversion depends on this sign.
    eVHeight = (twoEVPixel-zeroEVPixel) / 2;
    font = new Font("Helvetica",Font.PLAIN,fontSize);
    smallFont = new Font("Helvetica",Font.PLAIN,fontSize-1);
    fontMetric = getFontMetrics(font);
    labelWidth = fontMetric.stringWidth("Ec ");
    smallFontMetric = getFontMetrics(smallFont);
    setFont(font);

    // Definicion de los controles opcionales

    Panel panelcontrol = new Panel();
    add("North", panelcontrol);	
    panelcontrol.setBackground(Color.lightGray);

    iluminar = new Checkbox("iluminar");

    generacion = new Choice();
    generacion.addItem("gL=1E14pares*cm-3/s");
    generacion.addItem("gL=1E16pares*cm-3/s");
    generacion.addItem("gL=1E18pares*cm-3/s");

    tvida = new Choice();
    tvida.addItem("t_vida=1E-5s");
    tvida.addItem("t_vida=1E-6s");
    tvida.addItem("t_vida=1E-7s");

    tiposemi = new Choice();
    tiposemi.addItem("Si");
    tiposemi.addItem("Ge");
    tiposemi.addItem("GaAs");

    setLayout(new FlowLayout(FlowLayout.LEFT));
    panelcontrol.add(iluminar);
    panelcontrol.add(generacion);
    panelcontrol.add(tvida);
    panelcontrol.add(tiposemi);

    // Initialize model parameters and solve for equilibrium conditions.

    Na = 2.8e17;  // Doping concentrations.
    Nd = 1.0e15;
    lastNa = Na;
    lastNd = Nd; 
    T = 297;
    lastT = T;
    mn = 1.18;  // electron effective mass
    mp = 0.81;  // hole effective mass
    bandGap = 1.12;    // Silicon properties
    Ea = 0.03;      // Acceptor level is this far above Ev.
    Ed = bandGap -  0.03;  // Donor level this far below Ec.
    lastEa = Ea;         
    lastEd = Ed;
    gc = 2;  // band degeneracies
    gv = 4;

    // solve() fills n, p, ni and the levels before the last* copies below. Otherwise the first
    // erase pass would draw at pixel positions computed from zero values.
    solve();

    lastFermiLevel = FermiLevel;  
    lastIntrinsicLevel = intrinsicLevel;
    lastN = n;
    lastP = p;
    lastNi = ni;

    // Opcionales
    iluminado = false;
    generacion.setEnabled(iluminado);
    tvida.setEnabled(iluminado);
    tau = 1.0e-5;   // tiempo de vida es 10us
    G = 1.0e+14;    // Velocidad de generación es 1.0e+14
    // sFermiE and sFermiH are computed by the solve() call above, even though G and tau are
    // assigned after it. That call ran with G and tau still zero, so these copies equal the
    // equilibrium Fermi level.
    lastSfermiE = sFermiE;
    lastSfermiH = sFermiH;
  }

  public void solve() {
    double acceptorFactor, donorFactor;
    int i;

    // kT es la temperatura multiplicada por la constante de Boltzman.
    kT = 8.62e-5*T;

    // Calculate Nv, Nc from kT and effective masses.

    Nv = 2.509e19*Math.sqrt(mp*T/300)*mp*T/300;
    Nc = 2.509e19*Math.sqrt(mn*T/300)*mn*T/300;

    // Calculate intrinsic carrier density from band gap and Nv, Nc.

    lastNi = ni;

    // Math.exp underflows to 0 when bandGap/kT exceeds about 745, which would make ni zero. That
    // would then make the log plots and the bisection divide by zero. At minTemp = 25 K, kT is
    // about 0.00216 eV, so a 1.42 eV gap gives about 660 and is still in range.
    ni = Math.sqrt(Nc*Nv*Math.exp(-bandGap/kT));

    // Compute midgap level.

    lastIntrinsicLevel = intrinsicLevel;

    // Measured in eV above Ev. With mp < mn the log is negative, so Ei sits slightly below midgap.
    // Example: Si at 297 K puts it about 0.56 - 0.007 eV above Ev.
    intrinsicLevel = (bandGap/2 + 3*kT*.25*Math.log(mp/mn));

    // Calculate acceptor and donor factors.

    acceptorFactor = gv*Math.exp((Ea - intrinsicLevel)/kT);

    // Donor occupancy is the factor times expMid, acceptor occupancy the factor over expMid. Each
    // degeneracy multiplies its factor.
    donorFactor = gc*Math.exp(( intrinsicLevel - Ed)/kT);

    // Solve for the Fermi level.
    // We will use a bisection algorithm.

    lastN = n;
    lastP = p;
    lastFermiLevel = FermiLevel;

    double xMid = intrinsicLevel; // Current estimate, starting at the intrinsic level.
    double xAdjust = bandGap/2; // Step applied to xMid, halved every iteration.
    double expMid; // e to the power (xMid - intrinsicLevel). Used to compute n, p.
    double impAcc, impDon; // Density of ionized acceptors and donors.
    double npPlusIons; // a factor used in the iterations.
    // Bisection on the charge balance n + Na- - p - Nd+ = 0. The starting step is bandGap/2 and it
    // halves each pass, so after 13 passes the step is bandGap/8192 (about 0.14 meV for Si at 1.12
    // eV). Raising the count gives a finer Fermi level at a cost per drag event.
    for (i=0; i<13; i++) {
      expMid = Math.exp((xMid - intrinsicLevel)/kT);
      impAcc = Na/(1 + acceptorFactor/expMid);
      impDon = Nd/(1 + donorFactor*expMid);
      //  impAcc and impDon are calculated using the estimate in xMid.

      n = ni*expMid;
      p = ni/expMid;

      npPlusIons = n + impAcc - p - impDon;

      // A positive balance means too many electrons, so the estimate is lowered. The else branch
      // breaks only on an exact zero, so nearly every run uses all 13 passes.
      if (npPlusIons > 0) xMid -= xAdjust;
      else {
        if (npPlusIons >= 0) break;
        xMid += xAdjust;
      }
      xAdjust /= 2;
    }

    FermiLevel = xMid;

    lastSfermiE = sFermiE;
    // Quasi-Fermi levels add the steady-state excess G*tau to n and to p. Example: G = 1e14 and
    // tau = 1e-5 give 1e9 cm-3. They are computed even when not illuminated, so a toggle always
    // has current values to draw.
    sFermiE = intrinsicLevel + kT*Math.log((n+G*tau)/ni);

    lastSfermiH = sFermiH;
    sFermiH = intrinsicLevel + kT*Math.log(ni/(p+G*tau));
  }

  public void paint(Graphics g) {
    g.setColor(labelColor);
    drawDopingScale(Donor,g);
    drawDopingScale(Acceptor,g);
    drawTempScale(g);
    drawDopingLabels(Donor,g);
    drawDopingLabels(Acceptor,g);
    drawTempLabels(g);
    drawBandDiagram(g);
    drawFermiLevel(g);
    drawConcentration(g);
    drawImpurityLevels(g);
  }

  public void drawDopingLabels(int type, Graphics g) {
    // Draws "Nd" or "Na" just above the doping scale.
    int scalePixel; // location of scale (Horizontal position of donor or acceptor scale).
    String label;
    g.setFont(font);
    int lineHeight = fontMetric.getDescent();
    if (type == Donor) {
      scalePixel = donorScalePixel;
      label = "Nd (cm-3)";
    }
    else {
      scalePixel = acceptorScalePixel;
      label = "Na (cm-3)";
    }
    int labelWidth = fontMetric.stringWidth(label);
    g.drawString(label, scalePixel - labelWidth/2, topPixel-6*lineHeight);
    int baseWidth = fontMetric.stringWidth("10");
    int exponentWidth = smallFontMetric.stringWidth("20");  // represents widest exponent
    // Uses the same y mapping as the tic marks in drawDopingScale. Each of the 17 decades, 10^2 to
    // 10^18, is an equal fraction of the height between bottomPixel and topPixel.
    for (int i = minLogDoping; i <= maxLogDoping; i++) {
      int y = bottomPixel-(i - minLogDoping)*(bottomPixel - topPixel)/
      (maxLogDoping - minLogDoping);    
      String exp = String.valueOf(i);
      g.setFont(smallFont);
      g.drawString(exp,scalePixel - 3*tic - exponentWidth,y-lineHeight);
      g.setFont(font);
      g.drawString("10",scalePixel - 3*tic - exponentWidth - baseWidth,y+lineHeight);
    }
  }

  public void drawDopingScale(int type, Graphics g) {
    // Draw a vertical scale for log10 of doping level Nd or Na.  The variable scalePixel
    // contains the horizontal position of the scale, while value contains the new and
    // old position of the handle on scale.  We pass arguments because this method must
    // be applied to both the Nd and Na scales.

    int scalePixel; // location of scale (Horizontal position of donor or acceptor scale).
    double value, lastValue; // value is Log base 10 of Nd or Na; lastValue is the old value.
    if (type  == Donor) {
      scalePixel = donorScalePixel;
      value = Math.log(Nd)*invLn10;
      lastValue = Math.log(lastNd)*invLn10;
    }
    else {
      scalePixel = acceptorScalePixel;
      value = Math.log(Na)*invLn10;
      lastValue = Math.log(lastNa)*invLn10;
    }

    // Erase old handle.

    g.setColor(backgrdColor);
    // The handle is erased by redrawing its previous shape in the background color. The drawing
    // must use the same formula as the new handle below, or stale pixels stay on screen.
    int y = (int) (bottomPixel-(lastValue - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));
    g.drawLine(scalePixel,y,scalePixel+5*tic,y);
    g.drawLine(scalePixel+tic,y-tic,scalePixel,y);
    g.drawLine(scalePixel+tic,y+tic,scalePixel,y);

    // Draw the vertical scale.

    g.setColor(labelColor);
    g.drawLine(scalePixel, topPixel, scalePixel, bottomPixel);
    // Draw the tic marks for the vertical scale.
    for (int i = minLogDoping; i <= maxLogDoping; i++) {
      // The tic marks sit one pixel above the mapped y, so the handle drawn at the exact y does
      // not cover them.
      y = -1+bottomPixel-(i - minLogDoping)*(bottomPixel - topPixel)/
      (maxLogDoping - minLogDoping);
      g.drawLine(scalePixel-tic,y,scalePixel+tic,y);
    }

    // Draw the new handle.

    g.setColor(handleColor);
    y=(int) (bottomPixel-(value - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));
    g.drawLine(scalePixel,y,scalePixel+5*tic,y);
    g.drawLine(scalePixel+tic,y-tic,scalePixel,y);
    g.drawLine(scalePixel+tic,y+tic,scalePixel,y);
    g.setColor(labelColor);
  }

  public void drawTempLabels(Graphics g) {
    // Labels the tic marks on temperature scale.

    g.setFont(font);
    int lineHeight = fontMetric.getHeight();
    for (int j = 0; j <= maxTemp; j += 100) {
      int x = leftTempPixel + (rightTempPixel-leftTempPixel)*j/maxTemp;
      String label = String.valueOf(j);
      int labelWidth = fontMetric.stringWidth(label);
      g.drawString(label, x-labelWidth/2, bottomPixel+lineHeight);
    }
    String label = "Temperatura (K)";
    int labelWidth = fontMetric.stringWidth(label);
    g.drawString(label, (leftTempPixel+rightTempPixel-labelWidth)/2, bottomPixel + 2*lineHeight);
  }

  public void drawTempScale(Graphics g) {
    // Draw a horizontal scale for temperature, and a handle for adjusting temperature.

    // First erase old handle of scale.

    g.setColor(backgrdColor);
    // Integer arithmetic: the multiply must come before the divide by maxTemp, or T/maxTemp
    // truncates to 0.
    int x = leftTempPixel + (rightTempPixel-leftTempPixel)*lastT/maxTemp;
    g.drawLine(x,bottomPixel - 5*tic,x,bottomPixel);
    g.drawLine(x+tic,bottomPixel-tic,x,bottomPixel);
    g.drawLine(x-tic,bottomPixel - tic,x,bottomPixel);

    // Draw horizontal scale.

    g.setColor(labelColor);
    g.drawLine(leftTempPixel, bottomPixel, rightTempPixel, bottomPixel);
    // first draw the tic marks
    for (int j = 0; j <= maxTemp; j += 50) {
      x = leftTempPixel + (rightTempPixel-leftTempPixel)*j/maxTemp;
      g.drawLine(x,bottomPixel-tic,x,bottomPixel+tic);
    }

    // Draw the handle in its new position.

    g.setColor(handleColor);
    x = leftTempPixel + (rightTempPixel-leftTempPixel)*T/maxTemp;
    g.drawLine(x,bottomPixel - 5*tic,x,bottomPixel);
    g.drawLine(x+tic,bottomPixel-tic,x,bottomPixel);
    g.drawLine(x-tic,bottomPixel - tic,x,bottomPixel);
    g.setColor(labelColor);
  }

  public void drawBandDiagram(Graphics g) {
    // Draw the energy bands (Ec and Ev) and the vertical scale for
    // measuring the energy of the bands and fermi level.

    g.setFont(font);

    // Draw horizontal lines representing Ev and Ec.

    g.setColor(plotColor);
    g.drawLine(leftTempPixel, zeroEVPixel, rightBandPixel, zeroEVPixel);
    String label = "Ev";
    int lineHeight = fontMetric.getDescent();
    g.drawString(label, rightBandPixel+2*labelWidth, zeroEVPixel+lineHeight);
    int y = (int) (zeroEVPixel + bandGap*eVHeight);
    g.drawLine(leftTempPixel, y, rightBandPixel, y);
    label = "Ec";
    g.drawString(label, rightBandPixel+2*labelWidth, y+lineHeight);

    // Draw vertical scale for measuring energy in eV.

    g.setColor(labelColor);
    int labelX = leftTempPixel-2*labelWidth; // horizontal position of vertical scale
    g.drawLine(labelX, zeroEVPixel, labelX, twoEVPixel);

    // First place tic marks.

    for (int i=0; i<21; i++) {
      // 21 tics span 0 to 2 eV in steps of 0.1 eV. Every fifth tic, at 0.5 eV intervals, is drawn
      // twice as long.
      y = zeroEVPixel + i*eVHeight/10;
      if ( 5*(i/5) == i) g.drawLine(labelX-2*tic, y, labelX+2*tic, y);
      else g.drawLine(labelX-tic, y, labelX+tic, y);
    }
    // Now place labels in eV.
    label = "0";
    g.drawString(label, labelX-2*tic-labelWidth, zeroEVPixel+lineHeight);
    label = "1";
    g.drawString(label, labelX-2*tic-labelWidth, (zeroEVPixel+twoEVPixel)/2+lineHeight);
    label = "2";
    g.drawString(label, labelX-2*tic-labelWidth, twoEVPixel+lineHeight);
    label = "Energía (eV)";
    g.drawString(label, labelX-fontMetric.stringWidth(label)/2, twoEVPixel-5*lineHeight);
  }

  public void drawImpurityLevels(Graphics g) {
    // Draw symbols Ed and Ea representing the energy levels of Donors
    // and Acceptors.   First erase the old symbols; then draw the new
    // ones.

    g.setColor(backgrdColor);
    g.setFont(font);
    int lineHeight = fontMetric.getDescent();
    int labelX = (leftTempPixel+leftBandPixel)/2;
    int height = (int) (zeroEVPixel + lastEd*eVHeight);
    g.drawLine(labelX, height, leftBandPixel, height);
    String label = "Ed";
    g.drawString(label, labelX+tic, height-2*lineHeight);
    labelX = leftTempPixel;
    height = (int) (zeroEVPixel + lastEa*eVHeight);
    g.drawLine(labelX,height, (leftBandPixel+leftTempPixel)/2, height);
    label = "Ea";
    g.drawString(label,labelX+tic,height-2*lineHeight);
    g.setColor(handleColor);
    labelX = (leftTempPixel + leftBandPixel)/2; 
    height = (int) (zeroEVPixel + Ed*eVHeight);
    g.drawLine(labelX,height,leftBandPixel,height);
    label = "Ed";
    g.drawString(label, labelX+tic, height-2*lineHeight);
    labelX = leftTempPixel;
    height = (int) (zeroEVPixel + Ea*eVHeight);
    g.drawLine(labelX, height, (leftBandPixel+leftTempPixel)/2, height);
    label = "Ea";
    g.drawString(label, labelX+tic, height-2*lineHeight);
  }

  public void drawFermiLevel(Graphics g) {
    // Mark the Fermi level by a horizontal line, and identify it by labeling it "Ef".
    // Also draw the intrinsic level, labeling it "Ei".  Erase previous locations of
    // those lines before drawing them.

    g.setFont(font);
    int lineHeight = fontMetric.getDescent();

    // Erase old indicator of intrinsic level.

    g.setColor(backgrdColor);
    String label = "Ei";
    int y = (int) (zeroEVPixel + lastIntrinsicLevel*eVHeight);
    g.drawLine(leftBandPixel, y, rightBandPixel, y);
    int labelX = rightBandPixel+2*labelWidth;
    g.drawString(label, labelX, y+lineHeight);

    // Erase old indicator of Fermi level

    label = "Ef";
    y = (int) (zeroEVPixel + lastFermiLevel*eVHeight);
    g.drawLine(leftBandPixel, y, rightBandPixel, y);
    labelX = rightBandPixel+labelWidth;
    g.drawString(label, labelX, y+lineHeight); 

    // Draw the fermi level and intrinsic level at their current locations.

    g.setColor(intrinsicColor);
    label = "Ei";
    y = (int) (zeroEVPixel + intrinsicLevel*eVHeight);
    g.drawLine(leftBandPixel, y, rightBandPixel, y);
    g.drawString(label, rightBandPixel+2*labelWidth, y+lineHeight);

    g.setColor(fermiColor);
    label = "Ef";

    // When illuminated, the electron and hole quasi-Fermi levels replace Ef. The previous Ef line
    // is still erased above, so switching modes leaves no stale line.
    if (iluminado) {
      // borra la cuasi-energia de fermi anterior
      g.setColor(backgrdColor);
      label = "Ee";
      y = (int) (zeroEVPixel + lastSfermiE*eVHeight);
      g.drawLine(leftBandPixel, y, rightBandPixel, y);
      g.drawString(label, rightBandPixel+labelWidth, y+lineHeight); 
      label = "Eh";
      y = (int) (zeroEVPixel + lastSfermiH*eVHeight);
      g.drawLine(leftBandPixel, y, rightBandPixel, y);
      g.drawString(label, rightBandPixel+labelWidth, y+lineHeight); 
      // dibuja la cuasi-energia de fermi actual.
      g.setColor(fermiColor);
      label = "Ee";
      y = (int) (zeroEVPixel + sFermiE*eVHeight);
      g.drawLine(leftBandPixel, y, rightBandPixel, y);
      g.drawString(label, rightBandPixel+labelWidth, y+lineHeight); 	
      label = "Eh";
      y = (int) (zeroEVPixel + sFermiH*eVHeight);
      g.drawLine(leftBandPixel, y, rightBandPixel, y);
      g.drawString(label, rightBandPixel+labelWidth, y+lineHeight);
    } else { 
      // dibuja el nivel de fermi actual.
      y = (int) (zeroEVPixel + FermiLevel*eVHeight);
      g.drawLine(leftBandPixel, y, rightBandPixel, y);
      g.drawString(label, rightBandPixel+labelWidth, y+lineHeight); 
    }

    // Redraw Ev and Ec to fill in spots that may have been erased when the Fermi level
    // overwrote them.

    g.setColor(plotColor);
    y = (int) (zeroEVPixel + bandGap*eVHeight);
    g.drawLine(leftTempPixel, y, rightBandPixel, y);
    g.drawLine(leftTempPixel, zeroEVPixel, rightBandPixel, zeroEVPixel);

    // Print carrier densities and energy differences
    int messageHeight = 4*fontMetric.getHeight();
    String message;

    // Erase old values for densities

    g.setColor(backgrdColor);
    // Each text value is erased by drawing the old string in the background color at the same
    // fixed position. That only works if the format and position match the later draw.
    message = (new Format("p = %3.1E cm-3").form(lastP));
    g.drawString(message,275,messageHeight);

    // Write new value for densities

    g.setColor(plotColor);
    message = (new Format("p = %3.1E cm-3").form(p));
    g.drawString(message,275,messageHeight);

    // Erase old values for densities

    g.setColor(backgrdColor);
    message = (new Format("n = %3.1E cm-3").form(lastN));
    g.drawString(message,275,messageHeight+20);

    // Write new value for densities

    g.setColor(plotColor);
    message = (new Format("n = %3.1E cm-3").form(n));
    g.drawString(message,275,messageHeight+20);

    // Erase old values for ni

    g.setColor(backgrdColor);
    message = (new Format("ni = %3.1E cm-3").form(lastNi));
    g.drawString(message,275,messageHeight+40);

    // Write new value for ni

    g.setColor(plotColor);
    message = (new Format("ni = %3.1E cm-3").form(ni));
    g.drawString(message,275,messageHeight+40);

    if (iluminado) {
      // Erase old values

      g.setColor(backgrdColor);
      message = (new Format("Eh-Ei = %3.1E eV").form(lastSfermiH-lastIntrinsicLevel));
      g.drawString(message,275,messageHeight+70);
      g.drawString((new Format("Ee-Ei = %3.1E eV").form(lastSfermiE-lastIntrinsicLevel)),100,messageHeight+70);

      // Write new value

      g.setColor(plotColor);
      message = (new Format("Eh-Ei = %3.1E eV").form(sFermiH-intrinsicLevel));
      g.drawString(message,275,messageHeight+70);     
      g.drawString((new Format("Ee-Ei = %3.1E eV").form(sFermiE-intrinsicLevel)),100,messageHeight+70);
    } else {
      // Erase old values

      g.setColor(backgrdColor);
      message = (new Format("Ef-Ei = %3.1E eV").form(lastFermiLevel-lastIntrinsicLevel));
      g.drawString(message,275,messageHeight+70);

      // Write new value

      g.setColor(plotColor);
      message = (new Format("Ef-Ei = %3.1E eV").form(FermiLevel-intrinsicLevel));
      g.drawString(message,275,messageHeight+70);
    }
  }

  public void drawConcentration(Graphics g) {
    // Draw log plots representing n, p, and ni.  First erase the
    // old values and then draw the new ones.

    int columnCenter,spacing,halfSpacing;
    // The n, ni and p columns sit between the donor and acceptor scales. n is offset left by
    // spacing, p right by spacing, and ni is centered.
    columnCenter = (donorScalePixel + acceptorScalePixel - fontMetric.stringWidth("1020"))/2;
    spacing = (acceptorScalePixel-donorScalePixel)/5;
    halfSpacing = spacing / 2;
    g.setFont(font);
    // Erase old log ni

    g.setColor(backgrdColor);
    // Math.log of a zero density gives negative infinity, and the cast to int then pins y at the
    // extreme of the int range.
    double value = Math.log(lastNi)*invLn10;
    int y = (int) (bottomPixel-(value - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));// location of the line.
    g.drawLine(columnCenter+spacing/2,y, columnCenter-spacing/2,y);
    String label = "ni";
    g.drawString(label,columnCenter-fontMetric.stringWidth(label)/2,
    y+fontMetric.getHeight());

    // Erase old log n

    value = Math.log(lastN)*invLn10;
    y = (int) (bottomPixel-(value - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));//location of the line
    g.drawLine(columnCenter-spacing,y, columnCenter-spacing+halfSpacing,y);
    label = "n";
    g.drawString(label,columnCenter-spacing +(halfSpacing-
    fontMetric.stringWidth(label))/2,y +fontMetric.getHeight());

    // Erase old log p 

    value = Math.log(lastP)*invLn10;
    y= (int) (bottomPixel-(value - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));//location of the line.
    g.drawLine(columnCenter+spacing,y,columnCenter+spacing-halfSpacing,y);
    label = "p";
    g.drawString(label,columnCenter +spacing -(halfSpacing+
    fontMetric.stringWidth(label))/2,y +fontMetric.getHeight());

    //  draw new n and p

    g.setColor(plotColor);
    value = Math.log(n)*invLn10;
    y = (int) (bottomPixel-(value - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));// location of the line
    g.drawLine(columnCenter -spacing,y,columnCenter -spacing+halfSpacing,y);
    label = "n";
    g.drawString(label,columnCenter -spacing +(halfSpacing-
    fontMetric.stringWidth(label))/2,y +fontMetric.getHeight());
    value = Math.log(p)*invLn10;
    y = (int) (bottomPixel-(value - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));
    g.drawLine(columnCenter+spacing,y, columnCenter+spacing-halfSpacing,y);
    label = "p";
    g.drawString(label,columnCenter +spacing -(halfSpacing+
    fontMetric.stringWidth(label))/2,y +fontMetric.getHeight());

    // draw new ni

    g.setColor(intrinsicColor);
    value = Math.log(ni)*invLn10;
    y = (int) (bottomPixel-(value - minLogDoping)*(bottomPixel - topPixel)/
    (maxLogDoping - minLogDoping));// location of the line
    g.drawLine(columnCenter+spacing/2,y, columnCenter -spacing/2,y);
    label = "ni";
    g.drawString(label,columnCenter -fontMetric.stringWidth(label)/2,
    y +fontMetric.getHeight());
  }

  /**
   * A click only triggers a full repaint. The busy flag keeps it from overlapping a drag update.
   */
  public boolean mouseDown(Event evt, int x, int y) {
    if (busy) return false;
    busy = true;
    repaint();
    busy = false;
    return true;
  }


  /**
   * Several hit regions can match one drag point. Each matching region updates its own value,
   * calls solve() and redraws what it covers.
   */
  public boolean mouseDrag(Event evt, int x, int y) {
    int scrollWidth = 6*tic;  // width of scroll handle
    int movedLeft = 100, lineHeight = 4*fontMetric.getHeight();
    double yToLog;
    // g is obtained before the busy check. If that early return is taken, g is never disposed.
    Graphics g = getGraphics();
    if (busy) return false; 
    busy = true;
    // Log decades per pixel. Example: 16 decades over 400 pixels gives 0.04 decades per pixel.
    yToLog = ((double) (maxLogDoping-minLogDoping))/(bottomPixel-topPixel);
    if ((x>=donorScalePixel) && (x<=donorScalePixel+scrollWidth) 
	&& (y<=bottomPixel) && (y>=topPixel)) {

      // Se ha movido el handle de la escala de dopado.

      double nValue = minLogDoping+(bottomPixel-y)*yToLog;
      lastNd = Nd;
      // Converts the log10 value back with e^(ln10*x), giving 10^nValue.
      Nd = Math.exp(ln10*nValue);
      g.setColor(backgrdColor);
      String message = (new Format("Nd = %4.1E cm-3").form(lastNd));
      g.drawString(message,movedLeft,lineHeight);
      g.setColor(plotColor);
      message = (new Format("Nd = %4.1E cm-3").form(Nd));
      g.drawString(message,movedLeft,lineHeight);
      solve();
      drawDopingScale(Donor,g);
      drawFermiLevel(g);
      drawConcentration(g);
    }
    if ((x>=acceptorScalePixel) && (x<=acceptorScalePixel+scrollWidth) && (y<=bottomPixel) && (y>=topPixel) ) {

      // Se ha movido el handle de la escala de acceptor.

      double nValue = minLogDoping+(bottomPixel-y)*yToLog;
      lastNa = Na;
      Na = Math.exp(ln10*nValue);
      g.setColor(backgrdColor);
      String message = (new Format("Na = %3.1E cm-3").form(lastNa));
      g.drawString(message,movedLeft,lineHeight);
      g.setColor(plotColor);
      message = (new Format("Na = %3.1E cm-3").form(Na));
      g.drawString(message,movedLeft,lineHeight);
      solve();
      drawDopingScale(Acceptor,g);
      drawFermiLevel(g);
      drawConcentration(g);
    }
    // The left edge of the temperature hit region starts at minTemp's pixel. The clamp below
    // catches the rounding just under it.
    if ((x>=(leftTempPixel+minTemp*(rightTempPixel-leftTempPixel)/maxTemp)) && (x<=rightTempPixel)&&(y<=bottomPixel)&& (y>=bottomPixel-scrollWidth)) {
      // Se ha movido el handle de la escala de temperatura.
      lastT = T;
      T = (x-leftTempPixel)*maxTemp/(rightTempPixel-leftTempPixel);
      if (T < minTemp) T = minTemp;
      g.setColor(backgrdColor);
      String message = "T = " + lastT + " K";
      g.drawString(message,movedLeft,lineHeight);
      g.setColor(plotColor);
      message = "T = " + T + " K";
      g.drawString(message,movedLeft,lineHeight);
      solve();
      drawTempScale(g);
      drawFermiLevel(g);
      drawConcentration(g);
    }
    // The hit region spans from Ec - 5 to Ev + 5 pixels, written using the negative eVHeight. The
    // new level is y mapped back to eV, so it can land slightly outside the gap.
    if ((x>=leftBandPixel - labelWidth) && (x<= leftBandPixel) && (y>= zeroEVPixel + bandGap*eVHeight - 5) && (y<= zeroEVPixel + 5)) {
      lastEd = Ed;
      // The conversion inverts the zeroEVPixel + E*eVHeight mapping. The division is negative over
      // negative, giving a positive energy above Ev.
      Ed = (double) (y-zeroEVPixel)/eVHeight;
      g.setColor(backgrdColor);
      String message = (new Format("Ec - Ed = %5.3f eV").form(bandGap-lastEd));
      g.drawString(message, movedLeft, lineHeight);
      g.setColor(plotColor);
      message = (new Format("Ec - Ed = %5.3f eV").form(bandGap-Ed));
      g.drawString(message, movedLeft, lineHeight);
      solve();
      drawFermiLevel(g);
      drawConcentration(g);
      drawImpurityLevels(g);
    }
    if ((x>= leftBandPixel-tic-2*labelWidth) && (x<= leftBandPixel-tic-labelWidth) && (y>= zeroEVPixel + bandGap*eVHeight - 5) && (y<= zeroEVPixel + 5)) {
      lastEa = Ea;
      Ea = (double) (y-zeroEVPixel)/eVHeight;
      g.setColor(backgrdColor);
      String message = (new Format("Ea - Ev = %6.3f eV").form(lastEa));
      g.drawString(message, movedLeft, lineHeight);
      g.setColor(plotColor);
      message = (new Format("Ea - Ev = %6.3f eV").form(Ea));
      g.drawString(message, movedLeft, lineHeight);
      solve();
      drawFermiLevel(g);
      drawConcentration(g);
      drawImpurityLevels(g);
    }
    g.dispose();
    busy = false;
    return true;
  }


  public boolean action(Event evt, Object arg) {
    if (busy) return false;
    // Changing the material resets the impurity levels to 0.03 eV from the band edges. lastEd and
    // lastEa are not updated here, so the old Ed and Ea symbols are erased from stale positions.
    if (evt.target == tiposemi) {
      busy = true;
      // parametros del semiconductor
      String tipo = (String)arg;
      if (tipo.equals("Si")) {
	bandGap = 1.12;  // Silicon properties
        mn = 1.18;  // electron effective mass
        mp = 0.81;  // hole effective mass
        Ed = bandGap -  0.03;  // Donor energy level
        Ea = 0.03;
      } else if (tipo.equals("Ge")) {
        bandGap = 0.66;  // Germanio properties
        mn = 0.55;  // electron effective mass
        mp = 0.36;  // hole effective mass
        Ed = bandGap -  0.03;  // Donor energy level
        Ea = 0.03;
      } else if (tipo.equals("GaAs")) {
        bandGap = 1.42;  // GaAs properties
        mn = 0.066;  // electron effective mass
        mp = 0.52;  // hole effective mass
        Ed = bandGap -  0.03;  // Donor energy level
        Ea = 0.03;
      }
      solve();
      repaint();
      busy = false;
      return true;
    } else if (evt.target == iluminar) {
      busy = true;
      // velocidad de generación y tiempo de vida del portador
      iluminado = !iluminado;
      generacion.setEnabled(iluminado);
      tvida.setEnabled(iluminado);
      solve();
      repaint();
      busy = false;
      return true;
    } else if (evt.target == generacion) {
      busy = true;
      // velocidad de generación
      String tipo = (String)arg;
      if (tipo.equals("gL=1E14pares*cm-3/s")) {
        G = 1.0e+14;
      } else if (tipo.equals("gL=1E18pares*cm-3/s")) {
        G = 1.0e+18;
      } else {
        G = 1.0e+16;
      }
      solve();
      repaint();
      busy = false;
      return true;
    } else if (evt.target == tvida) {
      busy = true;
      // tiempo de vida de los portadores
      String tipo = (String)arg;
      if (tipo.equals("t_vida=1E-6s")) {
        tau = 1.0e-6;
      } else if (tipo.equals("t_vida=1E-7s")) {
        tau = 1.0e-7;
      } else {
        tau = 1.0e-5;
      }
      solve();
      repaint();
      busy = false;
      return true;
    } else return false;
  }
}
