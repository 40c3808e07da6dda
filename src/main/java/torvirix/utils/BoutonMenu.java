/*
 * Left-menu button that shows its label in the shared bold font, without a focus outline.
 */
package torvirix.utils;

import javax.swing.JButton;

/**
 * Bouton du menu de gauche.
 */
public class BoutonMenu extends JButton {

	private static final long serialVersionUID = -2395135577391650386L;

	public BoutonMenu(String texte) {
		super(texte);
		setFont(Constantes.FONT_BOLD);
		setFocusPainted(false);
	}
}
