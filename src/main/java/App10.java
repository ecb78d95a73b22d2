/*
 * Wraps the model's view in an AWT applet or, when run as a program, in a titled 400x600 frame;
 * init and main each build their own Container.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;

public class App10 extends Applet {
	/** Construct the applet */
	public App10() 	{
	}
 	//Initialize the applet
	public void init() {
                setLayout(new BorderLayout());
                // Container here is the model's view class, not java.awt.Container, which is not
                // imported.
                Container container = new Container();
                container.setSize(400,600);
                add("Center",container);
	}
	public static void main(String[] args){
                Frame frame = new Frame("Semiconductor no homogéneo");
                Container contenedor = new Container();
                frame.add("Center",contenedor);
                frame.setSize(400,600);
                frame.show();
        }
}
