/*
 * Builds four choice lists (channel type, doping profile, initial doping and final doping) and
 * writes each choice into the shared Parametros before repainting the container. Channel and
 * profile changes also call param.setLevel_1 and redraw the static image of each canvas. setDoping
 * keeps the final-doping list exactly one entry longer than the selected initial index, trimming
 * it or extending it through añadir. As a result, its entries never go past the chosen initial
 * level. Values are parsed from the item text after the "Ninicial=" or "Nfinal=" prefix.
 */
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Panel;

/**
	Common Interface for Choice structures
	interacts whith the chosen parameters
*/
class CommonInput extends Panel {

	protected Choice channelType;
	protected Choice tipoDopage;

	protected Choice dopingLevel;
	protected Choice dopingLevel2;

	private Parametros param;
	private CommonContainer container;

	public CommonInput(Parametros param, CommonContainer cont) {
		this.param = param;
		container = cont;
		setLayout (new FlowLayout() );

		makeComps();
	}

	protected void setDoping() {
		int indice = dopingLevel.getSelectedIndex();
		String s = dopingLevel.getSelectedItem();
		// Skips the 9-character "Ninicial=" prefix, so "Ninicial=1E17" yields 1E17.
		String s1 = s.substring(9,s.length());
		param.Ninicial = new Double(s1).doubleValue();
		container.repaint();
		int nopciones = dopingLevel2.getItemCount();
		// The second list needs indice+1 entries to reach the chosen level; if it is shorter, the
		// missing entries are appended.
		if (nopciones < indice + 1) {
			añadir(nopciones,indice +1);
 		}
		else {
			int sel2 = dopingLevel2.getSelectedIndex();
			int j = dopingLevel2.getItemCount();
			// Otherwise, removes trailing items until only indices 0 to indice remain.
			while(j-1>(indice  )) {
				dopingLevel2.remove(j-1);
				j = dopingLevel2.getItemCount();
			}
			// If the old final choice was at or past the new top entry, selects the last entry and
			// reads Nfinal again from it.
			if(sel2 >= indice) {
				dopingLevel2.select(dopingLevel2.getItemCount()-1);
				s = dopingLevel2.getSelectedItem();
				// Skips the 7-character "Nfinal=" prefix.
				s1 = s.substring(7,s.length());
				param.Nfinal = new Double(s1).doubleValue();
			}
		}
	}
		          
	protected void setDoping2() {
		String s = dopingLevel2.getSelectedItem();
		String s1 = s.substring(7,s.length());
		param.Nfinal = new Double(s1).doubleValue();
		container.repaint();

	}

	protected void setChannel() {
		String s = channelType.getSelectedItem();
		if (s.equals("nMOS"))
			param.isNchannel = true;
		else
			param.isNchannel = false;

		param.setLevel_1();

		container.drawStaticImg();
		container.repaint();
	}
	protected void settipoDopage() {
		String s = tipoDopage.getSelectedItem();
		if (s.equals("Lineal"))
			param.lineal = true;
		else
			param.lineal = false;

		param.setLevel_1();

		container.drawStaticImg();
		container.repaint();
	}
	private void makeComps() {
		
		channelType = new Choice();
		channelType.addItem("nMOS");
		channelType.addItem("pMOS");
		channelType.select(0);
		add(channelType);

		tipoDopage = new Choice();
		tipoDopage.addItem("Lineal");
		tipoDopage.addItem("Exponencial");
       	tipoDopage.select(1);
		add(tipoDopage);

		dopingLevel = new Choice();
		dopingLevel.addItem("Ninicial=5E14");
		dopingLevel.addItem("Ninicial=1E15");
		dopingLevel.addItem("Ninicial=3E15");
		dopingLevel.addItem("Ninicial=1E16");
		dopingLevel.addItem("Ninicial=2E16");
		dopingLevel.addItem("Ninicial=4E16");
		dopingLevel.addItem("Ninicial=1E17");
		dopingLevel.addItem("Ninicial=5E17");
		// Starts at 1E17 (index 6); añadir(1,7) then fills the second list up to the same index.
		dopingLevel.select(6);
		add(dopingLevel);

		dopingLevel2 = new Choice();
		dopingLevel2.addItem("Nfinal=5E14");
		añadir(1,7);
		dopingLevel2.select(1);
		add(dopingLevel2);
	}
	/**
	 * Appends the final-doping items whose index lies from ini to fin-1, in ascending order;
	 * añadir(3,5) adds 1E16 and 2E16.
	 */
	private void añadir(int ini, int fin) {
		if (ini <=1 && fin >=2)
			dopingLevel2.addItem("Nfinal=1E15");
		if (ini <=2 && fin >=3)
			dopingLevel2.addItem("Nfinal=3E15");
		if (ini <=3 && fin >=4)
			dopingLevel2.addItem("Nfinal=1E16");
		if (ini <=4 && fin >=5)
			dopingLevel2.addItem("Nfinal=2E16");
		if (ini <=5 && fin >=6)
			dopingLevel2.addItem("Nfinal=4E16");
		if (ini <=6 && fin >=7)
			dopingLevel2.addItem("Nfinal=1E17");
		if (ini <=7 && fin ==8)
			dopingLevel2.addItem("Nfinal=5E17");
	}
}
