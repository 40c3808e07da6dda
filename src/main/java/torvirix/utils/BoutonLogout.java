package torvirix.utils;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Bouton de deconnexion, une icone de 24 pixels en bas du menu.
 */
public class BoutonLogout extends JButton {

	private static final long serialVersionUID = -7311454740125536384L;

	public BoutonLogout() {
		super(new ImageIcon(BoutonLogout.class.getResource("/logout.png")));
		setToolTipText("Déconnexion");
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
	}
}
