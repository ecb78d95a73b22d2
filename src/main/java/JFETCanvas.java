import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Displays a JFET in a canvas
 */
public class JFETCanvas extends Canvas
{
    private int [] xValue1 = { 45, 63, 63, 45, 45, 63, 63, 45, 45 };
    private int [] yValue1 = { 61, 61, 119, 119, 123, 123, 57, 57, 61 };

    private int [] xValue2 = { 131, 113, 113, 131, 131, 113, 113, 131, 131 };
    private int [] yValue2 = { 61, 61, 119, 119, 123, 123, 57, 57, 61 };

    private int upDown;
    private int XdInit;
    private int width1;        // Ancho de área de deplexión
    private int width2;        // Ancho de área del canal
    private int deltaL;
    private boolean polygonRepaint = false;
    private boolean isLinear = true;
    private boolean isNChannel = true;
    private double vds;
    private double vgs;

    private Image buffer;
    private Graphics gJfet;

    private GroundSymbol ground1;
    private BatterySymbol battery1;
    private BatterySymbol battery2;

    // need to keep track of 'old' size
    // in order to only recreate the buffer if the window has been resized
    private int width = 0;
    private int height = 0;

    public JFETCanvas(int xInit)
    {
        XdInit = xInit;

        // Indices 5 and 6 hold the inner edge of each gate polygon, so the left gate grows to the
        // right by xInit and the right gate grows to the left by the same amount.
        xValue1[6] += XdInit;
        xValue1[5] += XdInit;
        xValue2[6] -= XdInit;
        xValue2[5] -= XdInit;

        ground1 = new GroundSymbol(3);
        ground1.setLocation(185, 176);

        battery1 = new BatterySymbol("vertical", "up");
        battery1.setLocation(158, 108);
        battery1.setScale(3);

        battery2 = new BatterySymbol("vertical", "down");
        battery2.setScale(3);
        battery2.setLocation(174, 131);
    }

    //Inicia los componentes para dibujar
    private void init()
    {
        // Uses the older size() call; the buffer is only rebuilt when the reported size changes.
        Dimension d = size();

        if ((width != d.width) || (height != d.height)){
            width  = d.width;
            height = d.height;
            // createImage needs a displayable peer, so paint must not run before the canvas is
            // shown.
            buffer = createImage(width,height);
            if (gJfet != null) gJfet.dispose();
            gJfet  = buffer.getGraphics();
        }
    }

    public void setPolygonRepaint(boolean polygonRepaint)
    {
        this.polygonRepaint = polygonRepaint;
    }

    public void setUpdown(int upDown)
    {
        this.upDown = upDown;
    }


    public void setParameters(int w1, int w2)
    {
        this.width1 = w1;
        this.width2 = w2;
    }

    public void setWidth2(int width2)
    {
        this.width2 = width2;
    }

    public void setDeltaL(int deltaL)
    {
        this.deltaL = deltaL;
    }

    public void setIsLinear(boolean linear)
    {
        this.isLinear = linear;
    }

    public void paint(Graphics g)
    {
        init();

        // When polygonRepaint is true the static device, batteries and wiring are not redrawn;
        // only the gate polygons are painted over what is already in the buffer.
        if (!polygonRepaint){

            if (isNChannel)
                gJfet.setColor(Color.blue); // Borde del DRENADOR (canal-n o p)
            else
                gJfet.setColor(Color.red);  // Borde del DRENADOR (canal-n o p)

            gJfet.fillRect(45,33, 86,116);

            //Estableciendo el color de area de deplexion para el CS-JFET
            if (isNChannel)
                gJfet.setColor(Color.red);   //Color compuerta canal-n o cana-p
            else
                gJfet.setColor(Color.blue);

            gJfet.fillRect(45,61, 18,58);
            gJfet.fillRect(113,61, 18,58);

            gJfet.setColor(Color.white);

            if (isNChannel){
                gJfet.drawString("p+", 48,92);
                gJfet.drawString("p+", 116,92);
            }
            else {
                gJfet.drawString("n+", 48,92);
                gJfet.drawString("n+", 116,92);
            }

            gJfet.setColor(new Color(0xc0c0c0));
            gJfet.fillRect(46,150,86,3);   //Base canal-n o p
            gJfet.fillRect(132,34,2,119);  //Lado exterior

            gJfet.setColor(Color.black);
            gJfet.setFont( new Font("TimesRoman",Font.PLAIN, 9));
            gJfet.drawString("Vds",160,106);
            gJfet.drawString("Vgs",176,141);

            gJfet.drawLine(44,32,131,32);
            gJfet.drawLine(44,32,44,149);
            gJfet.drawLine(44,149,131,149);
            gJfet.drawLine(131,32,131,149);

            gJfet.setFont( new Font("TimesRoman",Font.BOLD, 10));
            gJfet.drawString("Puerta",136,85);
            gJfet.drawString("Puerta",20,85);
            gJfet.drawString("Drenador",45,31);
            gJfet.drawString("Fuente",96,161);

            //dibujando baterias y cables de conexion
            ground1.draw(gJfet);
            battery1.draw(gJfet);
            battery2.draw(gJfet);

            gJfet.drawLine(88,28,88,16);
            gJfet.drawLine(89,16,158,16);
            gJfet.drawLine(158,17,158,106);
            gJfet.drawLine(158,112,158,168);
            gJfet.fillOval(156,166,5,5);

            gJfet.drawLine(133,89,174,89);
            gJfet.drawLine(174,90,174,125);
            gJfet.drawLine(174,132,174,168);
            gJfet.fillOval(172,166,5,5);

            gJfet.drawLine(88,154,88,168);
            gJfet.drawLine(89,168,184,168);
            gJfet.drawLine(185,168,185,176);

            gJfet.drawLine(30,89,40,89);
            gJfet.drawLine(30,90,30,178);
            gJfet.drawLine(31,178,144,178);
            gJfet.drawLine(144,177,144,90);
            gJfet.fillOval(142,87,5,5);

            gJfet.setColor(new Color(0x808080));
            gJfet.fillRect(85,29,8,4);
            gJfet.fillRect(131,86,4,8);
            gJfet.fillRect(85,149,8,5);
            gJfet.fillRect(41,86,4,8);
        }

        gJfet.setColor(Color.white);

        // Clears both gate polygons to white before the corner squares and arcs are drawn over
        // them.
        gJfet.fillPolygon(xValue1,yValue1,9);
        gJfet.fillPolygon(xValue2,yValue2,9);

        if (isNChannel)
            gJfet.setColor(Color.blue); // Borde del puerta-1 (canal-n o p)
        else
            gJfet.setColor(Color.red);  // Borde del puerta-1 (canal-n o p)

        // 89 is just past the channel centre; once the inner gate edge reaches it, the corner
        // decorations are skipped.
        if (xValue1[6] < 89){
            gJfet.fillRect(xValue1[6] - 6, yValue1[6], 7 , 7); // Pintando las puertas
            gJfet.fillRect(xValue2[6] - 1, yValue2[6], 7 , 7); // Pintando las puertas
        }

        if (xValue1[5] < 89){
            gJfet.fillRect(xValue1[5] - 4, yValue1[5] - 4, 5, 5); // Cuadro pequeno interno funcion ZENER
            gJfet.fillRect(xValue2[5] - 1, yValue2[5] - 4, 4, 4); // Cuadro pequeno interno funcion ZENER
        }

        gJfet.setColor(Color.white); // Rincon del puerta (interno)

        if (xValue1[6] < 89){
            gJfet.fillArc(xValue1[6] - 12, yValue1[6], 12, 12, 315, 135); // Rinconera del puerta1-&gt; 1
            gJfet.fillArc(xValue2[6], yValue1[6], 12, 12, 90, 180);       // Rinconera del puerta-d
        }

        if (xValue1[5] < 89){
            gJfet.fillArc(xValue2[5], yValue1[5] - 10, 10, 10, -90, -180); // Lado superior-d   Rincon funcion ZENER
            gJfet.fillArc(xValue1[5] - 10, yValue1[5] - 10, 10, 10, 0, -90); // Lado superior D =-= ZENER
        }

        // Everything is drawn off-screen first and then copied in one step to avoid flicker.
        g.drawImage(buffer,0,0,null);
    }

    /**
     * This overrides the default update, which clears the canvas, and goes straight to paint on
     * the buffer.
     */
    public void update(Graphics g)
    {
        if (isLinear){
            // upDown 1 only reshapes the polygons, and paint then clears them to white; upDown 2
            // fills the old shape in the channel colour first so the area the gate leaves is
            // painted as channel.
            if (upDown == 1){

                // width1 widens the depletion region from the x=63 and x=113 gate faces; for
                // width1 = 12, xValue1[6] = 75, yValue1[6] = 61 - 4 = 57, and yValue1[4] = 122.
                xValue1[6] = 63 + width1;    // polygono puerta-1
                xValue2[6] = 113 - width1;  // polygono puerta-2

                xValue1[5] = 63 + width2;   // polygono puerta-D
                xValue2[5] = 113 - width2;  // polygono puerta-d

                yValue1[6] = 61 - width1/3;    // polygono puerta-1
                yValue1[4] = 119 + width1/4;  // polygono puerta-1
                yValue1[5] = 119 + width1/4;  // polygono puerta-1

                yValue2[6] = 61 - width1/3;    // polygono puerta-2
                yValue2[4] = 119 + width1/4;  // polygono puerta-2
                yValue2[5] = 119 + width1/4;  // polygono puerta-2

                // When both inner vertices match, the top step is flattened; otherwise it rises 4
                // px above vertex 6.
                if (xValue1[6] == xValue1[5]){ // *** Caso de estrangulamiento ***
                    yValue1[7] = 61 - width1/3;
                    yValue2[7] = 61 - width1/3;
                }
                else {                         // *** region de saturacion ***
                    yValue1[7] = 61 - width1/3 - 4;
                    yValue2[7] = 61 - width1/3 - 4;
                }
            }
            if (upDown == 2){
                // gJfet is null until paint has run once, so upDown 2 must not happen before the
                // first paint.
                if (isNChannel)
                    gJfet.setColor(Color.blue); // Borde del puerta-1 (canal-n o p)
                else
                    gJfet.setColor(Color.red);

                gJfet.fillPolygon(xValue1,yValue1,9);
                gJfet.fillPolygon(xValue2,yValue2,9);

                xValue1[6] = 63 + width1;    // polygono puerta-1
                xValue2[6] = 113 - width1;  // polygono puerta-2

                xValue1[5] = 63 + width2;   // polygono puerta-D
                xValue2[5] = 113 - width2;  // polygono puerta-d

                yValue1[6] = 61 - width1/3;    // polygono puerta-1
                yValue1[4] = 119 + width1/4;  // polygono puerta-1
                yValue1[5] = 119 + width1/4;  // polygono puerta-1

                yValue2[6] = 61 - width1/3;    // polygono puerta-2
                yValue2[4] = 119 + width1/4;  // polygono puerta-2
                yValue2[5] = 119 + width1/4;  // polygono puerta-2

                if (xValue1[6] == xValue1[5]){ 	// *** Caso de estrangulamiento ***
                    yValue1[7] = 61 - width1/3;
                    yValue2[7] = 61 - width1/3;
                }
                else {                         	// *** region de saturacion ***
                    yValue1[7] = 61 - width1/3 - 4;
                    yValue2[7] = 61 - width1/3 - 4;
                }

            }
        }
        else {					// *** caso de saturacion, modelo JEMFET***
            // In saturation the gate edge is set from the channel centre, x=88, plus or minus
            // deltaL/3; for deltaL = 15, xValue1[6] = 93 and xValue2[6] = 83.
            xValue1[6] = 88 + deltaL/3;
            xValue2[6] = 88 - deltaL/3;

            xValue1[5] = 63 + width2;
            xValue2[5] = 113 - width2;

            //Vision tanto lineal como modelo de saturacion
            yValue1[6] =  61 - (xValue1[6] - 63)/3;
            yValue1[7] =  61 - (xValue1[6] - 63)/3 - 4;

            yValue1[4] = 119 + (xValue1[6] - 63)/4;
            yValue1[5] = 119 + (xValue1[6] - 63)/4; // puerta

            yValue2[6] =  61 - (xValue1[6] - 63)/3;
            yValue2[7] =  61 - (xValue1[6] - 63)/3 - 4;

            yValue2[4] = 119 + (xValue1[6] - 63)/4;
            yValue2[5] = 119 + (xValue1[6] - 63)/4; // puerta
        }
        paint(g);
    }

    public void setChannel(boolean isNChannel)
    {
        // The batteries are erased and flipped on every call, even when the channel type does not
        // change, so two calls in a row restore the original polarity. Like update, this needs
        // gJfet to have been set by paint.
        battery1.erase(gJfet, Color.white);
        battery1.reverse();

        battery2.erase(gJfet, Color.white);
        battery2.reverse();

        this.isNChannel = isNChannel;
    }
}
