package torvirix.utils;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Bouton des tableaux : une icone ; son texte, l'identifiant de la ligne, n'est pas affiche.
 */
abstract class BoutonTableau extends JButton {

	private static final long serialVersionUID = 4229010546829322380L;

	BoutonTableau(String image, String infoBulle) {
		super(new ImageIcon(BoutonTableau.class.getResource(image)));
		setToolTipText(infoBulle);
		// Le texte est transparent et pose sur l'icone
		setForeground(new Color(0, 0, 0, 0));
		setHorizontalTextPosition(SwingConstants.CENTER);
		setBorderPainted(false);
		setFocusPainted(false);
	}
}
