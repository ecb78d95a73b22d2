import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class PopFrame extends Frame implements ActionListener {
  class MyMenuItem extends MenuItem {
    public MyMenuItem (String label, MenuShortcut m, ActionListener a) {
      super (label, m);
     addActionListener(a);
    }
    public MyMenuItem (String label, ActionListener a) {
      this(label , null, a);
    }
  }


  /**
   * Closing only hides the window, so it can be shown again with its state kept.
   */
  class CloseFrame extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
      e.getWindow().setVisible(false);
    }
  }

  
  /**
   * The frame title may be null when built through the no-argument constructor.
   */
  public PopFrame(String titulo, boolean resize) {
    super(titulo);
    this.setResizable(resize);
    initMenuBar();
    addWindowListener(new CloseFrame());
  }

  public PopFrame (String titulo) {
    this(titulo, false);
  }

  public PopFrame() {
    this(null);
  }

	protected void initMenuBar() {

		MenuBar menubar = new MenuBar();
		
		Menu menu = new Menu ("Archivo");
		
		// This frame listens to the item, so actionPerformed gets the "Salir" command.
		MyMenuItem salir = new MyMenuItem ("Salir", new MenuShortcut('W'), this);
		
		this.setMenuBar(menubar);
		menubar.add(menu);
		menu.add(salir);	
	}
  public void actionPerformed(ActionEvent e) {
		
    // Compares references, not contents; it works only while the command is the same interned
    // literal used for the label.
    if (e.getActionCommand()=="Salir") {
      this.setVisible(false);
    }
  }
}
