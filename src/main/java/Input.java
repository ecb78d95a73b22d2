/*
 * A panel holding three buttons, Campo, Potencial and Bandas, and keeping the shared container so
 * subclasses can act on clicks.
 */
import java.awt.Button;
import java.awt.Panel;

class Input extends Panel{

     //Attributes
    protected Button band, field, pot;
    protected CommonContainer container;

    //Constructor
    protected Input(CommonContainer container){
        this.container = container;
        field = new Button("Campo");
        pot = new Button("Potencial");
        band = new Button("Bandas");
        add(field); add(pot); add(band);
    }
 }
