package torvirix.utils;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Bouton d'ajout au-dessus des tableaux, texte precede d'une icone.
 */
public class BoutonAdd extends JButton {

	private static final long serialVersionUID = 2961339155406813367L;

	public BoutonAdd(String texte) {
		super(texte, new ImageIcon(BoutonAdd.class.getResource("/add.png")));
		setFont(Constantes.FONT_BOLD);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
	}
}
