package torvirix.controlers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torvirix.vues.TorviRixPanneau;

/**
 * Controleur du menu : la commande d'un bouton est le nom de la page a afficher, sauf "logout".
 */
public class ControleurMenu implements ActionListener {

	private TorviRixPanneau panneau;

	public ControleurMenu(TorviRixPanneau panneau) {
		this.panneau = panneau;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("logout")) {
			panneau.getApi().logout();
		}
		else {
			panneau.setPage(e.getActionCommand());
		}
	}
}
