/*
 * Button that shows the given text and paints no focus outline when it has focus.
 */
package torvirix.utils;

import javax.swing.JButton;

/**
 * Bouton de validation des formulaires.
 */
public class BoutonAction extends JButton {

	private static final long serialVersionUID = 5808402913567040371L;

	public BoutonAction(String texte) {
		super(texte);
		setFocusPainted(false);
	}
}
