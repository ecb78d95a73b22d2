/*
 * Provides an AWT frame that is hidden rather than disposed, both from the window close control
 * and from the "Cerrar" item in its "Archivo" menu. The menu item uses a W shortcut and sends its
 * action to the frame's own actionPerformed, which then hides the frame.
 */
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class PopFrame
	extends Frame
	implements ActionListener {

	// menuitem with myListener
	class MyMenuItem extends MenuItem {
		public MyMenuItem(String title, MenuShortcut shortcut, ActionListener al) {
			super(title, shortcut);
			addActionListener(al);
		}
		
		public MyMenuItem(String title, ActionListener al) {
			this(title, null, al);
		}
	}

	// hides the frame when it is closed
	class CloseFrame extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			Window w = e.getWindow();
			w.setVisible(false);
		}
	} // class
	
	public PopFrame(String title, boolean resizable) {
		super(title);
		setResizable(resizable);
		initMenuBar();
		addWindowListener(new CloseFrame());
	}

	public PopFrame(String title) {
		this(title, false);
	}

	public PopFrame() {
		this(null);
	}

	/**
	 * This is protected and is called from the constructor, so a subclass override replaces this
	 * menu bar.
	 */
	protected void initMenuBar() {
		MenuBar mb = new MenuBar();
		Menu m1 = new Menu("Archivo");
		// Event filter processed in actionPerformed
		MyMenuItem mixOption = new MyMenuItem("Cerrar",
				new MenuShortcut(KeyEvent.VK_W), this);
		// The frame itself is passed as the item's listener, so choosing the item calls
		// actionPerformed below.
		setMenuBar(mb);
		mb.add(m1);
		m1.add(mixOption);
	}

	public void actionPerformed(ActionEvent ev) {
		if (ev.getActionCommand() == "Cerrar")
			setVisible(false);
	}
	
} // class
