package torvirix.vues;

import java.awt.Graphics;

import javax.swing.JPanel;

import torvirix.utils.Constantes;

/**
 * Classe permettant de construire le panel footer.
 *
 */
public class PanelFooter extends JPanel {

	private static final long serialVersionUID = -5490528194342635631L;

	public PanelFooter() {
		super();
	}

	public void paintComponent(Graphics g) {
		System.out.println("Affichage footer");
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
