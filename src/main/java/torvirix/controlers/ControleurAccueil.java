/*
 * Handles the connection page buttons by their action command. "login" passes the page's login,
 * password and auto-login choice to apiConnect on the panel's API object. "quitter" prints a
 * message and ends the JVM with status 0. Any other command is ignored.
 */
package torvirix.controlers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torvirix.vues.PageAccueil;
import torvirix.vues.TorviRixPanneau;

/**
 * Controleur de la page de connexion : "login" et "quitter".
 */
public class ControleurAccueil implements ActionListener {

	private PageAccueil page;
	private TorviRixPanneau panneau;

	public ControleurAccueil(PageAccueil page, TorviRixPanneau panneau) {
		this.page = page;
		this.panneau = panneau;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("login")) {
			panneau.getApi().apiConnect(page.getLogin(), page.getPassword(), page.getAutoLogin());
		}
		else if (e.getActionCommand().equals("quitter")) {
			System.out.println("TorviRix - Fermeture de l'application");
			System.exit(0);
		}
	}
}
