/*
 * Adds a 30-point x grid across the block and mouse handling to the plot template: a press picks,
 * a drag moves, and a release clamps and repaints.
 */
import java.awt.Event;

abstract class  Lienzo10 extends Lienzo{

    //Attributes

    protected int x[] = new int[30]; //x-coordinates' profile

    //Constructors

    public Lienzo10(Parametros param,  CommonContainer container){
        super(param,container);
    }

    //Calculate x-coordinates' profile
    protected void potProfile () {
        // Points run from xS plus one step up to xSR; a width of 150 gives steps of 5, so xS 30
        // yields 35 through 180.
        for (int i = 0; i < x.length; i++)
            x[i] = coor.xS + (coor.xSR-coor.xS) * (i + 1)/x.length;
    }

    //Events

    public boolean mouseDown(Event evt, int x, int y) {
        setPick(x,y);
        return true;
    }

    public boolean mouseDrag(Event evt, int x, int y) {
        dragPick(x);
        return true;
    }

    public boolean mouseUp(Event evt, int x, int y) {
        exited();
        lastChoreForMouse();
        return true;
    }
}
