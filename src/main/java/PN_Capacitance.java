/*
 * Applet that lays out the parameter panels above and below the diode panel and redraws everything
 * after parameter changes.
 */
import java.applet.Applet;
import java.awt.BorderLayout;

public class PN_Capacitance extends Applet
{
ParamPanel2 p2;
private ParamPanel1 p1;
private CapacitancePanel mainPanel;

public void init()
{
// Created first, since each later panel takes the one built before it.
mainPanel = new CapacitancePanel(this);
p2 = new ParamPanel2(mainPanel, this);
p1 = new ParamPanel1(p2, this);
   
setLayout (new BorderLayout());
add ("North", p2);
add ("Center", mainPanel);
add ("South", p1);
}

public void refresh()
{
p2.pf.init();           // Initialize parameters from parameterFrame
mainPanel.cc.setDirty(true);
mainPanel.cc.setCurrentV(SemiP.v);
mainPanel.calculation();
mainPanel.repaint();    // Redraw diagram
}
 
public void destroy()
{
super.destroy();
p2.destroy();
}    
}
