package torvirix.vues;

import java.awt.Graphics;
import java.awt.Image;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Cette classe permet de construire le panel header.</br>
 * Elle est importante pour afficher l'image de bandeau.
 *
 */
public class PanelHeader extends JPanel {

	private static final long serialVersionUID = -7725943778486588522L;
	
	public PanelHeader() {
		super();
	}
	
	public void paintComponent(Graphics g) {
		 System.out.println("Affichage header");
		 try {
            // The banner is read again on every repaint and drawn unscaled at the top-left. If it
            // is missing, the exception is printed and nothing is drawn.
            Image imgBackground = ImageIO.read(getClass().getResource("/header.jpg"));
            g.drawImage(imgBackground, 0, 0, this);
        }
        catch(Exception any)
        {
            any.printStackTrace();
        }
    }
}
