package torvirix.controlers;

import torvirix.vues.PageContact;
import torvirix.vues.TorviRixPanneau;

/**
 * Controleur de la page contact ; la page n'a encore aucun element a ecouter.
 */
public class ControleurContact {

	private PageContact page;
	private TorviRixPanneau panneau;

	public ControleurContact(PageContact page, TorviRixPanneau panneau) {
		this.page = page;
		this.panneau = panneau;
	}
}
