/*
 * Paints the main content area by loading fond-contenu.gif from the classpath on every repaint and
 * drawing it at the top-left corner.
 */
package torvirix.vues;

import java.awt.Graphics;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Cette classe est la zone de contenu principale.
 *
 */
public class PanelContenu extends JPanel {

	private static final long serialVersionUID = -4252030429853746252L;

	public PanelContenu() {
		super();
	}
	
	public void paintComponent(Graphics g) {
		System.out.println("Affichage contenu");
		try {
			// A missing resource gives a null URL, and ImageIO.read then throws; the catch prints
			// it and the image is skipped.
			Image imgBackground = ImageIO.read(getClass().getResource("/fond-contenu.gif"));
			g.drawImage(imgBackground, 0, 0, this);
		}
		catch(Exception any) {
			any.printStackTrace();
		}
	}
}
