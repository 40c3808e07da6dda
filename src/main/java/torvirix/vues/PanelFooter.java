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
	            // Only a fixed 500 by 540 area is filled. Any part of the panel beyond it is not
	            // painted here.
	            g.fillRect(0, 0, 500, 540);
	        }
	        catch(Exception any)
	        {
	            any.printStackTrace();
	        }
	    }
}
