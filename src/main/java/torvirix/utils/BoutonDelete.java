package torvirix.utils;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Bouton « Supprimer » des tableaux : une icone ; son texte, l'identifiant de la ligne, n'est pas
 * affiche.
 */
public class BoutonDelete extends JButton {

	private static final long serialVersionUID = -1817318766286155727L;

	public BoutonDelete() {
		super(new ImageIcon(BoutonDelete.class.getResource("/delete.png")));
		setToolTipText("Supprimer");
		// Le texte est transparent et pose sur l'icone
		setForeground(new Color(0, 0, 0, 0));
		setHorizontalTextPosition(SwingConstants.CENTER);
		setBorderPainted(false);
		setFocusPainted(false);
	}
}
