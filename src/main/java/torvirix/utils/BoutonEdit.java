package torvirix.utils;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Bouton « Modifier » des tableaux : une icone ; son texte, l'identifiant de la ligne, n'est pas
 * affiche.
 */
public class BoutonEdit extends JButton {

	private static final long serialVersionUID = 6021745290366412358L;

	public BoutonEdit() {
		super(new ImageIcon(BoutonEdit.class.getResource("/edit.png")));
		setToolTipText("Modifier");
		// Le texte est transparent et pose sur l'icone
		setForeground(new Color(0, 0, 0, 0));
		setHorizontalTextPosition(SwingConstants.CENTER);
		setBorderPainted(false);
		setFocusPainted(false);
	}
}
