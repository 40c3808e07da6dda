package torvirix.vues;

import java.awt.Graphics;

import javax.swing.JPanel;

import torvirix.utils.Constantes;

/**
 * Cette classe permet d'afficher le menu du logiciel.
 *
 */
public class PanelMenu extends JPanel{

	private static final long serialVersionUID = -6905408019663653484L;

	public PanelMenu() {
		super();
	}

	public void paintComponent(Graphics g) {
		System.out.println("Affichage du menu");
		 try {
	            g.setColor(Constantes.WINDOWS_BACKGROUND_COLOR);
	            // Only an area the size of the window is filled. Any part of the panel beyond it is
	            // not painted here.
	            g.fillRect(0, 0, Constantes.WINDOWS_WIDTH, Constantes.WINDOWS_HEIGHT);
	        }
	        catch(Exception any)
	        {
	            any.printStackTrace();
	        }
	    }
	
}
