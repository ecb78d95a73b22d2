/*
 * Sends each button click to the matching container view; any other event returns false, so it is
 * not marked as handled.
 */
import java.awt.Event;

class Input10 extends Input{

    public Input10 (CommonContainer container){
        super(container);
    }

    public boolean action (Event e, Object o){
       if (e.target == band)
          container.showBanda();
       else if (e.target == field)
          container.showCampo();
       else if (e.target == pot)
          container.showPotencial();
       else
          return false;
        return true;
    }
}
